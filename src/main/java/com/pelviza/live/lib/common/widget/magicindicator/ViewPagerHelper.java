/*
 * Registers a listener on the pager that forwards every scroll, selection and scroll-state
 * callback to the indicator unchanged.
 */
package com.pelviza.live.lib.common.widget.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes an indicator follow a pager's swipes and selections.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // The listener is never removed, so each call adds another one, and a repeated bind
        // delivers every callback once per call.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
