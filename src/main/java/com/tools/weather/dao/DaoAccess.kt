/*
 * Room data access for the weather table. The two queries return LiveData, which emits again
 * whenever the table changes. The insert, update and delete methods run synchronously, so callers
 * have to keep them off the main thread under Room's default rules.
 */
package com.tools.weather.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tools.weather.model.WeatherModel

@Dao
interface DaoAccess {
    @Query("SELECT * FROM weather")
    fun getAll(): LiveData<List<WeatherModel>>

    /**
     * On a key conflict the existing row is removed and this one stored in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(weather: WeatherModel?)

    /**
     * Update and delete match rows by the entity's primary key.
     */
    @Update
    fun update(weatherModel: WeatherModel?)

    @Delete
    fun delete(weatherModel: WeatherModel?)

    /**
     * The LiveData emits an empty list while no row matches the location.
     */
    @Query("SELECT * FROM weather WHERE location = :weatherLocation")
    fun getByLocation(weatherLocation: String?): LiveData<List<WeatherModel>>
}
