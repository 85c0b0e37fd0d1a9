/*
 * Room database whose only table is SportsModel, at schema version 1, exposing its queries through
 * sportDao.
 */
package com.tools.sports.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tools.sports.dao.SportDaoAccess
import com.tools.sports.model.SportsModel

@Database(entities = [SportsModel::class], version = 1, exportSchema = false)
abstract class SportsDatabase : RoomDatabase() {
    abstract fun sportDao(): SportDaoAccess
}
