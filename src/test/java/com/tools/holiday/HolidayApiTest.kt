/*
 * Calls HolidayUtils.fetchHolidays against an ApiStandInServer and checks the parsed holidays and
 * the error path. fetch sets the base-URL property and clears APIClient.apiService before each
 * call, so the client is built again for the current server. A CompletableFuture turns the
 * listener callback into a value the test can wait on.
 */
package com.tools.holiday

import androidx.test.core.app.ApplicationProvider
import com.tools.holiday.helper.controller.APIClient
import com.tools.holiday.helper.controller.ApiBaseUrl
import com.tools.holiday.helper.response.HolidayData
import com.tools.holiday.listerner.HolidayResponseListener
import com.tools.holiday.utils.HolidayUtils
import java.util.Calendar
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandInServer

@RunWith(RobolectricTestRunner::class)
class HolidayApiTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    /** Fetches as the app does, with the setting pointing at the stand-in; null data means onError. */
    private fun fetch(country: String): ArrayList<HolidayData>? {
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl)
        // Clearing the cached service makes the next call read the property set just above.
        APIClient.apiService = null
        val answer = CompletableFuture<ArrayList<HolidayData>?>()
        HolidayUtils.fetchHolidays(ApplicationProvider.getApplicationContext(), country, object : HolidayResponseListener {
            override fun onSuccess(data: ArrayList<HolidayData>?) { answer.complete(data) }
            override fun onError() { answer.complete(null) }
        })
        // Waits at most 20 seconds. A listener that is never called ends in a TimeoutException.
        return answer.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun aCountrysHolidaysOfThisYearComeBackParsed() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val republicDay = fetch("India")!!.first { it.SUMMARY == "Republic Day" }
        // DTSTART keeps the ";VALUE=DATE:" parameter, followed by this year and 0126.
        assertEquals(";VALUE=DATE:${year}0126", republicDay.DTSTART)
        // The lowercase code "in" is also answered, with four holidays.
        assertEquals(4, fetch("in")!!.size)
    }

    @Test
    fun errorsReachTheListener() {
        assertNull(fetch("Atlantis"))
        server.stop()
        // With the server stopped, the failed connection is expected to reach onError.
        assertNull(fetch("India"))
    }
}
