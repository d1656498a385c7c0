package com.pelviza.live.blinddate.page.live.adapter

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.UserAuctionRelationItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One auction tie per row: the other user, the relation won at auction, its closing price and
 * when it ends. expireAt is a time in milliseconds (values below 10^12 are read as seconds).
 */
class UserAuctionRelationAdapter(
    context: Context,
    list: List<UserAuctionRelationItem>,
    layoutId: Int = R.layout.item_user_auction_relation
) : RecyclerViewCommonAdapter<UserAuctionRelationItem>(context, list, layoutId) {

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    override fun convert(holder: RecyclerViewCommonViewHolder, data: UserAuctionRelationItem, position: Int) {
        holder.getView<HeadView>(R.id.headView).setHeadUrl(data.avatarUrl)
        holder.setText2(R.id.tvNickName, data.nickName)
        holder.setText2(R.id.tvRelation, data.relation)
        holder.setText2(R.id.tvPrice, "成交价 ${data.closingPrice} 玫瑰")
        val expireMillis = if (data.expireAt in 1 until 1_000_000_000_000L) data.expireAt * 1000 else data.expireAt
        holder.setText2(R.id.tvExpireTime, if (expireMillis > 0) "到期 ${timeFormat.format(Date(expireMillis))}" else "")
    }
}
