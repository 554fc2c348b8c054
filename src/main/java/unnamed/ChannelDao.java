package unnamed;

import androidx.room.RoomDatabase;

/**
 * A Room-generated DAO implementation of AppDatabase. Only the database it works on is kept here;
 * its queries join with the jobs that use them.
 */
public final class ChannelDao {
    public final RoomDatabase database;

    public ChannelDao(RoomDatabase database) {
        this.database = database;
    }
}
