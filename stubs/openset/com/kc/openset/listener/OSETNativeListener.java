// Stand-in for OpenSet ads' native-ad load listener (com.kc.openset.listener).
package com.kc.openset.listener;

public interface OSETNativeListener {
    void loadSuccess(OSETNativeAd ad);

    void onError(String code, String message);
}
