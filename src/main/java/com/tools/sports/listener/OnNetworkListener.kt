/*
 * Callback pair reporting either a network result with its HTTP code or an error.
 */
package com.tools.sports.listener

interface OnNetworkListener {
    fun onResponse(httpCode: Int, response: Any?, fromCode: Int)

    fun onError(httpCode: Int, error: Any?)
}
