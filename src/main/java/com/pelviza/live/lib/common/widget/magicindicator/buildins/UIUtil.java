/*
 * Converts dp to whole px using the display density, rounding to nearest: 3 dp at density 2.625
 * gives 7.875 + 0.5, cut to 8.
 */
package com.pelviza.live.lib.common.widget.magicindicator.buildins;

import android.content.Context;

/**
 * dp to px for the indicator parts.
 */
public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
