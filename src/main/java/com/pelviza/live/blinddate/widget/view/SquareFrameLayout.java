/*
 * A FrameLayout that stays as tall as it is wide, because it measures itself with the width
 * constraint in place of the height one.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Passing widthMeasureSpec twice ignores the height the parent offered. For example, an exact
     * 360 px width measures as 360 x 360, whatever height was asked for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重写控件的大小设置方法
        //宽高都和宽相等，则为正方形
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
