/*
 * Callback that signals an operation has finished, carrying no result.
 */
package com.bytedance.labcv.bytedcertsdk.callback;

public interface DoneCallback {
    void onComplete();
}
