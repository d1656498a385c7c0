/*
 * Binds each RoomCardCouponItem to one coupon row, showing its title, expiry text, quota, a check
 * icon driven by customCheck and a status-specific overlay. Status "0" is usable, "1" is used and
 * "2" is expired. Because rows are recycled, each of these statuses sets the shadow group, tag
 * image and check visibility. A status outside these three leaves those views as the previous
 * binding left them.
 */
package com.pelviza.live.blinddate.page.live.discount

import android.content.Context
import androidx.constraintlayout.widget.Group
import android.widget.ImageView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.RoomCardCouponItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.gone
import unnamed.invisible
import unnamed.show

class RoomCardCouponAdapter(
    context: Context, list: List<RoomCardCouponItem>, layoutId: Int = R.layout.item_room_card_coupon
) :
    RecyclerViewCommonAdapter<RoomCardCouponItem>(context, list, layoutId) {
    override fun convert(holder: RecyclerViewCommonViewHolder, data: RoomCardCouponItem, position: Int) {
        holder.setText2(R.id.tvTitle, data.title)
        holder.setText2(R.id.tvExpireTime, "有效期至${data.expireAt}")
        holder.setText2(R.id.tvDiscount, data.quota.toString())

        val shadowGroup: Group = holder.getView(R.id.groupShadowLayer)
        val tagImage: ImageView = holder.getView(R.id.ivTag)
        val checkImage: ImageView = holder.getView(R.id.ivCheck)

        // The check icon is set whatever the status, but it is hidden below for used and expired
        // coupons.
        if (data.customCheck) {
            checkImage.setImageResource(R.drawable.ic_circle_check)
        } else {
            checkImage.setImageResource(R.drawable.ic_circle_normal)
        }

        when (data.status) {
            "0" -> {
                //可用
                shadowGroup.gone()
                // Resource 0 clears a tag that a recycled used or expired row may have left.
                tagImage.setImageResource(0)
                checkImage.show()
            }
            "1" -> {
                //已经使用
                shadowGroup.show()
                tagImage.setImageResource(R.drawable.ic_roomcard_coupon_used)
                checkImage.invisible()
            }
            "2" -> {
                //已经过期
                shadowGroup.show()
                tagImage.setImageResource(R.drawable.ic_roomcard_coupon_expire)
                checkImage.invisible()
            }
        }
    }
}
