package ua.lormelor.common.cache;

import unnamed.DatabaseConfig;
import unnamed.RoomDatabase;
import unnamed.SourceHolder4;

public abstract class LormelorDatabese extends RoomDatabase {
    /**
     * volatile, so a reference written by one thread is seen by others.
     */
    public static volatile LormelorDatabese instance;
    public static final DatabaseConfig config = new DatabaseConfig((byte) 8);

    public abstract SourceHolder4 cacheDao();
}
