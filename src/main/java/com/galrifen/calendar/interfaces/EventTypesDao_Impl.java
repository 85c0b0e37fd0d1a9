/*
 * Implements EventTypesDao by passing fixed SQL and arguments to DaoQueries, with one static
 * converter building an EventType from a full row. Reads go through query or queryOne, the insert
 * through DaoQueries.insert and the delete through execute, so each write gets its own
 * transaction.
 */
package com.galrifen.calendar.interfaces;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.galrifen.calendar.models.EventType;

import java.util.Collections;
import java.util.List;

/** Hand-written in the shape room-compiler 2.4.2 generates for EventTypesDao. */
public final class EventTypesDao_Impl implements EventTypesDao {
  private final RoomDatabase __db;

  public EventTypesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Looks up every column by name, so the column order of SELECT * does not matter; a NULL id
   * stays null instead of becoming 0.
   */
  private static EventType __entityCursorConverter_EventType(Cursor c) {
    return new EventType(c.isNull(c.getColumnIndexOrThrow("id")) ? null : c.getLong(c.getColumnIndexOrThrow("id")),
        c.getString(c.getColumnIndexOrThrow("title")), c.getInt(c.getColumnIndexOrThrow("color")),
        c.getInt(c.getColumnIndexOrThrow("caldav_calendar_id")), c.getString(c.getColumnIndexOrThrow("caldav_display_name")),
        c.getString(c.getColumnIndexOrThrow("caldav_email")), c.getLong(c.getColumnIndexOrThrow("type")));
  }

  @Override
  public List<EventType> getEventTypes() {
    return DaoQueries.query(__db, "SELECT * FROM event_types ORDER BY id", EventTypesDao_Impl::__entityCursorConverter_EventType);
  }

  @Override
  public EventType getEventTypeWithId(long id) {
    return DaoQueries.queryOne(__db, "SELECT * FROM event_types WHERE id = ?", EventTypesDao_Impl::__entityCursorConverter_EventType, id);
  }

  @Override
  public Long getEventTypeIdWithTitle(String title) {
    return DaoQueries.queryOne(__db, "SELECT id FROM event_types WHERE title = ? COLLATE NOCASE", DaoQueries::readLong, title);
  }

  @Override
  public long insertEventType(EventType value) {
    // The arguments must follow the seven listed columns in order; INSERT OR REPLACE overwrites a
    // row with the same id, and a null id lets SQLite assign a new one.
    return DaoQueries.insert(__db, "INSERT OR REPLACE INTO `event_types` (`id`,`title`,`color`,`caldav_calendar_id`,`caldav_display_name`,`caldav_email`,`type`) VALUES (?,?,?,?,?,?,?)",
        value.getId(), value.getTitle(), value.getColor(), value.getCaldavCalendarId(), value.getCaldavDisplayName(),
        value.getCaldavEmail(), value.getType());
  }

  @Override
  public void deleteByIds(List<Integer> ids) {
    // One placeholder per id: ids [3, 5] give IN (?,?), and 3 and 5 are bound in that order.
    final String _sql = "DELETE FROM event_types WHERE id IN (" + String.join(",", Collections.nCopies(ids.size(), "?")) + ")";
    DaoQueries.execute(__db, _sql, ids.toArray());
  }
}
