/*
 * Lays out children left to right and wraps to a new row when the next child would cross the right
 * padding. onMeasure measures each visible child with its margins and sums row widths and heights
 * with the configured spacing. It reports the widest row and the total height unless the spec is
 * EXACTLY. onLayout then repeats the same wrapping walk to place the children. GONE children are
 * skipped in both passes, and every child must carry MarginLayoutParams.
 */
package com.pelviza.live.blinddate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.StyleableIds;

public class AutoNewLineLayout extends ViewGroup {
    /**
     * Pixel gap between neighbouring children on a row; verticalSpacing is the gap between rows.
     * Both default to 0 when the attribute is absent.
     */
    public float horizontalSpacing = 0;
    public float verticalSpacing = 0;

    public AutoNewLineLayout(Context context) {
        this(context, null);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.AutoNewLineLayout);
        // Indexes 0 and 1 are positions in the StyleableIds.AutoNewLineLayout array. The pixel
        // value is kept as float and truncated when added to int positions.
        horizontalSpacing = ta.getDimension(0, 0);
        verticalSpacing = ta.getDimension(1, 0);
        ta.recycle();
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentWidth = r - l;
        int currentX = getPaddingLeft();
        int currentY = getPaddingTop();
        int lineMaxHeight = 0;
        int childCount = getChildCount();
        int currentLineIndex = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            int childHeight = lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;

            //是否需要换行布局
            if (currentX + childWidth + getPaddingRight() > parentWidth) {
                // Worked case: width 300, no padding, spacing 10, three children 100 wide. A sits
                // at 0 and currentX becomes 110; B sits at 110 and currentX becomes 220. For C,
                // 220 + 100 > 300, so C starts a new row at x 0, lowered by the old row's tallest
                // height plus verticalSpacing.
                currentX = getPaddingLeft();
                currentY = (int) (currentY + (lineMaxHeight + verticalSpacing));
                lineMaxHeight = 0;
                currentLineIndex = 0;
            }

            child.layout(currentX + lp.leftMargin,
                    currentY + lp.topMargin,
                    currentX + lp.leftMargin + child.getMeasuredWidth(),
                    currentY + lp.topMargin + child.getMeasuredHeight());

            currentX += childWidth;
            lineMaxHeight = Math.max(lineMaxHeight, childHeight);

            if (currentLineIndex != childCount - 1) {
                currentX += horizontalSpacing;
            }

            currentLineIndex++;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();
        int lineHeight = 0;
        int currentLineWidth = 0;
        int currentHeight = 0;
        int maxWidth = 0;
        int totalLineIndex = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                if (i == childCount - 1) {
                    currentHeight += lineHeight;
                    maxWidth = Math.max(maxWidth, currentLineWidth);
                }
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Spacing counts only when the child is not first on its row. Same numbers as in
            // onLayout: rows grow 100, then 10 + 100 + 100 = 210, then 10 + 210 + 100 = 320, which
            // wraps. maxWidth becomes 210 and the new row starts at 100.
            float newLineWidth = totalLineIndex > 0 ? horizontalSpacing : 0;
            newLineWidth += currentLineWidth + childWidth;
            if (newLineWidth > width - getPaddingLeft() - getPaddingRight()) {
                //next line
                maxWidth = Math.max(maxWidth, currentLineWidth);
                currentHeight = (int) (currentHeight + (lineHeight + verticalSpacing));

                lineHeight = childHeight;
                currentLineWidth = childWidth;

                // Reset to 0 and then incremented below, so the wrapped child counts as first on
                // its row and the next child gets spacing.
                totalLineIndex = 0;

            } else {
                if (totalLineIndex > 0) {
                    currentLineWidth += horizontalSpacing;
                }
                lineHeight = Math.max(lineHeight, childHeight);
                currentLineWidth += childWidth;
            }
            // The last row is closed only when its final child is reached. If the last child is
            // GONE, the branch above closes it instead.
            if (i == childCount - 1) {
                maxWidth = Math.max(currentLineWidth, maxWidth);
                currentHeight += lineHeight;
            }

            totalLineIndex++;
        }

        // For AT_MOST and UNSPECIFIED, content size plus padding is reported, so an empty layout
        // measures as its padding alone.
        if (widthModel != MeasureSpec.EXACTLY) {
            width = maxWidth + getPaddingLeft() + getPaddingRight();
        }
        if (heightModel != MeasureSpec.EXACTLY) {
            height = currentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams) when a child is added. This keeps the
        // MarginLayoutParams casts in both passes from failing.
        return p instanceof MarginLayoutParams;
    }
}
