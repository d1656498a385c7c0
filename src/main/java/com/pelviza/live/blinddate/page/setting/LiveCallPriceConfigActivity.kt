/*
 * Lets the user choose the per-minute price for a one-to-one video call on a ruler view, confirm
 * it in a dialog and send it through ViewModelUser. The bounds and starting value travel from
 * start through intent extras to readIntentExtras, and applyInitialValues pushes them into the
 * ruler. currentScale is shared state: the ruler callback writes it, and the commit button reads
 * it. The screen closes when the view model's oneToOnePrice emits.
 */
package com.pelviza.live.blinddate.page.setting

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityLiveCallPriceConfigBinding
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.ToastUtils2
import unnamed.ActivityNavigator
import unnamed.click

/**
 * Description:拨打1V1时设置金额
 */
class LiveCallPriceConfigActivity :
    CommonActivity<ActivityLiveCallPriceConfigBinding, ViewModelUser>(ActivityLiveCallPriceConfigBinding::inflate) {

    /**
     * Defaults used when the launching intent lacks the extras; currentScale begins at minScale.
     */
    private var minScale = 20
    private var maxScale = 80
    private var currentScale = minScale

    /**
     * Reads the same three keys that start writes; each missing key keeps the field's current
     * value.
     */
    override fun readIntentExtras(): Boolean {
        minScale = intent.getIntExtra("key_min_value", minScale)
        maxScale = intent.getIntExtra("key_max_value", maxScale)
        currentScale = intent.getIntExtra("key_current_value", currentScale)
        return super.readIntentExtras()
    }

    override fun applyInitialValues() {
        // The ruler is refreshed only after all three values are set, and the text shows the
        // starting price before any drag.
        mBinding.ruleView.setMaxScale(maxScale)
        mBinding.ruleView.setMinScale(minScale)
        mBinding.ruleView.setCurrentScale(currentScale)
        mBinding.ruleView.refresh()
        mBinding.priceText.text = currentScale.toString()
    }

    override fun createViewModel(): ViewModelUser {
        return ViewModelProvider(this).get(ViewModelUser::class.java)
    }

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_1v1_price))
        builder.setShowDivider(false)
        return builder
    }

    override fun bindEvents() {
        // Every ruler change updates currentScale through toInt and mirrors it in priceText.
        mBinding.ruleView.setCallback {
            currentScale = it.toInt()
            mBinding.priceText.text = currentScale.toString()
        }
        mBinding.tvCommit.click {
            // A zero or negative price only shows a toast; no dialog opens.
            if (currentScale <= 0) {
                ToastUtils2.show("该视频价格不合理,请检查")
                return@click
            }
            // Only tapping tvOk sends the price to the view model; tvCancel just closes the
            // dialog.
            AlertDialog.Builder(this).run {
                setContentView(R.layout.dialog_onetoone_price_config_confirm)
                setText(R.id.tvPrice, "$currentScale" + "玫瑰/分钟")
                setOnClickListener(R.id.tvCancel) { _, dialog ->
                    dialog.dismiss()
                }
                setOnClickListener(R.id.tvOk) { _, dialog ->
                    mViewModel.setUserOneToOnePrice(currentScale)
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    override fun observeViewModel() {
        // The emitted value is not inspected: any emission finishes the activity.
        mViewModel.oneToOnePrice.observe(this) {
            finish()
        }
    }

    companion object {
        /**
         * Packs the bounds and current value under the keys readIntentExtras expects.
         */
        fun start(activity: Activity, minValue: Int, maxValue: Int, currentValue: Int) {
            val options = Bundle()
            options.putInt("key_min_value", minValue)
            options.putInt("key_max_value", maxValue)
            options.putInt("key_current_value", currentValue)
            ActivityNavigator.start(activity, LiveCallPriceConfigActivity::class.java, options)
        }
    }
}
