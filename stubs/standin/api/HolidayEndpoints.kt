/* The holiday API's endpoint on the API stand-in: this year's holidays of a country from holidays.json. */
package standin.api

import java.util.Calendar
import java.util.Locale

/** countryCode is a code ("in") or a name ("India"): HolidaysActivity sends the name, BaseActivity the code. */
internal fun ApiStandInServer.holidayEndpoints() {
    val countries = dataFile("holidays.json")
    endpoint("/calendar/api/events") { request ->
        val asked = request["countryCode"]?.asString.orEmpty()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val country = countries.entrySet().firstOrNull { (code, c) ->
            code.equals(asked, true) || c.asJsonObject["name"].asString.equals(asked, true)
        }
        val days = country?.value?.asJsonObject?.getAsJsonObject("holidays")?.entrySet().orEmpty().map { (monthDay, name) ->
            val start = Calendar.getInstance().apply { clear(); set(year, monthDay.take(2).toInt() - 1, monthDay.takeLast(2).toInt()) }
            val end = (start.clone() as Calendar).apply { add(Calendar.DATE, 1) }
            mapOf(
                "UID" to "${country!!.key}-$year$monthDay@holiday-api", "STATUS" to "CONFIRMED", "RRULE" to "",
                "DTSTART" to ";VALUE=DATE:%tY%<tm%<td".format(Locale.ROOT, start), "DTEND" to ";VALUE=DATE:%tY%<tm%<td".format(Locale.ROOT, end),
                "SUMMARY" to name.asString
            )
        }
        mapOf("message" to if (days.isEmpty()) "no data" else "data found", "status" to if (days.isEmpty()) 0 else 1,
            "threshold" to "86400000", "data" to days)
    }
}
