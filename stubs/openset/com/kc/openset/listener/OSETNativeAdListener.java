// Stand-in for OpenSet ads com.kc.openset.listener.OSETNativeAdListener.
package com.kc.openset.listener;

public interface OSETNativeAdListener {
    void onAdShow();

    void onAdClick();
}
