/*
 * Returns the only drawer kind, CircleDrawer, which paints pageSize dots from the options using
 * the base class's sliderLeft and paint.
 */
package unnamed

import android.graphics.Canvas

/** Builds the drawer for indicator options: a row of dots. */
object IndicatorDrawerFactory {

    fun create(options: IndicatorOptions): IndicatorDrawer = CircleDrawer(options)

    private class CircleDrawer(options: IndicatorOptions) : BaseIndicatorDrawer(options) {
        override fun draw(canvas: Canvas) {
            // The radius comes from the smaller side, so each dot fits its slider box, centred at
            // half the slider height.
            val radius = minOf(options.sliderWidth, options.sliderHeight) / 2
            for (i in 0 until options.pageSize) {
                paint.color = if (i == options.currentPosition) options.checkedColor else options.normalColor
                canvas.drawCircle(sliderLeft(i) + options.sliderWidth / 2, options.sliderHeight / 2, radius, paint)
            }
        }
    }
}
