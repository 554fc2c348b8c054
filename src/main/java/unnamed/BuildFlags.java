package unnamed;

/** Fixed choices of this build. */
public final class BuildFlags {
    /** Whether the playlist collections (promo 9, free 13) make channel categories. */
    public static boolean useCollections = true;

    private BuildFlags() {
    }
}
