/*
 * Shows two platform rule entries, and each one opens WebViewActivity on a page built from
 * HttpClient's base URL plus a fixed h5 path, with a fixed title. The screen observes no view
 * model, so observeViewModel is left empty.
 */
package com.pelviza.live.blinddate.page.setting

import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.databinding.ActivityPlatformRuleBinding
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import unnamed.click
import unnamed.HttpClient

class PlatformRuleActivity :
    BaseViewBindingActivity<ActivityPlatformRuleBinding>(ActivityPlatformRuleBinding::inflate) {

    override fun bindEvents() {
        mBinding.llRule1.click {
            WebViewActivity.start(this, "${HttpClient.get().baseUrl}h5/agreement/communityNorms.html", "社区规范")
        }
        mBinding.llRule2.click {
            WebViewActivity.start(this, "${HttpClient.get().baseUrl}h5/agreement/violationHandling.html", "违规处理规则")
        }
    }

    override fun observeViewModel() {
    }
}
