/*
 * Completes the cert_init request sent by CertRequestManager.doBytedCertInit. It logs the outcome
 * and the time since startTime as a cert_init end event, then forwards a result to the caller's
 * callback on the thread that delivered the response.
 */
package com.bytedance.labcv.bytedcertsdk.manager;

import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;
import com.bytedance.labcv.bytedcertsdk.utils.BLog;
import com.bytedance.labcv.bytedcertsdk.utils.EventLogUtils;

final class CertInitCallback implements SDKCallBack.CommonRequestCallback {
    private final CertRequestManager manager;
    private final long startTime;
    private final SDKCallBack.CommonRequestCallback callback;

    CertInitCallback(CertRequestManager manager, long startTime, SDKCallBack.CommonRequestCallback callback) {
        this.manager = manager;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onRequestFinish(BDResponse response) {
        BLog.i("BytedCert", "doBytedCertInit onRequestFinish success:" + response.success);
        EventLogUtils.onCertRequestEndEvent("cert_init", System.currentTimeMillis() - this.startTime,
                response.success, response.errorCode, response.errorMsg, response.logId);
        // On success, only the success flag and jsonData go into a new BDResponse, so fields such
        // as logId are not forwarded. A failure is passed on unchanged.
        if (response.success) {
            this.callback.onRequestFinish(new BDResponse(true, response.jsonData));
        } else {
            this.callback.onRequestFinish(response);
        }
    }
}
