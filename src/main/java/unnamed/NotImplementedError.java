/*
 * Error thrown to mark an operation as not implemented, with a fixed message.
 */
package unnamed;

public final class NotImplementedError extends Error {
    public NotImplementedError() {
        super("An operation is not implemented.");
    }
}
