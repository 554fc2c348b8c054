/*
 * Closeable connection contract that reports whether it is open and prepares SQL text into
 * statements.
 */
package unnamed;

public interface QueryConnection extends AutoCloseable {
    boolean isOpen();

    SqliteStatement prepare(String sql);
}
