/*
 * Reads and writes SportsModel rows in a Room database: each model field maps to one SportsModel
 * column, with leagues and matches stored as text through the two converter fields. Writes go
 * through adapters built once in the constructor, and each write method wraps its adapter call in
 * its own transaction. Reads run one SELECT and map each cursor row to a new SportsModel; the
 * LiveData readers wrap that mapping in a Callable that Room reruns whenever the SportsModel table
 * is marked changed, while getSportsById and getAllSports query once on the calling thread. The
 * insert and update binds and the row mapping share one column-to-field pairing, so a change to
 * one must be mirrored in the others.
 */
package com.tools.sports.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.sports.model.SportsModel;
import com.tools.sports.utils.LeaguesDataConverter;
import com.tools.sports.utils.MatchDataConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SportDaoAccess_Impl implements SportDaoAccess {
  /**
   * Database that all adapters, statements and queries run against; it also supplies the
   * transactions and the invalidation tracking used below.
   */
  public final RoomDatabase __db;

  /**
   * Adapters compile their SQL once and reuse it; their bind methods fill the placeholders from a
   * SportsModel on each call.
   */
  public final EntityInsertionAdapter<SportsModel> __insertionAdapterOfSportsModel;

  public final EntityDeletionOrUpdateAdapter<SportsModel> __deletionAdapterOfSportsModel;

  public final EntityDeletionOrUpdateAdapter<SportsModel> __updateAdapterOfSportsModel;

  /**
   * Reusable statement deleting rows by created_at value; SharedSQLiteStatement hands out one
   * compiled statement at a time.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByCreatedAt;

  /**
   * Shared by every bind and row mapping in this class, so leagues and matches use the same text
   * format in both directions.
   */
  public final LeaguesDataConverter leaguesDataConverter = new LeaguesDataConverter();

  public final MatchDataConverter matchDataConverter = new MatchDataConverter();

  /**
   * Each adapter and statement keeps this database and supplies its SQL through createQuery; the
   * work happens when a write method uses it.
   */
  public SportDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportsModel = new EntityInsertionAdapter<SportsModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new row conflicts with an existing one on a unique or primary key,
        // the old row is deleted and the new one written, so insert also acts as an overwrite.
        return "INSERT OR REPLACE INTO `SportsModel` (`created_at`,`sportsName`,`sportsUri`,`sportsId`,`isFavourite`,`leaguesData`,`matchesData`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportsModel value) {
        // Placeholders are bound in column order: created_at from the id, sportsName from the
        // sports type, sportsUri from the sports name, then sportsId, isFavourite, leaguesData and
        // matchesData.
        stmt.bindLong(1, value.getId());
        // A null text value is bound as SQL NULL.
        if (value.getSportsType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSportsType());
        }
        if (value.getSportsName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSportsName());
        }
        stmt.bindLong(4, value.getSportsId());
        final Integer _tmp;
        // The favorite flag is stored as an integer: true binds 1, false binds 0 and null binds
        // NULL, matching the reading side that treats any non-zero value as true.
        _tmp = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final String _tmp_1;
        // The converter turns the leagues object into text; a null result is stored as NULL.
        _tmp_1 = leaguesDataConverter.toUserInfoJson(value.getLeagues());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = matchDataConverter.toUserInfoJson(value.getMatches());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfSportsModel = new EntityDeletionOrUpdateAdapter<SportsModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the sportsName column, filled from the model's sports type; every
        // other field of the passed model is ignored.
        return "DELETE FROM `SportsModel` WHERE `sportsName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportsModel value) {
        // A null sports type binds NULL, and since NULL never equals anything in SQL, no row is
        // deleted.
        if (value.getSportsType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSportsType());
        }
      }
    };
    this.__updateAdapterOfSportsModel = new EntityDeletionOrUpdateAdapter<SportsModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation stops this statement, undoes its changes and throws.
        // Placeholders 1 to 7 carry the new values and placeholder 8 picks the row.
        return "UPDATE OR ABORT `SportsModel` SET `created_at` = ?,`sportsName` = ?,`sportsUri` = ?,`sportsId` = ?,`isFavourite` = ?,`leaguesData` = ?,`matchesData` = ? WHERE `sportsName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportsModel value) {
        // Placeholders 1 to 7 bind exactly as in the insert adapter, so both writes store the same
        // text for leagues, matches and the favorite flag.
        stmt.bindLong(1, value.getId());
        if (value.getSportsType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSportsType());
        }
        if (value.getSportsName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSportsName());
        }
        stmt.bindLong(4, value.getSportsId());
        final Integer _tmp;
        _tmp = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = leaguesDataConverter.toUserInfoJson(value.getLeagues());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = matchDataConverter.toUserInfoJson(value.getMatches());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // The WHERE value reuses the sports type, so the row whose sportsName equals the model's
        // current sports type is rewritten; if no row has that value, the update changes nothing.
        if (value.getSportsType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSportsType());
        }
      }
    };
    this.__preparedStmtOfDeleteByCreatedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // created_at is the column that the row mapping reads into the model id.
        final String _query = "DELETE FROM SportsModel WHERE created_at = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list from Collections.
   */
  public static List<?> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public void update(final SportsModel sports) {
    // Room check that this blocking call is not made inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model and runs the UPDATE; the affected-row count it returns is not kept,
      // so updating a model that matches no row returns normally.
      __updateAdapterOfSportsModel.handle(sports);
      // Marks the transaction to commit; if handle throws, this step is skipped and endTransaction
      // rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SportsModel sports) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as update; deleting a model whose sports type matches no row
      // returns normally.
      __deletionAdapterOfSportsModel.handle(sports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SportsModel sports) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert acquires the adapter's statement, binds it and executes it, returning nothing to
      // the caller.
      __insertionAdapterOfSportsModel.insert(sports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SportsModel>> getAllSportsLive() {
    final String _sql = "SELECT * FROM SportsModel";
    // Zero arguments; the pooled statement lives as long as the Callable below and is released in
    // its finalize, since the LiveData may rerun the query many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room computes the value on a background executor while the LiveData is active and recomputes
    // it when the SportsModel table is invalidated, such as after insert, update or delete through
    // this database; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SportsModel"}, false, new Callable<List<SportsModel>>() {
      @Override
      public List<SportsModel> call() throws Exception {
        // false: rows are read directly from the database cursor without copying; null: no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is looked up by name once; a missing column throws before any row is
          // built.
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfSportsName = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsName");
          final int _cursorIndexOfSportsUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsUri");
          final int _cursorIndexOfSportsId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsId");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguesData");
          final int _cursorIndexOfMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "matchesData");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<SportsModel> _result = new ArrayList<SportsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportsModel _item;
            _item = new SportsModel();
            final long _tmpId;
            // Same column-to-field pairing as the insert bind: created_at to id, sportsName to
            // sports type, sportsUri to sports name.
            _tmpId = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setId(_tmpId);
            final String _tmpSportsName;
            if (_cursor.isNull(_cursorIndexOfSportsName)) {
              _tmpSportsName = null;
            } else {
              _tmpSportsName = _cursor.getString(_cursorIndexOfSportsName);
            }
            _item.setSportsType(_tmpSportsName);
            final String _tmpSportsUri;
            if (_cursor.isNull(_cursorIndexOfSportsUri)) {
              _tmpSportsUri = null;
            } else {
              _tmpSportsUri = _cursor.getString(_cursorIndexOfSportsUri);
            }
            _item.setSportsName(_tmpSportsUri);
            final int _tmpSportsId;
            // sportsId and created_at are read with no isNull check, unlike the text and flag
            // columns.
            _tmpSportsId = _cursor.getInt(_cursorIndexOfSportsId);
            _item.setSportsId(_tmpSportsId);
            final Boolean _tmpFavorite;
            final Integer _tmp;
            // NULL gives null, 0 gives false, and any other integer such as 1 gives true.
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            if (_tmp == null) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = _tmp != 0;
            }
            _item.setFavorite(_tmpFavorite);
            final String _tmpLeagues;
            if (_cursor.isNull(_cursorIndexOfLeagues)) {
              _tmpLeagues = null;
            } else {
              _tmpLeagues = _cursor.getString(_cursorIndexOfLeagues);
            }
            // The stored text, or null for a NULL column, is handed to the converter to rebuild
            // leagues.
            _item.setLeagues(leaguesDataConverter.toUserInfo(_tmpLeagues));
            final String _tmpMatches;
            if (_cursor.isNull(_cursorIndexOfMatches)) {
              _tmpMatches = null;
            } else {
              _tmpMatches = _cursor.getString(_cursorIndexOfMatches);
            }
            _item.setMatches(matchDataConverter.toUserInfo(_tmpMatches));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor, even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the statement to the pool only when the Callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SportsModel>> getSportByName(final String sportName) {
    final String _sql = "SELECT * FROM SportsModel WHERE sportsName = ?";
    // One placeholder, bound before the LiveData is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, sportsName = NULL is never true, so a null name yields an empty list rather than
    // rows with a NULL name.
    if (sportName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sportName);
    }
    // The bound name is fixed for this LiveData; every rerun after a table change uses the same
    // argument.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SportsModel"}, false, new Callable<List<SportsModel>>() {
      @Override
      public List<SportsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfSportsName = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsName");
          final int _cursorIndexOfSportsUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsUri");
          final int _cursorIndexOfSportsId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsId");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguesData");
          final int _cursorIndexOfMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "matchesData");
          final List<SportsModel> _result = new ArrayList<SportsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportsModel _item;
            _item = new SportsModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setId(_tmpId);
            final String _tmpSportsName;
            if (_cursor.isNull(_cursorIndexOfSportsName)) {
              _tmpSportsName = null;
            } else {
              _tmpSportsName = _cursor.getString(_cursorIndexOfSportsName);
            }
            _item.setSportsType(_tmpSportsName);
            final String _tmpSportsUri;
            if (_cursor.isNull(_cursorIndexOfSportsUri)) {
              _tmpSportsUri = null;
            } else {
              _tmpSportsUri = _cursor.getString(_cursorIndexOfSportsUri);
            }
            _item.setSportsName(_tmpSportsUri);
            final int _tmpSportsId;
            _tmpSportsId = _cursor.getInt(_cursorIndexOfSportsId);
            _item.setSportsId(_tmpSportsId);
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            if (_tmp == null) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = _tmp != 0;
            }
            _item.setFavorite(_tmpFavorite);
            final String _tmpLeagues;
            if (_cursor.isNull(_cursorIndexOfLeagues)) {
              _tmpLeagues = null;
            } else {
              _tmpLeagues = _cursor.getString(_cursorIndexOfLeagues);
            }
            _item.setLeagues(leaguesDataConverter.toUserInfo(_tmpLeagues));
            final String _tmpMatches;
            if (_cursor.isNull(_cursorIndexOfMatches)) {
              _tmpMatches = null;
            } else {
              _tmpMatches = _cursor.getString(_cursorIndexOfMatches);
            }
            // matchesData goes through matchDataConverter the same way, and a NULL column hands
            // null to the converter.
            _item.setMatches(matchDataConverter.toUserInfo(_tmpMatches));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SportsModel>> getSelectedSportsLive() {
    // Only rows whose isFavourite is stored exactly as 1 are returned, newest created_at first;
    // rows holding NULL, 0 or another value such as 2 are left out.
    final String _sql = "SELECT * FROM SportsModel WHERE isFavourite = 1 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same invalidation and row mapping as getAllSportsLive.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SportsModel"}, false, new Callable<List<SportsModel>>() {
      @Override
      public List<SportsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfSportsName = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsName");
          final int _cursorIndexOfSportsUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsUri");
          final int _cursorIndexOfSportsId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsId");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguesData");
          final int _cursorIndexOfMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "matchesData");
          final List<SportsModel> _result = new ArrayList<SportsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportsModel _item;
            _item = new SportsModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setId(_tmpId);
            final String _tmpSportsName;
            if (_cursor.isNull(_cursorIndexOfSportsName)) {
              _tmpSportsName = null;
            } else {
              _tmpSportsName = _cursor.getString(_cursorIndexOfSportsName);
            }
            _item.setSportsType(_tmpSportsName);
            final String _tmpSportsUri;
            if (_cursor.isNull(_cursorIndexOfSportsUri)) {
              _tmpSportsUri = null;
            } else {
              _tmpSportsUri = _cursor.getString(_cursorIndexOfSportsUri);
            }
            _item.setSportsName(_tmpSportsUri);
            final int _tmpSportsId;
            _tmpSportsId = _cursor.getInt(_cursorIndexOfSportsId);
            _item.setSportsId(_tmpSportsId);
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            if (_tmp == null) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = _tmp != 0;
            }
            _item.setFavorite(_tmpFavorite);
            final String _tmpLeagues;
            if (_cursor.isNull(_cursorIndexOfLeagues)) {
              _tmpLeagues = null;
            } else {
              _tmpLeagues = _cursor.getString(_cursorIndexOfLeagues);
            }
            _item.setLeagues(leaguesDataConverter.toUserInfo(_tmpLeagues));
            final String _tmpMatches;
            if (_cursor.isNull(_cursorIndexOfMatches)) {
              _tmpMatches = null;
            } else {
              _tmpMatches = _cursor.getString(_cursorIndexOfMatches);
            }
            _item.setMatches(matchDataConverter.toUserInfo(_tmpMatches));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SportsModel> getSportsById(final int id) {
    final String _sql = "SELECT * FROM SportsModel WHERE sportsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long; every row with that sportsId is returned, so duplicates give
    // several items and no match gives an empty list.
    _statement.bindLong(_argIndex, id);
    // Blocking query on the calling thread; this is the same check as in update.
    __db.assertNotSuspendingTransaction();
    // The column lookup and row mapping below match the LiveData readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSportsName = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsName");
      final int _cursorIndexOfSportsUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsUri");
      final int _cursorIndexOfSportsId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsId");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
      final int _cursorIndexOfLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguesData");
      final int _cursorIndexOfMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "matchesData");
      final List<SportsModel> _result = new ArrayList<SportsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportsModel _item;
        _item = new SportsModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setId(_tmpId);
        final String _tmpSportsName;
        if (_cursor.isNull(_cursorIndexOfSportsName)) {
          _tmpSportsName = null;
        } else {
          _tmpSportsName = _cursor.getString(_cursorIndexOfSportsName);
        }
        _item.setSportsType(_tmpSportsName);
        final String _tmpSportsUri;
        if (_cursor.isNull(_cursorIndexOfSportsUri)) {
          _tmpSportsUri = null;
        } else {
          _tmpSportsUri = _cursor.getString(_cursorIndexOfSportsUri);
        }
        _item.setSportsName(_tmpSportsUri);
        final int _tmpSportsId;
        _tmpSportsId = _cursor.getInt(_cursorIndexOfSportsId);
        _item.setSportsId(_tmpSportsId);
        final Boolean _tmpFavorite;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        }
        if (_tmp == null) {
          _tmpFavorite = null;
        } else {
          _tmpFavorite = _tmp != 0;
        }
        _item.setFavorite(_tmpFavorite);
        final String _tmpLeagues;
        if (_cursor.isNull(_cursorIndexOfLeagues)) {
          _tmpLeagues = null;
        } else {
          _tmpLeagues = _cursor.getString(_cursorIndexOfLeagues);
        }
        _item.setLeagues(leaguesDataConverter.toUserInfo(_tmpLeagues));
        final String _tmpMatches;
        if (_cursor.isNull(_cursorIndexOfMatches)) {
          _tmpMatches = null;
        } else {
          _tmpMatches = _cursor.getString(_cursorIndexOfMatches);
        }
        _item.setMatches(matchDataConverter.toUserInfo(_tmpMatches));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData readers, this statement serves a single query, so it goes back to the
      // pool as soon as the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<SportsModel> getAllSports() {
    // Same filter and order as getSelectedSportsLive, isFavourite = 1 with the newest created_at
    // first, but read once rather than observed.
    final String _sql = "SELECT * FROM SportsModel WHERE isFavourite = 1 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSportsName = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsName");
      final int _cursorIndexOfSportsUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsUri");
      final int _cursorIndexOfSportsId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsId");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
      final int _cursorIndexOfLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguesData");
      final int _cursorIndexOfMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "matchesData");
      final List<SportsModel> _result = new ArrayList<SportsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportsModel _item;
        _item = new SportsModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setId(_tmpId);
        final String _tmpSportsName;
        if (_cursor.isNull(_cursorIndexOfSportsName)) {
          _tmpSportsName = null;
        } else {
          _tmpSportsName = _cursor.getString(_cursorIndexOfSportsName);
        }
        _item.setSportsType(_tmpSportsName);
        final String _tmpSportsUri;
        if (_cursor.isNull(_cursorIndexOfSportsUri)) {
          _tmpSportsUri = null;
        } else {
          _tmpSportsUri = _cursor.getString(_cursorIndexOfSportsUri);
        }
        _item.setSportsName(_tmpSportsUri);
        final int _tmpSportsId;
        _tmpSportsId = _cursor.getInt(_cursorIndexOfSportsId);
        _item.setSportsId(_tmpSportsId);
        final Boolean _tmpFavorite;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        }
        if (_tmp == null) {
          _tmpFavorite = null;
        } else {
          _tmpFavorite = _tmp != 0;
        }
        _item.setFavorite(_tmpFavorite);
        final String _tmpLeagues;
        if (_cursor.isNull(_cursorIndexOfLeagues)) {
          _tmpLeagues = null;
        } else {
          _tmpLeagues = _cursor.getString(_cursorIndexOfLeagues);
        }
        _item.setLeagues(leaguesDataConverter.toUserInfo(_tmpLeagues));
        final String _tmpMatches;
        if (_cursor.isNull(_cursorIndexOfMatches)) {
          _tmpMatches = null;
        } else {
          _tmpMatches = _cursor.getString(_cursorIndexOfMatches);
        }
        _item.setMatches(matchDataConverter.toUserInfo(_tmpMatches));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
