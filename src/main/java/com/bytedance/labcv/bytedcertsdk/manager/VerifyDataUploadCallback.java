/*
 * Records a cert_verify_data_upload end event with the time since startTime and the response's
 * outcome, then forwards the response unchanged to the wrapped callback on the same thread.
 */
package com.bytedance.labcv.bytedcertsdk.manager;

import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;
import com.bytedance.labcv.bytedcertsdk.utils.EventLogUtils;

public final class VerifyDataUploadCallback implements SDKCallBack.CommonRequestCallback {
    private final CertRequestManager manager;
    private final long startTime;
    private final SDKCallBack.CommonRequestCallback callback;

    /**
     * startTime must be taken from System.currentTimeMillis when the request starts, because the
     * elapsed time is measured on that clock. For example, a start of 1000 and a finish at 1350
     * logs 350 ms.
     */
    public VerifyDataUploadCallback(CertRequestManager manager, long startTime, SDKCallBack.CommonRequestCallback callback) {
        this.manager = manager;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onRequestFinish(BDResponse response) {
        EventLogUtils.onCertRequestEndEvent("cert_verify_data_upload", System.currentTimeMillis() - this.startTime,
                response.success, response.errorCode, response.errorMsg, response.logId);
        this.callback.onRequestFinish(response);
    }
}
