/*
 * Lays children out left to right and wraps to a new row when the next child plus its horizontal
 * margins would pass the inner width. onMeasure and onLayout each apply the same wrapping rule on
 * their own. Measuring sums the row heights and takes the widest row. Layout rebuilds the lines
 * and lineHeights lists and places each row below the previous one. Both passes cast child params
 * to MarginLayoutParams, which generateLayoutParams supplies for children inflated from XML.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt on every layout pass. Each inner list is one row, and lineHeights holds that row's
     * height at the same index.
     */
    public List<List<View>> lines = new ArrayList<>();
    public List<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams makes XML margins readable; the casts in onMeasure and
        // onLayout depend on it.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        List<View> viewLines = new ArrayList<>();
        int count = getChildCount();
        // A child that would overflow starts a new row. The finished row and its height are
        // stored, and the child's height plus its vertical margins seeds the new row. With an
        // inner width of 300 and three 120-pixel children, the rows hold two children and then
        // one.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //计算满足一行最大宽度
            if (childWidth + lineWidth + params.leftMargin + params.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                lineHeights.add(lineHeight);//记录每行的View高度
                lines.add(viewLines);//记录每行的数据
                lineWidth = 0;
                lineHeight = childHeight + params.topMargin + params.bottomMargin;
                viewLines = new ArrayList<>();
            }
            lineWidth = lineWidth + childWidth + params.leftMargin + params.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + params.topMargin + params.bottomMargin);
            viewLines.add(child);
        }
        lineHeights.add(lineHeight);//一定要记录每行的View高度
        lines.add(viewLines);
        int top = getPaddingTop();
        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            viewLines = lines.get(i);
            lineHeight = lineHeights.get(i);
            int left = getPaddingLeft();
            for (int j = 0; j < viewLines.size(); j++) {
                View child = viewLines.get(j);
                // GONE children are skipped only when placing; they were still counted when the
                // rows were broken.
                if(child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + params.leftMargin;
                int marginTop = top + params.topMargin;
                int right = childLeft + child.getMeasuredWidth();
                int bottom = marginTop + child.getMeasuredHeight();
                child.layout(childLeft, marginTop, right, bottom);
                left += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            }
            // Each row advances by its tallest child including margins, so shorter children stay
            // top-aligned within the row.
            top += lineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            //需要换行
            if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);//记录最大宽度
                lineWidth = childWidth;//记录新的开头
                height += lineHeight;//记录总的高度
                lineHeight = childHeight;//记录新的开头
            } else {
                //不换行
                lineWidth += childWidth;//一行 记录宽度
                lineHeight = Math.max(childHeight, lineHeight);//一行记录最高的
            }
            // The last child's row is closed here because no later child triggers the wrap branch.
            // With no children, width and height stay 0 and only padding is reported.
            if (i == count - 1) {
                //最后一个
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        // EXACTLY takes the parent's size. Any other mode reports the widest row and the total
        // height, each plus padding.
        int realWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : width + getPaddingLeft() + getPaddingRight();
        int realHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(realWidth, realHeight);
    }
}
