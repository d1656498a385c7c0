package com.pelviza.live.blinddate.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container of the call screen's sliding content.
 */
class SlidingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
