package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

/**
 * A Room-generated DAO implementation of AppDatabase: the downloaded videos and their links of a user.
 */
public final class DefaultDao {
    public final RoomDatabase database;

    public DefaultDao(RoomDatabase database) {
        this.database = database;
    }

    /** The downloaded video with this id of this user, or null. */
    public final Object getDownload(long id, int userId, Continuation<? super DownloadedEntity> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new DownloadQuery(id, userId, (byte) 1), continuation);
    }

    /** The downloaded links of this video and user. */
    public final Object getDownloadedLinks(long id, int userId, Continuation<? super java.util.List<DownloadedLinkEntity>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new DownloadQuery(id, userId, (byte) 0), continuation);
    }
}
