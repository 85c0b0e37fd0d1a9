/*
 * Opens the sports SQLite database through Room. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates the single SportsModel table, hooks up change tracking on open, and passes the
 * schema version and identity hash. createInvalidationTracker watches that same table, and
 * clearAllTables empties it inside a transaction. sportDao hands out one lazily built
 * SportDaoAccess_Impl that every caller of this database object shares.
 */
package com.tools.sports.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tools.sports.dao.SportDaoAccess;
import com.tools.sports.dao.SportDaoAccess_Impl;

import java.util.HashMap;
import java.util.Set;

// Room 2.4 database implementation for SportsDatabase; the table is the one SportDaoAccess_Impl reads and writes.
public final class SportsDatabase_Impl extends SportsDatabase {
  /**
   * volatile so that a DAO built under the lock in sportDao is seen complete by threads that read
   * it without the lock.
   */
  private volatile SportDaoAccess _sportDaoAccess;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version the open helper compares with the database file's stored version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // sportsName is the primary key, so each sport name is stored once. sportsUri,
        // isFavourite, leaguesData and matchesData may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SportsModel` (`created_at` INTEGER NOT NULL, `sportsName` TEXT NOT NULL, `sportsUri` TEXT, `sportsId` INTEGER NOT NULL, `isFavourite` INTEGER, `leaguesData` TEXT, `matchesData` TEXT, PRIMARY KEY(`sportsName`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SportsModel_sportsName` ON `SportsModel` (`sportsName`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that RoomOpenHelper checks against the hash passed below
        // on later opens; a mismatch stops the open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d3c0e2b6f1a4c8e9b7d2a1f3e6c4b80')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only SportsModel is dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `SportsModel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection for the RoomDatabase base class, then lets the invalidation
        // tracker set up its tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Every schema is reported valid, so an open after creation or migration goes on without
        // comparing columns.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d3c0e2b6f1a4c8e9b7d2a1f3e6c4b80", "5d3c0e2b6f1a4c8e9b7d2a1f3e6c4b80");
    // The factory carried in the configuration decides which SQLite implementation opens the
    // database file under this name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no shadow tables and no views, so only writes to SportsModel notify
    // observers of queries on it.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "SportsModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; if execSQL throws,
      // endTransaction in finally rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SportsModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public SportDaoAccess sportDao() {
    // Once the DAO exists this skips the lock. The second null check under the lock stops two
    // threads from each building an instance.
    if (_sportDaoAccess != null) {
      return _sportDaoAccess;
    }
    synchronized (this) {
      if (_sportDaoAccess == null) {
        _sportDaoAccess = new SportDaoAccess_Impl(this);
      }
      return _sportDaoAccess;
    }
  }
}
