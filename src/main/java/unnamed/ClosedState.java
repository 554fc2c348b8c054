/*
 * Wraps an optional Throwable as a FailedResult whose equality and hash depend only on that cause.
 */
package unnamed;

public final class ClosedState extends FailedResult {

    public final Throwable cause;

    public ClosedState(Throwable th) {
        cause = th;
    }

    @Override
    public final boolean equals(Object that) {
        if (that instanceof ClosedState) {
            Throwable other = ((ClosedState) that).cause;
            if (Intrinsics.areEqual(cause, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable th = cause;
        // A null cause hashes to 0, so every instance built with null shares one hash.
        return (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Closed(" + cause + ")";
    }
}
