/*
 * Declares Room access to the holidays table: read every row, and insert with replace on a
 * primary-key conflict.
 */
package com.galrifen.calendar.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galrifen.calendar.models.Holiday

@Dao
interface HolidayDao {
    @Query("SELECT * FROM holidays")
    fun getAll(): List<Holiday>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(holiday: Holiday)
}
