package com.galrifen.calendar.interfaces;

import androidx.room.RoomDatabase;

/** Hand-written in the shape room-compiler 2.4.2 generates for WidgetsDao (no queries). */
public final class WidgetsDao_Impl implements WidgetsDao {
  private final RoomDatabase __db;

  public WidgetsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
