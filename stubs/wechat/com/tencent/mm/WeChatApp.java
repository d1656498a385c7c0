// Stand-in for the WeChat app on this device: it signs in this device's WeChat account and takes shares; it pays nothing.
package com.tencent.mm;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app asks of WeChat. An authorization answers an auth code of this device's WeChat
 * account, which the server stand-in takes as that account. Shares (posters, mini program cards)
 * arrive in WeChat and are kept, newest last. WeChat Pay and mini programs can't pay here.
 */
public final class WeChatApp {
    /** The auth code of this device's WeChat account. */
    private static final String ACCOUNT_CODE = "device-wechat";
    private static final List<String> SHARES = new ArrayList<>();

    private WeChatApp() {
    }

    /** The user allows the app to sign in with WeChat: the auth code of this device's account. */
    public static String authorize(String appId) {
        return ACCOUNT_CODE;
    }

    /** A share arrives in a chat (scene 0) or the moments (scene 1). */
    public static synchronized void share(String title, int scene) {
        SHARES.add((scene == 1 ? "moments: " : "chat: ") + title);
    }

    /** The shares WeChat received, newest last. */
    public static synchronized List<String> shares() {
        return new ArrayList<>(SHARES);
    }

    /** A payment request: nothing can be paid here, so it answers unpaid. */
    public static boolean pay(String prepayId) {
        return false;
    }
}
