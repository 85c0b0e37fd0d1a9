package com.tools.holiday.helper.controller

/**
 * The one setting that points the app's three APIs (holiday, weather, sports) at another server, such
 * as the local stand-in (stubs/standin/api): the system property calendar.api.base.url, e.g.
 * "http://127.0.0.1:8080/". Each APIClient reads it when it builds its service; unset, the API keeps
 * its own base URL.
 */
object ApiBaseUrl {
    const val PROPERTY = "calendar.api.base.url"

    @JvmStatic
    fun get(placeholder: String): String = System.getProperty(PROPERTY) ?: placeholder
}
