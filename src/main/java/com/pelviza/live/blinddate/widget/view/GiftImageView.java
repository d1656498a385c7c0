/*
 * An image view that always measures as a square whose side is one quarter of the screen width
 * less 39 dp, whatever size the parent offers.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DensityUtils;

public class GiftImageView extends AppCompatImageView {
    public GiftImageView(@NonNull Context context) {
        super(context);
    }

    public GiftImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Overrides the size just set by super.onMeasure. If dp2px returns 117 for 39 dp, a
        // 1080-pixel screen gives (1080 - 117) / 4 = 240 after truncation.
        int maxSize = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(39)) / 4f);
        setMeasuredDimension(maxSize,maxSize);
    }
}
