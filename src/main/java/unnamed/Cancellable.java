/*
 * Lets callers ask whether an operation was cancelled and cancel it.
 */
package unnamed;

public interface Cancellable {
    boolean isCancelled();

    void cancel();
}
