package com.tools.sports.helper.controller

import android.content.Context
import app.pnd.adshandler.R
import com.google.gson.Gson
import com.tools.sports.listener.OnNetworkListener
import com.tools.sports.utils.SportsUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NetworkHelper {
    /**
     * Makes an API call using Retrofit and handles the response and error scenarios.
     *
     *
     * @param context          The context of the calling activity or application.
     * @param requestCall      The Retrofit call object for the API request.
     * @param networkListener  The listener to handle network responses and errors.
     * @param error            The class type of the error response.
     * @param fromCode         The code indicating the source of the API call.
     */
    fun <T> makeAPICall(
        context: Context,
        requestCall: Call<T>,
        networkListener: OnNetworkListener?, error: Class<*>,
        fromCode:Int
    ) {
        // When offline the listener gets -3 and no request is sent. This check runs before the
        // null-listener check.
        if (!SportsUtils.isNetworkAvailable(context)) {
            networkListener?.onError(
                -3,
                context.resources.getString(R.string.c)
            )
            return
        }
        // With no listener the request is never enqueued.
        networkListener?: return
        requestCall.enqueue(object : Callback<T> {
            // Transport failures report -1 and the throwable's message, which may be null.
            override fun onFailure(call: Call<T>, throwable: Throwable) {
                networkListener.onError(
                    -1,
                    throwable.message
                )
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Only 2xx codes reach onResponse. fromCode is passed through so a shared listener
                // can tell callers apart; the error paths do not carry it.
                if (response.isSuccessful) {
                    networkListener.onResponse(
                        response.code(),
                        response.body(),
                        fromCode
                    )
                } else {
                    // Stays null when the error body is absent or cannot be parsed as `error`. The
                    // listener is still called with the HTTP code.
                    var errorResponse: Any? = null
                    try {
                        val gson = Gson()
                        errorResponse = gson.fromJson(
                            response.errorBody()?.string(),
                            error
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    networkListener.onError(
                        response.code(),
                        errorResponse
                    )
                }
            }

        })
    }
}
