package com.pelviza.live.blinddate.widget.bubbledrag

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * Makes an unread-count bubble draggable: released far enough from where it started, the bubble
 * is hidden and the dismiss callback runs (e.g. to mark messages read); otherwise it springs back.
 */
object MessageBubbleView {

    /** Drag distance, in dp, past which a release dismisses the bubble. */
    private const val DISMISS_DISTANCE_DP = 60

    @SuppressLint("ClickableViewAccessibility")
    fun attach(bubble: View, onDismiss: (View) -> Unit) {
        var downX = 0f
        var downY = 0f
        val dismissDistance = DISMISS_DISTANCE_DP * bubble.resources.displayMetrics.density
        bubble.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    v.translationX = event.rawX - downX
                    v.translationY = event.rawY - downY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val distance = hypot(v.translationX, v.translationY)
                    if (event.actionMasked == MotionEvent.ACTION_UP && distance > dismissDistance) {
                        v.visibility = View.GONE
                        v.translationX = 0f
                        v.translationY = 0f
                        onDismiss(v)
                    } else {
                        v.animate().translationX(0f).translationY(0f).setDuration(200).start()
                    }
                }
            }
            true
        }
    }
}
