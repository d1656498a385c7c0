/*
 * Binds each WalletRecordItem into one consumption row, using item_consume_list_detail unless the
 * caller passes another layout; the title and time are copied as given.
 */
package com.pelviza.live.blinddate.page.wallet.adapter

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.wallet.WalletRecordItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.StringFormatUtil

class ConsumeDetailAdapter constructor(
    context: Context,
    list: MutableList<WalletRecordItem>,
    layoutId: Int = R.layout.item_consume_list_detail
) : RecyclerViewCommonAdapter<WalletRecordItem>(context, list, layoutId) {
    override fun convert(holder: RecyclerViewCommonViewHolder, data: WalletRecordItem, position: Int) {
        holder.setText2(R.id.tvTitle, data.title)
        holder.setText2(R.id.tvTime, data.dateTime)
        // The amount is shown as a spend with a leading minus and a 支 suffix, so an amount of "5"
        // renders as -5支.
        holder.setText2(R.id.tvMoney, StringFormatUtil.format("-%s支", data.amount))
    }
}
