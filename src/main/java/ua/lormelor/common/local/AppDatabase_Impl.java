/*
 * Room implementation of AppDatabase over fourteen tables. Each DAO accessor reads its own Lazy
 * field set in the constructor, so a DAO object is created on the first request and the same
 * object is returned afterwards. AppDatabaseOpenHelper serves as the open delegate. The
 * invalidation tracker and clearAllTables name the same tables, and no auto-migrations or type
 * converters are required.
 */
package ua.lormelor.common.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import unnamed.AppDatabaseOpenHelper;
import unnamed.CategoryDao;
import unnamed.ChannelDao;
import unnamed.DefaultDao;
import unnamed.FavoriteDao;
import unnamed.ProgramDao;
import unnamed.SeriesDao;
import unnamed.VideoQueryBuilder;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * One holder per accessor; the default synchronized mode of LazyKt.lazy makes concurrent first
     * calls receive the same DAO instance.
     */
    public final Lazy channelDaoLazy;
    public final Lazy tokenDaoLazy;
    public final Lazy collectionDaoLazy;
    public final Lazy programDaoLazy;
    public final Lazy searchDaoLazy;
    public final Lazy videoDaoLazy;

    public AppDatabase_Impl() {
        // Created but never stored
        LazyKt.lazy(() -> new FavoriteDao(this));
        // Each lambda captures this, so DAO construction waits until the database object is
        // complete and its accessor is called.
        channelDaoLazy = LazyKt.lazy(() -> new VideoQueryBuilder(this));
        programDaoLazy = LazyKt.lazy(() -> new ProgramDao(this));
        searchDaoLazy = LazyKt.lazy(() -> new FavoriteDao(this));
        collectionDaoLazy = LazyKt.lazy(() -> new SeriesDao(this));
        videoDaoLazy = LazyKt.lazy(() -> new ChannelDao(this));
        tokenDaoLazy = LazyKt.lazy(() -> new DefaultDao(this));
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new AppDatabaseOpenHelper(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps; the fourteen names listed are the tables whose changes
        // the tracker reports, and they match the list in clearAllTables, so a new table belongs
        // in both lists.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "tbl_channels", "tbl_top_channels", "tbl_collection", "tbl_category", "tbl_full_programs", "tbl_programs", "tbl_videos", "tbl_search", "tbl_filter", "tbl_module", "tbl_token", "tbl_downloaded", "tbl_downloaded_available", "tbl_downloaded_links");
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so Room receives an empty list.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap converters = new LinkedHashMap();
        // Seven DAO classes, each mapped to an empty list, meaning none of them declares a
        // required type converter.
        converters.put(Reflection.getOrCreateKotlinClass(CategoryDao.class), CollectionsKt.emptyList());
        converters.put(Reflection.getOrCreateKotlinClass(VideoQueryBuilder.class), CollectionsKt.emptyList());
        converters.put(Reflection.getOrCreateKotlinClass(ProgramDao.class), CollectionsKt.emptyList());
        converters.put(Reflection.getOrCreateKotlinClass(FavoriteDao.class), CollectionsKt.emptyList());
        converters.put(Reflection.getOrCreateKotlinClass(SeriesDao.class), CollectionsKt.emptyList());
        converters.put(Reflection.getOrCreateKotlinClass(ChannelDao.class), CollectionsKt.emptyList());
        converters.put(Reflection.getOrCreateKotlinClass(DefaultDao.class), CollectionsKt.emptyList());
        return converters;
    }

    @Override
    public final void clearAllTables() {
        // false: Room clears these fourteen tables without switching off foreign-key checks first.
        performClear(false, "tbl_channels", "tbl_top_channels", "tbl_collection", "tbl_category", "tbl_full_programs", "tbl_programs", "tbl_videos", "tbl_search", "tbl_filter", "tbl_module", "tbl_token", "tbl_downloaded", "tbl_downloaded_available", "tbl_downloaded_links");
    }

    /**
     * The open delegate is a class of its own here, so it reaches Room's protected call through
     * this.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final VideoQueryBuilder channelDao() {
        // Unchecked cast; if a holder's lambda is changed to build another DAO, the call throws
        // ClassCastException here.
        return (VideoQueryBuilder) this.channelDaoLazy.getValue();
    }

    @Override
    public final DefaultDao tokenDao() {
        // getValue builds the DefaultDao on the first call and returns that same object
        // afterwards.
        return (DefaultDao) this.tokenDaoLazy.getValue();
    }

    @Override
    public final SeriesDao collectionDao() {
        return (SeriesDao) this.collectionDaoLazy.getValue();
    }

    @Override
    public final ProgramDao programDao() {
        return (ProgramDao) this.programDaoLazy.getValue();
    }

    @Override
    public final FavoriteDao searchDao() {
        // searchDaoLazy holds a FavoriteDao, so the cast matches the type its lambda builds.
        return (FavoriteDao) this.searchDaoLazy.getValue();
    }

    @Override
    public final ChannelDao videoDao() {
        // videoDao yields a ChannelDao, while channelDao yields a VideoQueryBuilder; callers must
        // pick by return type, not by name.
        return (ChannelDao) this.videoDaoLazy.getValue();
    }
}
