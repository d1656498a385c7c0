/*
 * Builds each page's views in code, inside the inflated root rather than from the layout, and then
 * binds the wish's gift icon and name into them.
 */
package com.pelviza.live.blinddate.page.live.adapter

import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.wish.WishItem
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import unnamed.DensityUtils
import unnamed.GlideRequests

/**
 * The pages of the room's wish banner: one wish per page, its gift's icon and name.
 */
class HorizontalWishStatusAdapter : BaseBannerAdapter<WishItem>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_wish_status_live_room

    override fun bindData(holder: BaseViewHolder<WishItem>, data: WishItem, position: Int, pageSize: Int) {
        val root = holder.itemView as LinearLayout
        // The children are added only on the first bind of a root. A recycled root already has
        // them, so later binds reuse child 0 as the icon and child 1 as the name. The root must be
        // a LinearLayout that starts empty, or the casts and indices below fail.
        if (root.childCount == 0) {
            root.orientation = LinearLayout.HORIZONTAL
            root.gravity = Gravity.CENTER_VERTICAL
            // A 20dp square, converted to pixels for the screen density.
            val size = DensityUtils.dp2px(20f).toInt()
            root.addView(ImageView(root.context), LinearLayout.LayoutParams(size, size))
            root.addView(TextView(root.context).apply {
                setTextColor(Color.WHITE)
                textSize = 11f
                maxLines = 1
            })
        }
        GlideRequests.with(root.context).load(data.giftIcon).into(root.getChildAt(0) as ImageView)
        (root.getChildAt(1) as TextView).text = data.giftName
    }
}
