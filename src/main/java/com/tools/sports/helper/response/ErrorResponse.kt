/*
 * Gson maps an error body's "code", "msz" and "data" keys onto nullable properties that default to
 * null.
 */
package com.tools.sports.helper.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code") val errorCode: Int? = null,
    @SerializedName("msz") val message: String? = null,
    @SerializedName("data") val data: String? = null
)
