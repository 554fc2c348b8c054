package ua.lormelor.common.cache;

import androidx.room.RoomDatabase;

import unnamed.SourceHolder4;

public abstract class LormelorDatabese extends RoomDatabase {
    /**
     * volatile, so a reference written by one thread is seen by others.
     */
    public static volatile LormelorDatabese instance;
    /**
     * The Kotlin companion object (its class was merged away): App locks on it while it builds
     * instance.
     */
    public static final Object config = new Object();

    public abstract SourceHolder4 cacheDao();
}
