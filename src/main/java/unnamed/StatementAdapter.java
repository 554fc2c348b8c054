/*
 * Statement wrapper whose mode, set by the constructor used, routes every call. Mode 0 forwards to
 * a CursorStatement, mode 1 runs a CompiledStatement that yields no rows, and mode 2 turns a
 * TransactionType into transaction calls on the SqlConnection. In modes 1 and 2 the row-reading
 * methods check the closed flag and then call throwWithCode with 21 and "no row", and binding in
 * mode 2 uses code 25. step also toggles write-ahead logging in mode 0 and lets any throwable,
 * checked ones included, pass through unwrapped.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Objects;

public final class StatementAdapter extends BaseStatement {
    public final Object delegate;
    /**
     * Holds 0, 1 or 2; each method casts delegate to the type that matches the mode.
     */
    public final byte mode;

    @Override
    public void clearBindings() {
        byte mode = this.mode;
        Object delegate = this.delegate;
        switch (mode) {
            // Mode 0 forwards without checking the closed flag here.
            case 0:
                ((CursorStatement)delegate).clearBindings();
                return;
            // Mode 1 refuses to clear bindings once closed.
            case 1:
                throwIfClosed();
                ((CompiledStatement)delegate).clearBindings();
                return;
            default:
                super.clearBindings();
                return;
        }
    }

    @Override
    public final void close() throws IOException {
        byte mode = this.mode;
        Object delegate = this.delegate;
        switch (mode) {
            // Mode 0 closes the delegate but does not set closed here. Modes 1 and 2 set it, so
            // their later calls that check it throw.
            case 0:
                ((CursorStatement)delegate).close();
                return;
            case 1:
                ((CompiledStatement)delegate).close();
                closed = true;
                return;
            default:
                closed = true;
                return;
        }
    }

    @Override
    public final int getColumnCount() {
        switch (mode) {
            case 0:
                return ((CursorStatement)delegate).getColumnCount();
            case 1:
                throwIfClosed();
                // Modes 1 and 2 return no result columns, so the count is 0 once the open check
                // passes.
                return 0;
            default:
                throwIfClosed();
                return 0;
        }
    }

    @Override
    public final String getColumnName(int index) {
        switch (mode) {
            case 0:
                return ((CursorStatement)delegate).getColumnName(index);
            case 1:
                throwIfClosed();
                CommonHelpers.throwWithCode(21, "no row");
                throw null;
            default:
                throwIfClosed();
                CommonHelpers.throwWithCode(21, "no row");
                throw null;
        }
    }

    @Override
    public final long getLong(int index) {
        switch (mode) {
            case 0:
                return ((CursorStatement)delegate).getLong(index);
            case 1:
                throwIfClosed();
                CommonHelpers.throwWithCode(21, "no row");
                throw null;
            default:
                throwIfClosed();
                CommonHelpers.throwWithCode(21, "no row");
                throw null;
        }
    }

    @Override
    public final String getString(int index) {
        switch (mode) {
            case 0:
                return ((CursorStatement)delegate).getString(index);
            case 1:
                throwIfClosed();
                CommonHelpers.throwWithCode(21, "no row");
                throw null;
            default:
                throwIfClosed();
                CommonHelpers.throwWithCode(21, "no row");
                throw null;
        }
    }

    @Override
    public final boolean isNull(int index) {
        switch (mode) {
            case 0:
                return ((CursorStatement)delegate).isNull(index);
            case 1:
                throwIfClosed();
                CommonHelpers.throwWithCode(21, "no row");
                throw null;
            default:
                throwIfClosed();
                CommonHelpers.throwWithCode(21, "no row");
                throw null;
        }
    }

    @Override
    public final void bindLong(int index, long value) {
        byte mode = this.mode;
        Object delegate = this.delegate;
        switch (mode) {
            case 0:
                ((CursorStatement)delegate).bindLong(index, value);
                return;
            case 1:
                throwIfClosed();
                ((CompiledStatement)delegate).bindLong(index, value);
                return;
            default:
                throwIfClosed();
                // Mode 2 has no parameters, so any bind index is reported as out of range.
                CommonHelpers.throwWithCode(25, "column index out of range");
                throw null;
        }
    }

    @Override
    public final void bindString(int index, String value) {
        byte mode = this.mode;
        Object delegate = this.delegate;
        switch (mode) {
            case 0:
                // In every mode a null value throws NullPointerException first, before the closed
                // check.
                value.getClass();
                ((CursorStatement)delegate).bindString(index, value);
                return;
            case 1:
                value.getClass();
                throwIfClosed();
                ((CompiledStatement)delegate).bindString(index, value);
                return;
            default:
                value.getClass();
                throwIfClosed();
                CommonHelpers.throwWithCode(25, "column index out of range");
                throw null;
        }
    }

    @Override
    public boolean moveNext() {
        switch (mode) {
            case 0:
                return ((CursorStatement)delegate).moveNext();
            default:
                return super.moveNext();
        }
    }

    @Override
    public void reset() {
        switch (mode) {
            case 0:
                ((CursorStatement)delegate).reset();
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final boolean step() {
        try {
            byte mode = this.mode;
            SqlConnection connection = this.connection;
            Object delegate = this.delegate;
            switch (mode) {
                case 0: {
                    CursorStatement cursor = (CursorStatement)delegate;
                    // The step result is kept and returned after the journal-mode check below.
                    boolean result = cursor.step();
                    String result2 = cursor.getString(0);
                    // The journal mode reported by the statement decides whether WAL is switched on
                    if (result2.equalsIgnoreCase("wal")) {
                        connection.database.enableWriteAheadLogging();
                    } else {
                        connection.database.disableWriteAheadLogging();
                    }
                    return result;
                }
                case 1:
                    // Mode 1 executes the statement once per step and returns false, since no row
                    // is produced.
                    throwIfClosed();
                    ((CompiledStatement)delegate).statement.execute();
                    return false;
                default: {
                    // Mode 2 branches on the enum ordinal, so reordering the TransactionType
                    // constants changes which action runs. 0 marks success and ends, 1 ends
                    // without marking (a rollback), 2 begins through the connection, 3 begins
                    // non-exclusively on the database, and 4 tries a reflective session begin.
                    int ordinal = ((TransactionType)delegate).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal == 4) {
                                        Integer integer = 0;
                                        SQLiteDatabase database = connection.database;
                                        LazyMethod beginMethod = SqlConnection.sessionBeginMethod;
                                        // If either reflected method is unavailable, ordinal 4
                                        // falls back to connection.beginTransaction.
                                        if ((Method)beginMethod.getValue() != null) {
                                            LazyMethod getterMethod = SqlConnection.sessionGetterMethod;
                                            if ((Method)getterMethod.getValue() != null) {
                                                Method method1 = (Method)beginMethod.getValue();
                                                method1.getClass();
                                                Method method2 = (Method)getterMethod.getValue();
                                                method2.getClass();
                                                // The getter is invoked on the database to obtain
                                                // its session. A null session logs an error, and no
                                                // transaction is begun.
                                                Object session = method2.invoke(database, null);
                                                if (session != null) {
                                                    method1.invoke(session, integer, null, integer, null);
                                                    return false;
                                                }
                                                Logger2.error("Required value was null.");
                                                return false;
                                            }
                                        }
                                        connection.beginTransaction();
                                    } else {
                                        // Ordinals past 4 are rejected here.
                                        CodecHelper.throwNoWhenBranch();
                                    }
                                } else {
                                    connection.database.beginTransactionNonExclusive();
                                }
                            } else {
                                connection.beginTransaction();
                            }
                        } else {
                            connection.endTransaction();
                        }
                    } else {
                        connection.database.setTransactionSuccessful();
                        connection.endTransaction();
                    }
                    // Transaction commands never produce rows, so step returns false.
                    return false;
                }
            }
        } catch (Throwable t) {
            // Checked reflection exceptions and every other throwable leave step unwrapped.
            throw rethrow(t);
        }
    }

    /**
     * Mode 0 wraps an existing CursorStatement for statements that return rows.
     */
    public StatementAdapter(SqlConnection connection, String sql, CursorStatement delegate) {
        this.mode = 0;
        connection.getClass();
        sql.getClass();
        super(connection, sql);
        this.delegate = delegate;
    }

    /**
     * Mode 2 keeps the transaction command as its delegate; the SQL text only goes to the base
     * class.
     */
    public StatementAdapter(SqlConnection connection, String sql, TransactionType delegate) {
        this.mode = 2;
        connection.getClass();
        sql.getClass();
        super(connection, sql);
        this.delegate = delegate;
    }

    /**
     * Mode 1 compiles the SQL at construction, so invalid SQL fails here rather than at step. A
     * null result from compileStatement throws NullPointerException.
     */
    public StatementAdapter(SqlConnection connection, String sql) {
        this.mode = 1;
        connection.getClass();
        sql.getClass();
        super(connection, sql);
        sql.getClass();
        this.delegate = new CompiledStatement(Objects.requireNonNull(connection.database.compileStatement(sql)));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
