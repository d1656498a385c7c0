/*
 * Shows a gift's combo-send panel. showGift binds the gift, the rose balance and up to three
 * preset options to the counter view, then starts the counter at one. Each counter tick updates
 * the multiplier text and, when the tick carries a gift, asks the outer listener to send. Tapping
 * a preset writes its count into the gift and hands that count to the counter. The option rows are
 * wired only in onFinishInflate, so the view must be inflated from XML. Hiding cancels the
 * counter's sweep animation, and so does the owner's destroy event once this view is registered as
 * a lifecycle observer.
 */
package com.pelviza.live.blinddate.page.live.component.seriesview

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.pelviza.live.blinddate.databinding.ViewSeriesContainerBinding
import com.pelviza.live.blinddate.entity.gift.GiftDoubleItem
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import unnamed.GlideRequests
import unnamed.gone
import unnamed.show

@SuppressLint("ViewConstructor")
class GiftQuickSendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), CounterStrokeView.OnCounterTickListener,
    GiftQuickSendItemView.OnDoubleItemClickListener, LifecycleObserver {

    private val binding: ViewSeriesContainerBinding
    private val itemViews = arrayListOf<GiftQuickSendItemView>()
    private var giftItem: GiftItemBean? = null
    /**
     * Passed back unchanged in onGiftSent.
     */
    private var sendFreeType: String = ""   // 发送免费礼物类型
    private var userInfo: ShortUserInfo? = null
    private var tickListener: OnGiftQuickSendTickListener? = null

    init {
        binding = ViewSeriesContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.counterStrokeView.setOnCounterTickListener(this)
        // Cleared first, so a repeated call does not add the rows twice.
        itemViews.clear()
        itemViews.add(binding.itemFirst)
        itemViews.add(binding.itemSecond)
        itemViews.add(binding.itemThird)
        itemViews.forEach { it.setOnDoubleItemClickListener(this) }
    }

    fun setOnGiftQuickSendTickListener(listener: OnGiftQuickSendTickListener) {
        tickListener = listener
    }

    override fun onItemClick(itemData: GiftDoubleItem) {
        // This writes into the same bean that showGift stored, so the next onGiftSent reports the
        // preset's count.
        giftItem?.giftNum = itemData.times
        binding.counterStrokeView.quickSend(false, itemData.times)
    }

    override fun onCounterFinished() {
        tickListener?.onTickFinished()
    }

    /**
     * 显示礼物倍数，礼物不为空时回调发送
     * @param bean 礼物对象
     */
    @SuppressLint("SetTextI18n")
    override fun onCounterTick(index: Int, bean: GiftItemBean?) {
        // A tick index of 3 shows X3.
        binding.tvMultiplier.text = String.format("X%s", index)
        if (bean != null) {
            // The tick's bean only decides whether to send. What is reported is the stored
            // giftItem, sendFreeType and userInfo.
            tickListener?.onGiftSent(sendFreeType, giftItem, userInfo)
        }
    }

    /**
     * 隐藏连送布局
     */
    fun hideView() {
        binding.counterStrokeView.cancelSweepAnimation()
        visibility = View.GONE
    }

    /**
     * 礼物信息
     */
    @SuppressLint("SetTextI18n")
    fun showGift(sendFreeType: String, giftBean: GiftItemBean, userInfo: ShortUserInfo, roseBalance: String) {
        // A template id of -1 means the gift has no combo panel. The view is hidden and the
        // earlier state is left as it was.
        if ((giftBean.doubleClickTempId) == "-1") {
            gone()
            return
        }

        show()
        this.sendFreeType = sendFreeType
        this.userInfo = userInfo
        giftItem = giftBean
        // An empty or non-numeric balance counts as 0. For example, "120" gives 120 and "12.5"
        // gives 0.
        val surplusNum = if (roseBalance.isNotEmpty() && TextUtils.isDigitsOnly(roseBalance)) roseBalance.toInt() else 0
        // Reset before the counter starts, so an earlier gift's multiplier does not show.
        binding.tvMultiplier.text = "X1"
        if (giftBean.giftPic.isNotEmpty()) {
            GlideRequests.with(context).load(giftBean.giftPic).into(binding.ivGift)
        }

        binding.counterStrokeView.bindGift(giftBean, surplusNum)
        // Starts the counter at a count of 1.
        binding.counterStrokeView.quickSend(true, 1)

        val doubleClick = giftBean.doubleClick
        // With two options, the first two rows are bound and shown and the third is hidden. With
        // an empty list, all three rows are hidden.
        itemViews.forEachIndexed { index, view ->

            if (doubleClick.isNotEmpty() && index < doubleClick.size) {
                view.bindItem(index, doubleClick[index])
                view.show()
            } else {
                view.gone()
            }
        }
    }

    /**
     * Fires only if this view has been added as an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        binding.counterStrokeView.cancelSweepAnimation()
    }

    interface OnGiftQuickSendTickListener {
        /**
         * giftItem and userInfo are the values showGift stored last. They are null before the
         * first call.
         */
        fun onGiftSent(sendFreeType: String, giftItem: GiftItemBean?, userInfo: ShortUserInfo?)
        fun onTickFinished()
    }
}
