/*
 * Binds a short member strip whose rows can also be fixed action tiles instead of members, and
 * tags the row whose user is the group owner. setGroupOwnerUserId stores the id that convert
 * compares against. It does not refresh the rows, so the tag only moves once they are bound again.
 */
package com.pelviza.live.blinddate.page.imkit.adapter

import android.content.Context
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.message.GroupMemberItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.ViewUtils

class GroupPartMemberAdapter(
    context: Context, list: List<GroupMemberItem>,
    layoutId: Int = R.layout.item_group_detail_part_member
) : RecyclerViewCommonAdapter<GroupMemberItem>(context, list, layoutId) {
    private var groupOwnerUserId = ""

    override fun convert(
        holder: RecyclerViewCommonViewHolder, data: GroupMemberItem,
        position: Int
    ) {
        val headView = holder.getView(R.id.headView) as HeadView
        val tvRole = holder.getView(R.id.tvRole) as TextView
        holder.setText2(R.id.tvNickName, data.nickName)
        // customType 1 and 2 are action tiles with a fixed icon and no role tag; any other value
        // is bound as a real member.
        if (data.customType == 1) {
            headView.setHeadUrl(R.drawable.icon_round_add)
            ViewUtils.invisible(tvRole)
        } else if (data.customType == 2) {
            headView.setHeadUrl(R.drawable.icon_round_del)
            ViewUtils.invisible(tvRole)
        } else {
            if (data.avatarUrl.isNotEmpty()) {
                headView.setHeadUrl(data.avatarUrl)
            } else {
                val imageLevelResId: Int
                imageLevelResId = if (data.sex == "1") {
                    R.drawable.avatar_male
                } else if (data.sex == "2") {
                    R.drawable.avatar_female
                } else {
                    R.drawable.avatar_default
                }
                headView.setHeadUrl(imageLevelResId)
            }
            // An empty owner id tags no row, even one whose userId is also empty. INVISIBLE keeps
            // the tag's space in the layout.
            if (groupOwnerUserId.isNotEmpty() && groupOwnerUserId == data.userId) {
                ViewUtils.show(tvRole)
            } else {
                ViewUtils.invisible(tvRole)
            }
        }
    }

    fun setGroupOwnerUserId(groupOwnerUserId: String) {
        this.groupOwnerUserId = groupOwnerUserId
    }
}
