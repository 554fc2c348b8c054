package unnamed;

/**
 * Holds one source reference, fixed at construction and never replaced.
 */
public final class SourceHolder3 {
    public final cb1 source;

    public SourceHolder3(cb1 source) {
        this.source = source;
    }
}
