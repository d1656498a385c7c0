/*
 * Converts each camera preview frame on a private HandlerThread. onPreviewFrame claims the busy
 * flag and posts the work, detect checks the controller's state and the buffer's size, and toRgba
 * maps every output pixel back to its NV21 source pixel, applying rotation and mirroring. The busy
 * flag is cleared in a finally block, so a failing detection does not block later frames.
 */
package com.bytedance.labcv.bytedcertsdk.core.render;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.labcv.bytedcertsdk.liveness.action.LivenessControllerBase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Takes the camera's NV21 preview frames, turns each into an upright RGBA image on its own thread
 * and hands it to the controller's liveness detection. A frame that arrives while the previous
 * one is still being detected is dropped.
 */
public class CameraFrameHandler implements Camera.PreviewCallback {
    /**
     * Format code passed with every frame to detectFrame.
     */
    public static final int FORMAT_RGBA = 0;

    public volatile CameraController controller;
    public volatile int width;
    public volatile int height;
    /** Clockwise rotation that makes the frame upright. */
    public volatile int rotation;
    public volatile boolean mirror;

    private final HandlerThread thread = new HandlerThread("cert-frames");
    private final Handler handler;
    private final AtomicBoolean busy = new AtomicBoolean(false);

    public CameraFrameHandler() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // compareAndSet claims the single slot; a frame arriving while another is queued or in
        // detection is dropped, not queued.
        if (data == null || width <= 0 || height <= 0 || !busy.compareAndSet(false, true)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    detect(data);
                } finally {
                    busy.set(false);
                }
            }
        });
    }

    public void quit() {
        // quitSafely lets a frame that is already queued finish before the thread stops.
        thread.quitSafely();
    }

    private void detect(byte[] nv21) {
        CameraController current = controller;
        if (current == null || current.paused) {
            return;
        }
        LivenessControllerBase liveness = current.livenessController;
        // A buffer shorter than width*height*3/2 NV21 bytes for the set size is skipped rather
        // than read past its end.
        if (liveness == null || nv21.length < width * height * 3 / 2) {
            return;
        }
        // Quarter turns swap the sides, so 640x480 with rotation 90 becomes 480x640.
        boolean swap = rotation == 90 || rotation == 270;
        int outW = swap ? height : width;
        int outH = swap ? width : height;
        liveness.detectFrame(toRgba(nv21, outW, outH), FORMAT_RGBA, outW, outH);
    }

    private byte[] toRgba(byte[] nv21, int outW, int outH) {
        byte[] rgba = new byte[outW * outH * 4];
        int w = width;
        int h = height;
        for (int y = 0; y < outH; y++) {
            for (int x = 0; x < outW; x++) {
                // Mirroring flips the output column before the rotation maps it back to the
                // source.
                int ox = mirror ? outW - 1 - x : x;
                int sx;
                int sy;
                switch (rotation) {
                    // For rotation 90 at 640x480, unmirrored output (0, 0) reads source (0, 479),
                    // the bottom-left pixel.
                    case 90: sx = y; sy = h - 1 - ox; break;
                    case 180: sx = w - 1 - ox; sy = h - 1 - y; break;
                    case 270: sx = w - 1 - y; sy = ox; break;
                    default: sx = ox; sy = y; break;
                }
                int luma = Math.max((nv21[sy * w + sx] & 0xff) - 16, 0) * 1192;
                // NV21 stores the full luma plane, then V and U bytes interleaved at half
                // resolution in both directions; sy>>1 picks the chroma row and sx&~1 the even
                // byte of the pair.
                int uv = w * h + (sy >> 1) * w + (sx & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int p = (y * outW + x) * 4;
                // The coefficients are fixed point scaled by 1024 and undone by >> 10. A blank
                // pixel with Y, U and V all 128 gives luma 112*1192 = 133504, and R = G = B = 130.
                rgba[p] = clamp((luma + 1634 * v) >> 10);
                rgba[p + 1] = clamp((luma - 833 * v - 400 * u) >> 10);
                rgba[p + 2] = clamp((luma + 2066 * u) >> 10);
                rgba[p + 3] = (byte) 0xff;
            }
        }
        return rgba;
    }

    private static byte clamp(int value) {
        return (byte) Math.min(255, Math.max(0, value));
    }
}
