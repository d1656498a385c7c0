package com.pelviza.live.lib.common.widget.magicindicator.abs;

/**
 * What a {@link com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator} hosts: it receives
 * the pager's scroll callbacks and is told when it is attached or detached.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
