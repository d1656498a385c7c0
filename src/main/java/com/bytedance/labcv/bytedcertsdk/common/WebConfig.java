package com.bytedance.labcv.bytedcertsdk.common;

/**
 * Where the SDK's server and its web pages are. The server's base URL is one setting: the system
 * property {@value #SERVER_URL_PROPERTY}.
 */
public final class WebConfig {
    public static final String SERVER_URL_PROPERTY = "bytedcert.server.url";

    /** True while the guide page runs before face liveness; false for the OCR page. */
    public static boolean isGuideMode = false;
    /** Selects the server's test environment for the web pages. */
    public static boolean isBoe = false;

    private WebConfig() {
    }

    /** The server's base URL, without a trailing slash. */
    public static String getServerUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY, "http://localhost");
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /** The page SDKWebActivity opens: the guide page or the ID-card OCR page. */
    public static String getWebUrl() {
        String url = getServerUrl() + "/h5/" + (isGuideMode ? "guide" : "ocr");
        return isBoe ? url + "?env=boe" : url;
    }
}
