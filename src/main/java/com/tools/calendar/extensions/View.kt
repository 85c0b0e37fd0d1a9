/*
 * Stateless helpers for views, drawables and activities: visibility switches, a one-shot layout
 * callback, paint flag toggles, an oval fill with a contrasting stroke, tinting, bitmap
 * conversion, a lambda seek bar listener, keyboard hiding and transition overrides.
 * setFillWithStroke relies on getContrastColor and adjustAlpha to pick its stroke.
 */
package com.tools.calendar.extensions

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

/**
 * false means GONE, so the view gives up its space; use beInvisible to keep it.
 */
fun View.beVisibleIf(beVisible: Boolean) = if (beVisible) beVisible() else beGone()

fun View.beGoneIf(beGone: Boolean) = beVisibleIf(!beGone)

/**
 * INVISIBLE and GONE both count as not visible; isGoneView is true only for GONE.
 */
fun View.isVisibleView() = visibility == View.VISIBLE

fun View.isGoneView() = visibility == View.GONE

// Runs the callback once, after the next layout pass
fun View.onGlobalLayout(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before calling back, so the callback runs once even if
            // it causes another layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

fun TextView.underlineText() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.checkViewStrikeThrough(addFlag: Boolean) {
    // Only the strike-through flag changes; other paint flags are kept.
    paintFlags = if (addFlag) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

// A filled circle in fillColor, with a stroke that stays visible on backgroundColor
fun ImageView.setFillWithStroke(fillColor: Int, backgroundColor: Int) {
    // A white fill on a white background gets white's contrast colour, dark grey. A red fill on
    // white gets the background's contrast, dark grey at a quarter alpha (64).
    val strokeColor = if (fillColor == backgroundColor) fillColor.getContrastColor() else backgroundColor.getContrastColor().adjustAlpha(0.25f)
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(fillColor)
        // The stroke is 2 pixels wide.
        setStroke(2, strokeColor)
    }
}

fun ImageView.applyColorFilter(color: Int) = setColorFilter(color, PorterDuff.Mode.SRC_IN)

/**
 * mutate keeps the tint off other drawables loaded from the same resource.
 */
fun Drawable.applyColorFilter(color: Int) = mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)

fun Drawable.convertToBitmap(): Bitmap {
    // Returns the drawable's own bitmap, not a new one.
    if (this is BitmapDrawable && bitmap != null) return bitmap
    // Drawables without an intrinsic size report -1, which is raised to 1, giving at least a 1 by
    // 1 bitmap.
    val bitmap = Bitmap.createBitmap(intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The drawable's bounds change as a side effect.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

fun Resources.getColoredDrawable(drawableId: Int, color: Int): Drawable {
    // Loaded without a theme.
    val drawable = getDrawable(drawableId, null)
    drawable.applyColorFilter(color)
    return drawable
}

fun SeekBar.onSeekBarChangeListener(seekBarChangeListener: (progress: Int) -> Unit) =
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // fromUser is ignored, so progress set in code also calls back.
            seekBarChangeListener(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the focused view's window, or a fresh view when nothing has focus; the window's soft
    // input state is also set to hidden.
    inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    currentFocus?.clearFocus()
}

fun Activity.finishCustomActivityNoTransaction() {
    finish()
    // Runs after finish; 0 and 0 mean the screen closes without any animation.
    overridePendingTransition(0, 0)
}

// The exit animation of a screen that is closing
fun Activity.afterBackPressed() = overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
