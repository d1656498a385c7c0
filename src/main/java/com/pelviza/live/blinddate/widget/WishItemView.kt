/*
 * One wish slot that shows either a gift wish or an empty placeholder. A gift wish has an icon,
 * name, price, progress, up to three supporter heads and an optional send button. Taps are
 * reported to an OnWishItemActionListener along with the slot index. selectedIndex comes from
 * showWishSlot, setEmptyView or setInitIndex, and wishItem comes from bindWishItem. slotFilled
 * gates the close, replace and placeholder taps. Head views and click handlers are set up only in
 * onFinishInflate, so before it runs heads are not updated and taps are not handled.
 */
package com.pelviza.live.blinddate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ItemWishDetailBinding
import com.pelviza.live.blinddate.entity.live.wish.WishItem
import com.pelviza.live.blinddate.widget.view.HeadView
import unnamed.GlideRequests
import unnamed.gone
import unnamed.click
import unnamed.show

class WishItemView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = ItemWishDetailBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = VERTICAL
    }

    fun showWishSlot(index: Int) {
        // Marks the slot as filled so close, replace and placeholder taps are reported, and shows
        // the close and replace buttons.
        slotFilled = true
        visibility = VISIBLE
        selectedIndex = index
        binding.ivClose.show()
        binding.ivReplace.show()
    }

    fun bindWishItem(item: WishItem, hideSend: Boolean) {
        wishItem = item
        binding.containerHolder.gone()
        binding.containerContent.show()
        GlideRequests.with(context)
            .load(item.giftIcon)
            .into(binding.ivGiftIcon)
        binding.tvGiftName.text = item.giftName
        binding.tvGiftPrice.text = "${item.giftPrice}玫瑰"
        binding.tvCompleteNum.text = "${item.completeNum}"
        binding.tvNeedNum.text = "/${item.needNum}"
        // With no avatars, all three heads get the placeholder. Otherwise only the first three are
        // set, and heads past the list length get the placeholder.
        if (item.userAvatarList.isEmpty()) {
            headViews.forEach {
                it.setHeadUrl(R.drawable.ic_circle_5e4672)
            }
        } else {
            headViews.forEachIndexed { index, head ->
                val s = item.userAvatarList.getOrNull(index)
                if (s != null) {
                    head.setHeadUrl(s)
                } else {
                    head.setHeadUrl(R.drawable.ic_circle_5e4672)
                }
            }
        }
        if (hideSend) {
            binding.ivSend.gone()
        } else {
            binding.ivSend.show()
        }
    }

    fun setSlotFilled(filled: Boolean) {
        slotFilled = filled
    }

    private var slotFilled = false
    /**
     * Holds -1 until one of the index setters runs, and is passed as it stands in listener
     * callbacks.
     */
    private var selectedIndex = -1
    private var wishItem: WishItem? = null
    private val headViews = mutableListOf<HeadView>()
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Resets the filled flag; only showWishSlot or setSlotFilled turn it back on.
        slotFilled = false
        headViews.clear()
        headViews.add(binding.headView1)
        headViews.add(binding.headView2)
        headViews.add(binding.headView3)
        binding.ivSend.click {
            listener?.onWishSent(wishItem)
        }
        // The view is reset to the visible placeholder before the listener runs. wishItem is
        // cleared only afterwards, so the listener still receives the removed item.
        binding.ivClose.click {
            if (slotFilled) {
                setupDataEmpty(false)
                listener?.onWishRemoved(selectedIndex, wishItem)
                wishItem = null
            }
        }
        binding.ivReplace.click {
            if (slotFilled) {
                listener?.onWishReplaced(selectedIndex, wishItem)
            }
        }
        binding.containerHolder.click {
            if (slotFilled) {
                listener?.onWishClicked(selectedIndex)
            }
        }
    }

    /**
     * Unlike setupDataEmpty, this keeps the old texts, heads and wishItem and leaves slotFilled
     * and visibility unchanged. It only swaps to the placeholder and records the index.
     */
    fun setEmptyView(index: Int) {
        selectedIndex = index
        binding.ivSend.gone()
        binding.containerContent.gone()
        binding.containerHolder.show()
    }

    fun setInitIndex(index: Int) {
        selectedIndex = index
    }

    private var listener: OnWishItemActionListener? = null
    fun setOnClickWishListener(listener: OnWishItemActionListener) {
        this.listener = listener
    }

    /**
     * Clears the content to zero progress and placeholder heads, and hideWhenEmpty picks GONE over
     * VISIBLE. wishItem, slotFilled and selectedIndex are left as they are.
     */
    fun setupDataEmpty(hideWhenEmpty: Boolean) {
        binding.ivGiftIcon.setImageResource(0)
        binding.tvGiftName.text = ""
        binding.tvGiftPrice.text = ""
        binding.tvCompleteNum.text = "0"
        binding.tvNeedNum.text = "/0"
        headViews.forEach {
            it.setHeadUrl(R.drawable.ic_circle_5e4672)
        }
        binding.containerHolder.show()
        binding.containerContent.gone()
        binding.ivSend.gone()
        if (hideWhenEmpty) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
    }

    private val binding: ItemWishDetailBinding

    interface OnWishItemActionListener {
        fun onWishSent(wishItem: WishItem?)
        fun onWishReplaced(selectedIndex: Int, wishItem: WishItem?)
        fun onWishClicked(selectedIndex: Int)
        fun onWishRemoved(selectedIndex: Int, wishItem: WishItem?)
    }
}
