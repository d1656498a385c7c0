/*
 * Declares the settings for how the SDK's screens look: the web pages' style and protocol links,
 * and the liveness screen's text, progress, background, back image and beauty intensity, mostly as
 * setter and getter pairs.
 */
package com.bytedance.labcv.bytedcertsdk.config;

import android.graphics.drawable.Drawable;

import java.util.Map;

/**
 * Look of the SDK's screens. THEME_CONFIG is the one shared instance.
 */
public interface ThemeConfig {
    /**
     * Interface fields are implicitly static and final, so this one adapter is created once and
     * every caller reads and writes the same settings.
     */
    ThemeConfig THEME_CONFIG = new ThemeConfigAdapter();

    void setUseGuidePage(Boolean use);

    void setH5PageStyle(Map<String, String> map);

    void setFaceLiveTextSize(float size);

    float faceLiveTextSize();

    void setFaceLiveTextColor(int color);

    int faceLiveTextColor();

    void setFaceLiveProgressWidth(float width);

    float faceLiveProgressWidth();

    void setFaceLiveProgressGap(float gap);

    float faceLiveProgressGap();

    void setFaceLiveProgressColor(int color);

    int faceLiveProgressColor();

    void setFaceLiveProgressBgColor(int color);

    int faceLiveProgressBgColor();

    void setBeautyIntensity(int value);

    int getBeautyIntensity();

    void setFaceLiveScreenBgColor(int color);

    int faceLiveScreenBgColor();

    void setFaceLiveBackImage(Drawable drawable);

    Drawable faceLiveBackImage();

    void setGuidePageProtocol(String title, String linker);

    void setGuidePageProtocolNav(boolean show, String navTitle);

    void setOcrPageProtocol(String title, String linker);

    void setOcrPageProtocolNav(boolean show, String navTitle);
}
