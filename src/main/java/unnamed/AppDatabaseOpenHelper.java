/*
 * Supplies the schema callbacks Room invokes when it opens one of two databases: a fourteen-table
 * store (databaseKind 0) and a single-table cache (databaseKind 1). Each constructor fixes the
 * kind, the schema version and the identity hashes, and every override switches on that kind. On a
 * new or destructively reset file Room runs createAllTables, which also records the identity hash
 * in room_master_table, while dropAllTables removes the entity tables. After a migration
 * onValidateSchema compares the live schema with the expected one table by table, and onOpen hands
 * each connection to the owning database's invalidation tracker.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.collections.CollectionsKt;

import ua.lormelor.common.cache.LormelorDatabese_Impl;
import ua.lormelor.common.local.AppDatabase_Impl;

/**
 * One delegate type serves both databases, and the kind byte chosen by the constructor picks which
 * schema each callback works on. Adding or changing a table therefore means editing the create,
 * drop and validate branches of the same kind together.
 */
public final class AppDatabaseOpenHelper extends RoomOpenDelegate {
    /**
     * The database this delegate was built for, typed as the common RoomDatabase base. onOpen
     * casts it back to the concrete class that matches databaseKind, and each constructor pairs
     * the two, so that cast matches for instances made here.
     */
    public final RoomDatabase database;
    // 0 for AppDatabase, 1 for LormelorDatabese
    public final byte databaseKind;

    /**
     * Builds the delegate for the fourteen-table store at schema version 9.
     */
    public AppDatabaseOpenHelper(AppDatabase_Impl appDatabase_Impl) {
        // Room compares the first hash with the one stored in room_master_table when the database
        // opens, so it must stay equal to the value createAllTables inserts for kind 0. The second
        // is the legacy hash, which Room also accepts in that comparison.
        super(9, "088a696ead890e89ccee3ef16bfad390", "ca285e574b5fd1f4ebc3d87306e8c904");
        this.databaseKind = 0;
        this.database = appDatabase_Impl;
    }

    /**
     * Builds the delegate for the cache database at schema version 2. Its hash pair plays the same
     * role as in the kind-0 constructor.
     */
    public AppDatabaseOpenHelper(LormelorDatabese_Impl lormelorDatabase) {
        super(2, "276a1061fbbfd68dff06069a59a6c9f4", "f4f996eec6fb15a707204fd15739458a");
        this.databaseKind = 1;
        this.database = lormelorDatabase;
    }

    @Override
    public final void createAllTables(SQLiteConnection queryConnection) {
        switch (this.databaseKind) {
            case 0:
                // Each column is NOT NULL, and onValidateSchema expects exactly these names, SQL
                // types and NOT NULL flags, so any edit here must be mirrored there.
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_channels` (`channel_id` INTEGER NOT NULL, `channel_slug` TEXT NOT NULL, `channels_body` TEXT NOT NULL, PRIMARY KEY(`channel_id`))");
                // This is a non-unique composite index in the order channel_id, channel_slug. It
                // must match the TableInfo.Index built in onValidateSchema, or validation fails.
                SQLite.execSQL(queryConnection, "CREATE INDEX IF NOT EXISTS `index_tbl_channels_channel_id_channel_slug` ON `tbl_channels` (`channel_id`, `channel_slug`)");
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_top_channels` (`top_channel_id` INTEGER NOT NULL, PRIMARY KEY(`top_channel_id`))");
                // collection_key here and category_key in the next table are TEXT keys, so each
                // distinct string maps to at most one row.
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_collection` (`collection_key` TEXT NOT NULL, `collection_videos` TEXT NOT NULL, PRIMARY KEY(`collection_key`))");
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_category` (`category_key` TEXT NOT NULL, `category_video_ids` TEXT NOT NULL, PRIMARY KEY(`category_key`))");
                // The column name full_proprams_ids must match its spelling in onValidateSchema
                // character for character.
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_full_programs` (`full_programs_id` INTEGER NOT NULL, `full_programs_ttl` TEXT NOT NULL, `full_proprams_ids` TEXT NOT NULL, PRIMARY KEY(`full_programs_id`))");
                // program_start and program_stop are TEXT columns, so any ordering on them
                // compares strings, not numbers.
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_programs` (`program_id` INTEGER NOT NULL, `program_image` TEXT NOT NULL, `program_title` TEXT NOT NULL, `program_description` TEXT NOT NULL, `program_start` TEXT NOT NULL, `program_stop` TEXT NOT NULL, `program_channel_id` INTEGER NOT NULL, `program_has_archive` INTEGER NOT NULL, PRIMARY KEY(`program_id`))");
                // The primary key spans video_id and collection_id, so one video_id can occur once
                // per collection_id. For example, (7, 1) and (7, 2) are distinct rows, while
                // inserting (7, 1) twice conflicts.
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_videos` (`video_id` INTEGER NOT NULL, `collection_id` INTEGER NOT NULL, `video_slug` TEXT NOT NULL, `video_body` TEXT NOT NULL, PRIMARY KEY(`video_id`, `collection_id`))");
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_search` (`search_query` TEXT NOT NULL, `search_videos_body` TEXT NOT NULL, `search_catchup_body` TEXT NOT NULL, `search_people_body` TEXT NOT NULL, PRIMARY KEY(`search_query`))");
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_filter` (`filter_id` INTEGER NOT NULL, `filter_body` TEXT NOT NULL, PRIMARY KEY(`filter_id`))");
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_module` (`module_id` INTEGER NOT NULL, `module_data` TEXT NOT NULL, `watched_data` TEXT NOT NULL, `digest_data` TEXT NOT NULL, `banners_data` TEXT NOT NULL, PRIMARY KEY(`module_id`))");
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_token` (`token_id` INTEGER NOT NULL, `toke_jwt` TEXT NOT NULL, PRIMARY KEY(`token_id`))");
                // Keyed by the pair downloaded_id and downloaded_user_id, so the same item can be
                // stored once for each user id.
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_downloaded` (`downloaded_id` INTEGER NOT NULL, `downloaded_user_id` INTEGER NOT NULL, `downloaded_body` TEXT NOT NULL, PRIMARY KEY(`downloaded_id`, `downloaded_user_id`))");
                // Uses the same per-user keying as tbl_downloaded, with downloaded_available held
                // in an INTEGER column.
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_downloaded_available` (`downloaded_available_id` INTEGER NOT NULL, `downloaded_available_user_id` INTEGER NOT NULL, `downloaded_available` INTEGER NOT NULL, PRIMARY KEY(`downloaded_available_id`, `downloaded_available_user_id`))");
                // Only the link text is the key here. The video, episode and user ids are plain
                // columns and may repeat across rows.
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_downloaded_links` (`downloaded_links_link` TEXT NOT NULL, `downloaded_links_video_id` INTEGER NOT NULL, `downloaded_links_episode_id` INTEGER NOT NULL, `downloaded_links_user_id` INTEGER NOT NULL, PRIMARY KEY(`downloaded_links_link`))");
                // Room's bookkeeping table sits outside the entity list, and dropAllTables never
                // removes it.
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is the single fixed row from which Room reads the stored identity
                // hash. INSERT OR REPLACE overwrites that row on a rerun rather than failing on
                // the duplicate key. The hash equals the first hash the kind-0 constructor passes
                // to super.
                SQLite.execSQL(queryConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '088a696ead890e89ccee3ef16bfad390')");
                return;
            default:
                // The cache table is keyed by the TEXT column id, so each id string holds at most
                // one row.
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS `tbl_cache` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `death_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Uses the same bookkeeping table and fixed row as the kind-0 branch, since each
                // database file has its own room_master_table.
                SQLite.execSQL(queryConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must match the first hash passed to super in the LormelorDatabese_Impl
                // constructor.
                SQLite.execSQL(queryConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '276a1061fbbfd68dff06069a59a6c9f4')");
                return;
        }
    }

    @Override
    public final void dropAllTables(SQLiteConnection queryConnection) {
        switch (this.databaseKind) {
            case 0:
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_channels`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_top_channels`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_collection`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_category`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_full_programs`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_programs`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_videos`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_search`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_filter`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_module`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_token`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_downloaded`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_downloaded_available`");
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_downloaded_links`");
                return;
            default:
                SQLite.execSQL(queryConnection, "DROP TABLE IF EXISTS `tbl_cache`");
                return;
        }
    }

    @Override
    public final void onCreate(SQLiteConnection queryConnection) {
        switch (this.databaseKind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onOpen(SQLiteConnection queryConnection) {
        switch (this.databaseKind) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
                appDatabase_Impl.initInvalidationTracker(queryConnection);
                return;
            default:
                LormelorDatabese_Impl lormelorDatabase = (LormelorDatabese_Impl) this.database;
                lormelorDatabase.initInvalidationTracker(queryConnection);
                return;
        }
    }

    @Override
    public final void onPreMigrate(SQLiteConnection queryConnection) {
        switch (this.databaseKind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPostMigrate(SQLiteConnection queryConnection) {
        switch (this.databaseKind) {
            case 0:
                // Clears FTS content-sync triggers from the migrated file through Room's utility.
                // No table created in this class is an FTS table, so the call matters only for
                // such triggers already present in the file.
                DBUtil.dropFtsSyncTriggers(queryConnection);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(queryConnection);
                return;
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection queryConnection) {
        switch (this.databaseKind) {
            case 0:
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // The Column arguments are name, declared type, NOT NULL flag, primary-key
                // position and default value. channel_id has position 1 because it is the sole
                // key, while non-key columns use 0.
                linkedHashMap.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 1, null, 1));
                linkedHashMap.put("channel_slug", new TableInfo.Column("channel_slug", "TEXT", true, 0, null, 1));
                linkedHashMap.put("channels_body", new TableInfo.Column("channels_body", "TEXT", true, 0, null, 1));
                // The first set holds the expected foreign keys and the second the expected
                // indices, following the order of the TableInfo constructor. No table in
                // createAllTables declares foreign keys.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                // The Index arguments are name, unique flag, column list and per-column sort
                // order. The two ASC entries line up, in order, with the two columns.
                linkedHashSet2.add(new TableInfo.Index("index_tbl_channels_channel_id_channel_slug", false, CollectionsKt.listOf(new String[]{"channel_id", "channel_slug"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
                TableInfo tableInfo = new TableInfo("tbl_channels", linkedHashMap, linkedHashSet, linkedHashSet2);
                // Reads the table as it exists in the file, including its columns, foreign keys
                // and indices.
                TableInfo found = TableInfo.read(queryConnection, "tbl_channels");
                // The comparison uses TableInfo.equals. Extra or differently typed columns in
                // the found table also count as a mismatch.
                if (!tableInfo.equals(found)) {
                    // The message gives the table, the entity class in parentheses, then the
                    // expected and found descriptions, so the two dumps can be compared to see
                    // which column or index differs.
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_channels(ua.lormelor.common.local.entities.ChannelEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // This table's only column is its key, so the expected map has a single entry at
                // key position 1.
                linkedHashMap2.put("top_channel_id", new TableInfo.Column("top_channel_id", "INTEGER", true, 1, null, 1));
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                LinkedHashSet linkedHashSet4 = new LinkedHashSet();
                TableInfo tableInfo2 = new TableInfo("tbl_top_channels", linkedHashMap2, linkedHashSet3, linkedHashSet4);
                TableInfo found2 = TableInfo.read(queryConnection, "tbl_top_channels");
                if (!tableInfo2.equals(found2)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_top_channels(ua.lormelor.common.local.entities.TopChannelsEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
                }
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                linkedHashMap3.put("collection_key", new TableInfo.Column("collection_key", "TEXT", true, 1, null, 1));
                linkedHashMap3.put("collection_videos", new TableInfo.Column("collection_videos", "TEXT", true, 0, null, 1));
                LinkedHashSet linkedHashSet5 = new LinkedHashSet();
                LinkedHashSet linkedHashSet6 = new LinkedHashSet();
                TableInfo tableInfo3 = new TableInfo("tbl_collection", linkedHashMap3, linkedHashSet5, linkedHashSet6);
                TableInfo found3 = TableInfo.read(queryConnection, "tbl_collection");
                if (!tableInfo3.equals(found3)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_collection(ua.lormelor.common.local.entities.CollectionEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + found3);
                }
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                linkedHashMap4.put("category_key", new TableInfo.Column("category_key", "TEXT", true, 1, null, 1));
                linkedHashMap4.put("category_video_ids", new TableInfo.Column("category_video_ids", "TEXT", true, 0, null, 1));
                LinkedHashSet linkedHashSet7 = new LinkedHashSet();
                LinkedHashSet linkedHashSet8 = new LinkedHashSet();
                TableInfo tableInfo4 = new TableInfo("tbl_category", linkedHashMap4, linkedHashSet7, linkedHashSet8);
                TableInfo found4 = TableInfo.read(queryConnection, "tbl_category");
                if (!tableInfo4.equals(found4)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_category(ua.lormelor.common.local.entities.CategoryEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + found4);
                }
                LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                linkedHashMap5.put("full_programs_id", new TableInfo.Column("full_programs_id", "INTEGER", true, 1, null, 1));
                linkedHashMap5.put("full_programs_ttl", new TableInfo.Column("full_programs_ttl", "TEXT", true, 0, null, 1));
                // This column is spelled as in the CREATE statement, and the map keys are compared
                // by exact name.
                linkedHashMap5.put("full_proprams_ids", new TableInfo.Column("full_proprams_ids", "TEXT", true, 0, null, 1));
                LinkedHashSet linkedHashSet9 = new LinkedHashSet();
                LinkedHashSet linkedHashSet10 = new LinkedHashSet();
                TableInfo tableInfo5 = new TableInfo("tbl_full_programs", linkedHashMap5, linkedHashSet9, linkedHashSet10);
                TableInfo found5 = TableInfo.read(queryConnection, "tbl_full_programs");
                if (!tableInfo5.equals(found5)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_full_programs(ua.lormelor.common.local.entities.FullProgramsEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + found5);
                }
                LinkedHashMap linkedHashMap6 = new LinkedHashMap();
                linkedHashMap6.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 1, null, 1));
                linkedHashMap6.put("program_image", new TableInfo.Column("program_image", "TEXT", true, 0, null, 1));
                linkedHashMap6.put("program_title", new TableInfo.Column("program_title", "TEXT", true, 0, null, 1));
                linkedHashMap6.put("program_description", new TableInfo.Column("program_description", "TEXT", true, 0, null, 1));
                linkedHashMap6.put("program_start", new TableInfo.Column("program_start", "TEXT", true, 0, null, 1));
                linkedHashMap6.put("program_stop", new TableInfo.Column("program_stop", "TEXT", true, 0, null, 1));
                linkedHashMap6.put("program_channel_id", new TableInfo.Column("program_channel_id", "INTEGER", true, 0, null, 1));
                linkedHashMap6.put("program_has_archive", new TableInfo.Column("program_has_archive", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet11 = new LinkedHashSet();
                LinkedHashSet linkedHashSet12 = new LinkedHashSet();
                TableInfo tableInfo6 = new TableInfo("tbl_programs", linkedHashMap6, linkedHashSet11, linkedHashSet12);
                TableInfo found6 = TableInfo.read(queryConnection, "tbl_programs");
                if (!tableInfo6.equals(found6)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_programs(ua.lormelor.common.local.entities.ProgramEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + found6);
                }
                LinkedHashMap linkedHashMap7 = new LinkedHashMap();
                linkedHashMap7.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 1, null, 1));
                // Key position 2 mirrors PRIMARY KEY(video_id, collection_id): video_id is first
                // and collection_id second. Swapped positions would no longer match the table as
                // created.
                linkedHashMap7.put("collection_id", new TableInfo.Column("collection_id", "INTEGER", true, 2, null, 1));
                linkedHashMap7.put("video_slug", new TableInfo.Column("video_slug", "TEXT", true, 0, null, 1));
                linkedHashMap7.put("video_body", new TableInfo.Column("video_body", "TEXT", true, 0, null, 1));
                LinkedHashSet linkedHashSet13 = new LinkedHashSet();
                LinkedHashSet linkedHashSet14 = new LinkedHashSet();
                TableInfo tableInfo7 = new TableInfo("tbl_videos", linkedHashMap7, linkedHashSet13, linkedHashSet14);
                TableInfo found7 = TableInfo.read(queryConnection, "tbl_videos");
                if (!tableInfo7.equals(found7)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_videos(ua.lormelor.common.local.entities.VideoEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + found7);
                }
                LinkedHashMap linkedHashMap8 = new LinkedHashMap();
                linkedHashMap8.put("search_query", new TableInfo.Column("search_query", "TEXT", true, 1, null, 1));
                linkedHashMap8.put("search_videos_body", new TableInfo.Column("search_videos_body", "TEXT", true, 0, null, 1));
                linkedHashMap8.put("search_catchup_body", new TableInfo.Column("search_catchup_body", "TEXT", true, 0, null, 1));
                linkedHashMap8.put("search_people_body", new TableInfo.Column("search_people_body", "TEXT", true, 0, null, 1));
                LinkedHashSet linkedHashSet15 = new LinkedHashSet();
                LinkedHashSet linkedHashSet16 = new LinkedHashSet();
                TableInfo tableInfo8 = new TableInfo("tbl_search", linkedHashMap8, linkedHashSet15, linkedHashSet16);
                TableInfo found8 = TableInfo.read(queryConnection, "tbl_search");
                if (!tableInfo8.equals(found8)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_search(ua.lormelor.common.local.entities.SearchEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + found8);
                }
                LinkedHashMap linkedHashMap9 = new LinkedHashMap();
                linkedHashMap9.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 1, null, 1));
                linkedHashMap9.put("filter_body", new TableInfo.Column("filter_body", "TEXT", true, 0, null, 1));
                LinkedHashSet linkedHashSet17 = new LinkedHashSet();
                LinkedHashSet linkedHashSet18 = new LinkedHashSet();
                TableInfo tableInfo9 = new TableInfo("tbl_filter", linkedHashMap9, linkedHashSet17, linkedHashSet18);
                TableInfo found9 = TableInfo.read(queryConnection, "tbl_filter");
                if (!tableInfo9.equals(found9)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_filter(ua.lormelor.common.local.entities.FilterEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + found9);
                }
                LinkedHashMap linkedHashMap10 = new LinkedHashMap();
                linkedHashMap10.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 1, null, 1));
                linkedHashMap10.put("module_data", new TableInfo.Column("module_data", "TEXT", true, 0, null, 1));
                linkedHashMap10.put("watched_data", new TableInfo.Column("watched_data", "TEXT", true, 0, null, 1));
                linkedHashMap10.put("digest_data", new TableInfo.Column("digest_data", "TEXT", true, 0, null, 1));
                linkedHashMap10.put("banners_data", new TableInfo.Column("banners_data", "TEXT", true, 0, null, 1));
                LinkedHashSet linkedHashSet19 = new LinkedHashSet();
                LinkedHashSet linkedHashSet20 = new LinkedHashSet();
                TableInfo tableInfo10 = new TableInfo("tbl_module", linkedHashMap10, linkedHashSet19, linkedHashSet20);
                TableInfo found10 = TableInfo.read(queryConnection, "tbl_module");
                if (!tableInfo10.equals(found10)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_module(ua.lormelor.common.local.entities.ModuleEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + found10);
                }
                LinkedHashMap linkedHashMap11 = new LinkedHashMap();
                linkedHashMap11.put("token_id", new TableInfo.Column("token_id", "INTEGER", true, 1, null, 1));
                // The column is named toke_jwt both here and in createAllTables, and the two names
                // must stay identical.
                linkedHashMap11.put("toke_jwt", new TableInfo.Column("toke_jwt", "TEXT", true, 0, null, 1));
                LinkedHashSet linkedHashSet21 = new LinkedHashSet();
                LinkedHashSet linkedHashSet22 = new LinkedHashSet();
                TableInfo tableInfo11 = new TableInfo("tbl_token", linkedHashMap11, linkedHashSet21, linkedHashSet22);
                TableInfo found11 = TableInfo.read(queryConnection, "tbl_token");
                if (!tableInfo11.equals(found11)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_token(ua.lormelor.common.local.entities.TokenEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + found11);
                }
                LinkedHashMap linkedHashMap12 = new LinkedHashMap();
                linkedHashMap12.put("downloaded_id", new TableInfo.Column("downloaded_id", "INTEGER", true, 1, null, 1));
                // Position 2 makes downloaded_user_id the second part of the composite key, after
                // downloaded_id.
                linkedHashMap12.put("downloaded_user_id", new TableInfo.Column("downloaded_user_id", "INTEGER", true, 2, null, 1));
                linkedHashMap12.put("downloaded_body", new TableInfo.Column("downloaded_body", "TEXT", true, 0, null, 1));
                LinkedHashSet linkedHashSet23 = new LinkedHashSet();
                LinkedHashSet linkedHashSet24 = new LinkedHashSet();
                TableInfo tableInfo12 = new TableInfo("tbl_downloaded", linkedHashMap12, linkedHashSet23, linkedHashSet24);
                TableInfo found12 = TableInfo.read(queryConnection, "tbl_downloaded");
                if (!tableInfo12.equals(found12)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_downloaded(ua.lormelor.common.local.entities.DownloadedEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + found12);
                }
                LinkedHashMap linkedHashMap13 = new LinkedHashMap();
                linkedHashMap13.put("downloaded_available_id", new TableInfo.Column("downloaded_available_id", "INTEGER", true, 1, null, 1));
                linkedHashMap13.put("downloaded_available_user_id", new TableInfo.Column("downloaded_available_user_id", "INTEGER", true, 2, null, 1));
                linkedHashMap13.put("downloaded_available", new TableInfo.Column("downloaded_available", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet25 = new LinkedHashSet();
                LinkedHashSet linkedHashSet26 = new LinkedHashSet();
                TableInfo tableInfo13 = new TableInfo("tbl_downloaded_available", linkedHashMap13, linkedHashSet25, linkedHashSet26);
                TableInfo found13 = TableInfo.read(queryConnection, "tbl_downloaded_available");
                if (!tableInfo13.equals(found13)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_downloaded_available(ua.lormelor.common.local.entities.DownloadedAvailableEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + found13);
                }
                LinkedHashMap linkedHashMap14 = new LinkedHashMap();
                // The key column here is TEXT, unlike the INTEGER keys of the other download
                // tables.
                linkedHashMap14.put("downloaded_links_link", new TableInfo.Column("downloaded_links_link", "TEXT", true, 1, null, 1));
                linkedHashMap14.put("downloaded_links_video_id", new TableInfo.Column("downloaded_links_video_id", "INTEGER", true, 0, null, 1));
                linkedHashMap14.put("downloaded_links_episode_id", new TableInfo.Column("downloaded_links_episode_id", "INTEGER", true, 0, null, 1));
                linkedHashMap14.put("downloaded_links_user_id", new TableInfo.Column("downloaded_links_user_id", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet27 = new LinkedHashSet();
                LinkedHashSet linkedHashSet28 = new LinkedHashSet();
                TableInfo tableInfo14 = new TableInfo("tbl_downloaded_links", linkedHashMap14, linkedHashSet27, linkedHashSet28);
                TableInfo found14 = TableInfo.read(queryConnection, "tbl_downloaded_links");
                if (!tableInfo14.equals(found14)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_downloaded_links(ua.lormelor.common.local.entities.DownloadedLinksEntity).\n Expected:\n" + tableInfo14 + "\n Found:\n" + found14);
                }
                // Reached only when all fourteen tables match. A valid result carries no message.
                return new RoomOpenDelegate.ValidationResult(true, (String) null);
            default:
                // Kind-1 branch: there is a single table, so one comparison decides the result.
                LinkedHashMap linkedHashMap15 = new LinkedHashMap();
                linkedHashMap15.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                linkedHashMap15.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                linkedHashMap15.put("death_time", new TableInfo.Column("death_time", "INTEGER", true, 0, null, 1));
                // The foreign-key and index sets are passed empty inline, since the cache table
                // declares neither.
                TableInfo tableInfo15 = new TableInfo("tbl_cache", linkedHashMap15, new LinkedHashSet(), new LinkedHashSet());
                TableInfo found15 = TableInfo.read(queryConnection, "tbl_cache");
                if (!tableInfo15.equals(found15)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_cache(ua.lormelor.common.cache.CacheEntity).\n Expected:\n" + tableInfo15 + "\n Found:\n" + found15);
                }
                // Valid with no message once tbl_cache matches.
                return new RoomOpenDelegate.ValidationResult(true, (String) null);
        }
    }
}
