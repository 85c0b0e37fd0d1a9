/*
 * Room database that stores TaskModel and TagModel entities at schema version 1 and hands out
 * TaskDaoAccess through taskDao.
 */
package com.galrifen.calendar.notes.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.galrifen.calendar.notes.dao.TaskDaoAccess
import com.galrifen.calendar.notes.model.TagModel
import com.galrifen.calendar.notes.model.TaskModel

@Database(entities = [TaskModel::class, TagModel::class],version = 1, exportSchema = false)
abstract class TaskDatabase : RoomDatabase() {

    abstract fun taskDao(): TaskDaoAccess
}
