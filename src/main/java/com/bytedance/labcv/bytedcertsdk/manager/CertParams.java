/*
 * Holds one shared set of certification inputs: session identifiers, raw frame and audio bytes, a
 * crop rectangle, and capture limits, all reached through the holder's static instance.
 */
package com.bytedance.labcv.bytedcertsdk.manager;

public final class CertParams {
    public String sdkData;
    public String bizToken;
    public String sessionId;
    public byte[] frameBytes = null;
    public byte[] audioBytes = null;
    public int widthPx = 0;
    public int heightPx = 0;
    public int offsetX = 0;
    public int offsetY = 0;
    public int maxFrames = 100;
    public int timeoutMs = 500;

    /**
     * Arguments run offsetY, offsetX, heightPx, widthPx, which is the reverse of the field order,
     * so callers must pass the vertical offset first.
     */
    public final void setBounds(int offsetY, int offsetX, int heightPx, int widthPx) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public static final class CertParamsHolder {
        public static CertParams instance = new CertParams((byte) 0);

        public static CertParams getInstance() {
            return instance;
        }
    }

    public CertParams() {

    }

    public CertParams(byte unused) {
        this();
    }
}
