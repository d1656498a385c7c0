/*
 * Groups the callback interfaces that hand results back to the caller. They cover result codes
 * with a JSON extra, face-liveness and generic request responses, OCR video and image URLs, token
 * fetch outcomes and video upload outcomes. Permission requests are handed to the host, which
 * reports the user's choice back through the paired result callback.
 */
package com.bytedance.labcv.bytedcertsdk.callback;

import android.app.Activity;

import com.bytedance.labcv.bytedcertsdk.net.BDResponse;

import org.json.JSONObject;

public interface SDKCallBack {
    interface ResultCallback{
        void onResultFinish(int code, String msg, JSONObject extend);
    }

    interface FaceLiveCallback{
        void onFaceLiveFinish(BDResponse bdResponse);
    }

    interface OcrCallback{
        void onOcrFinish(int verifyType, String frontVideoUrl, String backVideoUrl, String ocrImgUrl);
    }

    interface CommonRequestCallback{
        void onRequestFinish(BDResponse bdResponse);
    }

    interface BytedTokenCallback{
        void onBytedTokenFinish(int code, String errTip, String errMsg, String token);
    }

    /**
     * The implementer requests the given permissions for the activity and must answer by calling
     * allow or deny on the supplied result callback.
     */
    interface RequestPermissionsCallback{
        void requestPermissions(Activity activity, String[] permissions, RequestPermissionsResultCallback requestPermissionsResultCallback);
    }

    interface RequestPermissionsResultCallback{
        void allow();
        void deny();
    }

    interface UploadVideoCallback{
        void onUploadFinsh(String type, int code, String errMsg, String url);
    }
}
