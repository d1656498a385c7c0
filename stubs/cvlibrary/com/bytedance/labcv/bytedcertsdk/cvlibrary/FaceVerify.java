// Stand-in for the cert SDK's native face-compare engine (JNI library not available).
package com.bytedance.labcv.bytedcertsdk.cvlibrary;

/**
 * Holds nothing native; releasing is always accepted.
 */
public class FaceVerify {
    public int native_FV_ReleaseHandle() {
        return 0;
    }
}
