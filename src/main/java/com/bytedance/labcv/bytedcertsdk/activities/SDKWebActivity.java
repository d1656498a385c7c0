/*
 * Shows an SDK web page in a WebView and turns what the page returns into one result for
 * BytedFaceLiveManager. The page calls the onResult bridge method, which parses the JSON on the UI
 * thread and passes it to onH5ResultCallback along with a callback that closes this activity. Back
 * first walks the page's own history, and only then reports a cancel, unless a result has already
 * gone out.
 */
package com.bytedance.labcv.bytedcertsdk.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.labcv.bytedcertsdk.callback.H5CallBack;
import com.bytedance.labcv.bytedcertsdk.common.error.ResultCode;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;
import com.bytedance.labcv.bytedcertsdk.utils.BLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's web page (the guide page, or the ID-card OCR page) from the "web_url" extra. The page
 * hands its result to {@code window.bytedcert.onResult(json)}; an empty result means the guide was
 * passed. Leaving with back reports USER_CANCEL. The page stays open until the flow that waits on
 * it closes it.
 */
public class SDKWebActivity extends AppCompatActivity {
    private WebView webView;
    /**
     * Set by sendResult, so that back does not also report a cancel after the page has delivered a
     * result.
     */
    private boolean resultSent;

    private final H5CallBack.Finish finish = new H5CallBack.Finish() {
        @Override
        public void onFinish() {
            // Posts finish() to the UI thread, so the manager may call onFinish from whichever
            // thread it is on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    };

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Exposes this activity to the page's JavaScript as bytedcert; only methods marked
        // @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(this, "bytedcert");
        String url = getIntent().getStringExtra("web_url");
        BLog.d("BytedCert", "SDKWebActivity " + url);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @JavascriptInterface
    public void onResult(final String json) {
        // Bridge calls arrive on a WebView worker thread, so the result is handled on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject result = null;
                // An empty string or the literal "null" leaves result null, which the manager
                // takes as a passed guide; text that is not a JSON object becomes a USER_CANCEL
                // result instead.
                if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
                    try {
                        result = new JSONObject(json);
                    } catch (JSONException e) {
                        result = cancelResult();
                    }
                }
                sendResult(result);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first; it leaves the activity only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (!resultSent) {
            sendResult(cancelResult());
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    private void sendResult(JSONObject result) {
        resultSent = true;
        BytedFaceLiveManager.getInstance().onH5ResultCallback(result, finish);
    }

    private static JSONObject cancelResult() {
        JSONObject result = new JSONObject();
        try {
            result.put("error_code", ResultCode.USER_CANCEL.first);
            result.put("errorMessage", ResultCode.USER_CANCEL.second);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
