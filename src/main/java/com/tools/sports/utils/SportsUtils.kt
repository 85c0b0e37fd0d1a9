package com.tools.sports.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.pnd.adshandler.R
import com.tools.sports.helper.controller.SportsApiController
import com.tools.sports.helper.request.LeaguesRequest
import com.tools.sports.helper.request.MatchesRequest
import com.tools.sports.helper.request.SportsRequest
import com.tools.sports.helper.response.MatchData
import com.tools.sports.listener.SportsResponseListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Sports utils
 *
 */
object SportsUtils {

    /**
     * TimeUnit converts 1000 seconds here, giving 1,000,000 milliseconds.
     */
    val retryDelayMillis = TimeUnit.SECONDS.toMillis(1000)

    /**
     * notify receiver
     */
    fun sendMatchBroadcast(context: Context, data: MatchData?, delete:Boolean){
        val intent=Intent("sportReceiver")
            intent.putExtra("data", data)
            intent.putExtra("delete",delete)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }


    /**
     * fetch leagues
     *
     * @param context
     * @param list
     * @param sportsResponseListener
     */
    fun fetchLeagues(context: Context, list:ArrayList<Int>, sportsResponseListener: SportsResponseListener){
        // When offline, no request is made and the listener is never called; the user only sees a
        // toast.
        if (isNetworkAvailable(context))
        {
            val sportsRequest=LeaguesRequest(context, list)
            val leaguesApiController=SportsApiController(context, sportsResponseListener)
                leaguesApiController.callForLeaguesApi(sportsRequest)
        } else {
            Toast.makeText(context,context.resources.getString(R.string.c),Toast.LENGTH_LONG).show();
        }

    }

    /**
     * fetch matches
     *
     * @param context
     * @param league_ids
     * @param startDate
     * @param endDate
     * @param sportsResponseListener
     */
    fun fetchMatches(context:Context, league_ids:ArrayList<Int>,startDate:Long, endDate:Long,sportsResponseListener: SportsResponseListener){
        // When offline this follows the same rule as fetchLeagues: a toast, no request and no
        // listener call.
        if (isNetworkAvailable(context))
        {
            val matchesRequest=MatchesRequest(context, league_ids, startDate,endDate)
            val sportsApiController=SportsApiController(context, sportsResponseListener)
                    sportsApiController.callForMatchesApi(matchesRequest)
        } else {
            Toast.makeText(context,context.resources.getString(R.string.c),Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Fetch sports
     *
     * @param context
     * @param sportsResponseListener
     */
    fun fetchSports(context: Context, sportsResponseListener: SportsResponseListener){

        // When offline this follows the same rule as fetchLeagues: a toast, no request and no
        // listener call.
        if (isNetworkAvailable(context)){

            //make a call for the api
            val sportsRequest=SportsRequest(context)
            val sportsApiController=SportsApiController(context,sportsResponseListener)
                sportsApiController.callForSportApi(sportsRequest)

        }
        else {
            Toast.makeText(context,context.resources.getString(R.string.c),Toast.LENGTH_LONG).show();
        }


    }



    /**
     * format date
     *
     * @param dateMillis
     * @return
     */
    fun formatDate(dateMillis:Long?):String?{
        val date: Date? = dateMillis?.let { Date(it) }

        // A null dateMillis gives null. The default locale and time zone apply, so weekday and
        // month names follow the device language.
        @SuppressLint("SimpleDateFormat") val dateFormat: DateFormat = SimpleDateFormat("EEE,dd MMM")
        return date?.let { dateFormat.format(it) }
    }


    /**
     * format time
     *
     * @param timeMillis
     * @return
     */
    fun formatTime(timeMillis:Long?):String?{
        val date: Date? = timeMillis?.let { Date(it) }

        // hh is the 12-hour clock (01 to 12) with an AM/PM marker, so midnight reads 12:00 AM.
        @SuppressLint("SimpleDateFormat") val timeFormat: DateFormat = SimpleDateFormat("hh:mm a")
        return date?.let { timeFormat.format(it) }
    }

    /**
     * format date for api
     *
     * @param dateMillis
     * @return
     */
    fun formatDateForApi(dateMillis: Long?):String{
        val calendar= Calendar.getInstance(Locale.ENGLISH)
        // A null dateMillis leaves the calendar at the current time, so the result is never null.
        dateMillis?.let { calendar.timeInMillis=it }
        // Day, month and four-digit year with no separators, always 8 digits; day 1 of month 2
        // gives 0102 followed by the year.
        return android.text.format.DateFormat.format("ddMMyyyy", calendar).toString()
    }


    /** Date and time of a match whose start is given in epoch seconds. */
    fun getMatchDate(startSeconds: Long): String? = formatDate(startSeconds * 1000)

    fun getMatchTime(startSeconds: Long): String? = formatTime(startSeconds * 1000)

    /**
     * tomorrow millis function,which will provide calendar time in milli seconds
     *
     * @return
     */
    fun getTomorrowMillis():Long{
        val calendar=Calendar.getInstance()
            // Adds one calendar day but keeps the current time of day, so the result is not
            // midnight.
            calendar.add(Calendar.DAY_OF_MONTH,1)

        return calendar.timeInMillis
    }


    /**
     * function to get today's date after 3 months
     *
     * @return
     */
    fun getDateAfterThreeMonths():Long{
        val calendar=Calendar.getInstance()
            // Calendar clamps to the month's last day: the 31st plus three months, landing in a
            // 30-day month, gives the 30th.
            calendar.add(Calendar.MONTH,3)
        return calendar.timeInMillis
    }


    /**
     * function to check is connected to network or not
     *
     * @param context
     * @return
     */
    fun isNetworkAvailable(context: Context): Boolean {
        var hasConnection = true
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Only a missing active network counts as offline; if the lookup throws, hasConnection
            // stays true and the device is treated as connected.
            if (connectivityManager.activeNetworkInfo == null) {
                hasConnection = false
            }
        } catch (e: Exception) {
        }
        return hasConnection
    }

    /**
     * large timeout in milliseconds for converting it from seconds to milliseconds
     *
     */
    val largeTimeoutMillis = TimeUnit.SECONDS.toMillis(1500)

    /**
     * small timeout in milliseconds for converting it to from seconds to milliseconds
     *
     */
    val smallTimeoutMillis = TimeUnit.SECONDS.toMillis(1000)
}
