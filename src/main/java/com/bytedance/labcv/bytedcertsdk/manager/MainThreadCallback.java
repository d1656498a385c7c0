/*
 * Wraps a CommonRequestCallback so that the wrapped callback receives the response on the main
 * thread, posted through BytedFaceLiveManager.executeInMainThread, instead of on the thread that
 * delivered it.
 */
package com.bytedance.labcv.bytedcertsdk.manager;

import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;

public final class MainThreadCallback implements SDKCallBack.CommonRequestCallback {
    private final CertRequestManager manager;
    private final SDKCallBack.CommonRequestCallback callback;

    public MainThreadCallback(CertRequestManager manager, SDKCallBack.CommonRequestCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onRequestFinish(final BDResponse response) {
        BytedFaceLiveManager.getInstance().executeInMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onRequestFinish(response);
            }
        });
    }
}
