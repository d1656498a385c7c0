// Stand-in for OpenSet ads com.kc.openset.listener.OSETNativeAd (a loaded native ad; this stand-in never loads one).
package com.kc.openset.listener;

import android.app.Activity;
import android.view.View;

import com.kc.openset.view.nativead.OSETNativeAdContainer;
import com.kc.openset.view.nativead.OSETNativeAdView;

import java.util.List;

public interface OSETNativeAd {
    /** one of OSETNativeAdType's values */
    int getNativeAdType();

    String getTitle();

    String getDescription();

    AppInfo getAppInfo();

    List<ImgInfo> getImgInfo();

    void bindViews(Activity activity, OSETNativeAdContainer container, List<View> clickViews, List<View> creativeViews);

    void setNativeAdListener(OSETNativeAdListener listener);

    void bindMediaView(OSETNativeAdView mediaView, OSETNativeVideoPlayListener listener);

    interface AppInfo {
        String getAppName();

        String getAppIcon();
    }

    interface ImgInfo {
        String getImgUrl();
    }
}
