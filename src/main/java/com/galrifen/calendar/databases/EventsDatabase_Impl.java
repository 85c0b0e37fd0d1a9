/*
 * Implements EventsDatabase directly on Room's runtime classes. createOpenHelper gives SQLite a
 * RoomOpenHelper whose delegate creates the four tables plus the master table on first creation
 * and drops the TABLES entries when Room asks. On each open, it records the database, starts
 * invalidation tracking and forwards to registered callbacks. Each DAO getter builds its
 * implementation once, and clearAllTables empties every table in TABLES.
 */
package com.galrifen.calendar.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galrifen.calendar.interfaces.EventTypesDao;
import com.galrifen.calendar.interfaces.EventTypesDao_Impl;
import com.galrifen.calendar.interfaces.EventsDao;
import com.galrifen.calendar.interfaces.EventsDao_Impl;
import com.galrifen.calendar.interfaces.HolidayDao;
import com.galrifen.calendar.interfaces.HolidayDao_Impl;
import com.galrifen.calendar.interfaces.TasksDao;
import com.galrifen.calendar.interfaces.TasksDao_Impl;
import com.galrifen.calendar.interfaces.WidgetsDao;
import com.galrifen.calendar.interfaces.WidgetsDao_Impl;

import java.util.HashMap;
import java.util.Set;

/** Hand-written in the shape room-compiler 2.4.2 generates for EventsDatabase. */
public final class EventsDatabase_Impl extends EventsDatabase {
  /**
   * One list drives dropping, clearing and change tracking. A table added to the schema but not
   * here is never dropped, cleared or watched by observers.
   */
  private static final String[] TABLES = {"events", "event_types", "tasks", "holidays"};

  /**
   * volatile lets the double-checked getters below publish a fully built DAO to other threads
   * without locking on every call.
   */
  private volatile EventsDao _eventsDao;

  private volatile EventTypesDao _eventTypesDao;

  private volatile TasksDao _tasksDao;

  private volatile HolidayDao _holidayDao;

  private volatile WidgetsDao _widgetsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version and matches version = 1 on EventsDatabase.
    // RoomOpenHelper compares the identity hashes passed at the end of this call with the one
    // stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every events column except the auto-assigned id is NOT NULL with no default, so each
        // inserted row must supply all of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL, `title` TEXT NOT NULL, `location` TEXT NOT NULL, `description` TEXT NOT NULL, `reminder_1_minutes` INTEGER NOT NULL, `reminder_2_minutes` INTEGER NOT NULL, `reminder_3_minutes` INTEGER NOT NULL, `reminder_1_type` INTEGER NOT NULL, `reminder_2_type` INTEGER NOT NULL, `reminder_3_type` INTEGER NOT NULL, `repeat_interval` INTEGER NOT NULL, `repeat_rule` INTEGER NOT NULL, `repeat_limit` INTEGER NOT NULL, `repetition_exceptions` TEXT NOT NULL, `attendees` TEXT NOT NULL, `import_id` TEXT NOT NULL, `time_zone` TEXT NOT NULL, `flags` INTEGER NOT NULL, `event_type` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `source` TEXT NOT NULL, `type` INTEGER NOT NULL, `color` INTEGER NOT NULL, `event_status` INTEGER NOT NULL, `is_sports_event` INTEGER NOT NULL, `team_one_flag` TEXT NOT NULL, `team_two_flag` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `color` INTEGER NOT NULL, `caldav_calendar_id` INTEGER NOT NULL, `caldav_display_name` TEXT NOT NULL, `caldav_email` TEXT NOT NULL, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `task_id` INTEGER NOT NULL, `start_ts` INTEGER NOT NULL, `flags` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `holidays` (`country_id` INTEGER NOT NULL, `country_name` TEXT NOT NULL, `country_code` TEXT NOT NULL, PRIMARY KEY(`country_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This row stores the identity hash checked on later opens, and it must stay equal to the
        // strings passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'events_v1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not in TABLES, so it survives a drop-all.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the database builder; they hear of creation only
        // after every table exists.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is recorded and tracking started before callbacks run, so a callback that
        // queries or observes already works.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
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
    }, "events_v1", "events_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no shadow tables and no views, so only the tables in TABLES are tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, on failure, none
      // is.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint writes the write-ahead log back into the
      // database file. VACUUM, which SQLite rejects inside a transaction, runs only when no outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EventsDao EventsDao() {
    // The first check skips the lock once the DAO exists. The second, made under the lock, stops
    // two threads from each building one.
    if (_eventsDao == null) {
      synchronized (this) {
        if (_eventsDao == null) {
          _eventsDao = new EventsDao_Impl(this);
        }
      }
    }
    return _eventsDao;
  }

  @Override
  public EventTypesDao EventTypesDao() {
    if (_eventTypesDao == null) {
      synchronized (this) {
        if (_eventTypesDao == null) {
          _eventTypesDao = new EventTypesDao_Impl(this);
        }
      }
    }
    return _eventTypesDao;
  }

  @Override
  public TasksDao TasksDao() {
    if (_tasksDao == null) {
      synchronized (this) {
        if (_tasksDao == null) {
          _tasksDao = new TasksDao_Impl(this);
        }
      }
    }
    return _tasksDao;
  }

  @Override
  public HolidayDao HolidayDao() {
    if (_holidayDao == null) {
      synchronized (this) {
        if (_holidayDao == null) {
          _holidayDao = new HolidayDao_Impl(this);
        }
      }
    }
    return _holidayDao;
  }

  @Override
  public WidgetsDao WidgetsDao() {
    if (_widgetsDao == null) {
      synchronized (this) {
        if (_widgetsDao == null) {
          _widgetsDao = new WidgetsDao_Impl(this);
        }
      }
    }
    return _widgetsDao;
  }
}
