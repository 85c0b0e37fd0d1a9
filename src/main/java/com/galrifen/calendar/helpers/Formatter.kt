/*
 * Converts between epoch seconds, Joda DateTime values and day codes, the eight-digit
 * year-month-day strings used as keys for days. It also builds the display texts for dates, times
 * and the widgets. Every conversion uses the device's default time zone, so the same timestamp can
 * map to a different day code after a zone change.
 */
package com.galrifen.calendar.helpers

import android.content.Context
import com.galrifen.calendar.extensions.seconds
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object Formatter {
    const val DAYCODE_PATTERN = "YYYYMMdd"
    private const val DAY_PATTERN = "d"
    private const val DAY_OF_WEEK_PATTERN = "EEE"
    private const val MONTH_PATTERN = "MMM"
    private const val YEAR_PATTERN = "YYYY"
    private const val PATTERN_TIME_12 = "hh:mm a"
    private const val PATTERN_TIME_24 = "HH:mm"
    private const val DATE_TIME_STAMP_PATTERN = "YYYY-MM-dd HH:mm:ss"

    fun getDayCode(ts: Long): String = getDayCodeFromDateTime(getDateTimeFromTS(ts))

    fun getDayCodeFromDateTime(dateTime: DateTime): String = dateTime.toString(DAYCODE_PATTERN)

    fun getTodayCode(): String = getDayCodeFromDateTime(getNow())

    /**
     * Parsing gives midnight of that day in the default zone.
     */
    fun parseDayCode(dayCode: String): DateTime =
        DateTimeFormat.forPattern(DAYCODE_PATTERN).withZone(DateTimeZone.getDefault()).parseDateTime(dayCode)

    fun getYearFromDayCode(dayCode: String): String = parseDayCode(dayCode).toString(YEAR_PATTERN)

    fun getStartOfDay(dayCode: String): Long = parseDayCode(dayCode).withTimeAtStartOfDay().seconds()

    /**
     * This is the start of the next day minus one second, so getStartOfDay and getEndOfDay bound a
     * day inclusively, matching the inclusive range checks in EventsHelper.getEventsInRange.
     */
    fun getEndOfDay(dayCode: String): Long = parseDayCode(dayCode).withTimeAtStartOfDay().plusDays(1).seconds() - 1

    /**
     * Timestamps are seconds; multiplying by 1000 gives the milliseconds DateTime expects.
     */
    fun getDateTimeFromTS(ts: Long): DateTime = DateTime(ts * 1000L, DateTimeZone.getDefault())

    fun getLocalDate(ts: Long): LocalDate = getDateTimeFromTS(ts).toLocalDate()

    fun getDate(context: Context, dateTime: DateTime): String = formatDate(context, getDayCodeFromDateTime(dateTime))

    fun formatDate(context: Context, dayCode: String): String =
        parseDayCode(dayCode).toString("$DAY_PATTERN $MONTH_PATTERN $YEAR_PATTERN")

    fun getTime(context: Context, dateTime: DateTime): String =
        dateTime.toString(if (Config.newInstance(context).use24HourFormat) PATTERN_TIME_24 else PATTERN_TIME_12)

    fun getTime(context: Context, ts: Long): String = getTime(context, getDateTimeFromTS(ts))

    fun getMonthTitle(context: Context, dayCode: String): String = parseDayCode(dayCode).toString("MMMM $YEAR_PATTERN")

    fun getDayTitle(dayCode: String): String =
        parseDayCode(dayCode).toString("$DAY_OF_WEEK_PATTERN, $DAY_PATTERN $MONTH_PATTERN")

    fun getDayTitle(context: Context, dateTime: DateTime): String = getDayTitle(getDayCodeFromDateTime(dateTime))

    fun getDaySubtitle(dateTime: DateTime): String = dateTime.toString(YEAR_PATTERN)

    fun formatDateTimeStamp(dateTime: DateTime): String? = dateTime.toString(DATE_TIME_STAMP_PATTERN)

    fun formatWidgetTitle(): String = getNow().toString("$DAY_PATTERN $MONTH_PATTERN")

    fun formatWidgetSubtitle(): String = getNow().toString("EEEE, $YEAR_PATTERN")
}
