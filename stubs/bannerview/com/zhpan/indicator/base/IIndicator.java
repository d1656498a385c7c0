// Stand-in for ViewPagerIndicator (com.github.zhpanvip:viewpagerindicator): what a banner tells its indicator.
package com.zhpan.indicator.base;

public interface IIndicator {
    void setPageSize(int pageSize);

    void onPageSelected(int position);

    void setSliderColor(int normalColor, int checkedColor);
}
