/*
 * Binds one PK member row with the nickname, the amount and a head image, and masks the name and
 * avatar for mystery users.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.FlagUtils

class MultiPkUserListAdapter(
    context: Context,
    dataSource: List<PKMemberItem>,
    layoutId: Int = R.layout.item_pk_multi_detail
) : RecyclerViewCommonAdapter<PKMemberItem>(context, dataSource, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: PKMemberItem, position: Int) {
        // Name and amount are set first; the mystery branch below then overwrites the name, but
        // the real amount stays visible.
        holder.setText2(R.id.tvNickName, data.nickName)
        holder.setText2(R.id.tvCount, data.amount.toString())
        val headView = holder.getView<HeadView>(R.id.headView)
        if (FlagUtils.isMysteryMan(data.mysteryMan)) {
            holder.setText2(R.id.tvNickName, FlagUtils.getMysteryManName(data.mysteryMan))
            headView.setHeadUrl(FlagUtils.getMysteryAvatar(data.mysteryMan))
        } else {
            if (data.avatarUrl.isNotEmpty()) {
                // Appends image-resize query parameters with a height and width of 200 to the
                // avatar URL.
                headView.setHeadUrl(data.avatarUrl +
                        "?x-oss-process=image/resize,m_lfit,h_200,w_200")
            } else {
                // An empty avatar URL falls back to the default drawable.
                headView.setHeadUrl(R.drawable.avatar_default)
            }
        }
    }
}
