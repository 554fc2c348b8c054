/*
 * Single-argument function whose byte selector decides how the stored long is used. With selector
 * 0, the argument is a SQLiteConnection, and every tbl_videos row whose video_id equals the long
 * is loaded into a VideoRecord list. Any other selector treats the argument as an EventRecord and
 * builds a label from the seconds between its timeMs and the long. Throwables from either path
 * leave invoke unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class VideoTimeFunction implements Function1 {
    public final byte switching_field;
    public final long value;

    public VideoTimeFunction(long j, byte b) {
        this.switching_field = b;
        this.value = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        try {
            byte b = this.switching_field;
            long j = this.value;
            switch (b) {
                case 0: {
                    SQLiteConnection connection = (SQLiteConnection) p0;
                    SQLiteStatement statement = connection.prepare("select * from tbl_videos t where t.video_id = ?");
                    ArrayList list;
                    try {
                        // SQLite parameters are 1-based, so index 1 is the query's single
                        // placeholder.
                        statement.bindLong(1, j);
                        // Column indexes are resolved once before stepping; getColumnIndexOrThrow
                        // throws if a named column is absent from the result.
                        int videoIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "video_id");
                        int collectionIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collection_id");
                        int slugColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "video_slug");
                        int bodyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "video_body");
                        list = new ArrayList<>();
                        // step returns true for each row, so a video id with no rows gives an
                        // empty list.
                        while (statement.step()) {
                            long videoId = statement.getLong(videoIdColumn);
                            // collection_id is read as a long and narrowed to int.
                            int collectionId = (int) statement.getLong(collectionIdColumn);
                            String slug = statement.getText(slugColumn);
                            String body = statement.getText(bodyColumn);
                            list.add(new VideoRecord(slug, body, collectionId, videoId));
                        }
                    } finally {
                        // The statement is closed whether reading succeeds or throws, and before
                        // the list is returned.
                        statement.close();
                    }
                    return list;
                }
                default: {
                    EventRecord timeLabel = (EventRecord) p0;
                    // Seconds from timeLabel.timeMs to value, one decimal, in the default locale.
                    // Example: value 5000 and time 2500 give 2.5.
                    return "\u2212" +
                            String.format("%.1f",
                            Arrays.copyOf(new Object[]{Double.valueOf((j - timeLabel.timeMs) / 1000.0)}, 1)) + "\u0441 " + timeLabel.label;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw expression never completes; it only gives
            // the catch block an ending that returns nothing.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
