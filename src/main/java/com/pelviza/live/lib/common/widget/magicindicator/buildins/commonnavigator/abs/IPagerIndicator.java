package com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs;

import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The moving mark under the titles of a CommonNavigator.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Gives the laid-out bounds of every title, in title order. */
    void onPositionDataProvide(List<PositionData> dataList);
}
