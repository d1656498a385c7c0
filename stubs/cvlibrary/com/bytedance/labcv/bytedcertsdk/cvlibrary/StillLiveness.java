// Stand-in for the cert SDK's native still-liveness engine (JNI library not available).
package com.bytedance.labcv.bytedcertsdk.cvlibrary;

/**
 * Holds nothing native; releasing is always accepted.
 */
public class StillLiveness {
    public int native_SL_ReleaseHandle() {
        return 0;
    }
}
