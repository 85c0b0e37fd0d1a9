/*
 * Gives the DAO implementations of this package one way to run SQL with positional arguments.
 * Arguments pass through bind, reads map each cursor row through a RowMapper, and each write runs
 * inside its own transaction.
 */
package com.galrifen.calendar.interfaces;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** The statement plumbing the hand-written _Impl classes of this package share (room-compiler 2.4.2 inlines it). */
final class DaoQueries {
  /**
   * Turns the current cursor row into one result; it must not move the cursor, since query
   * advances it.
   */
  interface RowMapper<T> {
    T map(Cursor cursor);
  }

  private DaoQueries() {
  }

  static void bind(SupportSQLiteProgram statement, Object[] args) {
    // SQLite parameters count from 1, so argument i fills placeholder i + 1. Any argument that is
    // neither null nor a String must be a Number, or the cast throws, so booleans are converted
    // before they reach this point.
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        statement.bindNull(i + 1);
      } else if (args[i] instanceof String) {
        statement.bindString(i + 1, (String) args[i]);
      } else {
        statement.bindLong(i + 1, ((Number) args[i]).longValue());
      }
    }
  }

  static <T> List<T> query(RoomDatabase db, String sql, RowMapper<T> mapper, Object... args) {
    // The statement comes from RoomSQLiteQuery's pool, sized to the argument count, and the
    // finally block releases it and closes the cursor even if the mapper throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bind(_statement, args);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(mapper.map(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  static <T> T queryOne(RoomDatabase db, String sql, RowMapper<T> mapper, Object... args) {
    final List<T> _result = query(db, sql, mapper, args);
    // Reads every matching row and keeps the first; null when none match.
    return _result.isEmpty() ? null : _result.get(0);
  }

  static int execute(RoomDatabase db, String sql, Object... args) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = db.compileStatement(sql);
    bind(_stmt, args);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the change back.
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  static long insert(RoomDatabase db, String sql, Object... args) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = db.compileStatement(sql);
    bind(_stmt, args);
    db.beginTransaction();
    try {
      // executeInsert returns the new row id, or -1 if the insert fails.
      final long _result = _stmt.executeInsert();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  static Long readLong(Cursor cursor) {
    return cursor.isNull(0) ? null : cursor.getLong(0);
  }
}
