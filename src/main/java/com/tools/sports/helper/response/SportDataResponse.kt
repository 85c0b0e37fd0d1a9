/*
 * Gson wrapper that holds the response's data key as one nullable string.
 */
package com.tools.sports.helper.response

import com.google.gson.annotations.SerializedName

data class SportDataResponse (
    @SerializedName("data") val data: String? = null
)
