/*
 * Fills each photo wall cell in one pass that branches on the placeholder url. Because cells are
 * recycled, both branches set the photo and the delete button's visibility, so nothing from the
 * cell's previous item survives.
 */
package com.pelviza.live.blinddate.page.mine.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.AlbumItem

/**
 * The photo wall: each photo with its delete button (ivMore); the cell whose url is
 * "holder_const_album_item" is the add-photo slot and has no delete button.
 */
class WallPhotoAdapter(
    context: Context,
    list: List<AlbumItem>,
    layoutId: Int = R.layout.layout_item_album_wall
) : RecyclerViewCommonAdapter<AlbumItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: AlbumItem, position: Int) {
        val ivPhoto = holder.getView<ImageView>(R.id.ivPhoto)
        val ivMore = holder.getView<ImageView>(R.id.ivMore)
        if (data.url == "holder_const_album_item") {
            // Clearing Glide first stops a pending load for the previous item from landing on this
            // recycled view over the add icon.
            Glide.with(context).clear(ivPhoto)
            ivPhoto.setImageResource(R.drawable.icon_add_grey)
            ivMore.visibility = View.GONE
        } else {
            // The url gets resize query parameters bounding the image to 300 by 300 before
            // centerCrop fills the cell.
            Glide.with(context)
                .load("${data.url}?x-oss-process=image/resize,m_lfit,h_300,w_300")
                .centerCrop()
                .into(ivPhoto)
            ivMore.visibility = if (data.canDelete) View.VISIBLE else View.GONE
        }
        // Both ids are registered on every cell, including the placeholder, whose ivMore is
        // hidden.
        holder.addOnClickListener(R.id.ivPhoto, R.id.ivMore)
    }
}
