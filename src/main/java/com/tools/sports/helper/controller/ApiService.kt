/*
 * Declares three POST endpoints for sports, leagues and match data; each sends a SportDataRequest
 * as the body and returns an unstarted Call of SportDataResponse.
 */
package com.tools.sports.helper.controller

import com.tools.sports.helper.request.SportDataRequest
import com.tools.sports.helper.response.SportDataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("/calendar/api/sports?")
    fun fetchSports(@Body data: SportDataRequest): Call<SportDataResponse>

    @POST("/calendar/api/leagues?")
    fun fetchLeagues(@Body data: SportDataRequest): Call<SportDataResponse>

    @POST("/calendar/api/matchesdata?")
    fun fetchMatchesData(@Body data: SportDataRequest): Call<SportDataResponse>
}
