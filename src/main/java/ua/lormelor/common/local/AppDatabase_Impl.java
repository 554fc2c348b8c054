package ua.lormelor.common.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppDatabaseOpenHelper;
import unnamed.CategoryDao;
import unnamed.ChannelDao;
import unnamed.DaoFactory;
import unnamed.DefaultDao;
import unnamed.EmptyList;
import unnamed.FavoriteDao;
import unnamed.OrientationHelper;
import unnamed.ProgramDao;
import unnamed.Reflection;
import unnamed.SeriesDao;
import unnamed.StateInitializer;
import unnamed.SynchronizedLazy;
import unnamed.TableTracker;
import unnamed.VideoQueryBuilder;

public final class AppDatabase_Impl extends AppDatabase {
    public final SynchronizedLazy channelDaoLazy;
    public final SynchronizedLazy tokenDaoLazy;
    public final SynchronizedLazy collectionDaoLazy;
    public final SynchronizedLazy programDaoLazy;
    public final SynchronizedLazy searchDaoLazy;
    public final SynchronizedLazy videoDaoLazy;

    public AppDatabase_Impl() {
        // Created but never stored
        new SynchronizedLazy(new DaoFactory(this, (byte) 1));
        // Construction order differs from field order; each holder is tied to its accessor only
        // through the field it is stored in.
        channelDaoLazy = new SynchronizedLazy(new StateInitializer(this, (byte) 0));
        programDaoLazy = new SynchronizedLazy(new DaoFactory(this, (byte) 2));
        searchDaoLazy = new SynchronizedLazy(new StateInitializer(this, (byte) 1));
        collectionDaoLazy = new SynchronizedLazy(new StateInitializer(this, (byte) 2));
        videoDaoLazy = new SynchronizedLazy(new StateInitializer(this, (byte) 3));
        tokenDaoLazy = new SynchronizedLazy(new StateInitializer(this, (byte) 4));
    }

    @Override
    public final OrientationHelper createOpenHelper() {
        return new AppDatabaseOpenHelper(this);
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        // Fourteen table names are passed, and both maps start empty. A table left off this list
        // is not passed to the tracker.
        return new TableTracker(this, new LinkedHashMap(), new LinkedHashMap(), "tbl_channels", "tbl_top_channels", "tbl_collection", "tbl_category", "tbl_full_programs", "tbl_programs", "tbl_videos", "tbl_search", "tbl_filter", "tbl_module", "tbl_token", "tbl_downloaded", "tbl_downloaded_available", "tbl_downloaded_links");
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations: this always returns a new empty list.
        return new ArrayList();
    }

    @Override
    public final Set createAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getTypeConverters() {
        // Seven types are registered, each with an empty list, and LinkedHashMap keeps insertion
        // order. CategoryDao appears here even though no accessor returns it.
        LinkedHashMap converters = new LinkedHashMap();
        converters.put(Reflection.newReflection(CategoryDao.class), EmptyList.INSTANCE);
        converters.put(Reflection.newReflection(VideoQueryBuilder.class), EmptyList.INSTANCE);
        converters.put(Reflection.newReflection(ProgramDao.class), EmptyList.INSTANCE);
        converters.put(Reflection.newReflection(FavoriteDao.class), EmptyList.INSTANCE);
        converters.put(Reflection.newReflection(SeriesDao.class), EmptyList.INSTANCE);
        converters.put(Reflection.newReflection(ChannelDao.class), EmptyList.INSTANCE);
        converters.put(Reflection.newReflection(DefaultDao.class), EmptyList.INSTANCE);
        return converters;
    }

    @Override
    public final VideoQueryBuilder channelDao() {
        // Unchecked cast; if a holder's byte code is changed to build another DAO, the call throws
        // ClassCastException here.
        return (VideoQueryBuilder) this.channelDaoLazy.getValue();
    }

    @Override
    public final DefaultDao tokenDao() {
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
        return (FavoriteDao) this.searchDaoLazy.getValue();
    }

    @Override
    public final ChannelDao videoDao() {
        return (ChannelDao) this.videoDaoLazy.getValue();
    }
}
