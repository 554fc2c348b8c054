/*
 * A context element whose instances all compare equal, share one fixed hash code and print a fixed
 * coroutine-name string, so any two are interchangeable.
 */
package unnamed;

public final class InvalidationRefreshName extends ContextElement {
    public static final ImageKind KEY = new ImageKind((byte) 17);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InvalidationRefreshName;
    }

    @Override
    public final int hashCode() {
        return 1115242006;
    }

    @Override
    public final String toString() {
        return "CoroutineName(Room Invalidation Tracker Refresh)";
    }

    public InvalidationRefreshName(ContextKey key) {
        super(key);
    }
}
