/*
 * Handles the reply to a cert_src_verify request. It logs an end event with the elapsed time,
 * decrypts the two images inside jsonData in place, and then chooses what the caller's callback
 * receives. A result of true becomes a fresh success; a result of false with errorCode 10000
 * becomes SRC_VERIFY_FAILED carrying the same data; anything else is forwarded as received. The
 * callback runs on whichever thread delivered the response.
 */
package com.bytedance.labcv.bytedcertsdk.manager;

import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.common.error.ResultCode;
import com.bytedance.labcv.bytedcertsdk.cvlibrary.MessageEncryptionTool;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;
import com.bytedance.labcv.bytedcertsdk.utils.BLog;
import com.bytedance.labcv.bytedcertsdk.utils.EventLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CertSrcVerifyCallback implements SDKCallBack.CommonRequestCallback {
    private final CertRequestManager manager;
    private final long startTime;
    private final SDKCallBack.CommonRequestCallback callback;

    public CertSrcVerifyCallback(CertRequestManager manager, long startTime, SDKCallBack.CommonRequestCallback callback) {
        this.manager = manager;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onRequestFinish(BDResponse response) {
        BLog.i("BytedCert", "doCertSrcVerify finish success? " + response.success + "," +
                "logId: " + response.logId + "," +
                "cost: " + (System.currentTimeMillis() - this.startTime));

        EventLogUtils.onCertRequestEndEvent("cert_src_verify", System.currentTimeMillis() - this.startTime,
                response.success, response.errorCode, response.errorMsg, response.logId);
        // A null jsonData skips both the image and the result handling, and the response is
        // forwarded unchanged at the end.
        JSONObject jsonObject = response.jsonData;
        if (jsonObject != null) {
            try {
                // Replies without images go straight to the result check. A missing image field is
                // read as an empty string before it is decrypted.
                if (!jsonObject.isNull("images")) {
                    JSONObject images = jsonObject.getJSONObject("images");
                    String imageBest = images.optString("image_best", "");
                    String imageBestEvn = images.optString("image_env", "");
                    images.put("image_best", MessageEncryptionTool.native_AES_256_CBC_Decrypt(imageBest));
                    images.put("image_env", MessageEncryptionTool.native_AES_256_CBC_Decrypt(imageBestEvn));
                    jsonObject.put("images", images);
                    response.jsonData = jsonObject;
                }
                // The images are decrypted before this check, so failure responses forwarded below
                // also carry decrypted images.
                if (response.success) {
                    // getBoolean throws JSONException when result is absent or not a boolean,
                    // which ends in RESPONSE_DATA_ERROR.
                    boolean result = jsonObject.getBoolean("result");
                    if (result) {
                        this.callback.onRequestFinish(new BDResponse(result, response.jsonData));
                        return;
                    }
                    if (response.errorCode == 10000) {
                        BDResponse bdResponse = new BDResponse(ResultCode.SRC_VERIFY_FAILED);
                        bdResponse.jsonData = response.jsonData;
                        this.callback.onRequestFinish(bdResponse);
                        return;
                    }
                }
                BLog.e("BytedCert", "doCertSrcVerify fail " + "logId:" + response.logId + "errorCode:" + response.errorCode + "errorMsg:" + response.errorMsg);
                this.callback.onRequestFinish(response);
                return;
            } catch (JSONException e) {
                BLog.e("BytedCert", "doCertSrcVerify occur JSONException " + e.getMessage());
                e.printStackTrace();
                this.callback.onRequestFinish(new BDResponse(ResultCode.RESPONSE_DATA_ERROR));
                return;
            }
        }
        BLog.e("BytedCert", "doCertSrcVerify finish ,fail response.jsonData == null");
        this.callback.onRequestFinish(response);
    }
}
