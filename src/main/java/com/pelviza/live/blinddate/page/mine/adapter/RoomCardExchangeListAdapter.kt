/*
 * Binds each room card exchange record: the card name, the count wrapped in a minus sign and unit
 * text, and the time.
 */
package com.pelviza.live.blinddate.page.mine.adapter

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.wallet.RoomCardExchangeRecordItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

/**
 * Room cards exchanged for free cards: the card, how many free cards it took, and when.
 */
class RoomCardExchangeListAdapter(
    context: Context,
    list: List<RoomCardExchangeRecordItem>,
    layoutId: Int = R.layout.item_room_card_exchange_record
) : RecyclerViewCommonAdapter<RoomCardExchangeRecordItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: RoomCardExchangeRecordItem, position: Int) {
        holder.setText2(R.id.tvCardName, data.cardName)
        // The cards were spent, so the count is shown negative: cardNum 3 becomes "-3张上麦卡".
        holder.setText2(R.id.tvCardNum, "-${data.cardNum}张上麦卡")
        holder.setText2(R.id.tvTime, data.dateTime)
    }
}
