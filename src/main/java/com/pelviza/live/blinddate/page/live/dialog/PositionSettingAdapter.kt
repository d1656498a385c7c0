/*
 * Binds position setting rows: each row shows its text, and its background and check mark follow
 * the item's customEnable and customSelect flags. Disabled rows get a fixed background and no
 * check. Enabled rows use a selector whose state follows customSelect, and the check is shown only
 * when the row is selected.
 */
package com.pelviza.live.blinddate.page.live.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.ktv.PositionSettingItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.gone
import unnamed.show

class PositionSettingAdapter(context: Context, list: List<PositionSettingItem>) :
    RecyclerViewCommonAdapter<PositionSettingItem>(context, list, R.layout.layout_position_setting_item) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: PositionSettingItem, position: Int) {
        holder.setText2(R.id.tvContent, data.text)

        val ivCheck = holder.getView(R.id.ivCheck) as ImageView
        val container = holder.getView<View>(R.id.contaienr)

        if (!data.customEnable) {
            ivCheck.gone()
            // Resource id 0 clears the image, so a recycled row does not keep the check from an
            // earlier item.
            ivCheck.setImageResource(0)

            container.setBackgroundResource(R.drawable.shape_solid_e348fc_round_2)
        } else {

            container.setBackgroundResource(R.drawable.selector_position_setting_item_round_2)
            container.isSelected = data.customSelect

            if (data.customSelect) {
                ivCheck.show()
                ivCheck.setImageResource(R.drawable.position_setting_select)
            } else {
                ivCheck.gone()
                ivCheck.setImageResource(0)
            }
        }
    }
}
