/*
 * Runs a bound RoomSQLiteQuery and turns each result row into a SportsModel, packaged as a
 * Callable so the work can run later or repeatedly. Both public fields must be set before call():
 * statement gives the SQL and its arguments, and dao gives the database and the two text
 * converters. Each call opens and closes its own cursor, while the pooled statement goes back only
 * when this object is finalized.
 */
package com.tools.sports.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tools.sports.model.SportsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SportDaoAccess_Impl$8 implements Callable<List<SportsModel>> {
  /**
   * Released only in finalize, so it stays usable across repeated call() runs.
   */
  public RoomSQLiteQuery statement;
  public SportDaoAccess_Impl dao;

  @Override
  public List<SportsModel> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, this.statement, false, null);
    try {
      // A result set missing any of these seven columns throws here, before any row is read.
      int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      int _cursorIndexOfSportsName = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsName");
      int _cursorIndexOfSportsUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsUri");
      int _cursorIndexOfSportsId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportsId");
      int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
      int _cursorIndexOfLeagues = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguesData");
      int _cursorIndexOfMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "matchesData");
      final List<SportsModel> _result = new ArrayList<SportsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportsModel _item;
        _item = new SportsModel();
        final long _tmpId;
        // These pairings mirror the binds in SportDaoAccess_Impl: created_at to id, sportsName to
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
        _tmpSportsId = _cursor.getInt(_cursorIndexOfSportsId);
        _item.setSportsId(_tmpSportsId);
        final Boolean _tmpFavorite;
        final Integer _tmp;
        // NULL stays null, 0 gives false, and any other integer such as 1 or 2 gives true.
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
        // The stored text, or null for a NULL column, is rebuilt into leagues by the dao's
        // converter.
        _item.setLeagues(dao.leaguesDataConverter.toUserInfo(_tmpLeagues));
        final String _tmpMatches;
        if (_cursor.isNull(_cursorIndexOfMatches)) {
          _tmpMatches = null;
        } else {
          _tmpMatches = _cursor.getString(_cursorIndexOfMatches);
        }
        _item.setMatches(dao.matchDataConverter.toUserInfo(_tmpMatches));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and when mapping throws.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the statement to RoomSQLiteQuery's shared pool.
    this.statement.release();
  }
}
