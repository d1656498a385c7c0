/*
 * A ConstraintLayout that always measures itself square.
 */
package com.pelviza.live.blinddate.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SquareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Passing the width spec for both dimensions makes the height follow the width; the parent's
     * height spec is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //强制将宽高设置成一致的宽/也就是1:1
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
