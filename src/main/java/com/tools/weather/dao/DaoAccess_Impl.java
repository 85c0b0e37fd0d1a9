/*
 * Stores, changes and reads WeatherModel rows in the SQLite table weather through Room. The
 * constructor builds three statement adapters, for insert, delete by id and update. Insert and
 * update both fill their values through bindModel, and a shared WeatherDataConverter turns the
 * data object into a string and back. Each write method runs its adapter inside its own
 * transaction on the calling thread, and the two queries return LiveData that reruns the SELECT
 * whenever the table changes.
 */
package com.tools.weather.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.weather.model.WeatherModel;
import com.tools.weather.utils.WeatherDataConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's implementation of DaoAccess over the `weather` table (Room 2.4 code shape).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccess_Impl implements DaoAccess {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WeatherModel> __insertionAdapterOfWeatherModel;

  private final EntityDeletionOrUpdateAdapter<WeatherModel> __deletionAdapterOfWeatherModel;

  private final EntityDeletionOrUpdateAdapter<WeatherModel> __updateAdapterOfWeatherModel;

  private final WeatherDataConverter __weatherDataConverter = new WeatherDataConverter();

  public DaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeatherModel = new EntityInsertionAdapter<WeatherModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id. OR REPLACE deletes
        // any row that clashes on id or on the unique location index that WeatherDatabase_Impl
        // creates. Inserting a second model for the same location therefore leaves one row.
        return "INSERT OR REPLACE INTO `weather` (`id`,`location`,`updatedAt`,`lat`,`lon`,`tempC`,`tempF`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeatherModel value) {
        bindModel(stmt, value);
      }
    };
    this.__deletionAdapterOfWeatherModel = new EntityDeletionOrUpdateAdapter<WeatherModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `weather` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeatherModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWeatherModel = new EntityDeletionOrUpdateAdapter<WeatherModel>(__db) {
      @Override
      public String createQuery() {
        // bindModel fills placeholders 1 to 8, and the id is bound again at 9 for the WHERE
        // clause, so the row is matched by its id.
        return "UPDATE OR ABORT `weather` SET `id` = ?,`location` = ?,`updatedAt` = ?,`lat` = ?,`lon` = ?,`tempC` = ?,`tempF` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeatherModel value) {
        bindModel(stmt, value);
        stmt.bindLong(9, value.getId());
      }
    };
  }

  // Fills placeholders 1 to 8 in the column order of the INSERT and UPDATE statements; any
  // nullable getter that returns null is bound as SQL NULL.
  private void bindModel(SupportSQLiteStatement stmt, WeatherModel value) {
    stmt.bindLong(1, value.getId());
    if (value.getCityName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCityName());
    }
    stmt.bindLong(3, value.getUpdatedAt());
    bindDouble(stmt, 4, value.getCurrentTempC());
    bindDouble(stmt, 5, value.getMaxTempC());
    bindDouble(stmt, 6, value.getMinTempC());
    bindDouble(stmt, 7, value.getPm10());
    // A null data object is stored as NULL without calling the converter, and so is a null string
    // returned by the converter.
    final String _tmp = value.getData() == null ? null : __weatherDataConverter.toUserInfoJson(value.getData());
    if (_tmp == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, _tmp);
    }
  }

  private static void bindDouble(SupportSQLiteStatement stmt, int index, Double value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindDouble(index, value);
    }
  }

  @Override
  public void insert(final WeatherModel weather) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
    // exception from the adapter rolls the write back and still propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeatherModel.insert(weather);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WeatherModel weatherModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWeatherModel.handle(weatherModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WeatherModel weatherModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows from handle is discarded, so a model whose id is not in the
      // table changes nothing and reports no error.
      __updateAdapterOfWeatherModel.handle(weatherModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<WeatherModel>> getAll() {
    final String _sql = "SELECT * FROM weather";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return createListLiveData(_statement);
  }

  @Override
  public LiveData<List<WeatherModel>> getByLocation(final String weatherLocation) {
    final String _sql = "SELECT * FROM weather WHERE location = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null location binds NULL, and location = NULL is never true in SQL, so the LiveData then
    // only ever yields an empty list.
    if (weatherLocation == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, weatherLocation);
    }
    return createListLiveData(_statement);
  }

  private LiveData<List<WeatherModel>> createListLiveData(final RoomSQLiteQuery _statement) {
    // The invalidation tracker reruns this callable while the LiveData is active, each time the
    // weather table is reported as changed. The false argument means the query is not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"weather"}, false, new Callable<List<WeatherModel>>() {
      @Override
      public List<WeatherModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCurrentTempC = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfMaxTempC = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfMinTempC = CursorUtil.getColumnIndexOrThrow(_cursor, "tempC");
          final int _cursorIndexOfPm10 = CursorUtil.getColumnIndexOrThrow(_cursor, "tempF");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<WeatherModel> _result = new ArrayList<WeatherModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WeatherModel _item = new WeatherModel();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setCityName(_cursor.isNull(_cursorIndexOfCityName) ? null : _cursor.getString(_cursorIndexOfCityName));
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            // isNull is checked first because getDouble returns a primitive and can never give
            // null.
            _item.setCurrentTempC(_cursor.isNull(_cursorIndexOfCurrentTempC) ? null : _cursor.getDouble(_cursorIndexOfCurrentTempC));
            _item.setMaxTempC(_cursor.isNull(_cursorIndexOfMaxTempC) ? null : _cursor.getDouble(_cursorIndexOfMaxTempC));
            _item.setMinTempC(_cursor.isNull(_cursorIndexOfMinTempC) ? null : _cursor.getDouble(_cursorIndexOfMinTempC));
            _item.setPm10(_cursor.isNull(_cursorIndexOfPm10) ? null : _cursor.getDouble(_cursorIndexOfPm10));
            _item.setData(_cursor.isNull(_cursorIndexOfData) ? null : __weatherDataConverter.toUserInfo(_cursor.getString(_cursorIndexOfData)));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callable is garbage-collected, because
        // the LiveData may rerun the query until then.
        _statement.release();
      }
    });
  }

  // Empty because WeatherDataConverter is created directly in a field and is not supplied to Room.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
