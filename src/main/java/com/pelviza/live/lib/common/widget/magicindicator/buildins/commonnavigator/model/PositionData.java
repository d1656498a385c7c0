/*
 * Plain holder of one title's outer and content edges, filled by CommonNavigator and read by the
 * indicator.
 */
package com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.model;

/**
 * Bounds of one title and of its content, in the navigator's coordinates.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int height() {
        return mBottom - mTop;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int horizontalCenter() {
        // Integer halves round down: left 10 and right 25 give a centre of 17.
        return mLeft + width() / 2;
    }
}
