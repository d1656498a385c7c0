// Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager): a ViewPager2 banner with auto-turning pages, page clicks and an optional dot indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.IIndicator;

import java.util.List;

/**
 * Shows the adapter's pages in a ViewPager2 and turns them every {@link #setInterval interval}
 * while attached (and while its lifecycle, if set, is resumed), wrapping from the last page to
 * the first.
 */
public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {
    /** Page style: one page, and several pages with the side ones scaled down. */
    public static final int PAGE_STYLE_NORMAL = 0;
    public static final int PAGE_STYLE_MULTI_PAGE_SCALE = 1 << 3;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private IIndicator indicator;
    private int indicatorVisibility = VISIBLE;
    private int normalColor = 0x88FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int interval = 3000;
    private int pageMargin = 0;
    private int pageStyle = PAGE_STYLE_NORMAL;
    private float pageScale = 0.85f;
    private int revealLeft = -1;
    private int revealRight = -1;
    private boolean looping = false;
    private boolean paused = false;
    private OnPageClickListener pageClickListener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, interval);
            } else {
                looping = false;
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Stops turning pages while the owner is paused, and for good once it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            paused = true;
            stopLoop();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            paused = false;
            startLoop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            stopLoop();
        }
    }

    public BannerViewPager<T> setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        applyIndicator();
        return this;
    }

    /** Kept for the calls that choose an indicator animation; the dots move without one. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        applyIndicator();
        return this;
    }

    /** Milliseconds between automatic page turns. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Kept for the calls that set it; pages turn at the pager's own smooth-scroll speed. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        return this;
    }

    /** Gap between pages in pixels. */
    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        applyPageStyle();
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        this.pageStyle = pageStyle;
        this.pageScale = pageScale;
        applyPageStyle();
        return this;
    }

    /** How far the neighbouring pages show at the left and right, in pixels. */
    public BannerViewPager<T> setRevealWidth(int left, int right) {
        revealLeft = left;
        revealRight = right;
        applyPageStyle();
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        return this;
    }

    /** The flag is accepted for the callers that pass it; clicks always report the page. */
    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener, boolean flag) {
        return setOnPageClickListener(listener);
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** The pages' data; empty before {@link #create}. */
    public List<T> getData() {
        if (adapter == null) {
            return new java.util.ArrayList<>();
        }
        return adapter.getData();
    }

    /** Builds the banner with no data yet. */
    public void create() {
        create(null);
    }

    /** Builds the banner with {@code data}; the adapter must be set first. */
    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        adapter.setPageClickListener((clickedView, position) -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(clickedView, position);
            }
        });
        viewPager.setAdapter(adapter);
        applyPageStyle();
        refreshData(data);
    }

    /** Replaces the pages and starts again at the first one. */
    public void refreshData(List<? extends T> data) {
        if (adapter == null) {
            return;
        }
        stopLoop();
        adapter.setData(data);
        viewPager.setCurrentItem(0, false);
        applyIndicator();
        startLoop();
    }

    public void startLoop() {
        if (!looping && !paused && adapter != null && adapter.getItemCount() > 1 && isAttachedToWindow()) {
            looping = true;
            handler.postDelayed(turnPage, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void applyIndicator() {
        if (indicator == null) {
            return;
        }
        indicator.setSliderColor(normalColor, checkedColor);
        indicator.setPageSize(adapter == null ? 0 : adapter.getItemCount());
        indicator.onPageSelected(viewPager.getCurrentItem());
        if (indicator instanceof View) {
            ((View) indicator).setVisibility(indicatorVisibility);
        }
    }

    private void applyPageStyle() {
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (pageMargin > 0) {
            transformer.addTransformer(new MarginPageTransformer(pageMargin));
        }
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            float minScale = pageScale;
            transformer.addTransformer((page, position) -> {
                float offset = Math.min(1f, Math.abs(position));
                float scale = 1f - (1f - minScale) * offset;
                page.setScaleX(scale);
                page.setScaleY(scale);
            });
        }
        viewPager.setPageTransformer(transformer);
        if (revealLeft >= 0 || pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            View child = viewPager.getChildAt(0);
            if (child instanceof RecyclerView) {
                int left = Math.max(revealLeft, 0) + pageMargin;
                int right = Math.max(revealRight, 0) + pageMargin;
                child.setPadding(left, child.getPaddingTop(), right, child.getPaddingBottom());
                ((RecyclerView) child).setClipToPadding(false);
            }
            viewPager.setOffscreenPageLimit(1);
        }
    }
}
