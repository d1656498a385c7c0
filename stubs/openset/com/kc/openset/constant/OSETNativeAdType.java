// Stand-in for OpenSet ads com.kc.openset.constant.OSETNativeAdType.
package com.kc.openset.constant;

public class OSETNativeAdType {
    public static final int NATIVE_HORIZONTAL_IMG = 1;
    public static final int NATIVE_VERTICAL_IMG = 2;
    public static final int NATIVE_HORIZONTAL_VIDEO = 3;
    public static final int NATIVE_VERTICAL_VIDEO = 4;
}
