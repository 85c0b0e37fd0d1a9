package com.tools.weather.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.tools.weather.database.WeatherDatabase
import com.tools.weather.model.WeatherModel
import java.util.concurrent.Executors

/**
 * WeatherRepository is responsible for managing weather data operations locally via Room database.
 *
 * @param context Context used to access the database.
 */
class WeatherRepository(context: Context?) {
    private val dbName = "weather_db"

    /**
     * Built eagerly in the constructor. A null context throws NullPointerException through !!.
     */
    var database: WeatherDatabase? =
        Room.databaseBuilder(context!!, WeatherDatabase::class.java, dbName)
            .build()

    /**
     * Inserts a new [WeatherModel] into the database.
     *
     * @param weatherModel Weather data to insert.
     */
    fun insertModel(weatherModel: WeatherModel?) {
        // Each write creates its own single-thread executor, so separate calls run on separate
        // threads with no ordering between them. DAO exceptions are caught and printed, and the
        // caller gets no failure signal.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(Runnable {
            try {
                database?.weatherDao()?.insert(weatherModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        executor.shutdown()
    }

    /**
     * Retrieves all weather models from the database.
     *
     * @return [LiveData] list of all stored weather models.
     */
    fun getAllModels(): LiveData<List<WeatherModel>>? {
        // Reads are not dispatched to an executor; the DAO's LiveData is returned directly. The
        // result is null only when database is null.
        return database?.weatherDao()?.getAll()
    }

    /**
     * Updates an existing [WeatherModel] in the database.
     *
     * @param weatherModel Weather data to update.
     */
    fun updateModel(weatherModel: WeatherModel?) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(Runnable {
            try {
                database?.weatherDao()?.update(weatherModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        executor.shutdown()
    }

    /**
     * Retrieves a [WeatherModel] from the database by location.
     *
     * @param weatherLocation The location string to search weather data for.
     * @return [LiveData] list of the matching weather models, empty if none.
     */
    fun getModelByLocation(weatherLocation: String): LiveData<List<WeatherModel>>? {
        return database?.weatherDao()?.getByLocation(weatherLocation)
    }

    /**
     * Deletes a [WeatherModel] from the database.
     *
     * @param weatherModel Weather data to delete.
     */
    fun deleteModel(weatherModel: WeatherModel?) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(Runnable {
            try {
                database?.weatherDao()?.delete(weatherModel)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        executor.shutdown()
    }
}
