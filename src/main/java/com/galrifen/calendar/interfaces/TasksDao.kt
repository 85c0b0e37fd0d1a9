/*
 * Declares Room access to the tasks table, with queries keyed by task_id and start_ts: fetch one
 * row, insert with replace on conflict, delete matching rows.
 */
package com.galrifen.calendar.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galrifen.calendar.models.Task

@Dao
interface TasksDao {
    @Query("SELECT * FROM tasks WHERE task_id = :id AND start_ts = :startTS")
    fun getTasksForTaskId(id: Long, startTS: Long): Task?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(task: Task): Long

    @Query("DELETE FROM tasks WHERE task_id = :id AND start_ts = :startTS")
    fun deleteCompletedTask(id: Long, startTS: Long)
}
