/*
 * A Room query function, run against an SQLiteConnection, where kind chooses between two lookups
 * keyed by id and userId. Kind 0 returns every DownloadedLinkEntity for a video and user as a
 * list. Any other kind returns the one DownloadedEntity with that id and user, or null. Each
 * statement is closed in a finally block, and any Throwable is rethrown through sneakyThrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class DownloadQuery implements Function1 {
    public final byte kind;
    /**
     * Holds the video id for kind 0 and the downloaded id for any other kind; it is bound as the
     * first parameter in both queries.
     */
    public final long id;
    public final int userId;

    public DownloadQuery(long id, int userId, byte kind) {
        this.kind = kind;
        this.id = id;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Object obj2;
            byte b = this.kind;
            int i = this.userId;
            long j = this.id;
            SQLiteConnection queryConnection = (SQLiteConnection) obj;
            switch (b) {
                case 0:
                    queryConnection.getClass();
                    SQLiteStatement statement = queryConnection.prepare("select * from tbl_downloaded_links where downloaded_links_video_id = ? and downloaded_links_user_id = ?");
                    try {
                        statement.bindLong(1, j);
                        statement.bindLong(2, i);
                        // Columns are looked up by name once, before stepping.
                        // getColumnIndexOrThrow throws if the table lacks a column, so the query
                        // fails rather than reading the wrong field.
                        int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloaded_links_link");
                        int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloaded_links_video_id");
                        int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloaded_links_episode_id");
                        int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloaded_links_user_id");
                        ArrayList arrayList = new ArrayList();
                        // Each step yields one row. No matching rows gives an empty list, never
                        // null.
                        while (statement.step()) {
                            String link = statement.getText(columnIndexOrThrow);
                            // The constructor takes video id, episode id, user id narrowed to int,
                            // and then the link, which differs from the column lookup order.
                            arrayList.add(new DownloadedLinkEntity(statement.getLong(columnIndexOrThrow2), statement.getLong(columnIndexOrThrow3), (int) statement.getLong(columnIndexOrThrow4), link));
                        }
                        return arrayList;
                    } finally {
                         statement.close();
                    }
                default:
                    queryConnection.getClass();
                    SQLiteStatement statement2 = queryConnection.prepare("select * from tbl_downloaded where downloaded_id = ? and downloaded_user_id = ?");
                    try {
                        statement2.bindLong(1, j);
                        statement2.bindLong(2, i);
                        int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "downloaded_id");
                        int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "downloaded_user_id");
                        int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "downloaded_body");
                        DownloadedEntity entity = null;
                        // Only the first row is read; with no match the result stays null.
                        if (statement2.step()) {
                            entity = new DownloadedEntity(statement2.getLong(columnIndexOrThrow5), (int) statement2.getLong(columnIndexOrThrow6), statement2.getText(columnIndexOrThrow7));
                        }
                        obj2 = entity;
                    } finally {
                        statement2.close();
                    }
                    return obj2;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable, checked or not, is rethrown
     * unchanged without being declared. The RuntimeException return type lets callers write "throw
     * sneakyThrow(th)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
