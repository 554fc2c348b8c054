package unnamed;

/** Which column of ActivityFragment's guide has the focus: categories, channels or programmes. */
public enum FocusMode {
    CAT,
    CHANNEL,
    PROGRAM
}
