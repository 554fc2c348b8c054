/*
 * Room database implementation for a single table, tbl_cache. It builds its one DAO lazily and
 * supplies AppDatabaseOpenHelper as the open delegate. Only tbl_cache is watched for changes and
 * cleared, and the database declares no auto-migrations and no type converters.
 */
package ua.lormelor.common.cache;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import unnamed.AppDatabaseOpenHelper;
import unnamed.SourceHolder4;

public final class LormelorDatabese_Impl extends LormelorDatabese {
    /**
     * Set in the constructor; LazyKt.lazy defaults to synchronized mode, so concurrent first calls
     * to cacheDao still build only one SourceHolder4.
     */
    public final Lazy cacheDaoLazy;

    public LormelorDatabese_Impl() {
        // The lambda captures this, so the DAO is built on first request from the finished
        // database object, not while the constructor runs.
        Function0 callback = () -> new SourceHolder4(this);
        cacheDaoLazy = LazyKt.lazy(callback);
    }

    @Override
    public final SourceHolder4 cacheDao() {
        return (SourceHolder4) cacheDaoLazy.getValue();
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new AppDatabaseOpenHelper(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap map = new LinkedHashMap<>();
        LinkedHashMap map1 = new LinkedHashMap<>();
        // Both maps are empty, so no shadow tables or views are tracked, and tbl_cache is the only
        // name observed.
        return new InvalidationTracker(this, map, map1, "tbl_cache");
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so Room receives an empty list.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap converters = new LinkedHashMap<>();
        // The DAO class maps to an empty list, which declares that it needs no type converters.
        converters.put(Reflection.getOrCreateKotlinClass(SourceHolder4.class), CollectionsKt.emptyList());
        return converters;
    }

    @Override
    public final void clearAllTables() {
        // false tells Room the schema has no foreign keys, so it deletes rows without toggling
        // foreign-key checks.
        performClear(false, "tbl_cache");
    }

    /**
     * The open delegate is a class of its own here, so it reaches Room's protected call through
     * this.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
