package ua.lormelor.common.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActionCallback;
import unnamed.AppDatabaseOpenHelper;
import unnamed.EmptyList;
import unnamed.OrientationHelper;
import unnamed.Reflection;
import unnamed.SourceHolder4;
import unnamed.SynchronizedLazy;
import unnamed.TableTracker;

public final class LormelorDatabese_Impl extends LormelorDatabese {
    /**
     * cacheDao() reads the DAO through this holder instead of building it in the constructor.
     */
    public final SynchronizedLazy cacheDaoLazy;

    public LormelorDatabese_Impl() {
        ActionCallback callback = new ActionCallback(this, (byte) 24);
        cacheDaoLazy = new SynchronizedLazy(callback);
    }

    @Override
    public final SourceHolder4 cacheDao() {
        // Unchecked cast of the holder's value; a mismatched factory fails here with
        // ClassCastException.
        return (SourceHolder4) cacheDaoLazy.getValue();
    }

    @Override
    public final OrientationHelper createOpenHelper() {
        return new AppDatabaseOpenHelper(this);
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        LinkedHashMap map = new LinkedHashMap<>();
        LinkedHashMap map1 = new LinkedHashMap<>();
        // Only tbl_cache is listed, and both maps are passed in empty.
        return new TableTracker(this, map, map1, "tbl_cache");
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations: this always returns a new empty list.
        return new ArrayList<>();
    }

    @Override
    public final Set createAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getTypeConverters() {
        LinkedHashMap converters = new LinkedHashMap<>();
        // SourceHolder4 is registered with an empty converter list.
        converters.put(Reflection.newReflection(SourceHolder4.class), EmptyList.INSTANCE);
        return converters;
    }
}
