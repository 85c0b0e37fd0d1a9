package com.tools.weather.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tools.weather.helper.response.WeatherData
import com.tools.weather.utils.WeatherDataConverter
import java.io.Serializable

/**
 * The unique index makes a second row with the same location conflict. SQLite still allows
 * several rows whose location is null.
 */
@Entity(
    tableName = "weather", indices = [Index(value = ["location"], unique = true)]
)

/**
 * WeatherDataConverter lets Room store the WeatherData field.
 */
@TypeConverters(WeatherDataConverter::class)
class WeatherModel : Serializable {

    /**
     * Left at 0, Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "location") var cityName: String? = null
    var updatedAt: Long = 0


    @ColumnInfo(name = "lat") var currentTempC: Double? = null
    @ColumnInfo(name = "lon") var maxTempC: Double? = null
    @ColumnInfo(name = "tempC") var minTempC: Double? = null
    @ColumnInfo(name = "tempF") var pm10: Double? = null
    var data: WeatherData? = null
}
