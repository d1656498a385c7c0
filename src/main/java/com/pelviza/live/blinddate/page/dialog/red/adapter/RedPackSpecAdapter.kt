/*
 * Renders each red-pack spec row with its rose count, the number who can claim it, and the
 * signed-in user's avatar. It highlights a row by copying the item's selected flag into
 * containerRoot's selected state; RedPackSendDialog sets these flags, so the adapter holds no
 * selection of its own.
 */
package com.pelviza.live.blinddate.page.dialog.red.adapter

import android.content.Context
import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.RoseRedPackSpecItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.UserInfoManager

/**
 * 红包规格Adapter
 */
class RedPackSpecAdapter(context: Context, list: List<RoseRedPackSpecItem>, layoutId: Int = R.layout.item_rose_red_pack_spec) :
   RecyclerViewCommonAdapter<RoseRedPackSpecItem>(context, list, layoutId) {

   override fun convert(holder: RecyclerViewCommonViewHolder, data: RoseRedPackSpecItem, position: Int) {
      holder.setText2(R.id.tvRoseCount, data.rose)
      holder.setText2(R.id.tvNum2, data.num + "人可领")
      holder.setText2(R.id.tvNum, "x" + data.num)
      // Every row shows the same avatar, from UserInfoManager, resized to 100 by 100.
      holder.getView<HeadView>(R.id.headView).setHeadUrl(UserInfoManager.loadAvatarUrl() + "?x-oss-process=image/resize,m_lfit,h_100,w_100")

      holder.getView<View>(R.id.containerRoot).isSelected = data.selected
   }

}
