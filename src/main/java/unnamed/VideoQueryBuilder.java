/*
 * Runs Room queries on the given database. selectVideosByIds builds SQL with one placeholder per
 * id and hands it to VideosQuery with the ids, their count and listId. insert writes a
 * CollectionRecord through DaoInsertAction. The two EntityAdapter fields are built with bytes 0
 * and 1.
 */
package unnamed;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VideoQueryBuilder {
    public final RoomDatabase database;
    public final EntityAdapter videoStore = new EntityAdapter((byte) 0);
    public final EntityAdapter collectionStore = new EntityAdapter((byte) 1);

    public VideoQueryBuilder(RoomDatabase database2) {
        this.database = database2;
    }

    public final Object selectVideosByIds(List<Long> collectionIds, int listId, Continuation<? super List<VideoRecord>> continuation) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("select * from ");
        sb2.append("tbl_videos t");
        sb2.append(" where ");
        sb2.append("t.video_id");
        sb2.append(" in (");
        int size = collectionIds.size();

        // Example: ids [5, 7] give "select * from tbl_videos t where t.video_id in (?,?) and
        // t.collection_id = ? ". The ids match video_id, and listId fills the final placeholder.
        for (int i = 0; i < size; ++i) {
            sb2.append("?");
            if (i < size - 1) {
                sb2.append(",");
            }
        }

        sb2.append(") and ");
        sb2.append("t.collection_id");
        sb2.append(" = ? ");
        String sql = sb2.toString();
        VideosQuery statement = new VideosQuery(sql, collectionIds, size, listId);
        // Per Room's DBUtil.performSuspending flags, runs read-only and outside a transaction,
        // suspending the caller until the list is ready.
        return DBUtil.performSuspending(this.database, true, false, statement, continuation);
    }

    /** Writes one tbl_collection row, replacing the row with the same key. */
    public final Object insert(CollectionRecord record, Continuation<? super Unit> continuation) {
        // Runs as a write inside a transaction. DaoInsertAction receives this builder, the record
        // and 0.
        return DBUtil.performSuspending(this.database, false, true, new DaoInsertAction(this, record, 0), continuation);
    }
}
