/*
 * Wraps a thrown exception as a serializable failure value whose equality, hash and text all come
 * from the wrapped exception.
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable {
  public final Throwable exception;

  public FailureResult(Throwable exception) {
    this.exception = exception;
  }

  @Override
  public final boolean equals(Object o) {
    // Equal only to another FailureResult whose exception compares equal.
    return o instanceof FailureResult
        && Intrinsics.areEqual(this.exception, ((FailureResult) o).exception);
  }

  @Override
  public final int hashCode() {
    return this.exception.hashCode();
  }

  @Override
  public final String toString() {
    return "Failure(" + this.exception + ")";
  }
}
