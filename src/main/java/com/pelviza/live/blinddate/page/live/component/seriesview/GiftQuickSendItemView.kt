/*
 * One tappable combo-send option. bindItem sets the background by position, keeps the gift option
 * and shows its count and description. A tap anywhere on the view passes the kept option to the
 * registered listener. A tap before bindItem, or with no listener set, does nothing.
 */
package com.pelviza.live.blinddate.page.live.component.seriesview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ViewQuickItemBinding
import com.pelviza.live.blinddate.entity.gift.GiftDoubleItem
import unnamed.click

@SuppressLint("SetTextI18n", "ViewConstructor")
class GiftQuickSendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding: ViewQuickItemBinding
    private var selectedItem: GiftDoubleItem? = null
    private var itemClickListener: OnDoubleItemClickListener? = null

    init {
        binding = ViewQuickItemBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = VERTICAL
        // The click handler is on the view itself, so the whole row is the tap target.
        click {
            if (selectedItem != null) {
                itemClickListener?.onItemClick(selectedItem!!)
            }
        }
    }

    /**
     * Index 0 and 1 get their own backgrounds; any other index, negatives included, uses the
     * third.
     */
    fun bindItem(index: Int, giftDoubleItem: GiftDoubleItem) {
        binding.ivBg.setBackgroundResource(
            when (index) {
                0 -> R.drawable.img_one
                1 -> R.drawable.img_two
                else -> R.drawable.img_three
            }
        )

        // Stored so a later tap reports the option bound last.
        selectedItem = giftDoubleItem
        binding.tvCount.text = "连送${giftDoubleItem.times}个"
        binding.tvDesc.text = giftDoubleItem.description

    }

    fun setOnDoubleItemClickListener(listener: OnDoubleItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * 连送选项点击的监听
     */
    interface OnDoubleItemClickListener {
        /**
         * Receives the option most recently passed to bindItem.
         */
        fun onItemClick(item: GiftDoubleItem)
    }

}
