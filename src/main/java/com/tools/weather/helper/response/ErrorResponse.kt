/*
 * Error payload with a code, a message read from the key "msz" and a data string, all private with
 * no getters.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code")
    private var errorCode: Int = 0,

    @SerializedName("msz")
    private var message: String,

    @SerializedName("data")
    private var data: String,
)
