/*
 * Keeps the text marquee scrolling without real focus by reporting focus from marqueeEnabled and
 * passing that flag into the focus callbacks instead of the actual focus state. setMarqueeEnable
 * switches ellipsize between MARQUEE and END and replays the window focus change so the new state
 * applies at once.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public boolean marqueeEnabled = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // TextView runs a marquee only while it considers itself focused, so this flag stands in
        // for focus.
        return marqueeEnabled;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(marqueeEnabled, direction, previouslyFocusedRect);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(marqueeEnabled);

    }

    public void setMarqueeEnable(boolean isEnable) {
        // Only a real change of the flag updates ellipsize and replays the focus callback.
        if (this.marqueeEnabled != isEnable) {
            this.marqueeEnabled = isEnable;
            if (isEnable) {
                setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                setEllipsize(TextUtils.TruncateAt.END);
            }
            onWindowFocusChanged(isEnable);
        }
    }
}
