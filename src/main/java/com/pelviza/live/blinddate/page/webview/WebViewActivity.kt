/*
 * Opens a URL passed in intent extras, in an X5WebView that is built in code and added to the
 * container. openUrl packs the URL, the title and the bar visibility into the intent. initView
 * reads these and builds the web view, and initData loads the URL, so initView must run before
 * initData. A blank title lets the page's own title fill the bar, back moves through the page
 * history first, and onDestroy detaches and destroys the web view.
 */
package com.pelviza.live.blinddate.page.webview

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.databinding.ActivityWebViewBinding
import com.pelviza.live.blinddate.page.webview.widget.X5WebView
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * Shows a web page in an [X5WebView] under a title bar. The title is the caller's, or the page's
 * own when the caller gives none; back goes back in the page's history before closing.
 */
class WebViewActivity : BaseViewBindingActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate) {

    private lateinit var webView: X5WebView

    override fun initView() {
        // A missing title becomes "", and the title callback below checks for that.
        val title = intent.getStringExtra(KEY_TITLE).orEmpty()
        mBinding.title.text = title
        // The bar stays visible when the extra is absent.
        mBinding.barRootLayout.visibility = if (intent.getBooleanExtra(KEY_SHOW_TITLE, true)) View.VISIBLE else View.GONE
        mBinding.leftImage.setOnClickListener { onBackPressed() }
        webView = X5WebView(this, null)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // Runs only when the caller gave no title, so a title from the caller is never
                // replaced.
                if (title.isEmpty()) mBinding.title.text = pageTitle.orEmpty()
            }
        }
        mBinding.webViewContainer.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun initData() {
        // A missing URL extra loads an empty string.
        webView.loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The web view is taken out of the container before it is destroyed.
        mBinding.webViewContainer.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_TITLE = "key_title"
        private const val KEY_SHOW_TITLE = "key_show_title"

        /** Opens [url]; [showTitle] false hides the title bar. Nothing opens without a context. */
        @JvmStatic
        fun openUrl(activity: Context?, url: String, title: String, showTitle: Boolean) {
            val context = activity ?: return
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(KEY_URL, url).putExtra(KEY_TITLE, title).putExtra(KEY_SHOW_TITLE, showTitle)
            // Android requires NEW_TASK when an activity is started from a context that is not an
            // Activity, such as the application context.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(activity: Context?, url: String, title: String) = openUrl(activity, url, title, true)

        /**
         * start and launch both call openUrl with the title bar shown.
         */
        @JvmStatic
        fun launch(activity: Context?, url: String, title: String) = start(activity, url, title)
    }
}
