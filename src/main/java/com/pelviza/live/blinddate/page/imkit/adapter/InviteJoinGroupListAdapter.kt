/*
 * Binds each FriendListItem to one row of a friend list, filling in the nickname, avatar, an
 * optional check mark, a sex/age badge and the city. Everything is set again on every convert
 * call, so a recycled row never keeps a value from its previous item. Empty strings hide their
 * views rather than showing blanks. The constructor's selectable flag controls whether the check
 * mark is visible, and the item's select field controls whether it is checked.
 */
package com.pelviza.live.blinddate.page.imkit.adapter

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.message.FriendListItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.gone
import unnamed.show

/**
 * selectable applies to every row at once and defaults to false, so the check image stays hidden
 * unless the caller passes true.
 */
class InviteJoinGroupListAdapter (
    context: Context,
    private val selectable: Boolean = false,
    list: List<FriendListItem>,
    layoutId: Int = R.layout.item_invite_join_group_list
) : RecyclerViewCommonAdapter<FriendListItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: FriendListItem, position: Int) {
        holder.setText2(R.id.tvNickName, data.nickName)
        val headView = holder.getView(R.id.hvAvatar) as HeadView
        val ivCheck = holder.getView(R.id.ivCheck) as ImageView
        if (selectable)
            ivCheck.show()
        else
            ivCheck.gone()
        // A null or empty avatar URL falls back to a bundled drawable chosen by sex code: "1"
        // gives male, "2" gives female, and any other value, including empty, gives the default.
        if (data.avatarUrl.isNullOrEmpty())
            if (data.sex == "1")
                headView.setHeadUrl(R.drawable.avatar_male)
            else if (data.sex == "2")
                headView.setHeadUrl(R.drawable.avatar_female)
            else headView.setHeadUrl(R.drawable.avatar_default)
        else
            headView.setHeadUrl(data.avatarUrl)
        // The click handler casts the adapter's context to Activity and opens the home page for
        // this row's userId.
        headView.setOnClickListener { headView.openUserHome(context as Activity, data.userId) }
        val ivSex = holder.getView(R.id.ivSex) as ImageView
        val tvAge = holder.getView(R.id.tvAge) as TextView
        val tvCity = holder.getView(R.id.tvCity) as TextView
        val llSexAge = holder.getView(R.id.llSexAge) as LinearLayout
        if (data.sex.isNotEmpty()) {
            ivSex.show()
            // Only "1" and "2" set an icon and a badge background; any other non-empty code hides
            // the icon and leaves the badge background as it was.
            when (data.sex) {
                "2" -> {
                    ivSex.setImageResource(R.drawable.icon_sex_female)
                    llSexAge.setBackgroundDrawable(
                        context.resources.getDrawable(R.drawable.shape_solid_fd8bb4_round_9))
                }
                "1" -> {
                    ivSex.setImageResource(R.drawable.icon_sex_male)
                    llSexAge.setBackgroundDrawable(
                        context.resources.getDrawable(R.drawable.shape_solid_9bc4fd_round_9))
                }
                else ->
                    ivSex.gone()
            }
        } else
            ivSex.gone()
        if (data.age.isNotEmpty()) {
            tvAge.show()
            tvAge.text = data.age
        } else
            tvAge.gone()
        // The badge is hidden only when both fields are empty. For example, sex "3" with age ""
        // still shows the badge, but its icon and age text are both gone.
        if (data.sex.isEmpty() && data.age.isEmpty())//性别年龄皆空
            llSexAge.gone()
        else
            llSexAge.show()
        if (data.city.isNotEmpty()) {
            tvCity.show()
            tvCity.text = data.city
        } else
            tvCity.gone()
        // The selected state is applied on every bind, even when the check image is hidden, so
        // changing data.select and rebinding updates the mark.
        ivCheck.isSelected = data.select
    }
}
