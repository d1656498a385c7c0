/*
 * Builds and sends the certification requests: cert_auth, ID card OCR, cert_token_for_sdk, voice
 * broadcast resources and cert_init. Each request method records a start time and a start event,
 * then builds a JSON or form body. It takes the URL and headers from RequestFactory and sends
 * through postJsonBody or postFormBody, which enqueue an OkHttp call and report through a
 * CommonRequestCallback. The handlers log an end event with the elapsed time, read
 * BDResponse.jsonData and call the caller's callback. BytedFaceLiveManager's cert info is shared
 * state: a successful requestCertToken writes bytedToken and uploadUrl there, and requestCertAuth
 * sends the bytedToken it finds there.
 */
package com.bytedance.labcv.bytedcertsdk.manager;

import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.common.error.ResultCode;
import com.bytedance.labcv.bytedcertsdk.cvlibrary.MessageEncryptionTool;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;
import com.bytedance.labcv.bytedcertsdk.request.BDRequest;
import com.bytedance.labcv.bytedcertsdk.request.RequestFactory;
import com.bytedance.labcv.bytedcertsdk.tos.BytedCertTosInfo;
import com.bytedance.labcv.bytedcertsdk.utils.BLog;
import com.bytedance.labcv.bytedcertsdk.utils.EventLogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request methods send through getInstance() rather than through this, so the HTTP calls go
 * through the holder's instance whichever instance starts them.
 */
public final class CertRequestManager {
    /**
     * Holds the last refSource passed to requestCertToken on this instance. It is written before
     * that method validates its parameters, so it changes even when the request is rejected.
     */
    public boolean refSource = false;

    public CertRequestManager() {

    }

    /**
     * Returns the single instance created when InstanceHolder is loaded. The public constructor
     * can still make further instances.
     */
    public static CertRequestManager getInstance() {
        return CertRequestManager.InstanceHolder.getInstance();
    }

    /**
     * Exchanges the stored byted token for the certification result. Every outcome, including
     * parse failures, reaches the caller on the main thread through requestCallback.
     */
    public void requestCertAuth(final SDKCallBack.CommonRequestCallback callback) {
        final long startTime = System.currentTimeMillis();
        BLog.i("BytedCert", "doCertAuth");
        EventLogUtils.onCertRequestStartEvent("cert_auth");

        // Same main-thread hop as MainThreadCallback. The inner postJsonBody callback runs on
        // OkHttp's worker thread, and this wrapper reposts the result.
        SDKCallBack.CommonRequestCallback requestCallback = new SDKCallBack.CommonRequestCallback() {
            @Override
            public void onRequestFinish(final BDResponse response) {
                BytedFaceLiveManager.getInstance().executeInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onRequestFinish(response);
                    }
                });
            }
        };
        Map<String, String> requestParams = new HashMap<>();
        // The token is the one startFaceCert was given, or the one a successful requestCertToken
        // stored.
        requestParams.put("byted_token", BytedFaceLiveManager.getInstance().getCertInfo().bytedToken);
        requestParams.put("req_key", "cert_auth");

        JSONObject jsonObject = new JSONObject(requestParams);
        String postJsonBody = jsonObject.toString();
        // the built request carries the target url and the headers to send
        BDRequest request = RequestFactory.Holder.getInstance()
                .buildJsonRequest("POST", "CertAuth", "2022-08-31", postJsonBody);

        CertRequestManager.getInstance().postJsonBody(new SDKCallBack.CommonRequestCallback() {
            @Override
            public void onRequestFinish(final BDResponse response) {
                BLog.i("BytedCert", "doCertAuth finish success? " + response.success + "," +
                        "logId: " + response.logId + "," +
                        "cost: " + (System.currentTimeMillis() - startTime));
                EventLogUtils.onCertRequestEndEvent("cert_auth", System.currentTimeMillis() - startTime,
                        response.success, response.errorCode, response.errorMsg, response.logId);
                if (response.success) {
                    try {
                        // The result field holds JSON text that is parsed a second time. For a
                        // reply of {"result":"{\"a\":1}"}, certData is the object {"a":1}, and
                        // that is all the caller receives as jsonData.
                        String result = response.jsonData.getString("result");
                        JSONObject certData = new JSONObject(result);

                        requestCallback.onRequestFinish(new BDResponse(true, certData));

                    } catch (JSONException e) {
                        BLog.e("BytedCert", "doCertAuth success, but occur some exception" + e.getMessage());
                        e.printStackTrace();
                        // A missing result or text that is not a JSON object ends here as
                        // RESPONSE_DATA_ERROR.
                        requestCallback.onRequestFinish(new BDResponse(ResultCode.RESPONSE_DATA_ERROR));
                    }
                } else {
                    BLog.e("BytedCert", "doCertAuth fail" + " errorCode: " + response.errorCode + "," + "errorMsg: " + response.errorMsg);
                    // Server and network failures are forwarded with their original errorCode and
                    // errorMsg.
                    requestCallback.onRequestFinish(response);
                }

            }
        }, request.getUrl(), request.headers, postJsonBody);
    }


    /**
     * Posts a JSON body asynchronously. The headers map is sent as request headers, not as body
     * fields. The callback runs on OkHttp's worker thread. IO failures become NETWORK_ERROR, and
     * any HTTP reply, whatever its status, is left to BDResponse to judge.
     */
    public void postJsonBody(final SDKCallBack.CommonRequestCallback callback, String url, Map<String, String> headers, String postJsonBody) {
        // A new OkHttpClient is created for every call, so no connection pool or dispatcher is
        // shared between requests.
        OkHttpClient client = new OkHttpClient();

        final MediaType MEDIA_TYPE = MediaType.parse("application/json");
        // getBytes() encodes with the platform default charset, which is UTF-8 on Android.
        RequestBody postBody = RequestBody.create(MEDIA_TYPE, postJsonBody.getBytes());
        Request.Builder requestBuilder = new Request.Builder().url(url);
        for (String key : headers.keySet()) {
            // addHeader appends rather than replaces. A "User-Agent" key in headers is
            // therefore sent alongside the one added below.
            requestBuilder.addHeader(key, headers.get(key));
        }
        // post() fixes the method to POST whatever method name RequestFactory was given.
        requestBuilder.addHeader("User-Agent", "volc-sdk-android/" + "v1.0.0").post(postBody);
        // enqueue returns at once; the outcome arrives later through one of the two Callback
        // methods.
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BLog.e("BytedCert", "doHttpPostByBody error: "
                        + e.getMessage());
                // Connection, timeout and other IO failures carry the NETWORK_ERROR code with the
                // exception's message as errorMsg; success is set to false explicitly.
                BDResponse response = new BDResponse(ResultCode.NETWORK_ERROR.first.intValue(), e.getMessage());
                response.success = false;
                callback.onRequestFinish(response);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BLog.i("BytedCert", "doHttpPostByBody success code: "
                        + response.code());
                // Any HTTP status, including 4xx and 5xx, takes this path. Deciding success and
                // extracting jsonData, errorCode and logId is left to the BDResponse(Response)
                // constructor.
                callback.onRequestFinish(new BDResponse(response));
            }
        });
    }

    /**
     * Same flow as postJsonBody, but the body is form-encoded from formBodyParams.
     */
    public void postFormBody(final SDKCallBack.CommonRequestCallback callback, String url, Map<String, String> headers,
                             Map<String, String> formBodyParams) {
        OkHttpClient client = new OkHttpClient();

        // Joins entries as key=value with "&" and applies no encoding here, so callers must encode
        // values themselves. For {a=1, b=2}, the body is "a=1&b=2" in HashMap iteration order. An
        // empty map gives an empty body.
        String requestEntity = "";
        for (String key : formBodyParams.keySet()) {
            if (!requestEntity.isEmpty()) {
                requestEntity += "&";
            }
            requestEntity += key;
            requestEntity += "=";
            requestEntity += formBodyParams.get(key);
        }
        final MediaType MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded");
        RequestBody postBody = RequestBody.create(MEDIA_TYPE, requestEntity.getBytes());
        Request.Builder requestBuilder = new Request.Builder().url(url);
        for (String key : headers.keySet()) {
            requestBuilder.addHeader(key, headers.get(key));
        }
        requestBuilder.addHeader("User-Agent", "volc-sdk-android/" + "v1.0.0").post(postBody);

        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BLog.e("BytedCert", "doHttpPostByBody error: "
                        + e.getMessage());
                BDResponse response = new BDResponse(ResultCode.NETWORK_ERROR.first.intValue(), e.getMessage());
                response.success = false;
                callback.onRequestFinish(response);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BLog.i("BytedCert", "doHttpPostByBody success, code: "
                        + response.code());
                callback.onRequestFinish(new BDResponse(response));

            }
        });
    }

    /**
     * Sends an ID card image for OCR and reports through ocrCallback as (code, message, first
     * field, second field). Code 0 means success. The callback runs on OkHttp's worker thread,
     * except for the early return on null input.
     */
    public void recognizeIdCard(final boolean isFrontOfIdCard, String base64,
                                final SDKCallBack.OcrCallback ocrCallback) {
        final long startTime = System.currentTimeMillis();
        BLog.i("BytedCert", "doOCR");
        EventLogUtils.onCertRequestStartEvent("doOCR");
        // The start event has already been logged when this returns, and no end event follows.
        // Code 100 is reported on the caller's thread.
        if (base64 == null) {
            ocrCallback.onOcrFinish(100, "图片输入错误", "", "");
            return;
        }
        Map<String, String> dataParam = new HashMap<>();
        try {
            // The image is encrypted and then URL-encoded because postFormBody copies values into
            // the form body as they are.
            dataParam.put("image_base64", URLEncoder.encode(
                    MessageEncryptionTool.native_AES_256_CBC_Encrypt(base64),
                    "UTF-8"));
            dataParam.put("encryption_mode", "0");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BDRequest request = RequestFactory.Holder.getInstance()
                .buildFormRequest("POST", "IDCard", "2020-08-26", dataParam);

        CertRequestManager.getInstance().postFormBody(new SDKCallBack.CommonRequestCallback() {
            @Override
            public void onRequestFinish(BDResponse response) {
                BLog.i("BytedCert", "doOCR finish success? " + response.success
                        + "cost: " + (System.currentTimeMillis() - startTime));
                EventLogUtils.onCertRequestEndEvent("doOCR", System.currentTimeMillis() - startTime,
                        response.success, response.errorCode, response.errorMsg, response.logId);
                if (response.success) {
                    try {
                        // A null jsonData is treated as an empty object, so it falls through to
                        // the RESPONSE_DATA_ERROR branch below.
                        JSONObject jsonObject = response.jsonData != null ? response.jsonData : new JSONObject();
                        String name = "";
                        String idNum = "";
                        // isNull is true both for a missing key and for a JSON null, so a reply
                        // for the other side of the card also ends in RESPONSE_DATA_ERROR.
                        if (isFrontOfIdCard && !jsonObject.isNull("card_front")) {
                            JSONObject cardInfo = jsonObject.getJSONObject("card_front");
                            name = cardInfo.optString("name", "");
                            idNum = cardInfo.optString("id_number", "");
                            // Both fields empty means the image was not recognised as the front;
                            // -2 is reported with the empty strings.
                            if (name.isEmpty() && idNum.isEmpty()) {
                                BLog.e("BytedCert", "doOCR: " +
                                        String.format("fail(%d): %s", -2, "不是身份证正面"));
                                ocrCallback.onOcrFinish(-2, "不是身份证正面", idNum, name);
                            } else {
                                // Only the front-side values are decrypted. The third argument is
                                // the ID number and the fourth is the name.
                                ocrCallback.onOcrFinish(0, "", MessageEncryptionTool.native_AES_256_CBC_Decrypt(idNum),
                                        MessageEncryptionTool.native_AES_256_CBC_Decrypt(name));
                            }

                        } else if (!isFrontOfIdCard && !jsonObject.isNull("card_back")) {
                            JSONObject cardInfo = jsonObject.getJSONObject("card_back");
                            String issuingAuthority = cardInfo.optString("issue_authority", "");
                            String validDate = cardInfo.optString("valid_period", "");
                            if (issuingAuthority.isEmpty() && validDate.isEmpty()) {
                                BLog.e("BytedCert", "doOCR: " +
                                        String.format("fail(%d): %s", -2, "不是身份证背面"));
                                // For the back side, the two string slots carry the issuing
                                // authority and the valid period, in that order.
                                ocrCallback.onOcrFinish(-2, "不是身份证背面", issuingAuthority, validDate);
                            } else {
                                ocrCallback.onOcrFinish(0, "", issuingAuthority, validDate);
                            }
                        } else {
                            ocrCallback.onOcrFinish(ResultCode.RESPONSE_DATA_ERROR.first.intValue(),
                                    ResultCode.RESPONSE_DATA_ERROR.second, "", "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        BLog.e("BytedCert", "doOCR: " +
                                String.format("fail(%d): %s", ResultCode.RESPONSE_DATA_ERROR.first,
                                        ResultCode.RESPONSE_DATA_ERROR.second));
                        ocrCallback.onOcrFinish(ResultCode.RESPONSE_DATA_ERROR.first.intValue(),
                                ResultCode.RESPONSE_DATA_ERROR.second, "", "");
                    }
                } else {
                    BLog.e("BytedCert", "doOCR: " +
                            String.format("fail(%d): %s", response.errorCode, response.errorMsg));
                    ocrCallback.onOcrFinish(response.errorCode, response.errorMsg, "", "");
                }
            }
        }, request.getUrl(), request.headers, dataParam);
    }


    /**
     * Requests a byted token. With refSource true, the reference is an ID name and number from
     * params; with false, it is a base64 image under binary_data_base64. The caller's params map
     * is modified: the reference keys are removed from it. Results arrive on OkHttp's worker
     * thread, or on the calling thread when validation fails.
     */
    public void requestCertToken(final boolean refSource, Map<String, String> params, BytedCertTosInfo info,
                                      final SDKCallBack.CommonRequestCallback callback) {
        final long startTime = System.currentTimeMillis();
        BLog.i("BytedCert", "doCertToken" + " refSource:" + refSource);
        EventLogUtils.onCertRequestStartEvent("cert_token_for_sdk");
        this.refSource = refSource;
        Map<String, String> requestParams = new HashMap<>();
        // The appId from cert info is sent under the key sts_token. A sts_token key in params
        // replaces it through putAll below.
        requestParams.put("sts_token", BytedFaceLiveManager.getInstance().getCertInfo().appId);
        requestParams.put("ref_source", refSource ? "1" : "0");

        if (refSource) {
            String idcardName = params.get("idcard_name");
            String idcardNo = params.get("idcard_no");
            // A null or empty name or number rejects the call with PARAMS_ERROR before anything is
            // sent.
            if (idcardName == null || idcardNo == null || idcardName.isEmpty() || idcardNo.isEmpty()) {
                callback.onRequestFinish(new BDResponse(ResultCode.PARAMS_ERROR));
                return;
            }
            // Only the ID name and number are encrypted here; the other params entries are sent as
            // given.
            requestParams.put("idcard_name", MessageEncryptionTool.native_AES_256_CBC_Encrypt(idcardName));
            requestParams.put("idcard_no", MessageEncryptionTool.native_AES_256_CBC_Encrypt(idcardNo));
            // Removing these keys keeps putAll from overwriting the encrypted values with the
            // plaintext ones.
            params.remove("idcard_name");
            params.remove("idcard_no");

        } else if (!refSource) {
            if (params.get("binary_data_base64") == null
                    || params.get("binary_data_base64").isEmpty()) {
                callback.onRequestFinish(new BDResponse(ResultCode.PARAMS_ERROR));
                return;
            }
            String binDataB64 = params.get("binary_data_base64");
            params.remove("binary_data_base64");
            // The image is sent under ref_image, not under its input key.
            requestParams.put("ref_image", binDataB64);
        }
        // Every remaining params entry is copied in as a string, and a key already set above is
        // overwritten.
        requestParams.putAll(params);

        JSONObject jsonObject = new JSONObject(requestParams);

        try {
            if (info != null) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("sts_ak", info.accessKey);
                jsonObject1.put("sts_sk", info.secretKey);
                jsonObject1.put("sts_token", info.stsToken);
                jsonObject1.put("bucket", info.bucket);
                jsonObject1.put("endpoint", info.endpoint);
                jsonObject1.put("region", info.region);
                jsonObject.put("tos_info", jsonObject1);
            }
            jsonObject.put("encryption_mode", 0);
            // The map only holds strings, so list and number options are rewritten into JSON
            // types. For example, motion_list "0,1,2" becomes the array ["0","1","2"], and a
            // single value with no comma gives a one-element array.
            if (!jsonObject.isNull("motion_list")) {
                jsonObject.remove("motion_list");
                JSONArray jsonArray = new JSONArray();
                String[] motionArray = params.get("motion_list").split(",");
                for (String value : motionArray) {
                    jsonArray.put(value);
                }
                jsonObject.put("motion_list", jsonArray);
            }
            if (!jsonObject.isNull("motion_count")) {
                jsonObject.remove("motion_count");
                // "10" becomes the number 10. Non-numeric text throws NumberFormatException, which
                // fails the whole call with PARAMS_ERROR and sends nothing.
                jsonObject.put("motion_count", Integer.parseInt(params.get("motion_count")));
            }
            if (!jsonObject.isNull("fixed_motion_list")) {
                jsonObject.remove("fixed_motion_list");
                JSONArray jsonArray = new JSONArray();
                String[] motionArray = params.get("fixed_motion_list").split(",");
                for (String value : motionArray) {
                    jsonArray.put(value);
                }
                jsonObject.put("fixed_motion_list", jsonArray);
            }
            if (!jsonObject.isNull("liveness_timeout")) {
                jsonObject.remove("liveness_timeout");
                jsonObject.put("liveness_timeout", Integer.parseInt(params.get("liveness_timeout")));
            }
            if (!jsonObject.isNull("max_liveness_trial")) {
                jsonObject.remove("max_liveness_trial");
                jsonObject.put("max_liveness_trial", Integer.parseInt(params.get("max_liveness_trial")));
            }
            // req_key is set last, so a req_key entry in params cannot replace it.
            jsonObject.put("req_key", "cert_token_for_sdk");
        } catch (NumberFormatException e) {
            BLog.w("BytedCert", "doCertToken create jsonObject occur exception NumberFormatException:" + e.getMessage());
            callback.onRequestFinish(new BDResponse(ResultCode.PARAMS_ERROR));
            return;
        } catch (JSONException e) {
            BLog.w("BytedCert", "doCertToken create jsonObject occur exception JSONException:" + e.getMessage());
            e.printStackTrace();
        }
        String postJsonBody = jsonObject.toString();
        BDRequest request = RequestFactory.Holder.getInstance()
                .buildJsonRequest("POST", "CertTokenForSDK", "2022-08-31", postJsonBody);

        CertRequestManager.getInstance().postJsonBody(new SDKCallBack.CommonRequestCallback() {
            @Override
            public void onRequestFinish(final BDResponse response) {
                BLog.i("BytedCert", "doCertToken finish success? " + response.success + "," +
                        "logId: " + response.logId + "," +
                        "cost: " + (System.currentTimeMillis() - startTime));
                EventLogUtils.onCertRequestEndEvent("cert_token_for_sdk", System.currentTimeMillis() - startTime,
                        response.success, response.errorCode, response.errorMsg, response.logId);
                if (response.success) {
                    final JSONObject jsonObject = response.jsonData;
                    try {
                        // These two fields are written before the callback fires. A later
                        // requestCertAuth sends this bytedToken. Either key missing leads to
                        // RESPONSE_DATA_ERROR, possibly after bytedToken has already been stored.
                        BytedFaceLiveManager.getInstance().getCertInfo().bytedToken = jsonObject.getString("byted_token");
                        BytedFaceLiveManager.getInstance().getCertInfo().uploadUrl = jsonObject.getString("client_config");
                        callback.onRequestFinish(response);

                    } catch (JSONException e) {
                        BLog.e("BytedCert", "doCertToken success, but occur some exception" + e.getMessage());
                        e.printStackTrace();
                        callback.onRequestFinish(new BDResponse(ResultCode.RESPONSE_DATA_ERROR));
                    }
                } else {
                    BLog.e("BytedCert", "doCertToken fail" + " errorCode: " + response.errorCode + "," + "errorMsg: " + response.errorMsg);
                    callback.onRequestFinish(response);
                }
            }
        }, request.getUrl(), request.headers, postJsonBody);
    }


    /**
     * Fetches the voice broadcast resources and forwards the raw response, success or failure, on
     * OkHttp's worker thread.
     */
    public void requestVoiceBroadcastResources(final SDKCallBack.CommonRequestCallback callback){
        final long startTime = System.currentTimeMillis();
        EventLogUtils.onCertRequestStartEvent("cert_voice_broadcast_resources");
        String postJsonBody;
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("req_key", "cert_voice_broadcast_resources");
            postJsonBody = jsonBody.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSONException, the method returns without calling the callback and without
            // logging an end event.
            return;
        }

        BDRequest request = RequestFactory.Holder.getInstance()
                .buildJsonRequest("POST", "CertVoiceBroadcastResources", "2022-08-31", postJsonBody);
        CertRequestManager.getInstance().postJsonBody(new SDKCallBack.CommonRequestCallback() {
            @Override
            public void onRequestFinish(final BDResponse response) {
                BLog.i("BytedCert","doAudioResource onRequestFinish success:"+response.jsonBody.toString());
                EventLogUtils.onCertRequestEndEvent("cert_voice_broadcast_resources", System.currentTimeMillis() - startTime,
                        response.success, response.errorCode, response.errorMsg, response.logId);
                callback.onRequestFinish(response);
            }
        }, request.getUrl(), request.headers, postJsonBody);

    }

    /**
     * Registers this device's session with the server (cert_init); the reply carries the account id.
     * The callback runs on OkHttp's thread.
     */
    public void doBytedCertInit(final SDKCallBack.CommonRequestCallback callback) {
        final long startTime = System.currentTimeMillis();
        BLog.i("BytedCert", "doBytedCertInit");
        EventLogUtils.onCertRequestStartEvent("cert_init");
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("req_key", "cert_init");
        String postJsonBody = new JSONObject(requestParams).toString();
        BDRequest request = RequestFactory.Holder.getInstance()
                .buildJsonRequest("POST", "CertInit", "2022-08-31", postJsonBody);
        // Sends through this instance, unlike the other request methods. The logging and result
        // shaping happen in CertInitCallback.
        postJsonBody(new CertInitCallback(this, startTime, callback), request.getUrl(), request.headers, postJsonBody);
    }

    /**
     * Holds the shared instance. The field is public and not final, so any code can replace what
     * getInstance returns.
     */
    public static final class InstanceHolder {
        public static CertRequestManager instance = new CertRequestManager();

        public static CertRequestManager getInstance() {
            return instance;
        }
    }
}
