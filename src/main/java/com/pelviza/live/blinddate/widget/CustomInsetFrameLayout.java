/*
 * On API 29 and later, strips the top system window inset before passing insets on to this layout
 * and its children, leaving the other sides unchanged. Older versions pass insets through
 * untouched.
 */
package com.pelviza.live.blinddate.widget;

import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomInsetFrameLayout extends FrameLayout {
    public CustomInsetFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CustomInsetFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInsetFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 29) {
            // 计算去掉顶部系统窗口内边距后的 insets
            Insets selfInset = Insets.of(0, -insets.getSystemWindowInsets().top, 0, 0);
            // Adding the negated top value zeroes it: insets (0, 63, 0, 126) plus (0, -63, 0, 0)
            // give (0, 0, 0, 126).
            Insets totalInset = Insets.add(insets.getSystemWindowInsets(), selfInset);
            insets = new WindowInsets.Builder(insets).setSystemWindowInsets(totalInset).build();
        }
        return super.dispatchApplyWindowInsets(insets);
    }
}
