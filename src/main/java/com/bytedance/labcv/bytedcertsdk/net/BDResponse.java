package com.bytedance.labcv.bytedcertsdk.net;

import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Result of one SDK step or server request. A server reply is read from its JSON envelope
 * {"code", "message", "request_id", "data"}; it counts as success when the HTTP status is 2xx and
 * code is {@link #SERVER_SUCCESS}.
 */
public class BDResponse {
    public static final int SERVER_SUCCESS = 10000;

    public boolean success;
    public int errorCode;
    public String errorMsg = "";
    public int detailErrorCode;
    public String logId = "";
    /** The "data" object of a server reply, or the payload of an SDK result. */
    public JSONObject jsonData;
    /** The whole reply body; empty when there was none. */
    public JSONObject jsonBody = new JSONObject();

    public BDResponse(Pair<Integer, String> result) {
        this(result.first, result.second);
    }

    public BDResponse(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg == null ? "" : errorMsg;
        this.success = errorCode == 0;
    }

    public BDResponse(boolean success, JSONObject jsonData) {
        this.success = success;
        this.jsonData = jsonData;
    }

    public BDResponse(Response response) {
        ResponseBody body = response.body();
        try {
            String text = body == null ? "" : body.string();
            if (!text.isEmpty()) {
                jsonBody = new JSONObject(text);
            }
            errorCode = jsonBody.optInt("code", response.code());
            errorMsg = jsonBody.optString("message", response.message());
            logId = jsonBody.optString("request_id", response.header("X-Tt-Logid", ""));
            jsonData = jsonBody.optJSONObject("data");
            success = response.isSuccessful() && errorCode == SERVER_SUCCESS;
        } catch (IOException | JSONException e) {
            errorCode = response.code();
            errorMsg = String.valueOf(e.getMessage());
            success = false;
        }
    }
}
