package unnamed;

/**
 * What the live player is showing: the live air, a timeshift of the current programme, an archived
 * or a future programme; the _REC kinds are their recorded variants.
 */
public enum ContentMode {
    AIR,
    AIR_REC,
    TIMESHIFT,
    TIMESHIFT_REC,
    ARCHIVE,
    FUTURE
}
