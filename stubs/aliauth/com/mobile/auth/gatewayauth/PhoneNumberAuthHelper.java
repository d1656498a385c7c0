// Stand-in for Aliyun one-click login com.mobile.auth.gatewayauth.PhoneNumberAuthHelper: shows the login page for this device's number.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * The environment check answers "supported"; getLoginToken opens the login page (AuthPageActivity)
 * with the app's layout and looks, answers "page shown", and answers the login-token success code
 * with the token of this device's number when its login button is tapped; the app's server
 * exchanges that token for a login. Back on the page answers "cancelled". Results reach the
 * current TokenResultListener on the main looper.
 */
public class PhoneNumberAuthHelper {
    private static final String CODE_SUCCESS = "600000";
    private static final String CODE_ENV_CHECK_SUCCESS = "600024";
    private static final String CODE_SDK_INFO_INVALID = "600017";
    private static final String CODE_PAGE_SHOWN = "600001";
    private static final String CODE_CANCELLED = "700000";
    static final String CODE_LOGIN_CLICKED = "700002";
    /** This device's number, which the carrier knows; the page shows it masked. */
    static final String DEVICE_NUMBER = "13800000003";
    /** The one-click token this stand-in hands out for the device's number. */
    private static final String DEVICE_TOKEN = "oneclick-local-device";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String sdkInfo;
    AuthRegisterXmlConfig xmlConfig;
    AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    AuthUIControlClickListener clickListener;
    AuthPageActivity page;

    static PhoneNumberAuthHelper current() {
        return instance;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int authType) {
        answer(true, new TokenRet(CODE_ENV_CHECK_SUCCESS, "environment supports one-click login", null));
    }

    public void getLoginToken(Context context, int timeout) {
        if (TextUtils.isEmpty(sdkInfo)) {
            answer(false, new TokenRet(CODE_SDK_INFO_INVALID, "auth SDK info not set", null));
        } else {
            context.startActivity(new Intent(context, AuthPageActivity.class));
            answer(true, new TokenRet(CODE_PAGE_SHOWN, "login page shown", null));
        }
    }

    /** The page's login button, with the agreement ticked. */
    void onLoginClicked() {
        answer(true, new TokenRet(CODE_SUCCESS, "token obtained", DEVICE_TOKEN));
    }

    /** Back on the page. */
    void onCancelled() {
        answer(false, new TokenRet(CODE_CANCELLED, "login cancelled", null));
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        if (page != null) page.finish();
        page = null;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    private void answer(boolean success, TokenRet ret) {
        String json = ret.toJsonString();
        MAIN.post(() -> {
            TokenResultListener l = listener;
            if (l == null) return;
            if (success) l.onTokenSuccess(json);
            else l.onTokenFailed(json);
        });
    }
}
