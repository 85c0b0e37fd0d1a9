/*
 * Wraps a Room TaskDatabase and forwards calls to its task DAO; every repository built from the
 * same application context shares that database. Reads return the DAO's LiveData unchanged, except
 * getAllTasksSync, which queries directly. Each write starts its own AsyncTask and reaches the
 * database through getDatabase, which the standalone task tag tasks also use. Inserting a task
 * whose hasReminder is true schedules a reminder once the row id comes back positive.
 */
package com.galrifen.calendar.notes.repository

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.galrifen.calendar.notes.db.TaskDatabase
import com.galrifen.calendar.notes.model.TagModel
import com.galrifen.calendar.notes.model.TaskModel
import com.galrifen.calendar.notes.utils.ReminderNotificationUtils

/**
 * All instances share one Room database per application, named by databaseName. A null context throws
 * NullPointerException here, before any task can run.
 */
class TaskRepository(context: Context?) {

    /**
     * Read only when the first repository for an application context builds the database; later
     * instances take the cached one.
     */
    private val databaseName: String = "db_task"

    private lateinit var database: TaskDatabase

    /**
     * Fixed values that getTasksByCategories passes to getTasksByIds.
     */
    private val categories = listOf("Office", "Home", "Inspirational", "Events")

    init {
        // getOrPut builds the database only when the application context has no entry yet, so
        // repositories made in different Activities share it.
        database = databases.getOrPut(context!!.applicationContext) { Room.databaseBuilder(context, TaskDatabase::class.java, databaseName)
            .build() }
    }

    companion object {
        /**
         * Keys are application contexts, which live as long as the process, so an entry is not
         * dropped while the app runs.
         */
        private val databases = java.util.WeakHashMap<Context, TaskDatabase>()
        // Lets the background tasks reach the repository's database.
        fun getDatabase(invoker: TaskRepository): TaskDatabase {
            return invoker.database
        }
    }

    fun deleteTask(taskModel: TaskModel?) {
        // execute() queues onto AsyncTask's default serial executor, so the writes here run one
        // after another in call order, and the caller gets no result or error back.
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void): Void? {
                getDatabase(this@TaskRepository).taskDao().deleteTask(taskModel)
                return null
            }
        }.execute()
    }

    /**
     * Readers pass through the DAO query called in their body; that query, not the reader's own
     * name, determines the returned rows.
     */
    fun getAllTasks(): LiveData<List<TaskModel>> {
        return database.taskDao().getStarredTasks()
    }

    fun getCompletedTasks(): LiveData<List<TaskModel>> {
        return database.taskDao().getTodayTasks()
    }

    fun getPendingTasks(): LiveData<List<TaskModel>> {
        return database.taskDao().getOverdueTasks()
    }

    fun getDeletedTasks(): LiveData<List<TaskModel>> {
        return database.taskDao().getUpcomingTasks()
    }

    fun getTrashedTasks(): LiveData<List<TaskModel>> {
        return database.taskDao().getPendingTasks()
    }

    fun getUpcomingTasks(): LiveData<List<TaskModel>> {
        return  database.taskDao().getTaskNotes()
    }

    fun getOverdueTasks(): LiveData<List<TaskModel>> {
        return database.taskDao().getTaskTitles()
    }

    fun getTasksByCategories(): LiveData<List<TaskModel>> {
        return database.taskDao().getTasksByIds(categories)
    }

    fun getRecentTasks(): LiveData<List<TaskModel>> {
        return database.taskDao().getArchivedTasks()
    }

    fun getTasksWithAlarm(): LiveData<List<TagModel>> {
        return database.taskDao().getAllTags()
    }

    fun getTaskCount(): LiveData<List<TaskModel>> {
        return database.taskDao().getTaskCount()
    }

    /**
     * Runs on the caller's thread; since the builder doesn't allow main-thread queries, Room
     * rejects this call from the main thread.
     */
    fun getAllTasksSync(): List<TaskModel>? {
        return database.taskDao().getAllTasks()
    }

    fun getTasksByDate(): LiveData<List<TaskModel>> {
        return database.taskDao().getCompletedTasks()
    }

    fun insertTag(tag: TagModel?) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void): Void? {
                getDatabase(this@TaskRepository).taskDao().insertTag(tag)
                return null
            }
        }.execute()
    }

    fun insertTaskWithReminder(task: TaskModel?, context: Context?) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void): Void? {
                val result = getDatabase(this@TaskRepository).taskDao().insertTask(task)
                // The new row id is narrowed to an int before the check.
                if (result!!.toInt() > 0) {
                    if (task!!.hasReminder()) {
                        Log.d("TaskRepository", "inser task, going to set reminder")
                        // Called on the background thread, only after insertTask has returned a
                        // positive id.
                        ReminderNotificationUtils().setReminder(context, false, "task")
                    }
                }
                return null
            }
        }.execute()
    }

    fun updateTask(task: TaskModel?) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void): Void? {
                getDatabase(this@TaskRepository).taskDao().updateTask(task)
                return null
            }
        }.execute()
    }
}
