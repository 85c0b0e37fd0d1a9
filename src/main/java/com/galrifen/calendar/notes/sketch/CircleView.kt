/*
 * Draws a filled circle centred in the view. Its radius is capped at half the shorter side, so the
 * default 8 or any larger radius stays inside the bounds.
 */
package com.galrifen.calendar.notes.sketch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

// Preview of the brush: a filled circle in its colour, alpha and size.
class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint().apply { isAntiAlias = true; color = Color.BLACK }
    private var radius = 8f

    fun setColor(color: Int) {
        // Assigning Paint.color also replaces its alpha, so the current alpha is saved first and
        // put back after.
        val alpha = paint.alpha
        paint.color = color
        paint.alpha = alpha
        invalidate()
    }

    fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidate()
    }

    fun setCircleRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, minOf(radius, minOf(width, height) / 2f), paint)
    }
}
