package com.pelviza.live.blinddate.page.invite.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.invite.InviteIncomeListItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.DefaultAvatarResolver

/**
 * My invite lists (pageType INCOME, POINTS or USER). On the USER page of an inviter who may check
 * (hasCheckPermission "1"), an invitee who applied for live rooms (applyStatus "1") gets a pass
 * button, and one already passed ("2") reads as passed.
 */
class InviteListAdapter(
    context: Context,
    list: List<InviteIncomeListItem>,
    private val pageType: String,
    private val hasCheckPermission: String,
    layoutId: Int = R.layout.item_invite_list
) : RecyclerViewCommonAdapter<InviteIncomeListItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: InviteIncomeListItem, position: Int) {
        val headView = holder.getView<HeadView>(R.id.headView)
        if (data.avatarUrl.isNotEmpty()) headView.setHeadUrl(data.avatarUrl)
        else headView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(""))
        holder.setText2(R.id.tvNickName, data.nickName)
        holder.setText2(R.id.tvSubTitle, data.subTitle)
        val passView = holder.getView<TextView>(R.id.tvPass)
        if (pageType == "USER" && hasCheckPermission == "1" && (data.applyStatus == "1" || data.applyStatus == "2")) {
            passView.visibility = View.VISIBLE
            passView.isEnabled = data.applyStatus == "1"
            passView.text = if (data.applyStatus == "1") "通过" else "已通过"
            holder.addOnClickListener(R.id.tvPass)
        } else {
            passView.visibility = View.GONE
        }
        holder.setText2(R.id.tvTitle, data.title)
    }
}
