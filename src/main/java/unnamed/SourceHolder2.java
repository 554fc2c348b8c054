/*
 * Immutable wrapper that holds one h63 source reference set at construction.
 */
package unnamed;

public final class SourceHolder2 {
    public final h63 source;

    public SourceHolder2(h63 source) {
        this.source = source;
    }
}
