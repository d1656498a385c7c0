/*
 * Shows the gifts in a search result as rows of an icon, loaded from giftIcon, and an "x" count.
 * By default it uses the item_platform_red_gift layout.
 */
package com.pelviza.live.blinddate.page.dialog.red.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.red.SearchRedPackGiftItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.GlideRequests

class SearchRedPackGiftAdapter(context: Context, list: List<SearchRedPackGiftItem>, layoutId: Int = R.layout.item_platform_red_gift) :
   RecyclerViewCommonAdapter<SearchRedPackGiftItem>(context, list, layoutId) {


   override fun convert(holder: RecyclerViewCommonViewHolder, data: SearchRedPackGiftItem, position: Int) {
      // The count is drawn as "x" followed by num, so a num of 3 shows as x3.
      holder.setText2(R.id.tvCount, "x" + data.num)
      val imageView = holder.getView<View>(R.id.ivPic) as ImageView
      GlideRequests.with(context)
         .load(data.giftIcon)
         .into(imageView)
   }


}
