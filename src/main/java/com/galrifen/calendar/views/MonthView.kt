/*
 * Lays out a month as a fixed grid of 42 day cells, seven per row. updateDays picks the grid's
 * first cell (the week start on or before the 1st), builds each cell's in-month flag and event
 * list, and requests a redraw. onDraw paints from that state: row lines, day numbers and up to
 * three coloured dots per cell. onTouchEvent turns a tap back into a cell index and a date for
 * onDayClick. firstDay and days must come from the same updateDays call, because a cell's date is
 * always computed as firstDay plus its index.
 */
package com.galrifen.calendar.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.models.DayMonthly
import com.galrifen.calendar.models.Event
import com.tools.calendar.extensions.adjustAlpha
import com.tools.calendar.extensions.getProperPrimaryColor
import com.tools.calendar.extensions.getProperTextColor
import org.joda.time.DateTime
import org.joda.time.Days

/** The events of [events] that span the day of [day]; an event ending at a day's start doesn't cover that day. */
fun List<Event>.on(day: DateTime) = Formatter.getDayCodeFromDateTime(day).let { code ->
    ArrayList(filter { code in Formatter.getDayCode(it.startTS)..Formatter.getDayCode(maxOf(it.startTS, it.endTS - 1)) })
}

/** A month as a grid of six weeks: day numbers, one marker per event (up to three) in the event's colour; a tap reports its day. */
class MonthView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var firstDay: DateTime = DateTime()
    var days = ArrayList<DayMonthly>()
    var onDayClick: ((DateTime) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun updateDays(month: DateTime, events: List<Event>) {
        // Cells are reached with plusDays from this midnight, so each cell's date starts at the
        // start of its day.
        val first = month.withDayOfMonth(1).withTimeAtStartOfDay()
        // Joda numbers Monday as 1 and Sunday as 7. For a 1st on Wednesday (3), a Sunday-first
        // grid steps back 3 % 7 = 3 days and a Monday-first grid steps back 2. For a 1st on Sunday
        // (7), it steps back 0 and 6 days.
        firstDay = first.minusDays(if (context.config.isSundayFirst) first.dayOfWeek % 7 else first.dayOfWeek - 1)
        // 42 cells are always six full weeks. The in-month test compares only month-of-year. Each
        // cell filters the whole event list again through on().
        days = ArrayList((0 until 42).map { DayMonthly(firstDay.plusDays(it).monthOfYear == first.monthOfYear, events.on(firstDay.plusDays(it))) })
        invalidate()
    }

    /**
     * Negative for dates before the grid and 42 or more for dates past it, so callers must
     * range-check the result before using it as a cell index.
     */
    fun dayIndex(day: DateTime) = Days.daysBetween(firstDay.toLocalDate(), day.toLocalDate()).days

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is six sevenths of the width, so cells are square: a width of 700 gives 600, and
        // each cell is 100 by 100.
        setMeasuredDimension(width, width * 6 / 7)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width / 7f
        val h = height / 6f
        val today = Formatter.getTodayCode()
        // Day numbers are a third of a row's height.
        paint.textSize = h / 3
        paint.color = context.getProperTextColor().adjustAlpha(0.2f)
        // Seven lines, from y = 0 to y = 6h: the top of every row plus the bottom edge, all at 20%
        // of the text colour's alpha.
        for (i in 0..6) canvas.drawLine(0f, i * h, width.toFloat(), i * h, paint)
        days.forEachIndexed { i, day ->
            val x = i % 7 * w
            val y = i / 7 * h
            val date = firstDay.plusDays(i)
            paint.color = when {
                // Today's check comes first, so today keeps the primary colour even when it falls
                // in a neighbouring month.
                Formatter.getDayCodeFromDateTime(date) == today -> context.getProperPrimaryColor()
                day.isThisMonth -> context.getProperTextColor()
                else -> context.getProperTextColor().adjustAlpha(0.4f)
            }
            canvas.drawText(date.dayOfMonth.toString(), x + w / 2, y + h / 2, paint)
            day.dayEvents.take(3).forEachIndexed { j, event ->
                paint.color = event.color or 0xFF000000.toInt()
                // Dots sit at a quarter, a half and three quarters of the cell width, 80% of the
                // way down, with radius h / 12.
                canvas.drawCircle(x + w * (j + 1) / 4, y + h * 0.8f, h / 12, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The width check skips taps that arrive before the view has been laid out.
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            // With a 700 by 600 view, a tap at (250, 130) lands in row 1 and column 2, which is
            // index 9.
            val i = (event.y / (height / 6f)).toInt() * 7 + (event.x / (width / 7f)).toInt()
            // Taps before the first updateDays, when days is still empty, report nothing.
            if (i in days.indices) onDayClick?.invoke(firstDay.plusDays(i))
        }
        // Claiming the touch only when a listener is set lets ACTION_UP reach this view. Returning
        // false on ACTION_DOWN would stop the rest of the gesture from arriving.
        return onDayClick != null
    }
}
