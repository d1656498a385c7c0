/*
 * Lays out the adapter's titles in a horizontal scroll view over a layer that holds the adapter's
 * indicator, and keeps both in step with the pager. rebuild recreates the whole view tree when the
 * adapter is set or changes, and when the host attaches the navigator. After each layout, onLayout
 * records every title's bounds into one list shared with the indicator, then places the indicator
 * and the scroll position on the selected title. Pager callbacks then move the indicator, tell
 * titles they are leaving or entering, and scroll the row.
 */
package com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.pelviza.live.lib.common.widget.magicindicator.abs.IPagerNavigator;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from a {@link CommonNavigatorAdapter} with the adapter's indicator drawn behind
 * them. In adjust mode the titles share the width by their weights; otherwise the row scrolls.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mEnablePivotScroll;
    /**
     * The selected page; it is kept across rebuilds and clamped there to the new count.
     */
    private int mCurrentIndex;
    private int mTotalCount;
    /**
     * Filled in onLayout and handed to the indicator as the same instance, so the indicator sees
     * each refill.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Passing the same adapter again does not rebuild; notifyDataSetChanged does.
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            // The old adapter is unregistered so that its later changes no longer rebuild this
            // view.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        // Title widths and the container width are chosen in rebuild, so a change shows only after
        // the next rebuild, while scrollToPivot reads the flag at once.
        mAdjustMode = adjustMode;
    }

    public boolean isEnablePivotScroll() {
        return mEnablePivotScroll;
    }

    public void setEnablePivotScroll(boolean enablePivotScroll) {
        mEnablePivotScroll = enablePivotScroll;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        // The index follows the title container's children, and any index outside them yields
        // null.
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    /** Rebuilds titles and indicator from the adapter, keeping the selected index. */
    @Override
    public void notifyDataSetChanged() {
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        mPositionDataList.clear();
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        mTotalCount = mAdapter.getCount();
        // Clamp example: selected index 5 with 3 titles becomes 2; with no titles it becomes 0.
        if (mCurrentIndex >= mTotalCount) {
            mCurrentIndex = Math.max(0, mTotalCount - 1);
        }
        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the content to the scroll view's width when it is narrower, which
        // lets adjust-mode titles share the full width.
        mScrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(getContext());
        mIndicatorContainer = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The indicator layer is added first, so the titles draw on top of it.
        content.addView(mIndicatorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(
                mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.addView(content, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // Only Views are added; in adjust mode width 0 with the adapter's weight splits the
            // row, e.g. weights 1, 1 and 2 give a quarter, a quarter and a half.
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp;
                if (mAdjustMode) {
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                            mAdapter.getTitleWeight(getContext(), i));
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Titles get their selected state now; the indicator and scroll wait for onLayout, since
        // bounds exist only after layout.
        applySelection();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            // Bounds come from the title container, which sits at the content's origin, so they
            // are in scroll-content coordinates.
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // Titles that cannot report their text bounds use their full bounds as content.
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            // Each layout puts the indicator back at rest under the selected title.
            mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
        }
        scrollToPivot(mCurrentIndex, 0f);
    }

    private void applySelection() {
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView title = getPagerTitleView(i);
            if (title == null) {
                continue;
            }
            if (i == mCurrentIndex) {
                title.onSelected(i, mTotalCount);
            } else {
                title.onDeselected(i, mTotalCount);
            }
        }
    }

    private void scrollToPivot(int index, float offset) {
        if (mScrollView == null || mAdjustMode || mPositionDataList.isEmpty()) {
            return;
        }
        // Both indexes are clamped to the list; on the last title next equals current, so the
        // offset has no effect.
        int current = Math.min(mPositionDataList.size() - 1, Math.max(0, index));
        int next = Math.min(mPositionDataList.size() - 1, current + 1);
        PositionData a = mPositionDataList.get(current);
        PositionData b = mPositionDataList.get(next);
        // The centre is interpolated between the two titles: centres 100 and 300 at offset 0.25
        // give 150.
        float center = a.horizontalCenter() + (b.horizontalCenter() - a.horizontalCenter()) * offset;
        if (mEnablePivotScroll) {
            // Centres the point in the view; e.g. width 400 and centre 150 request -50, which
            // HorizontalScrollView clamps to its scroll range.
            mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
        } else if (a.mLeft < mScrollView.getScrollX()) {
            mScrollView.scrollTo(a.mLeft, 0);
        } else if (a.mRight > mScrollView.getScrollX() + mScrollView.getWidth()) {
            mScrollView.scrollTo(a.mRight - mScrollView.getWidth(), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // Past the last title getPagerTitleView returns null, so there is no entering title.
        IPagerTitleView leaving = getPagerTitleView(position);
        IPagerTitleView entering = getPagerTitleView(position + 1);
        // At offset 0 the page is at rest, so no title is told to leave or enter; position 1 at
        // 0.3 calls onLeave(1, n, 0.3) and onEnter(2, n, 0.3).
        if (positionOffset > 0f) {
            if (leaving != null) {
                leaving.onLeave(position, mTotalCount, positionOffset, true);
            }
            if (entering != null) {
                entering.onEnter(position + 1, mTotalCount, positionOffset, true);
            }
        }
        scrollToPivot(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null) {
            return;
        }
        mCurrentIndex = position;
        applySelection();
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
            // Puts the indicator at rest on the new page at once.
            mIndicator.onPageScrolled(position, 0f, 0);
        }
        scrollToPivot(position, 0f);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // MagicIndicator calls this after adding the navigator as a child, so the view tree is
        // built once the navigator has a parent.
        rebuild();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
