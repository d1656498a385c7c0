/*
 * Binds one points record per row by copying title, addTime and points into three text views.
 */
package com.pelviza.live.blinddate.page.mine.adapter

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.mine.IntegralExchangeRecordItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

/**
 * Points records (exchanged or gained): what for, when, and the points with their sign.
 */
class IntegralExchangeRecordAdapter(
    context: Context,
    list: List<IntegralExchangeRecordItem>,
    layoutId: Int = R.layout.item_integral_record
) : RecyclerViewCommonAdapter<IntegralExchangeRecordItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: IntegralExchangeRecordItem, position: Int) {
        holder.setText2(R.id.tvTitle, data.title)
        holder.setText2(R.id.tvTime, data.addTime)
        // points is shown exactly as received; no sign is added here, so a "+" or "-" appears only
        // if the value already carries it.
        holder.setText2(R.id.tvPoints, data.points)
    }
}
