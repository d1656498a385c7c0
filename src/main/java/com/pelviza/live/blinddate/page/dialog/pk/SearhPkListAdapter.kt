/*
 * Binds one row of the PK search list: the nickname, an avatar with a stroke decoration, sex and
 * age, and an invite button.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import com.pelviza.live.blinddate.widget.view.SexAgeView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

class SearhPkListAdapter(
    context: Context,
    dataSource: List<RoomListDataBean>,
    layoutId: Int = R.layout.item_dating_pk_fri
) : RecyclerViewCommonAdapter<RoomListDataBean>(context, dataSource, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: RoomListDataBean, position: Int) {
        // Registers tvInvitePk for child-click handling on each bind.
        holder.addOnClickListener(R.id.tvInvitePk)
        holder.setText2(R.id.tvNickName, data.nickName)
        val avatarContainer = holder.getView<HeadViewLayer>(R.id.hvAvatar)
        // Without an avatar URL the image is chosen by sex: "1" gives the male drawable, "2" the
        // female one, and any other value the default. For example, sex "2" with a null URL shows
        // avatar_female.
        if (data.avatarUrl.isNullOrEmpty()) {
            if (data.sex == "1") {
                avatarContainer.setHeadResAndStrokeUrl(R.drawable.avatar_male, data.avatarStrokeIconUrl)
            } else if (data.sex == "2") {
                avatarContainer.setHeadResAndStrokeUrl(R.drawable.avatar_female, data.avatarStrokeIconUrl)
            } else {
                avatarContainer.setHeadResAndStrokeUrl(R.drawable.avatar_default, data.avatarStrokeIconUrl)
            }
        } else {
            // The stroke URL is passed in every branch, whether the head comes from a drawable or
            // from the avatar URL.
            avatarContainer.setHeadAndStrokeUrl(data.avatarUrl, data.avatarStrokeIconUrl)
        }

        holder.getView<SexAgeView>(R.id.sexAgeContainer).apply {
            setSexAge(data.sex, data.age)
        }
    }
}
