/*
 * Binds one PKMemberItem per row, showing its avatar (with a resize query added to the URL),
 * nickname, amount label and rank marker. The rank comes only from the adapter position, so the
 * order of the list the caller passes is the order shown. Rows at positions 0 to 2 get a fire
 * image and later rows get a number.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.StringFormatUtil
import unnamed.gone
import unnamed.show

/**
 * 游戏PK榜adapter
 *
 * @param context 上下文
 * @param list PK数据
 */
class GameGroupSenderAdapter(
    context: Context,
    list: List<PKMemberItem>,
    layoutRes: Int = R.layout.item_pk_game_gift_left_sender,
) : RecyclerViewCommonAdapter<PKMemberItem>(context, list, layoutRes) {
    override fun convert(
        holder: RecyclerViewCommonViewHolder,
        data: PKMemberItem,
        position: Int,
    ) {
        val headView = holder.getView<HeadView>(R.id.headView)
        // An empty avatar URL falls back to the bundled default avatar drawable.
        if (data.avatarUrl.isNotEmpty()) {
            headView.setHeadUrl(data.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200")
        } else {
            headView.setHeadUrl(R.drawable.avatar_default)
        }
        holder.setText2(R.id.tvNickName, data.nickName)
        holder.setText2(R.id.tvCount, StringFormatUtil.format("火力：%s", data.amount))

        val ivIndex = holder.getView<ImageView>(R.id.ivIndex)
        val tvIndex = holder.getView<TextView>(R.id.tvIndex)
        // Rows are recycled, so both the image and the text view have their visibility set every
        // time. Otherwise a reused top-three row would keep a stale number, or a lower row would
        // keep a stale image.
        if (position < 3) {
            tvIndex.gone()
            ivIndex.show()
            // Position 0 is handled by the else branch and so gets fire_first.
            when (position) {
                1 -> ivIndex.setImageResource(R.drawable.fire_second)
                2 -> ivIndex.setImageResource(R.drawable.fire_third)
                else -> ivIndex.setImageResource(R.drawable.fire_first)
            }
        } else {
            tvIndex.show()
            ivIndex.gone()
            // Positions are zero-based, so the row at position 3 shows "4".
            tvIndex.text = (position + 1).toString()
        }
    }
}
