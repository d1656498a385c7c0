/*
 * Forwards drawing and measuring to a drawer that IndicatorDrawerFactory builds from the given
 * options. Calling updateOptions builds a fresh drawer, so every later draw and measure call uses
 * the new options.
 */
package unnamed

import android.graphics.Canvas

class DelegatingIndicatorDrawer(
    indicatorOptions: IndicatorOptions
) : IndicatorDrawer {

    /**
     * This is assigned in init, so it is set before any draw or measure call can reach it.
     */
    private lateinit var mIDrawer: IndicatorDrawer

    init {
        createDrawer(indicatorOptions)
    }

    override fun draw(canvas: Canvas) = mIDrawer.draw(canvas)

    override fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int): BaseIndicatorDrawer.IndicatorMeasure {
        return mIDrawer.measure(widthMeasureSpec, heightMeasureSpec)
    }

    fun onLayoutChanged(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

    }

    private fun createDrawer(options: IndicatorOptions) {
        mIDrawer = IndicatorDrawerFactory.create(options)
    }

    /**
     * The old drawer is replaced whole rather than adjusted.
     */
    fun updateOptions(indicatorOptions: IndicatorOptions) {
        createDrawer(indicatorOptions)
    }

}
