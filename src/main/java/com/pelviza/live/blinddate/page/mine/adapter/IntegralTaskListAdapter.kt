/*
 * Binds each points task row: name, subtitle and points as plain text, and the task icon loaded by
 * Glide from iconUrl.
 */
package com.pelviza.live.blinddate.page.mine.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.mine.IntegralTaskItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

/**
 * The tasks that earn points; a tap on a row goes to where the task is done.
 */
class IntegralTaskListAdapter(
    context: Context,
    list: List<IntegralTaskItem>,
    layoutId: Int = R.layout.item_integral_task
) : RecyclerViewCommonAdapter<IntegralTaskItem>(context, list, layoutId) {

    /**
     * convert only fills the views; it registers no child click ids.
     */
    override fun convert(holder: RecyclerViewCommonViewHolder, data: IntegralTaskItem, position: Int) {
        holder.setText2(R.id.tvName, data.name)
        holder.setText2(R.id.tvSubTitle, data.subTitle)
        holder.setText2(R.id.tvPoints, data.points)
        Glide.with(context).load(data.iconUrl).into(holder.getView<ImageView>(R.id.ivIcon))
    }
}
