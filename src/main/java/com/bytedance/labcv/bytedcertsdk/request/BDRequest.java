package com.bytedance.labcv.bytedcertsdk.request;

import java.util.HashMap;
import java.util.Map;

/**
 * A signed request: where it goes and the headers to send with its body.
 */
public final class BDRequest {
    public final String url;
    public final Map<String, String> headers = new HashMap<>();

    public BDRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
