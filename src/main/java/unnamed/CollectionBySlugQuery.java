/*
 * Runs a lookup on an open SQLite connection: it binds the key, reads the first matching
 * tbl_collection row into a CollectionRecord and closes the statement whether reading succeeds or
 * throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/** Room's query of the tbl_collection row stored under a key; null when there is none. */
public final class CollectionBySlugQuery implements Function1<SQLiteConnection, CollectionRecord> {
    public final String key;

    public CollectionBySlugQuery(String key) {
        this.key = key;
    }

    @Override
    public CollectionRecord invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("select * from tbl_collection t where t.collection_key = ?");
        try {
            statement.bindText(1, key);
            int keyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collection_key");
            int videosColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collection_videos");
            // Only the first row is read, so further rows with the same key are ignored. A key
            // with no row gives null.
            return statement.step() ? new CollectionRecord(statement.getText(keyColumn), statement.getText(videosColumn)) : null;
        } finally {
            statement.close();
        }
    }
}
