/*
 * Binds the thumbnails on the post-publishing screen. An item whose path is "holder" is the add
 * tile: it shows the add drawable and never a delete button. Other items load a resized image
 * through Glide and show the delete icon only when deletable. Taps on the photo and the delete
 * icon are registered with the base adapter.
 */
package com.pelviza.live.blinddate.page.near.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.pelviza.live.R
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.GlideRequests
import unnamed.PublishPhoto
import unnamed.RoundedCornersTransform
import unnamed.gone
import unnamed.show

class DynamicPublishPhotoAdapter(
    context: Context,
    srcList: MutableList<out PublishPhoto>,
    layoutId: Int = R.layout.item_dynamic_publish_photo
) :
    RecyclerViewCommonAdapter<PublishPhoto>(context, srcList as MutableList<PublishPhoto>, layoutId) {
    override fun convert(viewHolder: RecyclerViewCommonViewHolder, data: PublishPhoto, position: Int) {
        val ivPhoto = viewHolder.getView(R.id.ivPhoto) as ImageView
        val ivDel = viewHolder.getView(R.id.ivDel) as ImageView
        if (data.path == "holder") {
            ivPhoto.setImageResource(R.drawable.mine_album_add)
        } else {
            GlideRequests.with(context)
                .load(data.path+ "?x-oss-process=image/resize,m_lfit,h_300,w_300")
                .transform(CenterCrop(), RoundedCornersTransform(3))
                .into(ivPhoto)
        }
        // The "holder" check is repeated so the add tile stays undeletable even if its deletable
        // flag is true.
        if (data.deletable && data.path != "holder") {
            ivDel.show()
        } else {
            ivDel.gone()
        }
        viewHolder.addOnClickListener(R.id.ivPhoto, R.id.ivDel)
    }
}
