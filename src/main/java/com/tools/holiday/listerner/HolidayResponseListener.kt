/*
 * Holiday fetch callback: a nullable list on success, or an error without details.
 */
package com.tools.holiday.listerner

import com.tools.holiday.helper.response.HolidayData

interface HolidayResponseListener {
    fun onSuccess(data: ArrayList<HolidayData>?)
    fun onError()
}
