/*
 * Implements EventsDao by handing fixed SQL and positional arguments to DaoQueries, with one
 * instance converter that builds an Event from a full events row. Full-row reads share one
 * RowMapper through query or queryOne, single-value reads use DaoQueries.readLong or an inline
 * lambda, and writes go through insert or execute, each in its own transaction. The
 * repetition_exceptions list is stored as text, converted through Converters in both directions.
 */
package com.galrifen.calendar.interfaces;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.galrifen.calendar.databases.Converters;
import com.galrifen.calendar.models.Event;

import java.util.List;

/** Hand-written in the shape room-compiler 2.4.2 generates for EventsDao. */
public final class EventsDao_Impl implements EventsDao {
  private final RoomDatabase __db;

  /**
   * Converts repetition_exceptions between the list form and the stored JSON text, both in the
   * converter and in insertOrUpdate.
   */
  private final Converters __converters = new Converters();

  /**
   * One mapper shared by every full-row query; it is an instance reference because the converter
   * uses __converters.
   */
  private final DaoQueries.RowMapper<Event> __eventMapper = this::__entityCursorConverter_Event;

  public EventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Looks up each column by name, so column order in SELECT * does not matter, and
   * getColumnIndexOrThrow throws if a column is absent. A NULL id stays null, and is_sports_event
   * is stored as an integer where any nonzero value reads as true.
   */
  private Event __entityCursorConverter_Event(Cursor c) {
    return new Event(c.isNull(c.getColumnIndexOrThrow("id")) ? null : c.getLong(c.getColumnIndexOrThrow("id")),
        c.getLong(c.getColumnIndexOrThrow("start_ts")), c.getLong(c.getColumnIndexOrThrow("end_ts")),
        c.getString(c.getColumnIndexOrThrow("title")), c.getString(c.getColumnIndexOrThrow("location")),
        c.getString(c.getColumnIndexOrThrow("description")),
        c.getInt(c.getColumnIndexOrThrow("reminder_1_minutes")), c.getInt(c.getColumnIndexOrThrow("reminder_2_minutes")),
        c.getInt(c.getColumnIndexOrThrow("reminder_3_minutes")), c.getInt(c.getColumnIndexOrThrow("reminder_1_type")),
        c.getInt(c.getColumnIndexOrThrow("reminder_2_type")), c.getInt(c.getColumnIndexOrThrow("reminder_3_type")),
        c.getInt(c.getColumnIndexOrThrow("repeat_interval")), c.getInt(c.getColumnIndexOrThrow("repeat_rule")),
        c.getLong(c.getColumnIndexOrThrow("repeat_limit")),
        __converters.jsonToStringList(c.getString(c.getColumnIndexOrThrow("repetition_exceptions"))),
        c.getString(c.getColumnIndexOrThrow("attendees")), c.getString(c.getColumnIndexOrThrow("import_id")),
        c.getString(c.getColumnIndexOrThrow("time_zone")), c.getInt(c.getColumnIndexOrThrow("flags")),
        c.getLong(c.getColumnIndexOrThrow("event_type")), c.getLong(c.getColumnIndexOrThrow("parent_id")),
        c.getLong(c.getColumnIndexOrThrow("last_updated")), c.getString(c.getColumnIndexOrThrow("source")),
        c.getInt(c.getColumnIndexOrThrow("type")), c.getInt(c.getColumnIndexOrThrow("color")),
        c.getInt(c.getColumnIndexOrThrow("event_status")), c.getInt(c.getColumnIndexOrThrow("is_sports_event")) != 0,
        c.getString(c.getColumnIndexOrThrow("team_one_flag")), c.getString(c.getColumnIndexOrThrow("team_two_flag")));
  }

  @Override
  public List<Event> getEvents() {
    return DaoQueries.query(__db, "SELECT * FROM events", __eventMapper);
  }

  @Override
  public Event getEventWithId(long id) {
    return DaoQueries.queryOne(__db, "SELECT * FROM events WHERE id = ?", __eventMapper, id);
  }

  @Override
  public List<Event> getOneTimeEventsFromTo(long fromTS, long toTS) {
    // Binds fromTS, then toTS, to match the placeholder order; an event overlaps the range when it
    // ends at or after fromTS and starts at or before toTS.
    return DaoQueries.query(__db, "SELECT * FROM events WHERE end_ts >= ? AND start_ts <= ? AND repeat_interval = 0", __eventMapper, fromTS, toTS);
  }

  @Override
  public List<Event> getRepeatableEventsFromTo(long toTS) {
    return DaoQueries.query(__db, "SELECT * FROM events WHERE start_ts <= ? AND repeat_interval != 0", __eventMapper, toTS);
  }

  @Override
  public List<Event> getUpcomingEvents(long ts) {
    return DaoQueries.query(__db, "SELECT * FROM events WHERE start_ts >= ? OR repeat_interval != 0", __eventMapper, ts);
  }

  @Override
  public List<Event> getBirthdays() {
    return DaoQueries.query(__db, "SELECT * FROM events WHERE source = 'contact-birthday'", __eventMapper);
  }

  @Override
  public List<Event> getAnniversaries() {
    return DaoQueries.query(__db, "SELECT * FROM events WHERE source = 'contact-anniversary'", __eventMapper);
  }

  @Override
  public Event getEventByImportId(String importId) {
    return DaoQueries.queryOne(__db, "SELECT * FROM events WHERE import_id = ?", __eventMapper, importId);
  }

  @Override
  public Event getEventByStartTs(long startTS) {
    // Several events can share a start time; only the first row found is returned.
    return DaoQueries.queryOne(__db, "SELECT * FROM events WHERE start_ts = ?", __eventMapper, startTS);
  }

  @Override
  public Event getEventByDetails(long startTS, String title, String source) {
    return DaoQueries.queryOne(__db, "SELECT * FROM events WHERE start_ts = ? AND title = ? AND source = ?", __eventMapper, startTS, title, source);
  }

  @Override
  public Long getEventIdWithLastImportId(String importId) {
    // LIKE treats % and _ in importId as wildcards and ignores ASCII case, and only the first
    // matching id comes back.
    return DaoQueries.queryOne(__db, "SELECT id FROM events WHERE import_id LIKE ?", DaoQueries::readLong, importId);
  }

  @Override
  public List<Long> getEventIdsByEventType(long eventTypeId) {
    return DaoQueries.query(__db, "SELECT id FROM events WHERE event_type = ?", DaoQueries::readLong, eventTypeId);
  }

  @Override
  public int getCountBySource(String source, String importId) {
    // COUNT(*) yields exactly one row, so the Integer from queryOne is never null when it is
    // unboxed to int.
    return DaoQueries.queryOne(__db, "SELECT COUNT(*) FROM events WHERE source = ? AND import_id = ?", c -> c.getInt(0), source, importId);
  }

  @Override
  public long insertOrUpdate(Event value) {
    // Thirty columns and thirty placeholders, and the arguments must keep the same order.
    // isSportsEvent is passed as 1 or 0 because bind accepts only null, String or Number; a null
    // id lets SQLite assign a new row id, while an existing id replaces that row.
    return DaoQueries.insert(__db, "INSERT OR REPLACE INTO `events` (`id`,`start_ts`,`end_ts`,`title`,`location`,`description`,`reminder_1_minutes`,`reminder_2_minutes`,`reminder_3_minutes`,`reminder_1_type`,`reminder_2_type`,`reminder_3_type`,`repeat_interval`,`repeat_rule`,`repeat_limit`,`repetition_exceptions`,`attendees`,`import_id`,`time_zone`,`flags`,`event_type`,`parent_id`,`last_updated`,`source`,`type`,`color`,`event_status`,`is_sports_event`,`team_one_flag`,`team_two_flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        value.getId(), value.getStartTS(), value.getEndTS(), value.getTitle(), value.getLocation(), value.getDescription(),
        value.getReminder1Minutes(), value.getReminder2Minutes(), value.getReminder3Minutes(), value.getReminder1Type(),
        value.getReminder2Type(), value.getReminder3Type(), value.getRepeatInterval(), value.getRepeatRule(),
        value.getRepeatLimit(), __converters.stringListToJson(value.getRepetitionExceptions()), value.getAttendees(),
        value.getImportId(), value.getTimeZone(), value.getFlags(), value.getEventType(), value.getParentId(),
        value.getLastUpdated(), value.getSource(), value.getType(), value.getColor(), value.getEventStatus(),
        value.isSportsEvent() ? 1 : 0, value.getTeamOneFlag(), value.getTeamTwoFlag());
  }

  @Override
  public void setImportIdInternal(String importId, long id) {
    DaoQueries.execute(__db, "UPDATE events SET import_id = ? WHERE id = ?", importId, id);
  }

  @Override
  public void updateEventFlags(long id, int flags) {
    DaoQueries.execute(__db, "UPDATE events SET flags = ? WHERE id = ?", flags, id);
  }

  @Override
  public void resetEventsWithType(long oldTypeId, long newTypeId) {
    // newTypeId comes first because the SET placeholder precedes the WHERE one; every event of
    // oldTypeId moves to newTypeId.
    DaoQueries.execute(__db, "UPDATE events SET event_type = ? WHERE event_type = ?", newTypeId, oldTypeId);
  }

  @Override
  public void deleteEvent(long id) {
    // The same id fills both placeholders, deleting the row and every row whose parent_id points
    // to it.
    DaoQueries.execute(__db, "DELETE FROM events WHERE id = ? OR parent_id = ?", id, id);
  }

  @Override
  public int deleteBirthdayAnniversary(String source, String importId) {
    // Returns how many rows were deleted, 0 when none matched.
    return DaoQueries.execute(__db, "DELETE FROM events WHERE source = ? AND import_id = ?", source, importId);
  }
}
