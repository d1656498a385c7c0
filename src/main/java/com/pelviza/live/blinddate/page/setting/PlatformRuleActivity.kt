package com.pelviza.live.blinddate.page.setting

import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.databinding.ActivityPlatformRuleBinding
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import unnamed.click

class PlatformRuleActivity :
    BaseViewBindingActivity<ActivityPlatformRuleBinding>(ActivityPlatformRuleBinding::inflate) {

    override fun bindEvents() {
        // Each row opens its rule page in WebViewActivity.
        mBinding.llRule1.click {
            WebViewActivity.start(this, "https://h5.example/agreement/communityNorms.html", "")
        }
        mBinding.llRule2.click {
            WebViewActivity.start(this, "https://h5.example/agreement/violationHandling.html", "")
        }
    }

    /**
     * This screen has no view model data to observe.
     */
    override fun observeViewModel() {
    }
}
