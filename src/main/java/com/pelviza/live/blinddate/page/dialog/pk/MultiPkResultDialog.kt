/*
 * Shows the final result of a group PK: each team's total score, its member avatars and a win,
 * lose or tie icon per side. newInstance stores the PK type and the full member list. initData
 * dismisses unless the type is GROUP and the list is non-empty. It then splits members by
 * pkUserGroup, sums each side's amounts, picks the icons and starts a six-step auto-close
 * countdown.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogMultiPkResultBinding
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.RxTimer
import unnamed.ViewUtils

class MultiPkResultDialog : CommonDialogFragment<DialogMultiPkResultBinding, ViewModelLiveBase>() {

    companion object {
        fun newInstance(userPkListData: ArrayList<PKMemberItem>, pkType: String): MultiPkResultDialog {
            return MultiPkResultDialog().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putString("key_pk_type", pkType)
                    bundle.putParcelableArrayList("key_user_pk_list_data", userPkListData)
                }
            }
        }
    }

    override fun initView() {
        loadData()
    }

    override fun initListener() {
        mBinding?.apply {
            ViewUtils.click(tvOk) {
                dismiss()
            }
        }
    }

    override fun observeData() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogMultiPkResultBinding {
        return DialogMultiPkResultBinding.inflate(inflater)
    }

    override fun createViewModel(): ViewModelLiveBase {
        return ViewModelProvider(this).get(ViewModelLiveBase::class.java)
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        // Width is 90% of the screen width, for example 972 px on a 1080 px wide screen, and the
        // height is 370 dp.
        setDialogSize(17, (DensityUtils.getScreenWidth() * 0.9f).toInt(), DensityUtils.dp2px(370f).toInt())
        arguments?.also { bundle ->

            val pkType = bundle.getString("key_pk_type")
            // The return exits initData itself because also is inline, so an early dismiss also
            // skips the countdown below.
            if (pkType.isNullOrEmpty() || pkType != "GROUP") {
                dismiss()
                return
            }

            val userPkListData = bundle.getParcelableArrayList<PKMemberItem>("key_user_pk_list_data")
            if (userPkListData.isNullOrEmpty()) {
                dismiss()
                return
            }

            // Members whose pkUserGroup is neither REDGROUP nor BLUEGROUP are counted on neither
            // side.
            val leftPKDataList = userPkListData.filter { it.pkUserGroup == "REDGROUP" }
            val leftAmountList = leftPKDataList.map { it.amount }
            val rightPKDataList = userPkListData.filter { it.pkUserGroup == "BLUEGROUP" }
            val rightAmountList = rightPKDataList.map { it.amount }
            // Each amount goes through toInt before summing; for example red amounts 120 and 80
            // give 200, against a blue total of 150.
            val leftProgress = leftAmountList.sumBy { it.toInt() }
            val rightProgress = rightAmountList.sumBy { it.toInt() }
            mBinding?.apply {
                pkpb.setScores(leftProgress, rightProgress)
                pileViewLeft.setAvatarsList(leftPKDataList)
                pileViewRight.setAvatarsList(rightPKDataList)
                // 是平局
                if (leftProgress == rightProgress) {
                    ivResultLeft.setImageResource(R.drawable.ic_pk_tie)
                    ivResultRight.setImageResource(R.drawable.ic_pk_tie)
                }
                // 是左边胜利
                else if (leftProgress > rightProgress) {
                    // With 200 against 150 the left side gets the win icon and the right side the
                    // fail icon.
                    ivResultLeft.setImageResource(R.drawable.ic_pk_win)
                    ivResultRight.setImageResource(R.drawable.ic_pk_fail)
                }
                // 是右边胜利
                else {
                    ivResultLeft.setImageResource(R.drawable.ic_pk_fail)
                    ivResultRight.setImageResource(R.drawable.ic_pk_win)
                }
            }
            // 启动自动关闭倒计时
            RxTimer.countdown(6)
                .doOnSubscribe { addDisposable(it) }
                .subscribe({ aLong ->
                    if (aLong < 1) {
                        // Every emitted value is checked, and only a value below 1 dismisses;
                        // errors are only logged.
                        dismiss()
                    }
                }, { throwable ->
                    Logger.debug(TAG, throwable)
                })
        } ?: kotlin.run {
            dismiss()
        }
    }

    /**
     * Returns false to opt out of outside-touch handling; the dialog is otherwise closed by tvOk,
     * the countdown, or a failed argument check.
     */
    override fun isTouchOutsideEnabled(): Boolean {
        return false
    }

    /**
     * Nothing is restored here; all shown data is rebuilt from the arguments in initData.
     */
    override fun restoreState(savedInstanceState: Bundle?) {

    }
}
