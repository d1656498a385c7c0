package unnamed

import android.graphics.Canvas

/** Draws a page indicator and tells its size. */
interface IndicatorDrawer {
    fun draw(canvas: Canvas)

    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int): BaseIndicatorDrawer.IndicatorMeasure
}
