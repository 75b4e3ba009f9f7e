/*
 * Room database holding the NotificationApplicationModel table and handing out its DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, checks and opens the
 * schema, and the configuration's helper factory opens the file through it.
 * createInvalidationTracker watches that same table, so observers learn of writes to it.
 * clearAllTables empties the table and compacts the file. notificationApplicationDao builds the
 * DAO once and shares it across threads.
 */
package com.belrevia.bto.toozos.app.persistance;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belrevia.bto.toozos.app.persistance.daos.NotificationApplicationDao;
import com.belrevia.bto.toozos.app.persistance.daos.NotificationApplicationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DAOManager_Impl extends DAOManager {
  // volatile so that the unlocked read in notificationApplicationDao sees a fully built DAO that
  // another thread published.
  private volatile NotificationApplicationDao _notificationApplicationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The schema version comes from DatabaseConstants. The hash passed as both last arguments
    // equals the one createAllTables stores, so a database created here passes RoomOpenHelper's
    // identity check on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(DatabaseConstants.DATABASE_VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // packageId is the primary key, so there is one row per package. All four columns are NOT
        // NULL, which matches the notNull flags in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationApplicationModel` (`packageId` TEXT NOT NULL, `enabledDND` INTEGER NOT NULL, `isEnabledInSettings` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`packageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash; INSERT OR REPLACE keeps a single row if this runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6ebd414056d25288e979d03c32d4442')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table, then tells each registered callback about the destructive migration.
        // mCallbacks is null when no callback was added.
        _db.execSQL("DROP TABLE IF EXISTS `NotificationApplicationModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Passes the newly created database to each registered callback's onCreate.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database and starts the invalidation tracker on it before running the
        // callbacks, so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotificationApplicationModel = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, type, not-null, position in the primary key (1 for
        // packageId, 0 for the rest) and no default.
        _columnsNotificationApplicationModel.put("packageId", new TableInfo.Column("packageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationApplicationModel.put("enabledDND", new TableInfo.Column("enabledDND", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationApplicationModel.put("isEnabledInSettings", new TableInfo.Column("isEnabledInSettings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationApplicationModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationApplicationModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationApplicationModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationApplicationModel = new TableInfo("NotificationApplicationModel", _columnsNotificationApplicationModel, _foreignKeysNotificationApplicationModel, _indicesNotificationApplicationModel);
        final TableInfo _existingNotificationApplicationModel = TableInfo.read(_db, "NotificationApplicationModel");
        // Any difference in columns, foreign keys or indices makes Room reject the database, with
        // the expected and found schemas in the message.
        if (! _infoNotificationApplicationModel.equals(_existingNotificationApplicationModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationApplicationModel(com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel).\n"
                  + " Expected:\n" + _infoNotificationApplicationModel + "\n"
                  + " Found:\n" + _existingNotificationApplicationModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a6ebd414056d25288e979d03c32d4442", "a6ebd414056d25288e979d03c32d4442");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only NotificationApplicationModel is tracked and
    // observers hear only of changes to that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationApplicationModel");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, because the work below blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped, so endTransaction rolls the
      // transaction back and the rows stay.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NotificationApplicationModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the WAL into the main file before VACUUM compacts it. VACUUM cannot
      // run inside a transaction, so it is skipped while a caller's outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes that its implementation reports it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationApplicationDao.class, NotificationApplicationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NotificationApplicationDao notificationApplicationDao() {
    // Double-checked creation: the lock is taken only while no DAO exists, and the second null
    // test stops two threads from building two DAOs.
    if (_notificationApplicationDao != null) {
      return _notificationApplicationDao;
    } else {
      synchronized(this) {
        if(_notificationApplicationDao == null) {
          _notificationApplicationDao = new NotificationApplicationDao_Impl(this);
        }
        return _notificationApplicationDao;
      }
    }
  }
}
