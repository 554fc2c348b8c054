package unnamed;

/** Switches of the build's features. */
public final class FeatureFlags {
    /** The support screen's Ukrainian phone rows; off unless a build turns them on. */
    public static boolean supportContactsEnabled;
}
