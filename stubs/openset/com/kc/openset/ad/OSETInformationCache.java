// Stand-in for OpenSet ads com.kc.openset.ad.OSETInformationCache: no ad network, every load reports no ad.
package com.kc.openset.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.listener.OSETNativeListener;

public class OSETInformationCache {
    private static final OSETInformationCache INSTANCE = new OSETInformationCache();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OSETNativeListener listener;

    public static OSETInformationCache getInstance() {
        return INSTANCE;
    }

    public OSETInformationCache setWidth(int width) {
        return this;
    }

    public OSETInformationCache setHeight(int height) {
        return this;
    }

    public OSETInformationCache setUserId(String userId) {
        return this;
    }

    public OSETInformationCache setPosId(String posId) {
        return this;
    }

    public OSETInformationCache setOSETVideoListener(OSETNativeListener listener) {
        this.listener = listener;
        return this;
    }

    /** Calls the listener's onError with "no ad" on the main looper. */
    public void loadAd(Activity activity) {
        OSETNativeListener l = listener;
        if (l != null) MAIN.post(() -> l.onError("70001", "no ad"));
    }
}
