/*
 * Binds each exchangeable prize row: the name, the price in points with a fixed suffix appended,
 * and the prize picture loaded by Glide from imageUrl.
 */
package com.pelviza.live.blinddate.page.mine.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.mine.IntegralExchangeRuleBean
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

/**
 * The prizes points can be exchanged for: picture, name and price in points.
 */
class IntegralExchangeAdapter(
    context: Context,
    list: List<IntegralExchangeRuleBean.IntegralExchangeRuleItem>,
    layoutId: Int = R.layout.item_integral_exchange
) : RecyclerViewCommonAdapter<IntegralExchangeRuleBean.IntegralExchangeRuleItem>(context, list, layoutId) {

    override fun convert(
        holder: RecyclerViewCommonViewHolder,
        data: IntegralExchangeRuleBean.IntegralExchangeRuleItem,
        position: Int
    ) {
        holder.setText2(R.id.tvName, data.name)
        // The suffix is appended to the raw value, so points 200 shows as "200积分".
        holder.setText2(R.id.tvPoints, "${data.points}积分")
        Glide.with(context).load(data.imageUrl).into(holder.getView<ImageView>(R.id.ivPrize))
    }
}
