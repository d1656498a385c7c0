package com.bytedance.labcv.bytedcertsdk.liveness.common;

/**
 * Settings shared by the liveness controllers.
 */
public final class LivenessGlobals {
    /** Passed to the engine when a handle is released: 0 releases it without dumping its log data. */
    public static int releaseOption = 0;

    private LivenessGlobals() {
    }
}
