package com.pelviza.live.blinddate.page.setting.adapter

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.other.BlackListItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.DefaultAvatarResolver

/**
 * The blocked users: avatar (the default one of the user's sex when empty), nickname and the
 * unblock button, whose taps go to the item-child listener.
 */
class BlackListAdapter(
    context: Context,
    list: List<BlackListItem>,
    layoutId: Int = R.layout.item_black_list
) : RecyclerViewCommonAdapter<BlackListItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: BlackListItem, position: Int) {
        val headView = holder.getView<HeadView>(R.id.headView)
        if (data.avatarUrl.isNotEmpty()) {
            headView.setHeadUrl("${data.avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200")
        } else {
            headView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(data.sex))
        }
        holder.setText2(R.id.tvNickName, data.nickName)
        holder.setText2(R.id.tvUnBlack, "取消拉黑")
        holder.addOnClickListener(R.id.tvUnBlack)
    }
}
