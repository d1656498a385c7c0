/*
 * Fills one row per RechargeRuleBean.RuleItem through convert. The rose count and price are
 * formatted into text with a fixed suffix and prefix. The row's isSelected mirrors the item's
 * selected flag.
 */
package com.pelviza.live.blinddate.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.RechargeRuleBean
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

/**
 * The recharge options: roses, price, the gift line and corner mark; the selected rule is highlighted.
 */
class RechargeAdapter(
    context: Context,
    list: List<RechargeRuleBean.RuleItem>,
    layoutId: Int = R.layout.item_recharge_rule
) : RecyclerViewCommonAdapter<RechargeRuleBean.RuleItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: RechargeRuleBean.RuleItem, position: Int) {
        holder.setText2(R.id.tvRoseNum, "${data.number}玫瑰")
        holder.setText2(R.id.tvMoney, "¥${data.money}")
        holder.setText2(R.id.tvSubTitle, data.subTitle)
        val cornerMark = holder.getView<TextView>(R.id.tvCornerMark)
        cornerMark.text = data.cornerMark
        // Visibility is set both ways on every bind, since a recycled row may still show an
        // earlier item's corner mark.
        cornerMark.visibility = if (data.cornerMark.isEmpty()) View.GONE else View.VISIBLE
        holder.itemView.isSelected = data.selected
    }
}
