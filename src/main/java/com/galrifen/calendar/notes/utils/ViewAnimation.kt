/*
 * Runs short 200 ms view animations: it rotates a floating button and slides views in or out along
 * the y-axis while fading them.
 */
package com.galrifen.calendar.notes.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewAnimation {
    companion object {
        /**
         * Turns to 135° or back to 0° and returns rotate so the caller can keep the new state.
         * This listener replaces any listener still attached to the view's animator.
         */
        fun rotateFab(v: View, rotate: Boolean): Boolean {
            v.animate().setDuration(200).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            }).rotation(if (rotate) 135f else 0f)
            return rotate
        }

        /**
         * Starts one view height below its place and fully transparent, then slides up while
         * fading in.
         */
        fun showIn(v: View) {
            v.setVisibility(View.VISIBLE)
            v.setAlpha(0f)
            v.setTranslationY(v.height.toFloat())
            v.animate()
                .setDuration(200)
                .translationY(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                    }
                }).alpha(1f)
                .start()
        }

        fun showOut(v: View) {
            v.setVisibility(View.VISIBLE)
            v.setAlpha(1f)
            v.setTranslationY(0f)
            v.animate()
                .setDuration(200)
                .translationY(v.height.toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // GONE after the slide-out, so the view stops taking layout space.
                        v.setVisibility(View.GONE)
                        super.onAnimationEnd(animation)
                    }
                }).alpha(0f)
                .start()
        }
    }
}
