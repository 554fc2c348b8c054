/*
 * Abstract dispatcher base that is also Closeable; loading it touches CoroutineDispatcher.Key.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseCloseable extends CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        CoroutineDispatcher.Key.getClass();
    }
}
