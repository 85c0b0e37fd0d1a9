/*
 * Keeps one process-wide WeatherData in an instance created eagerly with the class. getInstance
 * always returns that same object, and getWeatherData returns whatever setWeatherData last stored,
 * or null before any call.
 */
package com.tools.weather.helper.handler;

import com.tools.weather.helper.response.WeatherData;

/**
 * Holds the last weather report the API returned.
 */
public class WeatherReportData {
    private static final WeatherReportData instance = new WeatherReportData();
    private WeatherData weatherData;

    public static WeatherReportData getInstance() {
        return instance;
    }

    public WeatherData getWeatherData() {
        return weatherData;
    }

    public void setWeatherData(WeatherData weatherData) {
        this.weatherData = weatherData;
    }
}
