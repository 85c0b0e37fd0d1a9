/*
 * Sends a Retrofit call asynchronously and reports the outcome to an OnNetworkListener. With no
 * network it reports code -3 with a string resource and never sends the call. A transport failure
 * reports -1 with the exception message. A successful response passes its HTTP code, its body and
 * the caller's fromCode to onResponse. Any other status is reported with its HTTP code and the
 * error body parsed by Gson into the given class.
 */
package com.tools.holiday.helper.controller

import android.content.Context

import com.tools.holiday.R
import com.tools.holiday.listerner.OnNetworkListener
import com.tools.holiday.utils.HolidayUtils

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NetworkHelper {
    fun <T> makeAPICall(
        context: Context, requestCall: Call<T>,
        networkListener: OnNetworkListener?, error: Class<*>, fromCode: Int
    ) {
        if (!HolidayUtils.isNetworkAvailable(context)) {
            if (networkListener != null) {
                // -3: no network connection
                networkListener.onError(
                    -3,
                    context.resources.getString(R.string.a)
                )
            }
            return
        }

        // Without a listener the call is never enqueued, because no result could be delivered.
        networkListener ?: return
        requestCall.enqueue(object : Callback<T> {

            override fun onFailure(call: Call<T>, t: Throwable) {
                networkListener.onError(-1, t.message)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    networkListener.onResponse(response.code(), response.body(), fromCode)
                } else {
                    // A missing or empty error body leaves errorResponse null, and so does one
                    // that fails to parse, yet onError still runs with the HTTP status code.
                    var errorResponse: Any?

                    try {
                        val gson = Gson()
                        errorResponse = gson.fromJson(
                            response.errorBody()?.string(),
                            error
                        )
                    } catch (e: Exception) {
                        errorResponse = null
                        e.printStackTrace()
                    }


                    networkListener.onError(response.code(), errorResponse)
                }
            }
        })
    }
}
