/*
 * Binds each gift wall cell: the gift name, its count with a leading "x", and its picture loaded
 * by Glide into the cell's image view.
 */
package com.pelviza.live.blinddate.page.mine.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.mine.GiftWallItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

/**
 * The gift wall grid: each gift's picture, name and how many were sent or received.
 */
class GiftWallAdapter(
    context: Context,
    list: List<GiftWallItem>,
    layoutId: Int = R.layout.item_gift_wall
) : RecyclerViewCommonAdapter<GiftWallItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: GiftWallItem, position: Int) {
        holder.setText2(R.id.tvGiftName, data.giftName)
        // The count is only prefixed, so a giftNum of 5 reads "x5".
        holder.setText2(R.id.tvGiftNum, "x${data.giftNum}")
        // Glide loads giftPic as given, with no resize parameters or placeholder set here.
        Glide.with(context).load(data.giftPic).into(holder.getView<ImageView>(R.id.ivGiftPic))
    }
}
