/*
 * A ConstraintLayout whose height is always derived from its measured width and a width:height
 * ratio, read as integers from its attributes and defaulting to 1:1.
 */
package com.pelviza.live.blinddate.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.StyleableIds

/**
 * Description:比例的约束布局
 */
class RatioConstraintLayout : ConstraintLayout {
    private var ratioWidth = 1
    private var ratioHeight = 1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        if (attrs != null) {

            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.RatioConstraintLayout)
            ratioWidth = typedArray.getInteger(1, 1)
            ratioHeight = typedArray.getInteger(0, 1)
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Integer math, multiplying first: width 1080 at ratio 16:9 gives 1080 * 9 / 16 = 607,
        // with the .5 dropped. ratioWidth must not be 0.
        val widthHeight = widthSize * ratioHeight / ratioWidth
        setMeasuredDimension(widthSize, widthHeight)
        // Children are measured against an exact height equal to the derived value, whatever
        // height the parent offered.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(widthHeight, MeasureSpec.EXACTLY)
        )
    }


}
