/*
 * A ViewPager whose touch handling catches any exception thrown by the base class and then reports
 * the event as neither intercepted nor consumed.
 */
package com.tools.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class MyViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent) = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: Exception) {
        false
    }

    override fun onTouchEvent(ev: MotionEvent) = try {
        super.onTouchEvent(ev)
    } catch (e: Exception) {
        false
    }

}
