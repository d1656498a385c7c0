/*
 * Turns a ViewPager into an endless loop by wrapping the given adapter with one extra page at each
 * end and jumping back onto real pages when scrolling settles. InnerPagerAdapter maps padded
 * positions to real ones. Each added listener is wrapped in InnerOnPageChangeListener, which
 * tracks the selected position and performs the jump before forwarding events.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class RecyclerViewPager extends ViewPager {
    public RecyclerViewPager(Context context) {
        super(context);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        super.addOnPageChangeListener(new InnerOnPageChangeListener(listener));
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        InnerPagerAdapter pagerAdapter = new InnerPagerAdapter(adapter);
        // Installs a wrapper with no delegate so the loop jump works even if callers add no
        // listener, then starts on position 1, the first real page.
        addOnPageChangeListener(null);
        super.setAdapter(pagerAdapter);
        setCurrentItem(1);
    }

    public class InnerOnPageChangeListener implements OnPageChangeListener {

        public int currentPosition;

        public OnPageChangeListener listener;

        public InnerOnPageChangeListener(OnPageChangeListener listener) {
            this.listener = listener;
            this.currentPosition = getCurrentItem();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            if (state == ViewPager.SCROLL_STATE_IDLE) {//空闲
                // With 3 real pages the count is 5. Settling on 4, a copy of page 0, jumps to 1,
                // and settling on 0, a copy of page 2, jumps to 3; both jumps skip animation so
                // the switch is not visible.
                if (currentPosition == (getAdapter().getCount() - 1)) {
                    setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    setCurrentItem(getAdapter().getCount() - 2, false);
                }
            }
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }
    }

    public class InnerPagerAdapter extends PagerAdapter {

        public PagerAdapter adapter;

        public InnerPagerAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount() + 2;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int newPosition;
            // Padded position 0 shows the last real item, the last padded position shows the first
            // real item, and the rest shift down by one. For 3 items, positions 0 to 4 map to 2,
            // 0, 1, 2, 0.
            if (position == 0) {
                newPosition = adapter.getCount() - 1;
            } else if (position == (getCount() - 1)) {
                newPosition = 0;
            } else {
                newPosition = position - 1;
            }
            return adapter.instantiateItem(container, newPosition);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }


    }


    public interface OnPagerClickListener {

    }

    public void setOnPagerClickListener(OnPagerClickListener onPagerClickListener) {
    }
}
