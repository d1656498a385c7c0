// Stand-in for OpenSet ads com.kc.openset.view.nativead.OSETNativeAdContainer: a plain FrameLayout.
package com.kc.openset.view.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OSETNativeAdContainer extends FrameLayout {
    public OSETNativeAdContainer(Context context) {
        super(context);
    }

    public OSETNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
