package com.bytedance.labcv.bytedcertsdk.callback;

import org.json.JSONObject;

/**
 * Receives what an SDK web page hands back; null means the guide page was passed.
 */
public interface H5CallBack {
    void onResult(JSONObject jsonObject);

    /** Closes the web page that delivered the result. */
    interface Finish {
        void onFinish();
    }
}
