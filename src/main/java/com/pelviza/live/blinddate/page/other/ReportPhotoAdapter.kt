/*
 * Fills one cell of a report-photo grid. A cell whose url is the sentinel "holder" shows an add
 * icon. Any other cell loads its image through Glide with a centre crop and 3dp rounded corners.
 * The delete badge is shown only when canDelete is set, and clicks on the photo and on the badge
 * are passed to the adapter's child-click listener.
 */
package com.pelviza.live.blinddate.page.other

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.pelviza.live.R
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.DensityUtils
import unnamed.GlideRequests
import unnamed.ReportPhotoItem

class ReportPhotoAdapter(
    context: Context,
    srcList: List<ReportPhotoItem>,
    layoutResId: Int = R.layout.layout_item_report_photo
) : RecyclerViewCommonAdapter<ReportPhotoItem>(context, srcList, layoutResId) {
    override fun convert(holder: RecyclerViewCommonViewHolder, data: ReportPhotoItem, position: Int) {
        val ivPhoto = holder.getView(R.id.ivPhoto) as ImageView //照片
        val ivDel = holder.getView(R.id.ivDel) as ImageView //删除
        // The sentinel is compared as a plain string, so a real photo can never have the url
        // "holder" and still be loaded.
        if ("holder" == data.url) {
            ivPhoto.setImageResource(R.drawable.icon_add_grey)
        } else {
            // A resize query is added to the url so that a thumbnail bounded at 300 by 300 is
            // requested instead of the full image.
            GlideRequests.with(context)
                .load(data.url + "?x-oss-process=image/resize,m_lfit,h_300,w_300")
                .centerCrop()
                .roundedCorners(
                    DensityUtils.dp2px(3)
                        .toInt()
                )
                .into(ivPhoto)
        }
        if (data.canDelete) {
            ivDel.visibility = View.VISIBLE
        } else {
            ivDel.visibility = View.GONE
        }

        //item点击事件
        holder.addOnClickListener(R.id.ivPhoto, R.id.ivDel)
    }
}
