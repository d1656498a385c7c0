/*
 * Shows the account and security page, whose only action opens the account cancellation page from
 * the logout row. It has no observers or view setup, and its title bar has no divider line.
 */
package com.pelviza.live.blinddate.page.setting

import android.view.LayoutInflater
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityAccountSafeBinding
import unnamed.ActivityNavigator
import unnamed.ViewUtils

/**
 * 账号与安全
 */
class AccountSafeActivity : BaseViewBindingActivity<ActivityAccountSafeBinding>(AccountSafeBindingInflater) {


    /**
     * Handed to the base class as the function that turns a LayoutInflater into this page's
     * binding.
     */
    object AccountSafeBindingInflater : (LayoutInflater) -> ActivityAccountSafeBinding {
        override fun invoke(inflater: LayoutInflater): ActivityAccountSafeBinding {
            return ActivityAccountSafeBinding.inflate(inflater)
        }
    }

    override fun initObserver() {
    }

    override fun initBarView(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_account_safe))
        builder.setShowLine(false)
        return builder
    }

    override fun initView() {
    }

    override fun initListener() {
        ViewUtils.click(mBinding.logoutContainer) {
            //设置中的注销账号
            ActivityNavigator.start(this, AccountCancelActivity::class.java)
        }
    }
}
