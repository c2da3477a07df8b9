/*
 * Defines the Room database schema at version 7: nine tables, each validated against its column
 * list, plus lazily created DAO objects that all share this database instance. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and validates the tables and reports
 * lifecycle events to any registered callbacks. onOpen stores the opened database and starts
 * invalidation tracking, which watches the same nine table names given to
 * createInvalidationTracker. clearAllTables empties every table in one transaction, then
 * checkpoints and compacts the file. Each DAO accessor builds its implementation at most once,
 * guarded by this object's monitor.
 */
package com.renvotix.core_impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.ActiveHistoryDao_Impl;
import com.renvotix.core_api.database.CacheDao;
import com.renvotix.core_api.database.CacheDao_Impl;
import com.renvotix.core_api.database.FeedbackDao;
import com.renvotix.core_api.database.FeedbackDao_Impl;
import com.renvotix.core_api.database.HiddenAdvertDao;
import com.renvotix.core_api.database.HiddenAdvertDao_Impl;
import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.core_api.database.HistoryDao_Impl;
import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.NewbuildDao_Impl;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.NewbuildPlanDao_Impl;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.core_api.database.SecondaryRealtyDao_Impl;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.database.ViewedDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CoreDatabase_Impl extends CoreDatabase {
  /**
   * Each DAO field starts null and is set once by its accessor. volatile makes a fully built
   * instance written under the lock visible to threads that read it on the unlocked fast path.
   */
  private volatile SecondaryRealtyDao _secondaryRealtyDao;

  private volatile NewbuildPlanDao _newbuildPlanDao;

  private volatile NewbuildDao _newbuildDao;

  private volatile HistoryDao _historyDao;

  private volatile CacheDao _cacheDao;

  private volatile ViewedDao _viewedDao;

  private volatile ActiveHistoryDao _activeHistoryDao;

  private volatile FeedbackDao _feedbackDao;

  private volatile HiddenAdvertDao _hiddenAdvertDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 7 is the schema version that RoomOpenHelper compares against the stored database
    // version. The two strings passed after the delegate are the identity hash and a legacy hash.
    // RoomOpenHelper checks them against the hash stored in room_master_table when the file is
    // opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `secondary_realty` (`id` INTEGER NOT NULL, `realty` TEXT NOT NULL, `inspector` TEXT NOT NULL, `ownerData` TEXT NOT NULL, `agencyData` TEXT NOT NULL, `districtStat` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT on id means SQLite never reuses the id of a deleted search_history row.
        // This table and active_history are the only two with this setting; the others take their
        // key from the caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history_title` TEXT, `history_text` TEXT NOT NULL, `history_text_json` TEXT NOT NULL, `history_json` TEXT NOT NULL, `history_hash` TEXT NOT NULL, `shared_pref_snapshot` TEXT, `subscribe_data` TEXT NOT NULL, `search_request` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `request_count` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `expiration` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `newbuild_plan` (`plan_id` INTEGER NOT NULL, `plan_obj` TEXT NOT NULL, PRIMARY KEY(`plan_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `newbuild` (`newbuild_id` INTEGER NOT NULL, `newbuild_obj` TEXT NOT NULL, PRIMARY KEY(`newbuild_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_adverts` (`adv_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`adv_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `active_history` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_request` TEXT NOT NULL, `history_hash` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_search_id` TEXT NOT NULL, `history_text` TEXT NOT NULL, `operation_realty_type` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `feedback_status` (`id` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `hidden_advert` (`advert_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`advert_id`))");
        // The master table holds one row whose identity_hash must equal the first hash string
        // passed to RoomOpenHelper. If the two strings differ, the schema check made when the
        // database is opened fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so running this again
        // overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e33c5eb45048e399d1014480168f8fa')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `secondary_realty`");
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        db.execSQL("DROP TABLE IF EXISTS `cache`");
        db.execSQL("DROP TABLE IF EXISTS `newbuild_plan`");
        db.execSQL("DROP TABLE IF EXISTS `newbuild`");
        db.execSQL("DROP TABLE IF EXISTS `viewed_adverts`");
        db.execSQL("DROP TABLE IF EXISTS `active_history`");
        db.execSQL("DROP TABLE IF EXISTS `feedback_status`");
        db.execSQL("DROP TABLE IF EXISTS `hidden_advert`");
        // mCallbacks is an inherited list that can be null when no callbacks were registered. It
        // is walked by index here and in onCreate and onOpen, so callbacks are told in the order
        // they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker starts, because the tracker and later queries
        // work through this handle. Callbacks are notified last, after tracking is ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step, so that migrations do not run against leftover FTS sync
        // triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map capacity matches the six columns that follow. Keys must match the column names
        // in the CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsSecondaryRealty = new HashMap<String, TableInfo.Column>(6);
        _columnsSecondaryRealty.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondaryRealty.put("realty", new TableInfo.Column("realty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondaryRealty.put("inspector", new TableInfo.Column("inspector", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondaryRealty.put("ownerData", new TableInfo.Column("ownerData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondaryRealty.put("agencyData", new TableInfo.Column("agencyData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondaryRealty.put("districtStat", new TableInfo.Column("districtStat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecondaryRealty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecondaryRealty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecondaryRealty = new TableInfo("secondary_realty", _columnsSecondaryRealty, _foreignKeysSecondaryRealty, _indicesSecondaryRealty);
        final TableInfo _existingSecondaryRealty = TableInfo.read(db, "secondary_realty");
        // The failure message names the table and the entity class, then prints the expected and
        // found layouts so the difference can be read from the log.
        if (!_infoSecondaryRealty.equals(_existingSecondaryRealty)) {
          return new RoomOpenHelper.ValidationResult(false, "secondary_realty(com.renvotix.core_api.dto.RealtyData).\n"
                  + " Expected:\n" + _infoSecondaryRealty + "\n"
                  + " Found:\n" + _existingSecondaryRealty);
        }
        // Of the eleven columns, only history_title and shared_pref_snapshot are nullable (false),
        // which matches the two columns without NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(11);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("history_title", new TableInfo.Column("history_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("history_text", new TableInfo.Column("history_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("history_text_json", new TableInfo.Column("history_text_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("history_json", new TableInfo.Column("history_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("history_hash", new TableInfo.Column("history_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("shared_pref_snapshot", new TableInfo.Column("shared_pref_snapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("subscribe_data", new TableInfo.Column("subscribe_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("search_request", new TableInfo.Column("search_request", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("request_count", new TableInfo.Column("request_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.renvotix.core_api.dto.SearchHistoryData).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // Unlike the other tables, cache is keyed by a TEXT column: key has primary-key position 1
        // with type TEXT.
        final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(3);
        _columnsCache.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
        final TableInfo _existingCache = TableInfo.read(db, "cache");
        if (!_infoCache.equals(_existingCache)) {
          return new RoomOpenHelper.ValidationResult(false, "cache(com.renvotix.core_api.dto.CacheData).\n"
                  + " Expected:\n" + _infoCache + "\n"
                  + " Found:\n" + _existingCache);
        }
        final HashMap<String, TableInfo.Column> _columnsNewbuildPlan = new HashMap<String, TableInfo.Column>(2);
        _columnsNewbuildPlan.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewbuildPlan.put("plan_obj", new TableInfo.Column("plan_obj", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewbuildPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewbuildPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewbuildPlan = new TableInfo("newbuild_plan", _columnsNewbuildPlan, _foreignKeysNewbuildPlan, _indicesNewbuildPlan);
        final TableInfo _existingNewbuildPlan = TableInfo.read(db, "newbuild_plan");
        if (!_infoNewbuildPlan.equals(_existingNewbuildPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "newbuild_plan(com.renvotix.core_api.dto.NewbuildPlanData).\n"
                  + " Expected:\n" + _infoNewbuildPlan + "\n"
                  + " Found:\n" + _existingNewbuildPlan);
        }
        final HashMap<String, TableInfo.Column> _columnsNewbuild = new HashMap<String, TableInfo.Column>(2);
        _columnsNewbuild.put("newbuild_id", new TableInfo.Column("newbuild_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewbuild.put("newbuild_obj", new TableInfo.Column("newbuild_obj", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewbuild = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewbuild = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewbuild = new TableInfo("newbuild", _columnsNewbuild, _foreignKeysNewbuild, _indicesNewbuild);
        final TableInfo _existingNewbuild = TableInfo.read(db, "newbuild");
        if (!_infoNewbuild.equals(_existingNewbuild)) {
          return new RoomOpenHelper.ValidationResult(false, "newbuild(com.renvotix.core_api.dto.DatabaseNewbuildData).\n"
                  + " Expected:\n" + _infoNewbuild + "\n"
                  + " Found:\n" + _existingNewbuild);
        }
        // Here adv_id alone is the key, so a given adv_id can appear at most once in
        // viewed_adverts.
        final HashMap<String, TableInfo.Column> _columnsViewedAdverts = new HashMap<String, TableInfo.Column>(3);
        _columnsViewedAdverts.put("adv_id", new TableInfo.Column("adv_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedAdverts.put("item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewedAdverts.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewedAdverts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewedAdverts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewedAdverts = new TableInfo("viewed_adverts", _columnsViewedAdverts, _foreignKeysViewedAdverts, _indicesViewedAdverts);
        final TableInfo _existingViewedAdverts = TableInfo.read(db, "viewed_adverts");
        if (!_infoViewedAdverts.equals(_existingViewedAdverts)) {
          return new RoomOpenHelper.ValidationResult(false, "viewed_adverts(com.renvotix.core_api.dto.ViewedData).\n"
                  + " Expected:\n" + _infoViewedAdverts + "\n"
                  + " Found:\n" + _existingViewedAdverts);
        }
        // This table's key column is upper-case ID, unlike the lower-case id elsewhere. The map
        // key and Column name must keep that spelling, or the check fails against the real table.
        final HashMap<String, TableInfo.Column> _columnsActiveHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsActiveHistory.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveHistory.put("search_request", new TableInfo.Column("search_request", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveHistory.put("history_hash", new TableInfo.Column("history_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveHistory.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveHistory.put("last_search_id", new TableInfo.Column("last_search_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveHistory.put("history_text", new TableInfo.Column("history_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveHistory.put("operation_realty_type", new TableInfo.Column("operation_realty_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveHistory = new TableInfo("active_history", _columnsActiveHistory, _foreignKeysActiveHistory, _indicesActiveHistory);
        final TableInfo _existingActiveHistory = TableInfo.read(db, "active_history");
        if (!_infoActiveHistory.equals(_existingActiveHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "active_history(com.renvotix.core_api.dto.ActiveHistoryData).\n"
                  + " Expected:\n" + _infoActiveHistory + "\n"
                  + " Found:\n" + _existingActiveHistory);
        }
        // isLike is expected as a not-null INTEGER column, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFeedbackStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsFeedbackStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackStatus.put("isLike", new TableInfo.Column("isLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedbackStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedbackStatus = new TableInfo("feedback_status", _columnsFeedbackStatus, _foreignKeysFeedbackStatus, _indicesFeedbackStatus);
        final TableInfo _existingFeedbackStatus = TableInfo.read(db, "feedback_status");
        if (!_infoFeedbackStatus.equals(_existingFeedbackStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "feedback_status(com.renvotix.core_api.dto.FeedbackStatus).\n"
                  + " Expected:\n" + _infoFeedbackStatus + "\n"
                  + " Found:\n" + _existingFeedbackStatus);
        }
        // The expected layout is advert_id as the single-column key and a not-null INTEGER type.
        final HashMap<String, TableInfo.Column> _columnsHiddenAdvert = new HashMap<String, TableInfo.Column>(2);
        _columnsHiddenAdvert.put("advert_id", new TableInfo.Column("advert_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenAdvert.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHiddenAdvert = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHiddenAdvert = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHiddenAdvert = new TableInfo("hidden_advert", _columnsHiddenAdvert, _foreignKeysHiddenAdvert, _indicesHiddenAdvert);
        final TableInfo _existingHiddenAdvert = TableInfo.read(db, "hidden_advert");
        if (!_infoHiddenAdvert.equals(_existingHiddenAdvert)) {
          return new RoomOpenHelper.ValidationResult(false, "hidden_advert(com.renvotix.core_api.dto.HiddenAdvert).\n"
                  + " Expected:\n" + _infoHiddenAdvert + "\n"
                  + " Found:\n" + _existingHiddenAdvert);
        }
        // Reached only after all nine tables match. The null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6e33c5eb45048e399d1014480168f8fa", "80b28dcd85e0787aed331c15eb6cb11d");
    // The file name comes from the builder configuration. Because the callback is the
    // RoomOpenHelper above, every create, upgrade and open goes through its delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper. The
    // helper is returned without being opened; the file opens when a database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views. The
    // tracker therefore only watches the plain tables listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names created above. A table missing from this list would
    // not notify observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "secondary_realty","search_history","cache","newbuild_plan","newbuild","viewed_adverts","active_history","feedback_status","hidden_advert");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction, so either every table is emptied or, if any
      // statement throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `secondary_realty`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `cache`");
      _db.execSQL("DELETE FROM `newbuild_plan`");
      _db.execSQL("DELETE FROM `newbuild`");
      _db.execSQL("DELETE FROM `viewed_adverts`");
      _db.execSQL("DELETE FROM `active_history`");
      _db.execSQL("DELETE FROM `feedback_status`");
      _db.execSQL("DELETE FROM `hidden_advert`");
      super.setTransactionSuccessful();
    } finally {
      // The cleanup in finally runs even when a delete throws: the transaction is ended first,
      // then the WAL is checkpointed and its cursor closed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If an outer transaction is still open after
      // endTransaction, the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs. The base
    // database uses this to match converters supplied through the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SecondaryRealtyDao.class, SecondaryRealtyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewbuildPlanDao.class, NewbuildPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewbuildDao.class, NewbuildDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheDao.class, CacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ViewedDao.class, ViewedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveHistoryDao.class, ActiveHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedbackDao.class, FeedbackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HiddenAdvertDao.class, HiddenAdvertDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The returned set is empty, so no AutoMigrationSpec class has to be supplied to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so upgrading an older file to version 7 depends on migrations passed to
    // the builder or on destructive fallback.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public SecondaryRealtyDao secondaryRealtyDao() {
    if (_secondaryRealtyDao != null) {
      return _secondaryRealtyDao;
    } else {
      synchronized(this) {
        // Without this second check, a thread that waited for the lock would overwrite the
        // instance the first thread had just built.
        if(_secondaryRealtyDao == null) {
          _secondaryRealtyDao = new SecondaryRealtyDao_Impl(this);
        }
        return _secondaryRealtyDao;
      }
    }
  }

  @Override
  public NewbuildPlanDao newbuildPlanDao() {
    if (_newbuildPlanDao != null) {
      return _newbuildPlanDao;
    } else {
      synchronized(this) {
        if(_newbuildPlanDao == null) {
          _newbuildPlanDao = new NewbuildPlanDao_Impl(this);
        }
        return _newbuildPlanDao;
      }
    }
  }

  @Override
  public NewbuildDao newbuildDao() {
    if (_newbuildDao != null) {
      return _newbuildDao;
    } else {
      synchronized(this) {
        if(_newbuildDao == null) {
          _newbuildDao = new NewbuildDao_Impl(this);
        }
        return _newbuildDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public CacheDao cacheDao() {
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }

  @Override
  public ViewedDao viewedDao() {
    if (_viewedDao != null) {
      return _viewedDao;
    } else {
      synchronized(this) {
        if(_viewedDao == null) {
          _viewedDao = new ViewedDao_Impl(this);
        }
        return _viewedDao;
      }
    }
  }

  @Override
  public ActiveHistoryDao activeHistoryDao() {
    if (_activeHistoryDao != null) {
      return _activeHistoryDao;
    } else {
      synchronized(this) {
        if(_activeHistoryDao == null) {
          _activeHistoryDao = new ActiveHistoryDao_Impl(this);
        }
        return _activeHistoryDao;
      }
    }
  }

  @Override
  public FeedbackDao feedbackDao() {
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      synchronized(this) {
        if(_feedbackDao == null) {
          _feedbackDao = new FeedbackDao_Impl(this);
        }
        return _feedbackDao;
      }
    }
  }

  @Override
  public HiddenAdvertDao hiddenAdvertDao() {
    if (_hiddenAdvertDao != null) {
      return _hiddenAdvertDao;
    } else {
      synchronized(this) {
        if(_hiddenAdvertDao == null) {
          _hiddenAdvertDao = new HiddenAdvertDao_Impl(this);
        }
        return _hiddenAdvertDao;
      }
    }
  }
}
