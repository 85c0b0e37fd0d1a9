/*
 * Declares the Room queries for event_types: all rows ordered by id, lookup by id, an id lookup by
 * title that ignores ASCII case through COLLATE NOCASE, an insert that replaces on conflict, and a
 * bulk delete by id.
 */
package com.galrifen.calendar.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galrifen.calendar.models.EventType

@Dao
interface EventTypesDao {
    @Query("SELECT * FROM event_types ORDER BY id")
    fun getEventTypes(): List<EventType>

    @Query("SELECT * FROM event_types WHERE id = :id")
    fun getEventTypeWithId(id: Long): EventType?

    @Query("SELECT id FROM event_types WHERE title = :title COLLATE NOCASE")
    fun getEventTypeIdWithTitle(title: String): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEventType(eventType: EventType): Long

    @Query("DELETE FROM event_types WHERE id IN (:ids)")
    fun deleteByIds(ids: List<Int>)
}
