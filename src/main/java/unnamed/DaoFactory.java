/*
 * Builds a DAO for the given database, with the type byte choosing which one; each invoke
 * constructs a new instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import ua.lormelor.common.local.AppDatabase_Impl;

public final class DaoFactory implements Function0 {
    public final byte type;
    public final AppDatabase_Impl database;

    public DaoFactory(AppDatabase_Impl database, byte type) {
        this.type = type;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new EntryDao(this.database);
            case 1:
                return new FavoriteDao(this.database);
            case 2:
                return new RecordDao(this.database);
            case 3:
                return new ItemDao(this.database);
            // Any type other than 0 to 3 falls through to the channel DAO, so an unexpected byte
            // still yields a DAO instead of throwing.
            default:
                return new ChannelDao(this.database);
        }
    }
}
