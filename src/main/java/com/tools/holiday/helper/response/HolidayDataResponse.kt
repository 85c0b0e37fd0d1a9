/*
 * Gson response wrapper holding one nullable string under the key "data".
 */
package com.tools.holiday.helper.response

import com.google.gson.annotations.SerializedName

data class HolidayDataResponse(
    @SerializedName("data") val data: String? = null,
)
