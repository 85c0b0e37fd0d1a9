/*
 * Callback for a network call, reporting either a response with its HTTP code and an extra code,
 * or an error.
 */
package com.tools.weather.listerner

interface OnNetworkListener {
    fun onNetworkResponse(httpCode: Int, response: Any?, fromCode: Int)
    fun onNetworkError(httpCode: Int, error: Any?)
}
