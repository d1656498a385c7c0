/*
 * Binds each GuardItem to one recycler row: nickname, age, a rose count, an avatar and a sex
 * badge. The shared base adapter calls convert for each position, and the row's views are looked
 * up by id through the holder.
 */
package com.pelviza.live.blinddate.page.live.relation.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.lover.GuardItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.DefaultAvatarResolver
import unnamed.StringFormatUtil

class GuardListAdapter constructor(
    context: Context,
    list: List<GuardItem>,
    layoutId: Int = R.layout.item_guard_list
) :
    RecyclerViewCommonAdapter<GuardItem>(
        context, list, layoutId
    ) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: GuardItem, position: Int) {
        holder.setText2(R.id.tvNickName, data.nickName)
        holder.setText2(R.id.tvAge, data.age)
        holder.setText2(R.id.tvRose, StringFormatUtil.format("%s 玫瑰", data.giftNum))
        val headView = holder.getView<HeadView>(R.id.headView)
        val ivSex = holder.getView<ImageView>(R.id.ivSex)
        val llSexAge = holder.getView<LinearLayout>(R.id.llSexAge)
        // A non-empty avatar URL gets an Alibaba OSS image-processing query that scales the image
        // to fit within 200 by 200. An empty URL falls back to a default avatar chosen by sex.
        if(data.avatarUrl.isNotEmpty()) {
            headView.setHeadUrl("${data.avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200")
        }else {
            headView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(data.sex))
        }
        // Only the value "2" gets the female icon and background. Every other value, including
        // empty, gets the male styling.
        if (data.sex == "2") {
            ivSex.setImageResource(R.drawable.icon_sex_female)
            llSexAge.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_solid_fd8bb4_round_9))
        } else {
            ivSex.setImageResource(R.drawable.icon_sex_male)
            llSexAge.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_solid_9bc4fd_round_9))
        }
    }
}
