/*
 * A LinearLayout measured with its width constraint on both axes, so its children are laid out in
 * a box whose height matches the width.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Description: 自定义一个正方形 LinearLayout
 */
public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height request is dropped. For example, a match_parent height in an exact
        // 400 px wide slot still yields a 400 px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
