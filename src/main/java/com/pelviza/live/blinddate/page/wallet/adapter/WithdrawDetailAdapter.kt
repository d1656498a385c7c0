/*
 * Binds each WalletRecordItem into a withdrawal row, using item_withdraw_list_detail unless the
 * caller passes another layout. The title, time, amount and status text are copied as given, with
 * no sign or unit added, unlike the consume and earnings adapters.
 */
package com.pelviza.live.blinddate.page.wallet.adapter

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.wallet.WalletRecordItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

class WithdrawDetailAdapter constructor(
    context: Context,
    list: MutableList<WalletRecordItem>,
    layoutId: Int = R.layout.item_withdraw_list_detail
) : RecyclerViewCommonAdapter<WalletRecordItem>(context, list, layoutId) {
    override fun convert(holder: RecyclerViewCommonViewHolder, data: WalletRecordItem, position: Int) {
        holder.setText2(R.id.tvTitle, data.title)
        holder.setText2(R.id.tvTime, data.dateTime)
        holder.setText2(R.id.tvMoney, data.amount)
        holder.setText2(R.id.tvStatus, data.status)
    }
}
