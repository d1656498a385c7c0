/*
 * Mutable holder for the look of the face-liveness, guide and OCR screens. Each setter writes one
 * public field and the matching getter returns it unchanged, so callers can read the fields
 * directly or through the getters. Defaults apply until a setter runs. Protocol setters turn null
 * text into empty strings. The H5 style map and back drawable are stored as the same objects that
 * were passed in, so later changes to them show through.
 */
package com.bytedance.labcv.bytedcertsdk.config;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.Map;

public class ThemeConfigAdapter implements ThemeConfig {

    /**
     * Colours are packed ARGB ints; the leading FF byte makes both defaults fully opaque.
     */
    public int mFaceLiveProgressColor = 0xFF2A90D7;
    public int mFaceLiveProgressBgColor = 0XFFCCCCCC;
    /**
     * Width, gap and text size start at -1, and the getters return -1 until the matching setter is
     * called.
     */
    public float mFaceLiveProgressWidth = -1;
    public float mFaceLiveProgressGap = -1;
    public int mBeautyIntensity = 0;
    public int mFaceLiveScreenBgColor = Color.WHITE;
    public int mFaceLiveTextColor = Color.BLACK;
    public float mFaceLiveTextSize = -1;
    public Drawable mFaceLiveBackImage = null;
    /**
     * Assigned from a Boolean in setUseGuidePage, so passing null there throws
     * NullPointerException on unboxing.
     */
    public boolean mIsUseGuidePage = false;
    //预定义页面样式
    public Map<String, String> mH5map = null;
    public String mGuidePageTitle = "";
    public String mGuidePageLinker = "";
    /**
     * Boxed, but the nav setter takes a primitive, so it only ever stores true or false.
     */
    public Boolean mGuidePageNav = false;
    public String mGuidePageNavTitle = "";
    public String mOcrPageTitle = "";
    public String mOcrPageLinker = "";
    public Boolean mOcrPageNav = false;
    public String mOcrPageNavTitle = "";

    @Override
    public void setUseGuidePage(Boolean use) {
        mIsUseGuidePage = use;
    }

    public Boolean isUseGuidePage() {
        return mIsUseGuidePage;
    }

    @Override
    public void setH5PageStyle(Map<String, String> map) {
        this.mH5map = map;
    }

    /**
     * Returns the stored map reference itself, which is null until setH5PageStyle is called.
     */
    public Map<String, String> h5PageStyle() {
        return mH5map;
    }

    @Override
    public void setFaceLiveTextSize(float size) {
        mFaceLiveTextSize = size;
    }

    @Override
    public float faceLiveTextSize() {
        return mFaceLiveTextSize;
    }

    @Override
    public void setFaceLiveTextColor(int color) {
        mFaceLiveTextColor = color;
    }

    @Override
    public int faceLiveTextColor() {
        return mFaceLiveTextColor;
    }

    @Override
    public void setFaceLiveProgressWidth(float width) {
        mFaceLiveProgressWidth = width;
    }

    @Override
    public float faceLiveProgressWidth() {
        return mFaceLiveProgressWidth;
    }

    @Override
    public void setFaceLiveProgressGap(float gap) {
        mFaceLiveProgressGap = gap;
    }

    @Override
    public float faceLiveProgressGap() {
        return mFaceLiveProgressGap;
    }

    @Override
    public void setFaceLiveProgressColor(int color) {
        mFaceLiveProgressColor = color;
    }

    @Override
    public int faceLiveProgressColor() {
        return mFaceLiveProgressColor;
    }

    @Override
    public void setFaceLiveProgressBgColor(int color) {
        mFaceLiveProgressBgColor = color;
    }

    @Override
    public int faceLiveProgressBgColor() {
        return mFaceLiveProgressBgColor;
    }

    @Override
    public void setBeautyIntensity(int value) {
        mBeautyIntensity = value;
    }

    @Override
    public int getBeautyIntensity() {
        return mBeautyIntensity;
    }

    @Override
    public void setFaceLiveScreenBgColor(int color) {
        mFaceLiveScreenBgColor = color;
    }

    @Override
    public int faceLiveScreenBgColor() {
        return mFaceLiveScreenBgColor;
    }

    @Override
    public void setFaceLiveBackImage(Drawable drawable) {
        mFaceLiveBackImage = drawable;
    }

    @Override
    public Drawable faceLiveBackImage() {
        return mFaceLiveBackImage;
    }

    @Override
    public void setGuidePageProtocol(String title, String linker) {
        // Title and linker start as empty strings, and this setter replaces null with an empty
        // string. They stay non-null unless the public fields are assigned directly.
        mGuidePageTitle = title == null ? "" : title;
        mGuidePageLinker = linker == null ? "" : linker;
    }

    @Override
    public void setGuidePageProtocolNav(boolean show, String navTitle) {
        mGuidePageNav = show;
        mGuidePageNavTitle = navTitle == null ? "" : navTitle;
    }

    @Override
    public void setOcrPageProtocol(String title, String linker) {
        mOcrPageTitle = title == null ? "" : title;
        mOcrPageLinker = linker == null ? "" : linker;
    }

    @Override
    public void setOcrPageProtocolNav(boolean show, String navTitle) {
        mOcrPageNav = show;
        mOcrPageNavTitle = navTitle == null ? "" : navTitle;
    }
}
