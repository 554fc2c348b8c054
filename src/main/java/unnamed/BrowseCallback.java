package unnamed;

/**
 * MainBrowseController's callback for the live-TV tab (kind 1). ModuleTvFragment keeps it in tabCallback, which
 * nothing in the code reads, so it carries no behaviour.
 */
public final class BrowseCallback {
    public BrowseCallback(BrowseFragment fragment, byte kind) {
    }
}
