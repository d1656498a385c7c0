/*
 * Binds each invitable member row: an avatar, a display name, an info line, and either a check box
 * or an invite button. The avatar is picked in this order: mystery avatar, then the sex-based
 * default when avatarUrl is empty, then the user's own picture. selectMode and pageType are plain
 * fields read in convert, so a change shows only on rows bound after it.
 */
package com.pelviza.live.blinddate.page.live.adapter

import android.content.Context
import android.widget.ImageView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.JoinRoomMemberItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.DefaultAvatarResolver
import unnamed.FlagUtils
import unnamed.gone
import unnamed.show

/**
 * Users who can be invited to a seat (in the room, recently active, friends or group members). In
 * select mode each row has a check box ([R.id.ivCheck]); otherwise its own invite button
 * ([R.id.tvInvite]). Both are child clicks.
 */
class InRoomAdapter(context: Context, list: List<JoinRoomMemberItem>) :
    RecyclerViewCommonAdapter<JoinRoomMemberItem>(context, list, R.layout.item_in_room_member) {

    /**
     * false shows the per-row invite button; true shows the check box instead.
     */
    private var selectMode = false
    /**
     * Empty until setPageType is called; only "INROOM" adds the invited-times count to the info
     * line.
     */
    private var pageType = ""

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    /** "INROOM", "RECENTLYACTIVE", "FRIEND" or "GROUP". */
    fun setPageType(pageType: String) {
        this.pageType = pageType
    }

    override fun convert(holder: RecyclerViewCommonViewHolder, data: JoinRoomMemberItem, position: Int) {
        val head = holder.getView<HeadView>(R.id.headView)
        if (FlagUtils.isMysteryMan(data.mysteryMan)) {
            head.setHeadUrl(FlagUtils.getMysteryAvatar(data.mysteryMan))
        } else if (data.avatarUrl.isEmpty()) {
            head.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(data.sex))
        } else {
            head.setHeadUrl(data.avatarUrl)
        }
        holder.setText2(R.id.tvNickName, FlagUtils.getDisplayName(data.mysteryMan, data.nickName))
        // Only the non-empty parts are kept, joined with " | ". For example, age "25", an empty
        // height and city "Chengdu" give "25岁 | Chengdu".
        val info = listOfNotNull(
            data.age.takeIf { it.isNotEmpty() }?.let { "${it}岁" },
            data.heigh.takeIf { it.isNotEmpty() }?.let { "${it}cm" },
            data.city.takeIf { it.isNotEmpty() },
            if (pageType == "INROOM" && data.calledTimes.isNotEmpty()) "被邀请${data.calledTimes}次" else null
        )
        holder.setText2(R.id.tvInfo, info.joinToString(" | "))
        val check = holder.getView<ImageView>(R.id.ivCheck)
        if (selectMode) {
            check.show()
            // The check image follows data.select, so each rebind shows the item's current
            // selection.
            check.setImageResource(if (data.select) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
            holder.getView<android.view.View>(R.id.tvInvite).gone()
        } else {
            check.gone()
            holder.getView<android.view.View>(R.id.tvInvite).show()
            // Shows the already-invited label when either hasInvite or isRequest is "1".
            holder.setText2(R.id.tvInvite, if (data.hasInvite == "1" || data.isRequest == "1") "已邀请" else "邀请")
        }
        // Both ids are registered in either mode, including the one that is hidden.
        holder.addOnClickListener(R.id.ivCheck, R.id.tvInvite)
    }
}
