/*
 * Shows an invite-earnings summary page with three totals and an optional banner image. The
 * refresh started in initData reaches the wallet view model through the refresh listener set in
 * bindClickListeners. The observer stores the returned bean, fills the totals, loads the banner
 * and stops the spinner. The stored bean decides what each tap does: it opens a category list, or
 * starts another refresh when nothing has loaded yet. Errors only end the refresh, leaving earlier
 * values on screen.
 */
package com.pelviza.live.blinddate.page.invite

import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityInviteIncomeInfoBinding
import com.pelviza.live.blinddate.entity.invite.InviteIncomeInfoBean
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import unnamed.DensityUtils
import unnamed.GlideRequests
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.show

class InviteIncomeInfoActivity :
    CommonActivity<ActivityInviteIncomeInfoBinding, ViewModelWallet>(ActivityInviteIncomeInfoBinding::inflate) {

    /**
     * Stays null until the first successful response; every tap handler checks it before opening a
     * list.
     */
    private var incomeInfo: InviteIncomeInfoBean? = null
    private var activityWebUrl: String = ""
    /**
     * Empty when the launching intent lacks the extra; only the user list receives it.
     */
    private var checkPermission: String = ""

    override fun initData() {
        checkPermission = intent.getStringExtra("key_check_permission") ?: ""
        mBinding.refreshLayout.setEnableLoadMore(false)
        // Shows the spinner and fires the refresh listener, which performs the first request.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun createViewModel(): ViewModelWallet {
        return ViewModelProvider(this)[ViewModelWallet::class.java]
    }

    private fun loadActivePic(pic: String) {
        if (pic.isNotEmpty()) {
            mBinding.ivActive.show()
            GlideRequests.with(this)
                .asBitmap()
                .load(pic)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val imageWidth = resource.width
                        val imageHeight = resource.height
                        // Fit the image to the screen width minus margins, keeping its aspect ratio
                        val displayWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(30f)).toInt()
                        with(mBinding.ivActive.layoutParams) {
                            width = displayWidth
                            // Height scales by the same factor as the width, so a 1000x500 bitmap
                            // shown 1020 px wide gets 510 px; the float math avoids integer
                            // truncation before dividing.
                            height = (imageHeight * displayWidth * 1.0f / (imageWidth * 1.0f)).toInt()
                            // Reassigning the params applies the new size to the view before the
                            // bitmap is set.
                            mBinding.ivActive.layoutParams = this
                            mBinding.ivActive.setImageBitmap(resource)
                        }
                    }
                })
        } else {
            mBinding.ivActive.gone()
            // Clears the earlier banner so a refresh that returns no picture leaves nothing
            // behind.
            mBinding.ivActive.setImageResource(0)
        }
    }

    override fun configureBar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle("邀请收益汇总")
        return builder
    }

    override fun bindClickListeners() {
        mBinding.ivActive.click {
            if (activityWebUrl.isNotEmpty()) {
                // Adds the stored user token as a query parameter; taps before a URL has loaded do
                // nothing.
                WebViewActivity.start(this, "$activityWebUrl?userToken=${UserInfoManager.loadUserToken()}", "")
            }
        }
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.requestInviteIncomeInfo() }
        mBinding.containerTotalIncome.click {
            if (incomeInfo != null) {
                InviteIncomeLisActivity.start(this, "INCOME", incomeInfo!!.inviteTotalIncome, "")
            } else {
                // With no data loaded yet, a tap retries the request instead of opening an empty
                // list.
                mBinding.refreshLayout.autoRefresh()
            }
        }
        mBinding.containerUserNum.click {
            if (incomeInfo != null) {
                // Only the user list gets the permission value read from the intent.
                InviteIncomeLisActivity.start(this, "USER", incomeInfo!!.inviteNumber, checkPermission)
            } else {
                mBinding.refreshLayout.autoRefresh()
            }
        }
        mBinding.containerIntegral.click {
            if (incomeInfo != null) {
                InviteIncomeLisActivity.start(this, "POINTS", incomeInfo!!.invitePoint, "")
            } else {
                mBinding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun observeData() {
        // Any error only stops the spinner; the fields and the stored bean keep their previous
        // values.
        mViewModel.getError().observe(this) {
            mBinding.refreshLayout.finishRefresh()
        }
        mViewModel.inviteIncomeInfo.observe(this) {
            incomeInfo = it
            mBinding.refreshLayout.finishRefresh()
            mBinding.inviteTotalIncomeText.text = incomeInfo!!.inviteTotalIncome
            mBinding.inviteUserNumText.text = incomeInfo!!.inviteNumber
            mBinding.inviteIntegralText.text = incomeInfo!!.invitePoint
            // Saved for the banner tap handler; the URL only changes when a new response arrives.
            activityWebUrl = incomeInfo!!.activityWebUrl
            loadActivePic(it.activityPicUrl)
        }
    }

}
