package com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that can tell where its content (text) sits inside its own bounds.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
