/*
 * Implements HolidayDao through DaoQueries, mapping rows inline and replacing any row with the
 * same country_id on insert.
 */
package com.galrifen.calendar.interfaces;

import androidx.room.RoomDatabase;

import com.galrifen.calendar.models.Holiday;

import java.util.List;

/** Hand-written in the shape room-compiler 2.4.2 generates for HolidayDao. */
public final class HolidayDao_Impl implements HolidayDao {
  private final RoomDatabase __db;

  public HolidayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Holiday> getAll() {
    // Reads columns by name, so their order in the table does not matter.
    return DaoQueries.query(__db, "SELECT * FROM holidays", c -> new Holiday(c.getInt(c.getColumnIndexOrThrow("country_id")),
        c.getString(c.getColumnIndexOrThrow("country_name")), c.getString(c.getColumnIndexOrThrow("country_code"))));
  }

  @Override
  public void insert(Holiday value) {
    // The row id from DaoQueries.insert is dropped because HolidayDao.insert returns nothing.
    DaoQueries.insert(__db, "INSERT OR REPLACE INTO `holidays` (`country_id`,`country_name`,`country_code`) VALUES (?,?,?)",
        value.getCountryId(), value.getCountryName(), value.getCountryCode());
  }
}
