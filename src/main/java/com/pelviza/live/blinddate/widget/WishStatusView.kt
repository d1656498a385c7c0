package com.pelviza.live.blinddate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.pelviza.live.blinddate.entity.live.wish.WishItem

/**
 * Wish entry of a room: shows how many wishes the anchor has set. The room and anchor of the list
 * shown are kept for the click handler.
 */
class WishStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var roomId: String = ""
        private set
    var anchorUid: String = ""
        private set

    init {
        gravity = Gravity.CENTER
        text = "许愿"
    }

    fun bindWishList(roomId: String, anchorUid: String, wishList: List<WishItem>) {
        this.roomId = roomId
        this.anchorUid = anchorUid
        text = if (wishList.isEmpty()) "许愿" else "心愿 ${wishList.size}"
    }
}
