/*
 * Inflates the dating bottom layout into this LinearLayout when it is built. It keeps no state and
 * adds no methods of its own.
 */
package com.pelviza.live.blinddate.page.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelviza.live.R

class LiveRoomDatingBottomView  @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_room_dating_bottom_view, this, true)
    }
}
