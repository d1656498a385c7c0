/*
 * Binds each FriendListItem to a friend row showing name, signature, avatar with stroke, sex and
 * age, city and a live badge. Every visible field is rewritten on each bind, including the hidden
 * and cleared states, because row views are recycled and would otherwise keep another item's
 * values.
 */
package com.pelviza.live.blinddate.page.imkit.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.message.FriendListItem
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import com.pelviza.live.blinddate.widget.view.SexAgeView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAParser
import unnamed.ViewUtils

class FriendListAdapter(
    context: Context, list: List<FriendListItem>,
    layoutId: Int = R.layout.item_friends_list, svgaParser: SVGAParser
) : RecyclerViewCommonAdapter<FriendListItem>(context, list, layoutId) {
    override fun convert(
        holder: RecyclerViewCommonViewHolder, data: FriendListItem,
        position: Int
    ) {
        holder.setText2(R.id.tvNickName, data.nickName)
        holder.setText2(R.id.tvSignature, data.signature)

        val hvHead = holder.getView(R.id.hvAvatar) as HeadViewLayer
        val avatarUrl = data.avatarUrl
        // Without an avatar URL a bundled image is chosen by sex: "1" gives male, "2" female,
        // anything else, null included, the default. The stroke URL is applied in every case.
        if (avatarUrl.isNullOrEmpty()) {
            if (data.sex == "1") {
                hvHead.setHeadResAndStrokeUrl(
                    R.drawable.avatar_male,
                    data.avatarStrokeIconUrl
                )
            } else if (data.sex == "2") {
                hvHead.setHeadResAndStrokeUrl(
                    R.drawable.avatar_female,
                    data.avatarStrokeIconUrl
                )
            } else {
                hvHead.setHeadResAndStrokeUrl(
                    R.drawable.avatar_default,
                    data.avatarStrokeIconUrl
                )
            }
        } else {
            hvHead.setHeadAndStrokeUrl(data.avatarUrl, data.avatarStrokeIconUrl)
        }
        // The cast requires the adapter's context to be an Activity; a tap opens that user's home
        // page.
        hvHead.setOnClickListener { v: View ->
            hvHead.openUserHome(
                context as Activity,
                data.userId
            )
        }

        val sexAgeView = holder.getView(R.id.sexAgeContainer) as SexAgeView
        val cityView = holder.getView(R.id.cityView) as CityView
        sexAgeView.setSexAge(data.sex, data.age)
        cityView.setCity(data.city)


        val livingStatus = holder.getView(R.id.containerLivingStatus) as View
        val livingImg = holder.getView(R.id.ivLiving) as ImageView
        // The badge shows only for LIVING users whose roomType is not TRAIN, so LIVING with TRAIN
        // stays hidden.
        if (data.livingStatus == "LIVING" && data.roomType != "TRAIN") {
            ViewUtils.show(livingStatus)
            Glide.with(context).load(R.drawable.black_living).into(livingImg)
        } else {
            // INVISIBLE keeps the badge's space in the layout, and resource 0 clears the image so
            // a recycled row shows no stale image.
            ViewUtils.invisible(livingStatus)
            livingImg.setImageResource(0)
        }
    }
}
