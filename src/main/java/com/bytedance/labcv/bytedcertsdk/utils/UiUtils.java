package com.bytedance.labcv.bytedcertsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sizes and system-bar colours for the SDK's screens.
 */
public final class UiUtils {
    /** The face circle's radius as a share of the screen width. */
    private static final float CIRCLE_RADIUS_RATIO = 0.36f;

    private UiUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** Radius in pixels of the circle the face has to fill on the liveness screen. */
    public static float getCircleRadius(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context)) * CIRCLE_RADIUS_RATIO;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setLightBar(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, color);
    }

    public static void setNavBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
        setLightBar(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, color);
    }

    /** colorString is a colour such as "#ffffffff". */
    public static void changeStatusBarColor(String colorString, Activity activity) {
        setStatusBarColor(activity, Color.parseColor(colorString));
    }

    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Dark bar icons on a light bar colour, light icons on a dark one. */
    private static void setLightBar(Window window, int flag, int color) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        boolean light = Color.luminance(color) > 0.5f;
        decor.setSystemUiVisibility(light ? flags | flag : flags & ~flag);
    }
}
