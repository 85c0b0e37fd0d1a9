/*
 * Gson error-body model; the JSON key "msz" fills message, and every field may be null.
 */
package com.tools.holiday.helper.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code") val errorCode: Int? = null,
    @SerializedName("msz") val message: String? = null,
    @SerializedName("data") val data: String? = null

)
