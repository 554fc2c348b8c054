/*
 * Runs a prepared select on an SQLiteConnection and turns each result row into a VideoRecord.
 * Parameters 1 to size take the first size ids as longs, and parameter size+1 takes listId, so the
 * SQL placeholders must be in that order. The statement is closed in finally, whether reading
 * succeeds or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Room's query of VideoQueryBuilder.selectVideosByIds: binds the size ids, then listId, and reads
 * the matching tbl_videos rows.
 */
public final class VideosQuery implements Function1<SQLiteConnection, List<VideoRecord>> {
    public final String sql;
    public final List ids;
    public final int size;
    public final int listId;

    public VideosQuery(String sql, List ids, int size, int listId) {
        this.sql = sql;
        this.ids = ids;
        this.size = size;
        this.listId = listId;
    }

    @Override
    public List<VideoRecord> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            for (int i = 0; i < size; i++) {
                // Example: size 3 binds ids 0, 1 and 2 to parameters 1, 2 and 3, and listId to 4.
                // Each id must be a Number or the cast throws, and ids beyond size are ignored.
                statement.bindLong(i + 1, ((Number) ids.get(i)).longValue());
            }
            statement.bindLong(size + 1, listId);
            // Column positions are looked up by name once, before stepping, and a missing column
            // throws.
            int videoIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "video_id");
            int collectionIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collection_id");
            int slugColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "video_slug");
            int bodyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "video_body");
            List<VideoRecord> list = new ArrayList<>();
            while (statement.step()) {
                // collection_id is read as a long and cast to int for blockNumber.
                list.add(new VideoRecord(statement.getText(slugColumn), statement.getText(bodyColumn),
                        (int) statement.getLong(collectionIdColumn), statement.getLong(videoIdColumn)));
            }
            // No matching rows give an empty list, not null.
            return list;
        } finally {
            statement.close();
        }
    }
}
