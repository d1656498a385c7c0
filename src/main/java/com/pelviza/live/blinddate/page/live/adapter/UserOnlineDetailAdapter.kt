package com.pelviza.live.blinddate.page.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.JoinRoomMemberItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.FlagUtils
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.show

/**
 * The room's online members. A row shows the member; when unfolded it also shows the actions of
 * [actionLayoutId] (the owner's layout has chat and kick-out, the guests' only add-friend and @).
 * The actions are child clicks; they are not offered on the owner's or the user's own row.
 */
class UserOnlineDetailAdapter(
    context: Context,
    list: List<JoinRoomMemberItem>,
    private val actionLayoutId: Int,
    private val ownerId: String
) : RecyclerViewCommonAdapter<JoinRoomMemberItem>(context, list, R.layout.item_online_member_row) {

    private val actionIds = intArrayOf(R.id.tvAddFriend, R.id.tvChat, R.id.tvEit, R.id.tvKickOut)

    override fun convert(holder: RecyclerViewCommonViewHolder, data: JoinRoomMemberItem, position: Int) {
        val head = holder.getView<HeadView>(R.id.headView)
        if (FlagUtils.isMysteryMan(data.mysteryMan)) {
            head.setHeadUrl(FlagUtils.getMysteryAvatar(data.mysteryMan))
        } else {
            head.setHeadUrl(data.avatarUrl)
        }
        val name = FlagUtils.getDisplayName(data.mysteryMan, data.nickName)
        holder.setText2(R.id.tvNickName, if (data.userId == ownerId) "$name(房主)" else name)
        holder.setText2(R.id.tvInfo, listOfNotNull(
            data.age.takeIf { it.isNotEmpty() }?.let { "${it}岁" },
            data.city.takeIf { it.isNotEmpty() },
            data.level.takeIf { it.isNotEmpty() }?.let { "Lv.$it" }
        ).joinToString(" | "))
        val canAct = data.userId != ownerId && data.userId != UserInfoManager.loadUserId()
        val actions = holder.getView<ViewGroup>(R.id.actionContainer)
        // the actions are inflated as the row first unfolds: inflated hidden, a layout pass cleared their
        // row's layout request, so their ConstraintLayout root never took the row in and the buttons stayed 0x0
        if (data.fold && canAct && actions.childCount == 0) LayoutInflater.from(holder.itemView.context).inflate(actionLayoutId, actions, true)
        if (data.fold && canAct) actions.show() else actions.gone()
        holder.itemView.findViewById<android.widget.TextView>(R.id.tvAddFriend)?.text = if (data.isFriend == "1") "私聊" else "加好友"
        holder.itemView.findViewById<android.widget.TextView>(R.id.tvChat)?.text = if (data.isBlock == "1") "已禁言" else "禁言"
        holder.itemView.findViewById<android.widget.TextView>(R.id.tvEit)?.text = "@TA"
        holder.itemView.findViewById<android.widget.TextView>(R.id.tvKickOut)?.text = "踢出房间"
        actionIds.filter { holder.itemView.findViewById<View>(it) != null }.forEach { holder.addOnClickListener(it) }
    }
}
