/*
 * Binds each DynamicInteractiveItem into the item layout through the common adapter's convert
 * hook: avatar, nickname, text, relative time and a preview of the dynamic.
 */
package com.pelviza.live.blinddate.page.dynamic.adapter

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.dynamic.DynamicInteractiveItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.DateUtils
import unnamed.gone
import unnamed.show

/**
 * One row per interaction on the user's dynamics (a like, a comment or a reply): who, what, when,
 * and the dynamic it concerns (its first picture, else its text).
 */
class DynamicInteractiveMessageAdapter(
    context: Context,
    list: List<DynamicInteractiveItem>,
    layoutId: Int = R.layout.item_dynamic_interactive_message
) : RecyclerViewCommonAdapter<DynamicInteractiveItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: DynamicInteractiveItem, position: Int) {
        val headView = holder.getView<HeadView>(R.id.headView)
        headView.setHeadUrl(data.avatarUrl)
        // The user's home page opens only when the adapter's context is an Activity; with any
        // other context the tap does nothing.
        headView.setOnClickListener {
            if (context is Activity) headView.openUserHome(context, data.userId)
        }
        holder.setText2(R.id.tvNickName, data.nickName)
        // A non-empty replay nickname turns the text into a reply to that user; otherwise the
        // interaction content is shown as it is.
        holder.setText2(
            R.id.tvInteractionContent,
            if (data.replayNickName.isNotEmpty()) "回复 ${data.replayNickName}：${data.interactionContent}"
            else data.interactionContent
        )
        holder.setText2(R.id.tvTime, DateUtils.formatRelativeTime(data.publishTime))

        val image = holder.getView<ImageView>(R.id.ivTimelineImage)
        val text = holder.getView<TextView>(R.id.tvTimelineContent)
        // Both preview views are toggled on every bind because rows are recycled, so a row that
        // showed an image before must not keep it for a text-only dynamic.
        if (data.timelineImageUrl.isNotEmpty()) {
            image.show()
            text.gone()
            Glide.with(context).load(data.timelineImageUrl).centerCrop().into(image)
        } else {
            image.gone()
            text.show()
            text.text = data.timelineContent
        }
    }
}
