/*
 * Entry point for fetching holidays. It checks connectivity, then builds a HolidayRequest and
 * hands it to HolidayApiController along with the listener. Without a network it only shows a
 * toast.
 */
package com.tools.holiday.utils

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

import com.tools.holiday.R
import com.tools.holiday.helper.controller.HolidayApiController
import com.tools.holiday.helper.request.HolidayRequest
import com.tools.holiday.listerner.HolidayResponseListener

import java.util.concurrent.TimeUnit

object HolidayUtils {

    /**
     * TimeUnit converts seconds to milliseconds, so 1500 becomes 1,500,000 and 1000 becomes
     * 1,000,000.
     */
    val CONNECT_TIMEOUT: Long = TimeUnit.SECONDS.toMillis(1500)
    val READ_TIMEOUT: Long = TimeUnit.SECONDS.toMillis(1000)
    val WRITE_TIMEOUT: Long = TimeUnit.SECONDS.toMillis(1000)

    fun fetchHolidays(context: Context, countryCode: String, holidayResponseListener: HolidayResponseListener) {

        if (isNetworkAvailable(context)) {
            val holidayRequest = HolidayRequest(context, countryCode)
            HolidayApiController(context, holidayResponseListener).callForHolidayApi(holidayRequest)
        } else {
            Toast.makeText(context, context.resources.getString(R.string.a), Toast.LENGTH_LONG).show()
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        var isAvailable = true

        // If the check itself fails, the network is assumed to be available
        try {
            val connMgr = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            val netInfo = connMgr.activeNetworkInfo
            // Only a null active network counts as offline; a non-null network is treated as
            // available whatever its state.
            if (netInfo == null) {
                isAvailable = false
            }
        } catch (e: Exception) {
        }

        return isAvailable
    }
}
