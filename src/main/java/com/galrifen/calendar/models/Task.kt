/*
 * Room entity for rows in tasks, looked up by task_id and start_ts, with completion kept as the
 * FLAG_TASK_COMPLETED bit of flags.
 */
package com.galrifen.calendar.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galrifen.calendar.helpers.FLAG_TASK_COMPLETED

@Entity(tableName = "tasks")
data class Task(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "task_id") var taskId: Long,
    @ColumnInfo(name = "start_ts") var startTS: Long = 0L,
    @ColumnInfo(name = "flags") var flags: Int = 0
) {
    val isCompleted get() = flags and FLAG_TASK_COMPLETED != 0
}
