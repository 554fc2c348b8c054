/*
 * Abstract Room database that declares six DAO accessors, which AppDatabase_Impl supplies; names
 * pair with types as written, for example channelDao with VideoQueryBuilder.
 */
package ua.lormelor.common.local;

import androidx.room.RoomDatabase;

import unnamed.ChannelDao;
import unnamed.DefaultDao;
import unnamed.FavoriteDao;
import unnamed.ProgramDao;
import unnamed.SeriesDao;
import unnamed.VideoQueryBuilder;

public abstract class AppDatabase extends RoomDatabase {
    public abstract VideoQueryBuilder channelDao();

    public abstract DefaultDao tokenDao();

    public abstract SeriesDao collectionDao();

    public abstract ProgramDao programDao();

    public abstract FavoriteDao searchDao();

    public abstract ChannelDao videoDao();
}
