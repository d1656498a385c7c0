// Stand-in for OpenSet ads com.kc.openset.view.nativead.OSETNativeAdView: a plain FrameLayout.
package com.kc.openset.view.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OSETNativeAdView extends FrameLayout {
    public OSETNativeAdView(Context context) {
        super(context);
    }

    public OSETNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
