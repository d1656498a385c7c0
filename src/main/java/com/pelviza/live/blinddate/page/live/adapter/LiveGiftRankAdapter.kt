/*
 * Binds one giver per row. The rank number is the list position plus one, so the list must arrive
 * already sorted with the most roses first. The avatar uses the mystery avatar, then the sex-based
 * default, then the user's own picture.
 */
package com.pelviza.live.blinddate.page.live.adapter

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.AdmireBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.DefaultAvatarResolver
import unnamed.FlagUtils

/**
 * Who gave a user roses in a room, most first: rank, avatar, name, age and city, and the roses.
 */
class LiveGiftRankAdapter(context: Context, list: List<AdmireBean.AdmireItem>) :
    RecyclerViewCommonAdapter<AdmireBean.AdmireItem>(context, list, R.layout.item_room_rank_user) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: AdmireBean.AdmireItem, position: Int) {
        // position 0 shows rank "1".
        holder.setText2(R.id.tvRank, (position + 1).toString())
        val head = holder.getView<HeadView>(R.id.headView)
        if (FlagUtils.isMysteryMan(data.mysteryMan)) {
            head.setHeadUrl(FlagUtils.getMysteryAvatar(data.mysteryMan))
        } else if (data.avatarUrl.isEmpty()) {
            head.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(data.sex))
        } else {
            head.setHeadUrl(data.avatarUrl)
        }
        holder.setText2(R.id.tvNickName, FlagUtils.getDisplayName(data.mysteryMan, data.nickName))
        // Age and city each appear only when non-empty. Age "30" with an empty city gives "30岁";
        // if both are empty, the line is empty.
        holder.setText2(R.id.tvDesc, listOf(data.age.takeIf { it.isNotEmpty() }?.let { "${it}岁" }, data.city.takeIf { it.isNotEmpty() })
            .filterNotNull().joinToString(" | "))
        // amount is shown as it arrives, followed by the roses unit.
        holder.setText2(R.id.tvAmount, "${data.amount}玫瑰")
    }
}
