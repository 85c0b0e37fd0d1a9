/*
 * Requests holiday events and passes the parsed result to a HolidayResponseListener.
 * callForHolidayApi encrypts the request into a HolidayDataRequest on a background coroutine and
 * hands the Retrofit call to NetworkHelper with request code 201. NetworkHelper then calls this
 * controller back through onResponse or onError. A 201 response is decrypted and parsed by
 * HolidayDataHandler on another Default-dispatcher coroutine, which reports success or error to
 * the listener.
 */
package com.tools.holiday.helper.controller

import android.content.Context
import android.util.Log

import com.tools.holiday.helper.encryption.HolidayDataHandler
import com.tools.holiday.helper.request.HolidayDataRequest
import com.tools.holiday.helper.request.HolidayRequest
import com.tools.holiday.helper.response.ErrorResponse
import com.tools.holiday.helper.response.HolidayDataResponse
import com.tools.holiday.listerner.HolidayResponseListener
import com.tools.holiday.listerner.OnNetworkListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call

class HolidayApiController(var context: Context, var holidayResponseListener: HolidayResponseListener) :
    OnNetworkListener {

    override fun onResponse(httpCode: Int, response: Any?, fromCode: Int) {
        // Responses with any other request code are ignored, and no listener method is called for
        // them.
        when (fromCode) {
            // request code of the holiday events call
            201 -> {
                CoroutineScope(Dispatchers.Default).launch {

                    if (response is HolidayDataResponse) {
                        Log.e(
                            "HolidayApiController",
                            " HOLIDAY_EVENT_REQUEST ${response.data}"
                        )
                        HolidayDataHandler(context).parseHolidayData(response, holidayResponseListener)

                    }
                }
            }

        }

    }

    /**
     * Every error, whether no network, transport failure or HTTP error, reaches the listener as a
     * bare onError, without the code or details.
     */
    override fun onError(httpCode: Int, error: Any?) {
        Log.e("HolidayApiController", "onError: ")
        holidayResponseListener.onError()
    }

    fun callForHolidayApi(request: HolidayRequest) {

        CoroutineScope(Dispatchers.Default).launch {
            val dataRequest = HolidayDataRequest()
            // getJsonObject changes dataRequest in place, setting its data to the encrypted
            // request JSON, so it must run before the call is built with that body.
            HolidayDataHandler(context).getJsonObject(dataRequest, request)

            val call: Call<HolidayDataResponse> = APIClient.getApiService()
                .fetchHolidayEvents(dataRequest)

            NetworkHelper.makeAPICall(
                context, call, this@HolidayApiController,
                ErrorResponse::class.java, 201
            )
        }
    }
}
