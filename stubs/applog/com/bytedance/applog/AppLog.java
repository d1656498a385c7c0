// Stand-in for ByteDance AppLog com.bytedance.applog.AppLog: analytics calls that send nothing.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public class AppLog {
    public static void init(Context context, InitConfig config) {
    }

    public static void setUserUniqueID(String id) {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void onEventV3(String event, JSONObject params) {
    }
}
