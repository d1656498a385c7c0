package unnamed

import android.graphics.Paint

/**
 * Size and paint shared by the indicator drawers: the sliders side by side with their gaps.
 */
abstract class BaseIndicatorDrawer(protected val options: IndicatorOptions) : IndicatorDrawer {

    class IndicatorMeasure(var measureWidth: Int = 0, var measureHeight: Int = 0)

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int): IndicatorMeasure {
        val count = options.pageSize
        val width = count * options.sliderWidth + (count - 1).coerceAtLeast(0) * options.sliderGap
        return IndicatorMeasure(width.toInt() + 1, options.sliderHeight.toInt() + 1)
    }

    /** Left edge of the slider at [index]. */
    protected fun sliderLeft(index: Int): Float = index * (options.sliderWidth + options.sliderGap)
}
