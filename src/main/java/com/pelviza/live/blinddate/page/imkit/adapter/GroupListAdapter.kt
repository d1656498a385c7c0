/*
 * Binds each group's cover, name, description and an owner line to a group row.
 */
package com.pelviza.live.blinddate.page.imkit.adapter

import android.content.Context
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.message.GroupListBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.ViewUtils

class GroupListAdapter(
    context: Context, list: List<GroupListBean.GroupItemBean>,
    layoutId: Int = R.layout.item_group_list
) : RecyclerViewCommonAdapter<GroupListBean.GroupItemBean>(context, list, layoutId) {
    override fun convert(
        holder: RecyclerViewCommonViewHolder, data: GroupListBean.GroupItemBean,
        position: Int
    ) {
        val cover: HeadView = holder.getView(R.id.cover) as HeadView
        cover.setHeadUrl(data.avatarUrl)

        val tvGroupOwner = holder.getView(R.id.tvGroupOwner) as TextView

        holder.setText2(R.id.tvGroupName, data.groupName)
        holder.setText2(R.id.tvGroupDes, data.description)
        // Both nickName and city empty hides the owner line; otherwise it reads nickName·city,
        // e.g. "Li" and "Paris" give "Li·Paris". An empty city leaves just the nickname, and a
        // blank nickname with a city gives "·Paris".
        if (data.nickName.isEmpty() && data.city.isEmpty()) {
            ViewUtils.gone(tvGroupOwner)
            // The text is cleared too, so a recycled row keeps no old owner text.
            tvGroupOwner.text = ""
        } else {
            ViewUtils.show(tvGroupOwner)
            if (data.city.isNotEmpty()) {
                tvGroupOwner.text =
                    data.nickName + "·" + data.city
            } else {
                tvGroupOwner.text = data.nickName
            }
        }
    }
}
