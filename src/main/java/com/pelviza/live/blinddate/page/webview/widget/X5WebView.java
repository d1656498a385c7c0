/*
 * WebView subclass on the Tencent X5 engine that enables JavaScript and DOM storage, keeps http
 * and https navigation inside itself, and reports scroll deltas to a callback. Only the
 * attribute-set constructor applies these settings and the background color.
 */
package com.pelviza.live.blinddate.page.webview.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;

import com.pelviza.live.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends com.tencent.smtt.sdk.WebView {

    public X5WebView.OnScrollChangedCallBack scrollCallback;

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
        getView().setClickable(true);
        setBackgroundColor(context.getResources().getColor(R.color.color_F5F5F5));
    }

    public X5WebView(Context context) {
        super(context);
    }

    public final void initSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Remote web debugging is switched on only when the app is built debuggable.
            if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                X5WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings ws = getSettings();

        ws.setJavaScriptEnabled(true);// 支持js
        ws.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAppCacheMaxSize(java.lang.Long.MAX_VALUE);//缓存大小
        // Pages are loaded without using the cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存
        this.setWebViewClient(webViewClient);
    }

    public WebViewClient webViewClient = new WebViewClient() {//表示在自己的webview中加载地址而不跳去手机浏览器

        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
            // Every URL returns true, so the view handles all navigation; only http and https URLs
            // are loaded, and other schemes are not opened.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
            }
            return true;
        }
    };

    public interface OnScrollChangedCallBack {
        void onScrolled(int dx, int dy);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            // Callers get the change since the last scroll position, not the absolute offset.
            scrollCallback.onScrolled(l - oldl, t - oldt);
        }
    }

    public void setOnScrollChangedCallBack(X5WebView.OnScrollChangedCallBack callBack) {
        this.scrollCallback = callBack;
    }
}
