/*
 * Binds each DayTaskItem to a row with its title, content, description, an invite-progress line
 * and an action label chosen by taskStatus. Taps on the action view go to the item-child listener,
 * which DayTaskActivity handles.
 */
package com.pelviza.live.blinddate.page.task

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.invite.DayTaskItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

/**
 * Today's invite tasks with their progress; the action reads "去邀请" (under way), "领取" (done)
 * or "已领取" (award received).
 */
class DayTaskAdapter(
    context: Context,
    list: List<DayTaskItem>,
    layoutId: Int = R.layout.item_day_task
) : RecyclerViewCommonAdapter<DayTaskItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: DayTaskItem, position: Int) {
        holder.setText2(R.id.tvTitle, data.title)
        holder.setText2(R.id.tvContent, data.content)
        holder.setText2(R.id.tvDescription, data.description)
        // The invited count is capped at the target, so 5 avatars with inviteNum 3 reads 3/3; with
        // inviteNum 0 it reads 0/0.
        holder.setText2(R.id.tvProgress, "今日已邀请${minOf(data.avatarList.size, data.inviteNum)}/${data.inviteNum}人")
        holder.setText2(
            R.id.tvAction, when (data.taskStatus) {
                1 -> "领取"
                2 -> "已领取"
                else -> "去邀请"
            }
        )
        // Registered for every status; the activity decides what a tap does.
        holder.addOnClickListener(R.id.tvAction)
    }
}
