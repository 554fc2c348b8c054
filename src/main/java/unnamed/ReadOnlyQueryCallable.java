/*
 * Function0 that, when invoked, opens a statement from the held database for the stored SQL
 * string. Its behaviour is chosen by a byte code fixed at construction.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ReadOnlyQueryCallable implements Function0 {
    public final byte actionType;
    public final SupportDatabase startCallable;
    public final String sql;

    public ReadOnlyQueryCallable(SupportDatabase supportDatabaseImpl, String str, byte b) {
        this.actionType = b;
        this.startCallable = supportDatabaseImpl;
        this.sql = str;
    }

    @Override
    public final Object invoke() {
        byte b = this.actionType;
        String str = this.sql;
        SupportDatabase supportDatabaseImpl = this.startCallable;
        switch (b) {
            case 0:
                // opened connection is switched to read-only mode
                SqliteStatementWrapper statement = supportDatabaseImpl.open(str);
                SqlUtils.execSQL(statement, "PRAGMA query_only = 1");
                return statement;
            default:
                return supportDatabaseImpl.open(str);
        }
    }
}
