/*
 * Fills one row of a report-reason list: it puts the reason name in the text view and sets the
 * selected state of both the text and the tick icon from the item's customSelect flag.
 */
package com.pelviza.live.blinddate.page.other

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.other.ReportCateItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

class ReportCateAdapter(
    context: Context,
    srcList: MutableList<ReportCateItem>,
    layoutResId: Int = R.layout.layout_item_report_cate
) : RecyclerViewCommonAdapter<ReportCateItem>(context, srcList, layoutResId) {
    override fun convert(holder: RecyclerViewCommonViewHolder, data: ReportCateItem, position: Int) {
        holder.setText2(R.id.tvContent, data.cateName) //举报原因

        val ivSelect = holder.getView(R.id.ivSelect) as ImageView
        val tvContent = holder.getView(R.id.tvContent) as TextView
        // Both branches set the state explicitly, because a recycled row keeps the selected state
        // of the item it showed last.
        if (data.customSelect) {
            tvContent.isSelected = true
            ivSelect.isSelected = true
        } else {
            tvContent.isSelected = false
            ivSelect.isSelected = false
        }
    }
}
