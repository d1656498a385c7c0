/*
 * Binds winner rows for a red-pack detail list, in one of two forms chosen by the constructor's
 * redPackType. For LIVEROOMGIFTPACK a row shows the avatar, nickname, rose value, gift count and
 * gift icon. For any other type it shows only the avatar, nickname and rose count.
 */
package com.pelviza.live.blinddate.page.dialog.red.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.red.GrabRedPackWinItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.ItemViewTypeSelector
import unnamed.GlideRequests
import unnamed.RedPackType

/**
 * Des:红包详情列表数据适配器
 */
class GrabRedListDetailAdapter(context: Context,
                               list: List<GrabRedPackWinItem>,
                               private val redPackType: String) :
   RecyclerViewCommonAdapter<GrabRedPackWinItem>(context, list,
      object : ItemViewTypeSelector<GrabRedPackWinItem> {
         /**
          * Only redPackType is tested here, not the item, so every row in one adapter gets the
          * same layout.
          */
         override fun getItemLayout(item: GrabRedPackWinItem): Int {
            if (redPackType== RedPackType.LIVEROOMGIFTPACK.value) {
               return R.layout.item_platform_red_detail
            }
            return R.layout.item_user_red_detail
         }
      }) {

   override fun convert(holder: RecyclerViewCommonViewHolder, data: GrabRedPackWinItem, position: Int) {
      // This must run the same test as getItemLayout, so that tvCount and ivPic are looked up only
      // in the layout that has them.
      if (redPackType== RedPackType.LIVEROOMGIFTPACK.value) {
         holder.getView<HeadView>(R.id.headView)
            .setHeadUrl(data.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200")
         holder.setText2(R.id.tvNickName, data.nickName)
         holder.setText2(R.id.tvPrice, "价值" + data.rose + "玫瑰")
         holder.setText2(R.id.tvCount, "x" + data.giftNum)

         // The gift icon URL is loaded through GlideRequests bound to the adapter's context.
         val picture = holder.getView<View>(R.id.ivPic) as ImageView
         GlideRequests.with(context)
            .load(data.giftIcon)
            .into(picture)
      } else {
         holder.getView<HeadView>(R.id.headView).setHeadUrl(data.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200")
         holder.setText2(R.id.tvNickName, data.nickName)
         holder.setText2(R.id.tvPrice, data.rose + "玫瑰")
      }
   }
}
