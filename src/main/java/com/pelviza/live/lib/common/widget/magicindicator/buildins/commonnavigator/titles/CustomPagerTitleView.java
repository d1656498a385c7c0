/*
 * A single-line, centred text title for a pager indicator whose colour and sp text size jump
 * between two states. onSelected applies the selected pair and onDeselected the normal pair, while
 * onLeave and onEnter do nothing, so nothing is blended during a swipe. The four getContent
 * methods report the box of the drawn text rather than of the view, measured with the paint as
 * last sized, so after a state change the box follows the new text size.
 */
package com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.pelviza.live.lib.common.widget.magicindicator.buildins.UIUtil;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * A text title that switches colour and text size (sp) between its normal and selected state.
 */
public class CustomPagerTitleView extends TextView implements IMeasurablePagerTitleView {
    /**
     * Both colours start at 0, a fully transparent ARGB value, until their setters run; both sizes
     * start at 14 sp.
     */
    private int mNormalColor;
    private int mSelectedColor;
    private float mNormalTextSize = 14f;
    private float mSelectedTextSize = 14f;

    public CustomPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectedTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalTextSize);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        // Centre of the view minus half the text width, in parent coordinates since getLeft is
        // used. Both halves use integer division, so with width 81 and text 41 the box spans
        // getLeft()+20 to getLeft()+60, one px short.
        return getLeft() + getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // Half the font's top-to-bottom height above the view's vertical centre, measured within
        // the view itself and not in the parent, unlike the left and right edges.
        return (int) (getHeight() / 2 - (metrics.bottom - metrics.top) / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 + (metrics.bottom - metrics.top) / 2);
    }

    private int textWidth() {
        Rect bound = new Rect();
        String text = getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), bound);
        return bound.width();
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public float getNormalTextSize() {
        return mNormalTextSize;
    }

    public void setNormalTextSize(float normalTextSize) {
        mNormalTextSize = normalTextSize;
    }

    public float getSelectedTextSize() {
        return mSelectedTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        mSelectedTextSize = selectedTextSize;
    }
}
