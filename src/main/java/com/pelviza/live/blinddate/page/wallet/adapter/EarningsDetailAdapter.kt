/*
 * Binds each WalletRecordItem into one earnings row, using item_earnings_list_detail unless the
 * caller passes another layout; the title and time are copied as given.
 */
package com.pelviza.live.blinddate.page.wallet.adapter

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.wallet.WalletRecordItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.StringFormatUtil

class EarningsDetailAdapter constructor(
    context: Context,
    list: MutableList<WalletRecordItem>,
    layoutId: Int = R.layout.item_earnings_list_detail
) : RecyclerViewCommonAdapter<WalletRecordItem>(context, list, layoutId) {
    override fun convert(holder: RecyclerViewCommonViewHolder, data: WalletRecordItem, position: Int) {
        holder.setText2(R.id.tvTitle, data.title)
        holder.setText2(R.id.tvTime, data.dateTime)
        // The amount is shown as income with a leading plus and a 元 suffix, so an amount of "12.5"
        // renders as +12.5元.
        holder.setText2(R.id.tvMoney, StringFormatUtil.format("+%s元", data.amount))
    }
}
