package com.pelviza.live.lib.wheelview.adapter;

/**
 * The items of a wheel.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
