package unnamed;

import androidx.room.RoomDatabase;

/**
 * A Room-generated DAO implementation of AppDatabase. Only the database it works on is kept here;
 * its queries join with the jobs that use them.
 */
public final class FavoriteDao {
    public final RoomDatabase db;

    public FavoriteDao(RoomDatabase database) {
        this.db = database;
    }
}
