/*
 * Binds each banner page from a RoomListDataBean and shows either the room card or the empty card,
 * depending on whether roomId is set. When a field is empty, the text and images fall back between
 * the owner's fields and the room's fields, and the rank label comes from the page position.
 */
package com.pelviza.live.blinddate.page.live.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import unnamed.GlideRequests
import unnamed.gone
import unnamed.show

/**
 * The hot-recommended rooms card of the blind-date list: per page a room's cover, its owner, its
 * kind and its place in the hot rank; a page with no room shows the empty card.
 */
class AppHotRecBannerAdapter(private val context: Context) : BaseBannerAdapter<RoomListDataBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_blind_hot_rec_square

    override fun bindData(holder: BaseViewHolder<RoomListDataBean>, data: RoomListDataBean, position: Int, pageSize: Int) {
        val info = holder.findViewById<View>(R.id.containerRoomInfo)
        val empty = holder.findViewById<View>(R.id.containerRoomEmpty)
        // An empty roomId marks a placeholder page: the room views are hidden and binding stops,
        // so the hidden views keep whatever they showed before.
        if (data.roomId.isEmpty()) {
            info.gone()
            empty.show()
            return
        }
        empty.gone()
        info.show()
        // The cover tries the owner avatar first, while the head view below tries the room avatar
        // first: the fallback order is reversed between them.
        val cover = data.ownerAvatarUrl.ifEmpty { data.avatarUrl }
        GlideRequests.with(context).load(cover).into(holder.findViewById<ImageView>(R.id.ivRoomCover))
        holder.findViewById<HeadView>(R.id.headView).setHeadUrl(data.avatarUrl.ifEmpty { data.ownerAvatarUrl })
        holder.findViewById<TextView>(R.id.tvNickName).text = data.ownerNickName.ifEmpty { data.nickName }
        // The server's status label is used first; only when it is empty does roomTypeName supply
        // a label.
        holder.findViewById<TextView>(R.id.tvRoomType).text = data.liveRoomStatusCn.ifEmpty { roomTypeName(data.roomType) }
        // position is 0-based, so the first page shows "TOP1".
        holder.findViewById<TextView>(R.id.tvHotRank).text = "TOP${position + 1}"
    }

    /**
     * Any type not listed, including an empty one, gets the generic on-air label.
     */
    private fun roomTypeName(roomType: String): String = when (roomType) {
        "HALL", "EXCLUSIVE" -> "三人相亲"
        "SEVENFRIEND", "SEVENANGEL" -> "七人交友"
        "GLODSEVENANGEL", "GLODNINEANGEL" -> "天使房"
        "SING", "NINESING" -> "K歌房"
        "TWOPEOPLEROOM" -> "心动约会"
        else -> "直播中"
    }
}
