/*
 * Declares the Room queries for the events table: lookups by id, time range, source, import id and
 * type, an insert that replaces on conflict, and targeted updates and deletes.
 */
package com.galrifen.calendar.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galrifen.calendar.models.Event

@Dao
interface EventsDao {
    @Query("SELECT * FROM events")
    fun getEvents(): List<Event>

    @Query("SELECT * FROM events WHERE id = :id")
    fun getEventWithId(id: Long): Event?

    @Query("SELECT * FROM events WHERE end_ts >= :fromTS AND start_ts <= :toTS AND repeat_interval = 0")
    fun getOneTimeEventsFromTo(fromTS: Long, toTS: Long): List<Event>

    /**
     * Unlike the one-time query, which needs end_ts >= fromTS and start_ts <= toTS (an event from
     * 100 to 200 matches a range from 150 to 300), this one has no lower bound: every repeating
     * series started by toTS comes back, whenever it ends.
     */
    @Query("SELECT * FROM events WHERE start_ts <= :toTS AND repeat_interval != 0")
    fun getRepeatableEventsFromTo(toTS: Long): List<Event>

    /**
     * Includes every repeating event, whatever its start_ts, plus one-time events starting at or
     * after ts.
     */
    @Query("SELECT * FROM events WHERE start_ts >= :ts OR repeat_interval != 0")
    fun getUpcomingEvents(ts: Long): List<Event>

    @Query("SELECT * FROM events WHERE source = 'contact-birthday'")
    fun getBirthdays(): List<Event>

    @Query("SELECT * FROM events WHERE source = 'contact-anniversary'")
    fun getAnniversaries(): List<Event>

    /**
     * Returns only one event, even when several share the import id.
     */
    @Query("SELECT * FROM events WHERE import_id = :importId")
    fun getEventByImportId(importId: String): Event?

    @Query("SELECT * FROM events WHERE start_ts = :startTS")
    fun getEventByStartTs(startTS: Long): Event?

    @Query("SELECT * FROM events WHERE start_ts = :startTS AND title = :title AND source = :source")
    fun getEventByDetails(startTS: Long, title: String, source: String): Event?

    @Query("SELECT id FROM events WHERE import_id LIKE :importId")
    fun getEventIdWithLastImportId(importId: String): Long?

    @Query("SELECT id FROM events WHERE event_type = :eventTypeId")
    fun getEventIdsByEventType(eventTypeId: Long): List<Long>

    /**
     * COUNT(*) always yields one row, so this is 0 when nothing matches.
     */
    @Query("SELECT COUNT(*) FROM events WHERE source = :source AND import_id = :importId")
    fun getCountBySource(source: String, importId: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(event: Event): Long

    @Query("UPDATE events SET import_id = :importId WHERE id = :id")
    fun setImportIdInternal(importId: String, id: Long)

    @Query("UPDATE events SET flags = :flags WHERE id = :id")
    fun updateEventFlags(id: Long, flags: Int)

    @Query("UPDATE events SET event_type = :newTypeId WHERE event_type = :oldTypeId")
    fun resetEventsWithType(oldTypeId: Long, newTypeId: Long)

    /**
     * Also removes every row whose parent_id equals id.
     */
    @Query("DELETE FROM events WHERE id = :id OR parent_id = :id")
    fun deleteEvent(id: Long)

    @Query("DELETE FROM events WHERE source = :source AND import_id = :importId")
    fun deleteBirthdayAnniversary(source: String, importId: String): Int
}
