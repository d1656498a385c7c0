package com.pelviza.live.blinddate.page.live.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import com.pelviza.live.blinddate.widget.view.SexAgeView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.FriendRoomItemListener
import unnamed.ViewUtils

/**
 * Friends' rooms (or recommended rooms when no friend is live): the owner's avatar, name, sex,
 * age, city and signature, and a live badge for a room on air. A tap on the avatar goes to
 * [listener]; a tap on the row to the item click listener.
 */
class FriendLiveRoomListAdapter(
    context: Context,
    list: List<RoomListDataBean>,
    private val listener: FriendRoomItemListener
) : RecyclerViewCommonAdapter<RoomListDataBean>(context, list, R.layout.item_friends_list) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: RoomListDataBean, position: Int) {
        holder.setText2(R.id.tvNickName, data.nickName.ifEmpty { data.ownerNickName })
        holder.setText2(R.id.tvSignature, if (data.livingStatus == "LIVING") data.liveRoomStatusCn.ifEmpty { "正在直播" } else data.signature)
        val head = holder.getView<HeadViewLayer>(R.id.hvAvatar)
        val avatar = data.avatarUrl.ifEmpty { data.ownerAvatarUrl }
        if (avatar.isEmpty()) {
            head.setHeadResAndStrokeUrl(if (data.sex == "2") R.drawable.avatar_female else R.drawable.avatar_male, data.avatarStrokeIconUrl)
        } else {
            head.setHeadAndStrokeUrl(avatar, data.avatarStrokeIconUrl)
        }
        head.setOnClickListener { listener.onAvatarClick(data) }
        holder.getView<SexAgeView>(R.id.sexAgeContainer).setSexAge(data.sex, data.age)
        holder.getView<CityView>(R.id.cityView).setCity(data.city)
        val living = holder.getView<View>(R.id.containerLivingStatus)
        val livingImg = holder.getView<ImageView>(R.id.ivLiving)
        if (data.livingStatus == "LIVING" && data.roomType != "TRAIN") {
            ViewUtils.show(living)
            Glide.with(context).load(R.drawable.black_living).into(livingImg)
        } else {
            ViewUtils.invisible(living)
            livingImg.setImageResource(0)
        }
    }
}
