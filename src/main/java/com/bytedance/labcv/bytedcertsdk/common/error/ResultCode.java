/*
 * Holds the SDK's result codes as constants, each an Android Pair whose first is the numeric code
 * and whose second is the message; SDKWebActivity, for one, copies USER_CANCEL's two parts into
 * the error_code and errorMessage fields of a JSON result.
 */
package com.bytedance.labcv.bytedcertsdk.common.error;

import android.util.Pair;

/**
 * The SDK's own result codes, each a (code, message) pair that a BDResponse can be built from.
 */
public final class ResultCode {
    /**
     * The SDK's own codes are negative and run one by one from -1001 to -1016; the server code at
     * the end is positive.
     */
    public static final Pair<Integer, String> NETWORK_ERROR = new Pair<>(-1001, "Network error");
    public static final Pair<Integer, String> RESPONSE_DATA_ERROR = new Pair<>(-1002, "Server response data error");
    public static final Pair<Integer, String> PARAMS_ERROR = new Pair<>(-1003, "Parameter error");
    public static final Pair<Integer, String> JSON_ERROR = new Pair<>(-1004, "JSON error");
    public static final Pair<Integer, String> ALREADY_STARTED = new Pair<>(-1005, "Face verification already started");
    /**
     * Reported when the user leaves the web page with back before it returned a result, or when
     * the page's result is not valid JSON.
     */
    public static final Pair<Integer, String> USER_CANCEL = new Pair<>(-1006, "Cancelled by the user");
    public static final Pair<Integer, String> CAMERA_PERMISSION_DENIED = new Pair<>(-1007, "Camera permission denied");
    public static final Pair<Integer, String> NO_CAMERA = new Pair<>(-1008, "No camera on this device");
    public static final Pair<Integer, String> MULTI_WINDOW_MODE = new Pair<>(-1009, "Not available in multi-window mode");
    public static final Pair<Integer, String> SURFACE_VIEW_NULL = new Pair<>(-1010, "Camera view missing");
    public static final Pair<Integer, String> ALGORITHM_INIT_ERROR = new Pair<>(-1011, "Liveness engine failed to start");
    public static final Pair<Integer, String> ALGORITHM_PARAMS_ERROR = new Pair<>(-1012, "Liveness parameters rejected");
    public static final Pair<Integer, String> START_LIVE_ERROR = new Pair<>(-1013, "Liveness detection failed to start");
    public static final Pair<Integer, String> MISSING_APP_ID = new Pair<>(-1014, "Liveness data missing");
    public static final Pair<Integer, String> H5_GUIDE_FAILED = new Pair<>(-1015, "Guide page not passed");
    public static final Pair<Integer, String> UPLOAD_FAILED = new Pair<>(-1016, "Video upload failed");
    /** The server compared the face and it did not match; the response data is kept. */
    public static final Pair<Integer, String> SRC_VERIFY_FAILED = new Pair<>(50215, "Face verification failed");

    /**
     * No instances: the class holds only constants.
     */
    private ResultCode() {
    }
}
