/*
 * Room database that stores NoteModel and TagModel entities at schema version 1 and hands out
 * their DaoAccess through noteDao.
 */
package com.galrifen.calendar.notes.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.galrifen.calendar.notes.dao.DaoAccess
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.model.TagModel

@Database(entities = [NoteModel::class, TagModel::class],version = 1, exportSchema = false)
abstract class NoteDatabase : RoomDatabase() {

    abstract fun noteDao(): DaoAccess
}
