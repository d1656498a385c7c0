/*
 * Shows the about page: a title bar without a divider line, a version label built from the
 * installed app's version name and code, and a privacy-agreement link opened in the in-app web
 * view. The base activity takes the binding inflater object and then calls the init hooks, and
 * this page has nothing to observe.
 */
package com.pelviza.live.blinddate.page.setting

import android.view.LayoutInflater
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityAboutUsBinding
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.blankj.utilcode.util.AppUtils
import unnamed.StringFormatUtil
import unnamed.ViewUtils
import unnamed.HttpClient

/**
 * 关于我们
 */
class AboutUsActivity :
    BaseViewBindingActivity<ActivityAboutUsBinding>(AboutUsBindingInflater) {

    object AboutUsBindingInflater : (LayoutInflater) -> ActivityAboutUsBinding {
        override fun invoke(inflater: LayoutInflater): ActivityAboutUsBinding {
            return ActivityAboutUsBinding.inflate(inflater)
        }
    }

    override fun initObserver() {
    }

    override fun initBarView(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.title_about_us))
        builder.setShowLine(false)
        return builder
    }

    override fun initView() {
        // Fills the two %s slots in order, so version name 1.2.0 and code 12 give "version1.2.0
        // code12", with no space before each value.
        mBinding.versionText.text = StringFormatUtil.format(
            "version%s code%s",
            AppUtils.getAppVersionName(),
            AppUtils.getAppVersionCode()
        )
    }

    override fun initListener() {
        // The privacy agreement opens in the in-app web view, from the app server, with a fixed
        // title.
        ViewUtils.click(mBinding.tvPrivacy) {
            WebViewActivity.start(
                activity = this,
                url = "${HttpClient.get().baseUrl}h5/agreement/privacy.html",
                title = "用户隐私协议"
            )
        }
    }
}
