/*
 * Creates and opens the SQLite database behind WeatherDatabase at schema version 1, with one
 * table, weather, and a unique index on its location column. The open helper's delegate builds the
 * schema on first creation. On each open it stores the database handle and starts the invalidation
 * tracker that the LiveData queries in DaoAccess_Impl listen to. weatherDao hands out a single
 * DaoAccess_Impl per database instance.
 */
package com.tools.weather.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tools.weather.dao.DaoAccess;
import com.tools.weather.dao.DaoAccess_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of WeatherDatabase (Room 2.4 code shape): the `weather` table, version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherDatabase_Impl extends WeatherDatabase {
  private volatile DaoAccess _daoAccess;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an AUTOINCREMENT primary key, which lets the DAO's nullif(?, 0) insert obtain new
        // ids; updatedAt is the only other column declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location` TEXT, `updatedAt` INTEGER NOT NULL, `lat` REAL, `lon` REAL, `tempC` REAL, `tempF` REAL, `data` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_weather_location` ON `weather` (`location`)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The same string is passed to RoomOpenHelper below, which compares the stored value with
        // it on later opens to check the schema.
        _db.execSQL(RoomMasterTable.createInsertQuery("8c1f3d6ea2f0a4b5e9d7c3b1a0f2e4d6"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `weather`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Without initialising the tracker here, table changes would not reach the LiveData
        // returned by the DAO.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c1f3d6ea2f0a4b5e9d7c3b1a0f2e4d6", "3e5a7c9b1d2f4e6a8c0b2d4f6a8e0c1b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker observes only the weather table itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "weather");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row but keeps the table; assertNotMainThread throws when called on the main
    // thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `weather`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoAccess.class, DaoAccess_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DaoAccess weatherDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // check inside synchronized stops two threads from each building one.
    if (_daoAccess != null) {
      return _daoAccess;
    }
    synchronized (this) {
      if (_daoAccess == null) {
        _daoAccess = new DaoAccess_Impl(this);
      }
      return _daoAccess;
    }
  }
}
