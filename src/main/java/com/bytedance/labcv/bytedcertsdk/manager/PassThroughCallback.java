/*
 * Forwards each response to the wrapped callback unchanged and on the same thread, with no
 * logging, timing or thread switch.
 */
package com.bytedance.labcv.bytedcertsdk.manager;

import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;

final class PassThroughCallback implements SDKCallBack.CommonRequestCallback {
    private final CertRequestManager manager;
    private final SDKCallBack.CommonRequestCallback callback;

    PassThroughCallback(CertRequestManager manager, SDKCallBack.CommonRequestCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onRequestFinish(BDResponse response) {
        this.callback.onRequestFinish(response);
    }
}
