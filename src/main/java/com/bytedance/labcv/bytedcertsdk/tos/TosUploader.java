/*
 * Uploads a local file to an S3-compatible bucket using credentials decrypted from an encrypted
 * config string, then reports the stored object key to the backend with a cert_verify_data_upload
 * form request. upload() runs parseTosInfo, which fills the singleton's bizTosInfo and
 * serviceTosInfo fields, and then uploadFile reads those fields, preferring the biz channel.
 * Because the channels live in shared singleton fields, uploadFile depends on a successful parse
 * just before it. The caller's UploadCallback gets either an UPLOAD_FAILED response or the
 * response of the follow-up request.
 */
package com.bytedance.labcv.bytedcertsdk.tos;

import android.os.Looper;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.common.error.ResultCode;
import com.bytedance.labcv.bytedcertsdk.cvlibrary.MessageEncryptionTool;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;
import com.bytedance.labcv.bytedcertsdk.manager.CertRequestManager;
import com.bytedance.labcv.bytedcertsdk.manager.VerifyDataUploadCallback;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;
import com.bytedance.labcv.bytedcertsdk.request.BDRequest;
import com.bytedance.labcv.bytedcertsdk.request.RequestFactory;
import com.bytedance.labcv.bytedcertsdk.utils.EventLogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class TosUploader {

    public static final class TosUploaderHolder {
        public static TosUploader instance = new TosUploader((byte) 0);

        public static TosUploader getInstance() {
            return instance;
        }
    }

    public interface UploadCallback {
        void onResult(BDResponse bdResponse);
    }

    /**
     * Both channels are reset and refilled on every parse; a null biz channel means the service
     * channel is used.
     */
    public BytedCertTosInfo serviceTosInfo = null;
    public BytedCertTosInfo bizTosInfo = null;

    public TosUploader() {}

    public TosUploader(byte unused) {
        this();
    }

    public static void upload(String filePath, String fileName, String tosinfoData, UploadCallback callback){
        TosUploader ossUpload = TosUploaderHolder.getInstance();
        // A decrypt or JSON failure ends here with UPLOAD_FAILED, before any thread is started.
        boolean parseOk = ossUpload.parseTosInfo(tosinfoData);
        if (!parseOk) {
            callback.onResult(new BDResponse(ResultCode.UPLOAD_FAILED));
            return;
        }
        // Network I/O cannot run on the main looper, so from the main thread the upload moves to a
        // new thread; from any other thread it runs synchronously on the caller's thread.
        if(Looper.getMainLooper() == Looper.myLooper()) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    ossUpload.uploadFile(filePath, fileName, callback);
                }
            });
            thread.start();
        } else {
            ossUpload.uploadFile(filePath, fileName, callback);
        }
    }


    //解析tos info
    private boolean parseTosInfo(String tosInfodata) {

        // Clearing first keeps channels from an earlier config from surviving when this parse
        // fails or omits the biz block.
        bizTosInfo = null;
        serviceTosInfo = null;

        //解密tosInfodata数据
        String decryptData = MessageEncryptionTool.native_AES_256_CBC_Decrypt(tosInfodata);

        // Any missing key or malformed JSON throws inside this block and ends in the false return
        // below.
        try {
            JSONObject jsonObject = new JSONObject(decryptData);
            //解析biz tos
            boolean hasBizTos = jsonObject.getBoolean("has_biz_tos");
            "has_biz_tos:".concat(String.valueOf(hasBizTos));
            // When has_biz_tos is false, biz_tos_info is never read, so it may be absent from the
            // config.
            if (hasBizTos) {
                JSONObject tosInfoObject = jsonObject.getJSONObject("biz_tos_info");
                bizTosInfo = BytedCertTosInfo.createTosInfo(
                        tosInfoObject.getString("sts_ak"),
                        tosInfoObject.getString("sts_sk"),
                        tosInfoObject.getString("sts_token"),
                        tosInfoObject.getString("bucket"),
                        tosInfoObject.getString("endpoint"),
                        tosInfoObject.getString("region")
                );
            }

            //解析service tos
            JSONObject serviceInfoObject = jsonObject.getJSONObject("service_tos_info");
            // service_tos_info is required; without it the whole parse returns false even if a biz
            // channel was just built.
            String endpoint = serviceInfoObject.getString("endpoint");

            //换用S3兼容的endpoint
            if (endpoint.equals("tos-cn-beijing.volces.com")) {
                // Replaces that one host with its S3-compatible form, because the S3 client below
                // needs an S3-style endpoint; any other endpoint is used unchanged.
                endpoint = "tos-s3-cn-beijing.volces.com";
            }
            serviceTosInfo = BytedCertTosInfo.createTosInfo(
                    serviceInfoObject.getString("sts_ak"),
                    serviceInfoObject.getString("sts_sk"),
                    serviceInfoObject.getString("sts_token"),
                    serviceInfoObject.getString("bucket"),
                    endpoint,
                    serviceInfoObject.getString("region")
                    );
            // True is reached only after the service channel is built, so a successful parse
            // always leaves serviceTosInfo non-null.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Needs parseTosInfo to have run first on this same instance; the biz channel wins whenever it
     * is present.
     */
    public final void uploadFile(String filePath, String fileName, UploadCallback callback) {
        //从解析出的tos info中选择上传通道
        BytedCertTosInfo info = bizTosInfo;
        if (info == null) {
            info = serviceTosInfo;
        }
        String s = "uploadFileTask info: " + info;
        // Both channels null means no parse has succeeded, so the file is not sent.
        if (info == null) {
            callback.onResult(new BDResponse(ResultCode.UPLOAD_FAILED));
            return;
        }

        //上传
        ClientConfiguration clientConfig = new ClientConfiguration();
        // Timeouts are in milliseconds: one second to connect, five seconds between socket reads.
        clientConfig.withConnectionTimeout(1000);
        clientConfig.withSocketTimeout(5000);
        // The key groups uploads by the current cert's bytedToken, for example token abc and file
        // v.mp4 give bytedcert/abc/v.mp4.
        String ossObjectName = String.format("bytedcert/%s/%s", BytedFaceLiveManager
                .getInstance().getCertInfo().bytedToken, fileName);

        BasicSessionCredentials credentials = new BasicSessionCredentials(info.accessKey, info.secretKey, info.stsToken);
        boolean uploadSuccess = false;
        try {
            // The client constructor requires a region, but setEndpoint on the next line replaces
            // the address that region would select.
            AmazonS3Client s3 = new AmazonS3Client(credentials,Region.getRegion(Regions.US_WEST_1),clientConfig);
            s3.setEndpoint(info.endpoint);
            // Any exception from the client or the file read leaves uploadSuccess false, and the
            // callback then reports UPLOAD_FAILED.
            s3.putObject(info.bucket, ossObjectName, new File(filePath));
            uploadSuccess = true;
        } catch (Exception tosException) {
            s = "putObjectResult occur tosException:"+tosException.getMessage();
            tosException.printStackTrace();
        }

        if (!uploadSuccess) {
            callback.onResult(new BDResponse(ResultCode.UPLOAD_FAILED));
            return;
        }

        //call request for cert_verify_data_upload
        CertRequestManager requestManager = CertRequestManager.getInstance();
        String bucket = info.bucket;
        SDKCallBack.CommonRequestCallback requestCallback = new SDKCallBack.CommonRequestCallback() {
            @Override
            public void onRequestFinish(BDResponse response) {
                callback.onResult(response);
            }
        };
        // The start time and request manager go to VerifyDataUploadCallback together with the
        // wrapper that forwards the response to the caller.
        long startTime = System.currentTimeMillis();
        EventLogUtils.onCertRequestStartEvent("cert_verify_data_upload");
        // byted_token, bucket and video_key are serialized into one JSON string sent as the
        // req_data form field.
        Map<String, String> reqData = new HashMap<>();
        reqData.put("byted_token", BytedFaceLiveManager.getInstance().getCertInfo().bytedToken);
        reqData.put("bucket", bucket);
        reqData.put("video_key", ossObjectName);
        String reqDataJson = new JSONObject(reqData).toString();
        Map<String, String> params = new HashMap<>();
        params.put("req_key", "cert_verify_data_upload");
        params.put("req_data", reqDataJson);
        // The built request supplies only the URL and headers; the same params map is passed again
        // as the form body.
        BDRequest request = RequestFactory.Holder.getInstance()
                .buildFormRequest("POST", "CommonProcess", "2020-08-26", params);
        CertRequestManager.getInstance().postFormBody(
                new VerifyDataUploadCallback(requestManager, startTime, requestCallback),
                request.getUrl(),
                request.headers,
                params);
    }
}
