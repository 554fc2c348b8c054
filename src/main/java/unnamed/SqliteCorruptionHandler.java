/*
 * Responds to SQLite corruption reports by handing database file paths to
 * GrowableBuffer.onCorruption. It first finds or creates the SqlConnection for the reported
 * database in holder.target and logs the report. If the database is already closed, only the main
 * path is passed. Otherwise it closes the connection and passes the attached databases' paths, or
 * the main path if that list could not be read.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class SqliteCorruptionHandler implements DatabaseErrorHandler {

    public final GrowableBuffer openHelper;

    public final MultiTypeHolder holder;

    public SqliteCorruptionHandler(GrowableBuffer openHelper, MultiTypeHolder holder) {
        this.openHelper = openHelper;
        this.holder = holder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase sqLiteDatabase) {
        int helperState = o31.q;
        sqLiteDatabase.getClass();
        MultiTypeHolder multiTypeHolder = this.holder;
        SqlConnection sqlConnection = (SqlConnection) multiTypeHolder.target;
        // The cached wrapper is replaced when it is absent or wraps a different database object.
        if (sqlConnection == null || !sqlConnection.database.equals(sqLiteDatabase)) {
            sqlConnection = new SqlConnection(sqLiteDatabase);
            multiTypeHolder.target = sqlConnection;
        }
        SQLiteDatabase sQLiteDatabase = sqlConnection.database;
        this.openHelper.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + sqlConnection + ".path");
        // A closed database cannot list its attached files, so only its own path is handled.
        if (!sQLiteDatabase.isOpen()) {
            String path = sQLiteDatabase.getPath();
            if (path != null) {
                GrowableBuffer.onCorruption(path);
            }
            return;
        }
        List<Pair<String, String>> attachedDbs = null;
        // The finally block runs the file handling even if closing throws an unchecked exception.
        try {
            try {
                attachedDbs = sQLiteDatabase.getAttachedDbs();
            } catch (SQLiteException ignored) {
                // without the attached list only the main file is deleted below
            }
            try {
                // close() may throw an IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                sqlConnection.close();
            } catch (IOException ignored) {
            }
        } finally {
            // getAttachedDbs includes the main database, so its file is covered here as well.
            if (attachedDbs != null) {
                for (Pair<String, String> pair : attachedDbs) {
                    Object second = pair.second;
                    // Throws NullPointerException for an entry with no path.
                    second.getClass();
                    GrowableBuffer.onCorruption((String) second);
                }
            } else {
                String path = sQLiteDatabase.getPath();
                if (path != null) {
                    GrowableBuffer.onCorruption(path);
                }
            }
        }
    }
}
