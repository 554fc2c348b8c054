package unnamed;

/**
 * Immutable holder for a single source reference set at construction.
 */
public final class SourceHolder4 {
    public final s63 source;

    public SourceHolder4(s63 database) {
        this.source = database;
    }
}
