/*
 * Runs a Retrofit call asynchronously and reports the outcome to an OnNetworkListener. It checks
 * connectivity first, then enqueues the call. A success passes the body with the caller's fromCode
 * tag. A failure passes either the HTTP code or a negative code, and the error class chooses what
 * type a failed body is parsed into.
 */
package com.tools.weather.helper.controller

import android.content.Context
import app.pnd.adshandler.R
import com.google.gson.Gson
import com.tools.weather.listerner.OnNetworkListener
import com.tools.weather.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NetworkHelper {

    fun <T> makeAPICall(
        context: Context,
        requestCall: Call<T>,
        networkListener: OnNetworkListener?,
        error: Class<*>,
        fromCode: Int
    ) {
        if (!Utils.isNetworkAvailable(context)) {
            // -3: no network connection
            networkListener?.onNetworkError(
                -3, context.resources.getString(R.string.c)
            )
            return
        }

        // With a null listener the call is never enqueued, so no request is sent at all.
        networkListener?.let {
            requestCall.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        it.onNetworkResponse(response.code(), response.body(), fromCode)
                    } else {
                        // Stays null when the error body is absent or cannot be parsed into the
                        // given class; the listener still receives the HTTP code.
                        var errorResponse: Any? = null
                        try {
                            val gson = Gson()
                            errorResponse =
                                gson.fromJson(response.errorBody()?.string(), error)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        it.onNetworkError(response.code(), errorResponse)
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // -1: request failed before a response arrived
                    it.onNetworkError(-1, t.message)
                }
            })
        }
    }
}
