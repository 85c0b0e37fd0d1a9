/*
 * Room database with a single entity table at schema version 1, giving access through weatherDao.
 */
package com.tools.weather.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tools.weather.dao.DaoAccess
import com.tools.weather.model.WeatherModel

@Database(entities = [WeatherModel::class], version = 1, exportSchema = false)
abstract class WeatherDatabase : RoomDatabase() {
    abstract fun weatherDao(): DaoAccess?
}
