/*
 * Gson body carrying one nullable string under the JSON key "data".
 */
package com.tools.holiday.helper.request

import com.google.gson.annotations.SerializedName

data class HolidayDataRequest(
    @SerializedName("data") var data: String? = null,
)
