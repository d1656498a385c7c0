package com.pelviza.live.blinddate.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Seat panel of the song-order dialogs.
 */
class OrderSeatPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
