/*
 * Failure result that wraps a Throwable and compares equal by that throwable.
 */
package unnamed;

public final class FailureResult2 extends ResultBase {
    public final Throwable throwable;

    public FailureResult2(Throwable throwable) {
        super();
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof FailureResult2) {
                FailureResult2 otherResult = (FailureResult2) other;
                // Equality uses the throwable's own equals, which matches the hashCode below; a
                // null throwable makes both methods throw NullPointerException.
                if (this.throwable.equals(otherResult.throwable)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        // For example, an IOException with message x prints as
        // Error(throwable=java.io.IOException: x).
        return "Error(throwable=" + this.throwable + ')';
    }
}
