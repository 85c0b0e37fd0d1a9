/*
 * Defines the Room queries for tasks in taskTbl and for tags in tagTbl. getAllTasks returns a
 * plain list at once, and the other reads return LiveData that Room re-runs when the tables
 * change. The time filters treat dateTime as epoch milliseconds and compare it with SQLite's
 * current time.
 */
package com.galrifen.calendar.notes.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.galrifen.calendar.notes.model.TagModel
import com.galrifen.calendar.notes.model.TaskModel

@Dao
interface TaskDaoAccess {

    @Insert
    fun insertTask(task: TaskModel?): Long?

    @Update
    fun updateTask(task: TaskModel?)

    @Delete
    fun deleteTask(task: TaskModel?)

    @Query("SELECT * FROM  taskTbl ORDER BY   isCompleted DESC, dateTime ASC")
    fun getAllTasks(): List<TaskModel>

    /**
     * Keeps every task that is neither archived nor deleted, completed ones included. Starred
     * tasks sort first, then completed ones, then the earliest dateTime.
     */
    @Query("SELECT * FROM  taskTbl WHERE  isArchived=0 AND  isDeleted=0 ORDER BY isStarred DESC,  isCompleted DESC , dateTime ASC")
    fun getPendingTasks(): LiveData<List<TaskModel>>

    @Query("SELECT * FROM  taskTbl WHERE  isCompleted=1 AND  isArchived=0 AND  isDeleted=0 ORDER BY isStarred DESC ,  isCompleted DESC, dateTime ASC")
    fun getCompletedTasks(): LiveData<List<TaskModel>>

    @Query("SELECT * FROM  taskTbl WHERE  isStarred=1 AND isCompleted=0 AND  isArchived=0 AND  isDeleted=0 ORDER BY  dateTime ASC ")
    fun getStarredTasks(): LiveData<List<TaskModel>>

    @Query("SELECT * FROM  taskTbl WHERE  isArchived=1 AND  isDeleted=0 ORDER BY dateTime ASC")
    fun getArchivedTasks(): LiveData<List<TaskModel>>

    @Query("SELECT * FROM taskTbl WHERE taskId IN (:ids)")
    fun getTasksByIds(ids: List<String>): LiveData<List<TaskModel>>

    // Get today's tasks
    @Query("""
        SELECT * FROM taskTbl 
        WHERE date(dateTime / 1000, 'unixepoch') = date('now') 
        OR (dateTime = 0 AND taskID = (SELECT taskID FROM taskTbl WHERE date(datetime / 1000, 'unixepoch') = date('now') LIMIT 1))
    """)
    /**
     * dateTime / 1000 turns milliseconds into seconds for 'unixepoch', and date() reduces both
     * sides to a UTC day, so a task matches when its UTC day equals today's.
     */
    fun getTodayTasks(): LiveData<List<TaskModel>>


    // Tasks scheduled for future dates
    @Query("""
    SELECT * FROM taskTbl 
        WHERE datetime > strftime('%s', 'now') * 1000 AND isArchived = 0 
        OR (datetime = 0 AND taskID = (SELECT taskID FROM taskTbl WHERE datetime > strftime('%s', 'now') * 1000 LIMIT 1))
    """)
    /**
     * strftime('%s','now') * 1000 is the current time in milliseconds. Because AND binds tighter
     * than OR, the isArchived check applies only to the first condition.
     */
    fun getUpcomingTasks(): LiveData<List<TaskModel>>


    // Overdue tasks
    @Query("""
        SELECT * FROM taskTbl WHERE dateTime is not 0 AND isArchived = 0 AND dateTime < strftime('%s', 'now') * 1000
    """)
    /**
     * Rows with dateTime 0 are skipped, so only unarchived tasks with a set time earlier than now
     * count.
     */
    fun getOverdueTasks(): LiveData<List<TaskModel>>

    @Query("SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 ORDER BY created_at desc")
    fun getTaskCount(): LiveData<List<TaskModel>>


    // TagModel queries
    // Insert a new tag into the database
    @Insert
    fun insertTag(tag: TagModel?): Long?

    // Update an existing tag in the database
    @Update
    fun updateTag(tag: TagModel?)

    // Delete a tag from the database
    @Delete
    fun deleteTag(tag: TagModel?)

    // Get all tags from the database as LiveData (observable)
    @Query("SELECT * FROM tagTbl")
    fun getAllTags(): LiveData<List<TagModel>>



    @Query("SELECT DISTINCT n.* " +
            "FROM taskTbl n " +
            "INNER JOIN taskTagTbl nt ON n.taskId = nt.taskId " +
            "INNER JOIN tagTbl t ON nt.tagId = t.tagId WHERE n.isDeleted = 0")
    /**
     * DISTINCT collapses the extra rows the joins produce for a task with several tag links, and
     * the join on tagTbl drops links whose tag row is absent.
     */
    fun getTaskNotes(): LiveData<List<TaskModel>>

    @Query("SELECT taskNM FROM taskTbl")
    fun getTaskTitles(): LiveData<List<TaskModel>>

}
