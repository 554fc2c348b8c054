/*
 * Adapts an Android SQLiteProgram to the SqliteBinder interface by forwarding each bind, clear and
 * close call unchanged to the wrapped program. Bind indices follow SQLiteProgram and start at 1.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramBinder implements SqliteBinder {

    public final SQLiteProgram delegate;

    public SqliteProgramBinder(SQLiteProgram program) {
        this.delegate = program;
    }

    @Override
    public final void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        // SQLiteProgram.bindString throws IllegalArgumentException on a null value, so nulls must
        // go through bindNull.
        this.delegate.bindString(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public final void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }
}
