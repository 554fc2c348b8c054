package unnamed;

import androidx.room.RoomDatabase;

/**
 * A Room-generated DAO implementation of AppDatabase. Only the database it works on is kept here;
 * its queries join with the jobs that use them.
 */
public final class CategoryDao {
    public final RoomDatabase database;

    public CategoryDao(RoomDatabase database) {
        this.database = database;
    }
}
