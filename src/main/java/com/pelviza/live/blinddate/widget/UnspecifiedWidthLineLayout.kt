/*
 * Measures and places visible children side by side from the left padding, top-aligned, and lets
 * each child choose its own width. onMeasure sums the widths and margins and keeps the tallest
 * child, then resolves both sizes against the parent's specs. onLayout repeats the same walk to
 * place the children. Both passes skip GONE children and cast the layout params to
 * MarginLayoutParams, which the generate and check overrides make sure of.
 */
package com.pelviza.live.blinddate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out in one row, each at the width it wants (their width is not limited by
 * this layout's), so the row can be wider than its parent, e.g. inside a HorizontalScrollView.
 */
class UnspecifiedWidthLineLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With UNSPECIFIED, the size of 0 is ignored and each child measures at its natural width.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        var width = paddingLeft + paddingRight
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            // Height is still limited by the parent's spec minus the vertical padding and this
            // child's vertical margins.
            val childHeightSpec = getChildMeasureSpec(
                heightMeasureSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height
            )
            child.measure(childWidthSpec, childHeightSpec)
            // Example: padding 8 on each side and two children 40 and 60 wide with 4 px margins on
            // each side give 16 + 48 + 68 = 132.
            width += child.measuredWidth + lp.leftMargin + lp.rightMargin
            maxHeight = maxOf(maxHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        // resolveSize applies the parent's limits. With EXACTLY 100 the layout measures 100 and
        // children past that edge are drawn outside it; with UNSPECIFIED it keeps the full 132.
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(maxHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /**
     * The l, t, r and b bounds are not used; every position is computed from this layout's padding
     * and the children's margins and measured sizes.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            x += lp.leftMargin
            val top = paddingTop + lp.topMargin
            child.layout(x, top, x + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + lp.rightMargin
        }
    }

    /**
     * Makes children inflated from XML get their margin attributes.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Any other params fail this check, and addView then converts them through
     * generateLayoutParams(p), so the casts in measure and layout hold.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
