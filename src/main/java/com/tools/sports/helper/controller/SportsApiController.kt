/*
 * Sends sports, leagues and matches requests and routes each reply to the matching parser. Each
 * call method fills a new SportDataRequest from its typed request through SportsDataHandler,
 * builds a Retrofit call and hands it to NetworkHelper.makeAPICall with this controller as
 * listener and a numeric code. That code comes back as fromCode in onResponse, which picks the
 * parse method that reports results to sportsResponseListener. All network and parsing work runs
 * in coroutines on Dispatchers.IO.
 */
package com.tools.sports.helper.controller

import android.content.Context
import android.util.Log
import com.tools.sports.helper.encryption.SportsDataHandler
import com.tools.sports.helper.request.LeaguesRequest
import com.tools.sports.helper.request.MatchesRequest
import com.tools.sports.helper.request.SportDataRequest
import com.tools.sports.helper.request.SportsRequest
import com.tools.sports.helper.response.ErrorResponse
import com.tools.sports.helper.response.SportDataResponse
import com.tools.sports.listener.OnNetworkListener
import com.tools.sports.listener.SportsResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call

class SportsApiController(
    val context: Context,
    val sportsResponseListener: SportsResponseListener
) : OnNetworkListener {

    // fromCode: 105 = sports, 106 = leagues, 107 = matches
    override fun onResponse(httpCode: Int, response: Any?, fromCode: Int) {
        // Each branch starts its own IO coroutine and a new SportsDataHandler per reply. An
        // unknown fromCode falls to the empty else branch and never reaches the listener.
        when (fromCode) {
            105 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // A response that is null or of another type is skipped silently, so the
                    // listener gets neither data nor an error.
                    if (response is SportDataResponse) {
                        Log.e("SportsApiController", " CALLING_API_SPORT " + response.data)
                        SportsDataHandler(context).parseSportsData(response, sportsResponseListener)
                    }
                }
            }

            106 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    if (response is SportDataResponse) {
                        Log.e("SportsApiController", " CALLING_API_LEAGUES " + response.data)
                        SportsDataHandler(context).parseLeaguesData(response, sportsResponseListener)
                    }
                }
            }

            107 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    if (response is SportDataResponse) {
                        Log.e("SportsApiController", " CALLING_API_MATCHES " +response.data)
                        SportsDataHandler(context).parseMatchesData(response, sportsResponseListener)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * httpCode and error are not passed on, so the listener learns only that a call failed, not
     * why.
     */
    override fun onError(httpCode: Int, error: Any?) {
        Log.e("SportsApiController", "onError: ")
        sportsResponseListener.onError()
    }


    fun callForLeaguesApi(request: LeaguesRequest) {

        CoroutineScope(Dispatchers.IO).launch {
            var sportsDataRequest = SportDataRequest()
            // The return value of getJsonObject is discarded. The request sent is
            // sportsDataRequest in whatever state it holds after this call.
            SportsDataHandler(context).getJsonObject(sportsDataRequest, request)
            val call: Call<SportDataResponse> = APIClient.apiService.fetchLeagues(sportsDataRequest)
            // 106 must match the leagues branch of onResponse; if the two differ, the reply is
            // dropped.
            NetworkHelper.makeAPICall(
                context,
                call,
                this@SportsApiController,
                ErrorResponse::class.java,
                106
            )
        }
    }

    fun callForMatchesApi(request: MatchesRequest) {

        CoroutineScope(Dispatchers.IO).launch {
            var sportsDataRequest = SportDataRequest()
            SportsDataHandler(context).getJsonObject(sportsDataRequest, request)
            val call: Call<SportDataResponse> = APIClient.apiService.fetchMatchesData(sportsDataRequest)
            // 107 must match the matches branch of onResponse.
            NetworkHelper.makeAPICall(
                context,
                call,
                this@SportsApiController,
                ErrorResponse::class.java,
                107
            )
        }
    }

    fun callForSportApi(request: SportsRequest) {

        CoroutineScope(Dispatchers.IO).launch {
            var sportsDataRequest = SportDataRequest()
            SportsDataHandler(context).getJsonObject(sportsDataRequest, request)
            val call: Call<SportDataResponse> = APIClient.apiService.fetchSports(sportsDataRequest)
            // 105 must match the sports branch of onResponse.
            NetworkHelper.makeAPICall(
                context,
                call,
                this@SportsApiController,
                ErrorResponse::class.java,
                105
            )
        }
    }
}
