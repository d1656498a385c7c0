/*
 * Draws a tick for each whole value near the current one, centred under a fixed centre line, and
 * moves the value by horizontal drag at one value per interval of finger travel. The setters only
 * store bounds and value, and refresh clamps and redraws. During a drag the callback gets
 * fractional values; on release the value snaps to the nearest whole number and is reported once
 * more.
 */
package com.pelviza.live.blinddate.widget.ruler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * Horizontal ruler for picking a whole value between a minimum and a maximum by dragging. The
 * value under the centre line is the current one; every change is reported to the callback.
 */
class BooheeRuler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var minScale = 0
    private var maxScale = 100
    private var currentScale = 0f
    private var callback: ((Float) -> Unit)? = null
    private val density = resources.displayMetrics.density
    /** Distance between two neighbouring values, in px. */
    private val interval = 10 * density
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCCCCC")
        strokeWidth = density
    }
    private val centrePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FE49A2")
        strokeWidth = 2 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }
    /**
     * Finger x of the previous touch event; each move is measured from it.
     */
    private var lastX = 0f

    fun setMinScale(minScale: Int) {
        this.minScale = minScale
    }

    fun setMaxScale(maxScale: Int) {
        this.maxScale = maxScale
    }

    fun setCurrentScale(currentScale: Int) {
        this.currentScale = currentScale.toFloat()
    }

    fun setCallback(callback: (Float) -> Unit) {
        this.callback = callback
    }

    /** Applies the bounds and the current value set before, and redraws. */
    fun refresh() {
        // The upper bound is raised to minScale when maxScale is lower, so with min 50 and max 30
        // the value becomes 50.
        currentScale = currentScale.coerceIn(minScale.toFloat(), maxOf(minScale, maxScale).toFloat())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val centreX = width / 2f
        // Only values within half the width of the centre are drawn: width 300 px at density 2
        // gives interval 20 and 7.5 values per side, so value 40.3 draws 32 to 48.
        val first = (currentScale - centreX / interval).toInt().coerceAtLeast(minScale)
        val last = (currentScale + centreX / interval).toInt().plus(1).coerceAtMost(maxScale)
        for (value in first..last) {
            val x = centreX + (value - currentScale) * interval
            // Every tenth value gets a long tick and its label.
            val long = value % 10 == 0
            val tickHeight = (if (long) 24 else 12) * density
            canvas.drawLine(x, 0f, x, tickHeight, tickPaint)
            if (long) canvas.drawText(value.toString(), x, tickHeight + textPaint.textSize + 4 * density, textPaint)
        }
        canvas.drawLine(centreX, 0f, centreX, 32 * density, centrePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                // Stops a scrolling parent from taking over the horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left raises the value: 20 px to the left at interval 20 adds
                // 1.
                val moved = (lastX - event.x) / interval
                lastX = event.x
                val value = (currentScale + moved).coerceIn(minScale.toFloat(), maxScale.toFloat())
                // Nothing is reported or redrawn while the value is pinned at a bound.
                if (value != currentScale) {
                    currentScale = value
                    callback?.invoke(currentScale)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Rounds to the nearest whole value, so 40.5 becomes 41, and reports it even when
                // it is unchanged.
                currentScale = currentScale.roundToInt().toFloat()
                callback?.invoke(currentScale)
                invalidate()
            }
        }
        // Claims the gesture so that the later move and up events arrive here.
        return true
    }
}
