/*
 * Retrofit interface with one POST call that sends a HolidayDataRequest as a Gson body and expects
 * a HolidayDataResponse.
 */
package com.tools.holiday.helper.controller

import com.tools.holiday.helper.request.HolidayDataRequest
import com.tools.holiday.helper.response.HolidayDataResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("/calendar/api/events?")
    fun fetchHolidayEvents(@Body request: HolidayDataRequest): Call<HolidayDataResponse>
}
