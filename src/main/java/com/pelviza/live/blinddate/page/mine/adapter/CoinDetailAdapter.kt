/*
 * Binds one gold coin record per row by copying its title, time, amount and status into four text
 * views, with no formatting applied here.
 */
package com.pelviza.live.blinddate.page.mine.adapter

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.mine.CoinListItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

/**
 * Gold coin records, earned or withdrawn.
 */
class CoinDetailAdapter(
    context: Context,
    list: List<CoinListItem>,
    layoutId: Int = R.layout.item_coin_detail
) : RecyclerViewCommonAdapter<CoinListItem>(context, list, layoutId) {

    /**
     * Each field is shown exactly as the entity holds it, so any sign or unit on amount has to be
     * in the data already.
     */
    override fun convert(holder: RecyclerViewCommonViewHolder, data: CoinListItem, position: Int) {
        holder.setText2(R.id.tvTitle, data.title)
        holder.setText2(R.id.tvTime, data.dateTime)
        holder.setText2(R.id.tvAmount, data.amount)
        holder.setText2(R.id.tvStatus, data.status)
    }
}
