// Stand-in for Aliyun one-click login com.mobile.auth.gatewayauth.PhoneNumberAuthHelper: no operator page, the token comes back at once.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * The environment check answers "supported"; getLoginToken answers the login-token success code
 * with the token of this device's number, which the app's server exchanges for a login. Results
 * reach the current TokenResultListener on the main looper.
 */
public class PhoneNumberAuthHelper {
    private static final String CODE_SUCCESS = "600000";
    private static final String CODE_ENV_CHECK_SUCCESS = "600024";
    private static final String CODE_SDK_INFO_INVALID = "600017";
    /** The one-click token this stand-in hands out for the device's number. */
    private static final String DEVICE_TOKEN = "oneclick-local-device";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String sdkInfo;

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
            answer(true, new TokenRet(CODE_SUCCESS, "token obtained", DEVICE_TOKEN));
        }
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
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
