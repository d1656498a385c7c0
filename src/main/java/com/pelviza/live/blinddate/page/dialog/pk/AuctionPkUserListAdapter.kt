/*
 * Binds one bidder per row in the auction dialog's list under the three header slots, so the rank
 * shown is the position plus 4. A mystery-man flag replaces the avatar and nickname. Otherwise the
 * avatar URL is used, and when it is empty a default drawable is shown.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.FlagUtils

class AuctionPkUserListAdapter(
    context: Context,
    list: List<PKMemberItem>,
    layoutResId: Int = R.layout.item_pk_auction_detail
) : RecyclerViewCommonAdapter<PKMemberItem>(context, list, layoutResId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, item: PKMemberItem, position: Int) {
        val headView: HeadView = holder.getView(R.id.headView)
        holder.setText2(R.id.tvNickName, item.nickName)
        holder.setText2(R.id.tvCount, item.amount.toString())
        // Position 0 shows rank 4 because the header holds ranks 1 to 3.
        holder.setText2(R.id.tvIndex, "${position + 4}")

        val mysteryMan = item.mysteryMan
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            headView.setHeadUrl(FlagUtils.getMysteryAvatar(mysteryMan))
            // Overwrites the nickname set above with the mystery name.
            holder.setText2(R.id.tvNickName, FlagUtils.getMysteryManName(mysteryMan))
        } else if (item.avatarUrl.isNotEmpty()) {
            // The appended query asks the image host for a thumbnail no larger than 200 by 200.
            headView.setHeadUrl(item.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200")
        } else {
            headView.setHeadUrl(R.drawable.avatar_default)
        }
    }
}
