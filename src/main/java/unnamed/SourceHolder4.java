/*
 * Keeps a reference to one Room database, fixed at construction.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class SourceHolder4 {
    public final RoomDatabase source;

    public SourceHolder4(RoomDatabase database) {
        this.source = database;
    }
}
