/*
 * Shows one auction event in a centred dialog 300 dp wide, built from a GoldPKData passed in the
 * arguments. initData fills the three shared rows: relation, duration in days and starting price.
 * It then picks a layout by pkStatus, with "2" going to showEnd and any other value to showBegin.
 * showEnd splits again on whether a buyer nickname is present: a sale shows both avatars and a
 * congratulation line, and an unsold auction shows the single auctioned head with the unsold text.
 * Both buttons only dismiss.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogAuctionBeginBinding
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import unnamed.DensityUtils
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * An auction in the room started or ended: whose relation is auctioned, for how long and from
 * which price; at the end, who won it, or that it went unsold.
 */
class AuctionEventDialog : CommonDialogFragment<DialogAuctionBeginBinding, ViewModelLiveBase>() {

    companion object {
        private const val KEY_GOLD_PK_DATA = "KEY_GOLD_PK_DATA"

        /**
         * The arguments are the only way the data reaches the dialog; a dialog built with the
         * plain constructor has none, and initData closes it at once.
         */
        fun newInstance(data: GoldPKData): AuctionEventDialog = AuctionEventDialog().apply {
            arguments = Bundle().apply { putParcelable(KEY_GOLD_PK_DATA, data) }
        }
    }

    override fun createViewModel(): ViewModelLiveBase = ViewModelProvider(this).get(ViewModelLiveBase::class.java)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAuctionBeginBinding =
        DialogAuctionBeginBinding.inflate(inflater)

    override fun isFullScreen(): Boolean = false

    override fun initListener() {
        mBinding.tvKnow.click { dismiss() }
        mBinding.tvOk.click { dismiss() }
    }

    override fun initData() {
        setWindowLayout(Gravity.CENTER, DensityUtils.dp2px(300f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        val data = arguments?.getParcelable<GoldPKData>(KEY_GOLD_PK_DATA)
        // Missing data closes the dialog before any view is filled, so no row ever shows partial
        // content.
        if (data == null) {
            dismiss()
            return
        }
        mBinding.titleRelation.text = "拍卖关系"
        mBinding.titleDuration.text = "关系时长"
        mBinding.titlePrice.text = "起拍价"
        mBinding.tvRelation.text = data.auctionRelation
        mBinding.tvDuration.text = "${data.auctionDuration}天"
        mBinding.tvPrice.text = "${data.auctionStartingPrice}"
        // Only the exact string "2" counts as ended. A status of "1", an empty status or an
        // unknown one all land in showBegin.
        if (data.pkStatus == "2") showEnd(data) else showBegin(data)
    }

    /**
     * Start layout: a single head for the auctioned user, every result view hidden, and the know
     * button in place of the ok button.
     */
    private fun showBegin(data: GoldPKData) {
        mBinding.containerSingleHead.show()
        mBinding.containerMultiHead.gone()
        mBinding.headView.setHeadUrl(data.auctionedUserAvatarUrl)
        mBinding.tvNickName.text = data.auctionedUserNickName
        mBinding.ivSuccessBg.gone()
        mBinding.tvCongratulation.gone()
        mBinding.tvAuctionFail.gone()
        mBinding.tvOk.gone()
        mBinding.tvKnow.show()
    }

    private fun showEnd(data: GoldPKData) {
        mBinding.tvKnow.gone()
        mBinding.tvOk.show()
        // A non-empty buyer nickname means the auction sold; an empty one is shown as unsold,
        // whatever else the data holds.
        if (data.auctionUserNickName.isNotEmpty()) {
            mBinding.containerSingleHead.gone()
            mBinding.containerMultiHead.show()
            // The buyer's avatar goes first in the pile, then the auctioned user's.
            mBinding.pileView.setAvatars(listOf(data.auctionUserAvatarUrl, data.auctionedUserAvatarUrl))
            mBinding.ivSuccessBg.show()
            mBinding.tvAuctionFail.gone()
            mBinding.tvCongratulation.show()
            mBinding.tvCongratulation.text =
                "恭喜${data.auctionUserNickName}拍下${data.auctionedUserNickName}的${data.auctionRelation}关系"
        } else {
            // The unsold layout repeats the single-head setup of showBegin but shows the fail text
            // in place of the result views.
            mBinding.containerSingleHead.show()
            mBinding.containerMultiHead.gone()
            mBinding.headView.setHeadUrl(data.auctionedUserAvatarUrl)
            mBinding.tvNickName.text = data.auctionedUserNickName
            mBinding.ivSuccessBg.gone()
            mBinding.tvCongratulation.gone()
            mBinding.tvAuctionFail.show()
            mBinding.tvAuctionFail.text = getString(R.string.text_liupai)
        }
    }
}
