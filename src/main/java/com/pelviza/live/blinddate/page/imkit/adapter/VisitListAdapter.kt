/*
 * Binds visitor records to rows showing the nickname, visit time, avatar with a stroke overlay,
 * sex/age and city. Sex/age and city are handed to their custom views as they are. Avatar and time
 * each fall back to a fixed value when their field is empty.
 */
package com.pelviza.live.blinddate.page.imkit.adapter

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.message.FriendListItem
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import com.pelviza.live.blinddate.widget.view.SexAgeView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.DateUtils
import unnamed.DefaultAvatarResolver

class VisitListAdapter(
    context: Context,
    list: List<FriendListItem>,
    layoutId: Int = R.layout.item_visit_user_home
) : RecyclerViewCommonAdapter<FriendListItem>(context, list, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: FriendListItem, position: Int) {
        holder.setText2(R.id.tvNickName, data.nickName)
        val headViewLayer = holder.getView(R.id.headView) as HeadViewLayer
        val tvTime = holder.getView(R.id.tvTime) as TextView
        // Without a visit time a fixed label is shown
        if (data.addTime.isNotEmpty()) {
            tvTime.text = DateUtils.formatNormalized(data.addTime.toLong(), "MM-dd HH:mm")
        } else {
            tvTime.text = "1天前"
        }
        //加载头像
        if (data.avatarUrl.isNotEmpty()) {
            headViewLayer.setHeadAndStrokeUrl(data.avatarUrl, data.avatarStrokeIconUrl)
        } else {
            headViewLayer.setHeadResAndStrokeUrl(
                DefaultAvatarResolver.getDefaultAvatar(data.sex),
                data.avatarStrokeIconUrl
            )
        }
        // The click handler casts the adapter's context to Activity and opens the home page of
        // this visitor's userId.
        headViewLayer.setOnClickListener {
            headViewLayer.openUserHome(context as Activity, data.userId)
        }
        val sexAgeView = holder.getView(R.id.sexAgeContainer) as SexAgeView
        val cityView = holder.getView(R.id.cityView) as CityView
        // The sex, age and city values go to their views unchanged, including when they are empty;
        // this adapter does no hiding of its own.
        sexAgeView.setSexAge(data.sex, data.age)
        cityView.setCity(data.city)
    }
}
