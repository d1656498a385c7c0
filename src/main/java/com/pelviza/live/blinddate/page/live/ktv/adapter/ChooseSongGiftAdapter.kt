/*
 * Binds one gift per row in a gift choice list: name, price and an icon loaded through Glide. The
 * row whose `isDefault` is the string "1" is drawn selected and shows its check mark; every other
 * row hides it.
 */
package com.pelviza.live.blinddate.page.live.ktv.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.ktv.ChooseSongItemGift
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.GlideRequests
import unnamed.ViewUtils

class ChooseSongGiftAdapter(context: Context, list: List<ChooseSongItemGift>, layoutId: Int = R.layout.item_choose_song_gift) :
    RecyclerViewCommonAdapter<ChooseSongItemGift>(context, list, layoutId) {
    override fun convert(holder: RecyclerViewCommonViewHolder, data: ChooseSongItemGift, position: Int) {
        holder.setText2(R.id.tvGiftName, data.giftName) //礼物名称
        holder.setText2(R.id.tvCurrentPrice, data.giftPrice) //礼物价格
        GlideRequests.with(context).load(data.giftIcon).into(holder.getView(R.id.ivGift) as ImageView)
        val view: View = holder.getView(R.id.itemRoot)
        val ivChoose = holder.getView(R.id.ivChoose) as ImageView
        // Both the selected state and the check mark are set on every bind, so a recycled holder
        // never keeps an earlier row's selection.
        view.isSelected = (data.isDefault == "1")
        if (data.isDefault == "1") {
            ViewUtils.show(ivChoose)
        }
        else {
            ViewUtils.gone(ivChoose)
        }
    }
}
