/*
 * Binds typed values or null to numbered statement parameters, can clear every binding, and must
 * be closed when done.
 */
package unnamed;

import java.io.Closeable;

public interface SqliteBinder extends Closeable {
    public abstract void bindNull(int index);

    public abstract void bindLong(int index, long value);

    public abstract void clearBindings();

    public abstract void bindString(int index, String value);

    public abstract void bindDouble(int index, double value);

    public abstract void bindBlob(int index, byte[] value);
}
