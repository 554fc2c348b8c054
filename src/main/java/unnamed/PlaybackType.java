package unnamed;

/** What the TV control bar's back-to-air button and seekbar offer: live air, an archive, or no archive. */
public enum PlaybackType {
    AIR,
    ARCHIVE,
    NO_ARCHIVE
}
