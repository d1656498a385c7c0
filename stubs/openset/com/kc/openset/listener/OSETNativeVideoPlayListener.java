// Stand-in for OpenSet ads com.kc.openset.listener.OSETNativeVideoPlayListener.
package com.kc.openset.listener;

public interface OSETNativeVideoPlayListener {
    void onVideoStart();

    void onVideoResume();

    void onVideoReady();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(int code, String message);
}
