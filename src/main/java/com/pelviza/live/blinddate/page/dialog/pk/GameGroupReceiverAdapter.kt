/*
 * Binds PK member rows, each showing the member's avatar in a HeadView and the member's amount as
 * text.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

class GameGroupReceiverAdapter(context: Context, list: List<PKMemberItem>, layoutId: Int) :
    RecyclerViewCommonAdapter<PKMemberItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: PKMemberItem, pos: Int) {
        val headView: HeadView = holder.getView(R.id.headView) as HeadView
        // A non-empty URL gets a resize query for height and width 200 appended; an empty URL
        // falls back to the default avatar drawable.
        if (data.avatarUrl.isNotEmpty()) {
            headView.setHeadUrl(data.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200")
        } else {
            headView.setHeadUrl(R.drawable.avatar_default)
        }
        holder.setText2(R.id.tvGiftCnt, data.amount.toString())
    }
}
