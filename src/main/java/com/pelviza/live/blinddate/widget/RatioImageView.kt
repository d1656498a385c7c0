/*
 * An image view that sets its height from its measured width and a width:height ratio, read from
 * its attributes as pixel sizes and defaulting to 1:1.
 */
package com.pelviza.live.blinddate.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.StyleableIds

/**
 * Description:比例的ImageView
 */
class RatioImageView : AppCompatImageView {

    private var ratioWidth = 1
    private var ratioHeight = 1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.RatioImageView)
            ratioWidth = typedArray.getDimensionPixelSize(1, 1)
            ratioHeight = typedArray.getDimensionPixelSize(0, 1)
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Width 720 at ratio 4:3 gives 3 * 720 / 4 = 540; the height spec from the parent is not
        // used.
        val heightSize = ratioHeight * widthSize / ratioWidth
        // Runs after super.onMeasure, so this size replaces the one the image view computed.
        setMeasuredDimension(widthSize, heightSize)
    }


}
