package com.pelviza.live.blinddate.page.mine.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.AlbumItem

/**
 * The album grid of the mine page: one photo per cell; the cell whose url is "holder" is the
 * add-photo slot. Taps on the photo go to the item-child listener.
 */
class AlbumPhotoAdapter(
    context: Context,
    list: List<AlbumItem>,
    layoutId: Int = R.layout.layout_item_album
) : RecyclerViewCommonAdapter<AlbumItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: AlbumItem, position: Int) {
        val ivPhoto = holder.getView<ImageView>(R.id.ivPhoto)
        if (data.url == "holder") {
            Glide.with(context).clear(ivPhoto)
            ivPhoto.setImageResource(R.drawable.icon_add_grey)
        } else {
            Glide.with(context)
                .load("${data.url}?x-oss-process=image/resize,m_lfit,h_300,w_300")
                .centerCrop()
                .into(ivPhoto)
        }
        holder.addOnClickListener(R.id.ivPhoto)
    }
}
