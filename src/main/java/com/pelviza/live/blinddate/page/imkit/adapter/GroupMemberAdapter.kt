/*
 * Binds group members to rows with avatar, nickname, sex and age, city, level, role label and a
 * selection checkbox. setManagerMode switches a selection mode that convert reads on every bind.
 * It does not refresh the list itself, so the caller has to notify the adapter for the change to
 * appear. Owners and admins never get a checkbox, which keeps them out of selection.
 */
package com.pelviza.live.blinddate.page.imkit.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.message.GroupMemberItem
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.LevelView
import com.pelviza.live.blinddate.widget.view.SexAgeView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.ViewUtils

class GroupMemberAdapter(
    context: Context,
    list: List<GroupMemberItem>, layoutId: Int = R.layout.item_group_member
) : RecyclerViewCommonAdapter<GroupMemberItem>(context, list, layoutId) {
    private var selectMode = false
    override fun convert(holder: RecyclerViewCommonViewHolder, data: GroupMemberItem, position: Int) {
        val itemHeadView = holder.getView(R.id.itemHeadView) as HeadView
        val ivSex = holder.getView(R.id.ivSex) as ImageView
        val tvCity = holder.getView(R.id.tvCity) as TextView
        val ivCheck = holder.getView(R.id.ivCheck) as ImageView
        val llSexAge = holder.getView<View>(R.id.llSexAge)
        val tvMemberRole = holder.getView(R.id.tvMemberRole) as TextView

        if (data.avatarUrl.isNotEmpty()) {
            itemHeadView.setHeadUrl(data.avatarUrl)
        } else {
            // With no avatar URL a bundled image is picked by sex: "1" male, "2" female, otherwise
            // the default.
            val imageLevelResId: Int = if (data.sex == "1") {
                R.drawable.avatar_male
            } else if (data.sex == "2") {
                R.drawable.avatar_female
            } else {
                R.drawable.avatar_default
            }
            itemHeadView.setHeadUrl(imageLevelResId)
        }
        holder.setText2(R.id.tvNickName, data.nickName)
        holder.setText2(R.id.tvAge, data.age)
        holder.setText2(R.id.tvCity, data.city)

        val levelView = holder.getView(R.id.levelView) as LevelView
        val sexAgeView = holder.getView(R.id.sexAgeView) as SexAgeView
        val cityView = holder.getView(R.id.cityView) as CityView

        cityView.setCity(data.city)
        sexAgeView.setSexAge(data.sex, data.age)
        levelView.setUserLevel(data.levelUrl)

        // OWNER and ADMIN show fixed Chinese labels for group owner and administrator. Any other
        // role clears the label so recycled rows don't keep one.
        if (data.role == "OWNER") {
            tvMemberRole.text = "群主"
        } else if (data.role == "ADMIN") {
            tvMemberRole.text = "管理员"
        } else {
            tvMemberRole.text = ""
        }
        // The checkbox's selected state mirrors data.select even while it is hidden, so a rebind
        // after toggling select shows the new state.
        ivCheck.isSelected = data.select

        if (selectMode) {
            if (data.role != "OWNER" && data.role != "ADMIN") {
                ViewUtils.show(ivCheck)
            } else {
                ViewUtils.gone(ivCheck)
            }
        } else {
            ViewUtils.gone(ivCheck)
        }

        // The cast requires the adapter's context to be an Activity.
        itemHeadView.setOnClickListener { itemHeadView.openUserHome(context as Activity, data.userId) }
    }

    fun setManagerMode(mode: Int) {
        // Only mode 2 turns selection on; every other value turns it off.
        this.selectMode = mode == 2
    }

}
