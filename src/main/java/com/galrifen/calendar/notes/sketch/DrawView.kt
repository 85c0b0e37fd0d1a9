/*
 * Records each touch gesture as a Path paired with the Paint that was current at ACTION_DOWN, and
 * draws the strokes in order in onDraw. getBitmap renders the whole view onto a white bitmap.
 */
package com.galrifen.calendar.notes.sketch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Free-hand drawing: each stroke keeps the paint it was drawn with; undo moves the last stroke to
 * the redo list, a new stroke clears that list. Clearing also drops a sketch set as the background.
 */
class DrawView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val strokes = ArrayList<Pair<Path, Paint>>()
    private val undone = ArrayList<Pair<Path, Paint>>()
    /**
     * The setters replace this Paint instead of changing it, because stored strokes hold
     * references to it; changing it in place would restyle strokes already drawn.
     */
    private var paint = newPaint(Color.BLACK, 255, 8f)
    /**
     * Captured at construction, so clearCanvas restores the background set in the layout.
     */
    private val blankBackground = background

    private fun newPaint(color: Int, alpha: Int, width: Float) = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        this.color = color
        this.alpha = alpha
        strokeWidth = width
    }

    fun setColor(color: Int) {
        paint = newPaint(color, paint.alpha, paint.strokeWidth)
    }

    fun setAlpha(alpha: Int) {
        paint = newPaint(paint.color, alpha, paint.strokeWidth)
    }

    fun setStrokeWidth(width: Int) {
        paint = newPaint(paint.color, paint.alpha, width.toFloat())
    }

    fun undo() {
        if (strokes.isNotEmpty()) undone.add(strokes.removeAt(strokes.size - 1))
        invalidate()
    }

    fun redo() {
        if (undone.isNotEmpty()) strokes.add(undone.removeAt(undone.size - 1))
        invalidate()
    }

    fun clearCanvas() {
        strokes.clear()
        undone.clear()
        background = blankBackground
        invalidate()
    }

    fun getBitmap(): Bitmap? {
        // Returns null before layout, because a bitmap cannot be created with a zero width or
        // height.
        if (width == 0 || height == 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bitmap is filled with white first so transparent areas come out white; draw() then
        // paints the background and the strokes over it.
        canvas.drawColor(Color.WHITE)
        draw(canvas)
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((path, strokePaint) in strokes) canvas.drawPath(path, strokePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                strokes.add(Pair(Path().apply { moveTo(event.x, event.y) }, paint))
                undone.clear()
            }
            // MOVE and UP events extend the last stroke with straight segments. Without a stroke
            // they do nothing.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> strokes.lastOrNull()?.first?.lineTo(event.x, event.y)
        }
        invalidate()
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true
    }
}
