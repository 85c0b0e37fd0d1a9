package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

/**
 * Current conditions of a weather report.
 */
class WeatherCurrent(
    @SerializedName("temp_c") var tempC: Double? = null,
    @SerializedName("temp_f") var temperatureF: Double? = null,
    @SerializedName("feelslike_c") var feelsLike: Double? = null,
    @SerializedName("humidity") var humidity: Int? = null,
    @SerializedName("gust_kph") var gustKph: Double? = null,
    @SerializedName("wind_dir") var windDir: String? = null,
    @SerializedName("wind_degree") var windDegree: Int? = null,
    @SerializedName("wind_kph") var windKph: Double? = null,
    @SerializedName("precip_mm") var precipMm: Double? = null,
    @SerializedName("cloud") var cloud: Int? = null,
    @SerializedName("pressure_mb") var pressureMb: Double? = null,
    @SerializedName("uv") var uv: Double? = null,
    @SerializedName("condition") var condition: WeatherCondition? = null,
    @SerializedName("air_quality") var airQuality: AirQuality? = null
)
