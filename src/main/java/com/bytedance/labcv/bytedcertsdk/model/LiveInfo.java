package com.bytedance.labcv.bytedcertsdk.model;

import com.bytedance.labcv.bytedcertsdk.net.BDResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The liveness session the server set up in cert_auth: which motions to ask for, how long each
 * may take, and the engine's action configuration.
 */
public final class LiveInfo {
    public String liveType = "motion";
    /** Seconds allowed for the session's actions. */
    public int liveTimeout = 10;
    public int[] motionTypes = new int[0];
    public LiveConfig liveConf = new LiveConfig();

    public static final class LiveConfig {
        public int[] actions = new int[0];
        public float[] thresholds = new float[0];
    }

    public LiveInfo(BDResponse response) {
        JSONObject data = response.jsonData != null ? response.jsonData : new JSONObject();
        liveType = data.optString("liveness_type", liveType);
        liveTimeout = data.optInt("liveness_timeout", liveTimeout);
        motionTypes = ints(data.optJSONArray("motion_list"));
        JSONObject conf = data.optJSONObject("liveness_conf");
        if (conf != null) {
            liveConf.actions = ints(conf.optJSONArray("actions"));
            JSONArray thresholds = conf.optJSONArray("thresholds");
            liveConf.thresholds = new float[thresholds == null ? 0 : thresholds.length()];
            for (int i = 0; i < liveConf.thresholds.length; i++) {
                liveConf.thresholds[i] = (float) thresholds.optDouble(i, 0);
            }
        } else {
            liveConf.actions = motionTypes.clone();
            liveConf.thresholds = new float[motionTypes.length];
        }
    }

    /**
     * The data sent for verification: the engine's result for this session together with the
     * session's settings.
     */
    public String getSdkData(String engineData) {
        JSONObject json = new JSONObject();
        try {
            json.put("liveness_type", liveType);
            json.put("liveness_timeout", liveTimeout);
            JSONArray motions = new JSONArray();
            for (int motion : motionTypes != null ? motionTypes : new int[0]) {
                motions.put(motion);
            }
            json.put("motion_list", motions);
            json.put("engine_data", engineData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private static int[] ints(JSONArray array) {
        int[] values = new int[array == null ? 0 : array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optInt(i);
        }
        return values;
    }
}
