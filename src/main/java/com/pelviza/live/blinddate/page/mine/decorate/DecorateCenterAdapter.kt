/*
 * Binds decoration items into a sectioned list, where each row is either a header or an item card.
 * A row whose customTitle is non-empty is drawn as a header with only its title. Any other row has
 * its icon, price, expiry text and source filled in, and then its containers are shown or hidden
 * by two settings: decorateType ("GOODUSERID", "RIGHTCENTER" or anything else) and isEditable. Two
 * SwitchButtons report user toggles to the optional OnItemSwitchListener, together with the bound
 * item. Recycled holders keep their old state, so most values and visibilities are set in both
 * branches of each condition.
 */
package com.pelviza.live.blinddate.page.mine.decorate

import android.graphics.Paint
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.mine.DecorateItem
import com.pelviza.live.blinddate.widget.switchbutton.SwitchButton
import unnamed.DensityUtils
import unnamed.GlideRequests
import unnamed.ViewUtils

class DecorateCenterAdapter(
    layoutResId: Int,
    sectionHeadResId: Int,
    data: MutableList<DecorateItem>,
    private val isEditable: Boolean,
    private val decorateType: String,
    private val listener: OnItemSwitchListener?
) : BaseSectionQuickAdapter<DecorateItem, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    init {
        setNormalLayout(sectionHeadResId)
    }

    override fun convert(holder: BaseViewHolder, item: DecorateItem) {
        // Title rows return here, so none of the item-only views or fields are read for them.
        if (item.customTitle.isNotEmpty()) {
            holder.setText(R.id.tvItemTitle, item.customTitle)
            return
        }

        val itemView: View = holder.getView(R.id.itemView)

        val containerTopNo: View = holder.getView(R.id.containerTopNo)
        val containerRenewBuy: View = holder.getView(R.id.containerRenewBuy)
        val tvRecycleTime: TextView = holder.getView(R.id.tvRecycleTime)
        val containerPrice: View = holder.getView(R.id.containerPrice)

        val containerExpire: View = holder.getView(R.id.containerExpire)

        val ivGoodId: ImageView = holder.getView(R.id.ivGoodId)
        //规则说明
        val ivRightInstruction: ImageView = holder.getView(R.id.ivRightInstruction)

        val tvExpireTime: TextView = holder.getView(R.id.tvExpireTime)
        val tvSrc: TextView = holder.getView(R.id.tvSrc)
        val tvExpireTimeMystery: TextView = holder.getView(R.id.tvExpireTimeMystery)
        val switchMysteryOpen: SwitchButton = holder.getView(R.id.switchMysteryOpen) //神秘人：展示/关闭
        val switchMysteryVisible: SwitchButton = holder.getView(R.id.switchMysteryVisible) //神秘人：高级/普通
        val containerMysteryManL2: View = holder.getView(R.id.containerMysteryManL2)
        val goodUserIdImageUrl = item.goodUserIdImageUrl

        val ivFrame: ImageView = holder.getView(R.id.ivFrame)
        val tvOriginPrice: TextView = holder.getView(R.id.tvOriginPrice)
        val tvPrice: TextView = holder.getView(R.id.tvPrice)
        // The icon is loaded even for "GOODUSERID", where ivFrame is hidden further down.
        with(GlideRequests.with(context).load(item.iconUrl)) {
            into(ivFrame)
        }
        val ivCornerMark: ImageView = holder.getView(R.id.ivCornerMark)
        with(GlideRequests.with(context).load(item.cornerMarkUrl)) {
            into(ivCornerMark)
        }
        //右侧展示的价格0,原价0,不显示
        val price: Int = item.price
        val originPrice: Int = item.originPrice
        // Both prices are always written; whether the original price is visible is decided in the
        // price check below.
        holder.setText(R.id.tvPrice, "${price}").setText(R.id.tvOriginPrice, "原价${item.originPrice}")
        addChildClickViewIds(R.id.ivRightInstruction)
        // The listener is replaced on every bind so it reports the currently bound item. The
        // isPressed check lets only touch-driven changes through, so the isChecked assignments
        // further down do not fire callbacks.
        switchMysteryOpen.setOnCheckedChangeListener { view: CompoundButton, isChecked: Boolean ->
            if (view.isPressed) {
                listener?.onSwitchChanged(R.id.switchMysteryOpen, isChecked, item)
            }
        }
        switchMysteryVisible.setOnCheckedChangeListener { view: CompoundButton, isChecked: Boolean ->
            if (view.isPressed) {
                listener?.onSwitchChanged(R.id.switchMysteryVisible, isChecked, item)
            }
        }
        // Example: with price 80 and originPrice 100, the price gets the highlight color and the
        // original price is shown with a strike-through. With originPrice 0 or 100/100, the
        // original price is hidden and the strike flag is cleared, which drops a flag left over
        // from a recycled row.
        if (originPrice != 0 && originPrice != price) {
            tvPrice.setTextColor(context.resources.getColor(R.color.color_FFD939))
            ViewUtils.show(tvOriginPrice)
            tvOriginPrice.paintFlags = tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            tvPrice.setTextColor(context.resources.getColor(R.color.alpha60_white))
            ViewUtils.gone(tvOriginPrice)
            tvOriginPrice.paintFlags = tvOriginPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        // Priority is expireAt, then days, then blank. The same text goes into both expiry views
        // because which of them is visible depends on the mode chosen later.
        if (item.expireAt.isNotEmpty()) {
            tvExpireTime.text = "${item.expireAt}到期"
            tvExpireTimeMystery.text = "${item.expireAt}到期"
        } else if (item.days.isNotEmpty()) {
            tvExpireTime.text = "有效期${item.days}天"
            tvExpireTimeMystery.text = "有效期${item.days}天"
        } else {
            tvExpireTime.text = ""
            tvExpireTimeMystery.text = ""
        }

        if (item.own == "1") {
            ViewUtils.show(tvSrc)
            if (item.obtain.isNotEmpty()) {
                tvSrc.text = "获取方式：${item.obtain}"
            } else {
                tvSrc.text = ""
            }
            // For owned items, status can override the text set above. Example: status "2",
            // expireAt "X" and days "30" give "有效期30天" instead of "X到期". Status "1" or "0" uses
            // expireAt or blank and drops the days text. Any other status keeps the earlier text.
            if (item.status == "2") {
                tvExpireTime.text = "有效期${item.days}天"
                tvExpireTimeMystery.text = "有效期${item.days}天"
            } else if (item.status == "1" || item.status == "0") {
                if (item.expireAt.isNotEmpty()) {
                    tvExpireTime.text = "${item.expireAt}到期"
                    tvExpireTimeMystery.text = "${item.expireAt}到期"
                } else {
                    tvExpireTime.text = ""
                    tvExpireTimeMystery.text = ""
                }
            }
        } else {
            ViewUtils.gone(tvSrc)
        }

        if (decorateType == "GOODUSERID") {
            ViewUtils.show(containerTopNo)
            ViewUtils.gone(ivFrame)
            holder.setText(R.id.tvName, item.description)
            // The image is sized to 24dp high with its original width. An empty URL clears the
            // view so a recycled row does not keep the previous item's image.
            if (goodUserIdImageUrl.isNotEmpty()) {
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(context)
                    .load(goodUserIdImageUrl)
                    .error(R.drawable.holder_rectangle_grey_small)
                    .placeholder(R.drawable.holder_rectangle_translate_small)
                    .apply(options)
                    .override(SIZE_ORIGINAL, DensityUtils.dp2px(24f).toInt())
                    .into(ivGoodId)
            } else {
                ivGoodId.setImageResource(0)
            }
        } else {
            ViewUtils.gone(containerTopNo)
            ViewUtils.gone(containerRenewBuy)
            ViewUtils.show(ivFrame)
            holder.setText(R.id.tvName, item.name)
        }

        // The rules icon appears only for "RIGHTCENTER" outside edit mode; its taps go through the
        // child click ids registered above.
        if (decorateType == "RIGHTCENTER" && !isEditable) {
            ViewUtils.show(ivRightInstruction)
        } else {
            ViewUtils.gone(ivRightInstruction)
        }

        //编辑状态展示
        if (isEditable) {
            // In edit mode the background marks the item that is in use (isDefault "1"), and the
            // price area is hidden.
            if (item.isDefault == "1") { //使用中
                itemView.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_solid_461746_6))
            } else {
                itemView.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_solid_160b26_6))
            }
            ViewUtils.gone(containerPrice)
            // For "RIGHTCENTER" the second-level switch row appears only for the item in use. The
            // visibility switch is checked when isAdvancedMysteryManShowLivingStatus is "3". The
            // expiry text moves from tvExpireTime to tvExpireTimeMystery, and the source line is
            // hidden.
            if (decorateType == "RIGHTCENTER") {
                // 开启状态
                if (item.isDefault == "1") { //使用中
                    ViewUtils.show(containerMysteryManL2)
                } else {
                    ViewUtils.gone(containerMysteryManL2)
                }
                switchMysteryVisible.isChecked = item.isAdvancedMysteryManShowLivingStatus == "3"
                switchMysteryOpen.isChecked = item.isDefault == "1"
                ViewUtils.show(containerExpire)
                ViewUtils.gone(tvExpireTime)
                ViewUtils.gone(tvSrc)
                ViewUtils.show(tvExpireTimeMystery)
                ViewUtils.show(switchMysteryOpen)
            } else {
                ViewUtils.gone(containerMysteryManL2)
                ViewUtils.gone(tvExpireTimeMystery)
                ViewUtils.gone(switchMysteryOpen)
                if (decorateType == "GOODUSERID") {
                    // Items marked for recycling are dimmed to 0.6 alpha, and the recycle notice
                    // replaces the expiry text. The else branch resets alpha to 1 and clears the
                    // notice, because holders are reused.
                    if (item.renewBuy == "1") { // 即将回收展示
                        ivGoodId.setAlpha(0.6f)
                        ViewUtils.show(containerRenewBuy)
                        ViewUtils.gone(containerExpire)
                        val recycleTime = item.renewBuyExpireAt
                        if (recycleTime.isNotEmpty()) {
                            tvRecycleTime.text = "${recycleTime}系统回收"
                        } else {
                            tvRecycleTime.text = "系统很快进行回收"
                        }
                    } else {
                        ivGoodId.setAlpha(1f)
                        ViewUtils.show(containerExpire)
                        ViewUtils.gone(containerRenewBuy)
                        tvRecycleTime.text = ""
                    }
                } else {
                    ViewUtils.show(containerExpire)
                }
            }
        } else {
            // Outside edit mode every row shows the price area and the plain background, and hides
            // the expiry and switch views.
            ViewUtils.gone(containerMysteryManL2)
            ViewUtils.gone(containerExpire)
            ViewUtils.show(containerPrice)
            itemView.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_solid_160b26_6))
            ViewUtils.gone(tvExpireTimeMystery)
            ViewUtils.gone(switchMysteryOpen)
        }
    }


    /**
     * Header rows show only their customTitle.
     */
    override fun convertHeader(helper: BaseViewHolder, item: DecorateItem) {
        helper.setText(R.id.tvItemTitle, item.customTitle)
    }


    /**
     * id is the view id of the switch that changed (switchMysteryOpen or switchMysteryVisible),
     * and isChanged is its new checked state.
     */
    interface OnItemSwitchListener {
        fun onSwitchChanged(id: Int, isChanged: Boolean, item: DecorateItem)
    }
}
