/*
 * Announces a blind-box vehicle reward. newInstance stores the event payload in the fragment
 * arguments. initData reads the payload back, builds a multi-colored message and loads the gift
 * icon. The wording depends on whether the payload's user is the current user. A missing payload
 * closes the dialog at once, and the confirm image only dismisses.
 */
package com.pelviza.live.blinddate.page.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.DialogBlindBoxEnterAwardBinding
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.lib.common.widget.dialog.BaseDialogFragment
import unnamed.GlideRequests
import unnamed.UserInfoManager
import unnamed.click

/**
 * 盲盒奖励弹窗
 */
class BlindBoxAwardDialog : BaseDialogFragment<DialogBlindBoxEnterAwardBinding>() {
    companion object {

        fun newInstance(bigEnterAnimBean: PayloadRoomApplyBlind): BlindBoxAwardDialog {
            val args = Bundle()
            // This key must match the one read in initData.
            args.putParcelable("key_intent_data", bigEnterAnimBean)
            val fragment = BlindBoxAwardDialog()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Nothing is prepared here; all setup happens in initData.
     */
    override fun onPrepare(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        prepareDialog()
        val enterAnimBean = arguments?.getParcelable<PayloadRoomApplyBlind>("key_intent_data")
        // With no arguments or no payload, the dialog closes instead of showing empty content.
        if (enterAnimBean ==null) {
            dismiss()
            return
        }

        val tvContent = mBinding.tvContent
        // If the payload's user is the current user, the message speaks to them alone. Otherwise
        // it also names nickName as the partner.
        if (enterAnimBean.userId  == UserInfoManager.loadUserId()) {
            tvContent.appendColored("恭喜您额外获得座驾奖励，", ContextCompat.getColor(mContext, R.color.color_333333), 14)
            // The price and the gift name with days are bold, and the name is in the accent color.
            // For example, giftDays 7 gives "x7" followed by the day text.
            tvContent.appendStyled("价值${enterAnimBean.giftPrice}玫瑰的", ContextCompat.getColor(mContext, R.color.color_333333), 14, true)
            tvContent.appendStyled("${enterAnimBean.giftName}x${enterAnimBean.giftDays}天", ContextCompat.getColor(mContext, R.color.color_FD8B27), 14, true)
        } else {
            tvContent.appendColored("恭喜您与", ContextCompat.getColor(mContext, R.color.color_333333), 14)
            tvContent.appendStyled(enterAnimBean.nickName.toString(), ContextCompat.getColor(mContext, R.color.color_FD8B27), 14, true)
            tvContent.appendColored("额外获得座驾奖励，", ContextCompat.getColor(mContext, R.color.color_333333), 14)
            tvContent.appendStyled("价值${enterAnimBean.giftPrice}玫瑰的", ContextCompat.getColor(mContext, R.color.color_333333), 14, true)
            tvContent.appendStyled("${enterAnimBean.giftName}x${enterAnimBean.giftDays}天", ContextCompat.getColor(mContext, R.color.color_FD8B27), 14, true)
        }

        GlideRequests.with(mContext).load(enterAnimBean.giftIcon).into(mBinding.ivGift)
        mBinding.ivConfirm.click {
            dismiss()
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBlindBoxEnterAwardBinding {
        // Inflated without the container, so no parent layout parameters are applied to the root.
        return DialogBlindBoxEnterAwardBinding.inflate(inflater)
    }
}
