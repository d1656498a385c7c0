/*
 * Wraps the android.hardware.Camera API for the liveness screen: open picks the camera and reads
 * its orientation and facing, getSupportedSizes filters the offered preview sizes, startPreview
 * configures an NV21 preview and installs the frame callback, and stopPreview and release tear it
 * down. Whether camera is null decides each method's path, with null selecting the blank-frame
 * thread that stands in for the preview. open must come before startPreview, and release ends the
 * camera's use.
 */
package com.bytedance.labcv.bytedcertsdk.core.camera;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.bytedance.labcv.bytedcertsdk.utils.BLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The liveness screen's camera. Preview frames (NV21) go to the callback given to startPreview.
 * When the device has no camera with the requested id, no camera is held and blank frames are
 * delivered at the preview rate instead, so the liveness engine still runs its session; so are they
 * when the camera refuses to start its preview, and the session then ends as failed, not stalled.
 */
public class CameraWrapper {
    private static final String TAG = "BytedCert";
    /**
     * Integer division gives 66 ms between blank frames, about 15 frames a second.
     */
    private static final int FRAME_INTERVAL_MS = 1000 / 15;

    public Camera camera;
    public int cameraId;
    /** Clockwise rotation of the camera image relative to the screen's natural orientation. */
    public int orientation;
    public boolean frontFacing;
    public boolean fitScreenRatio;
    private Thread blankFrames;

    public void open(int cameraId, boolean fitScreenRatio) {
        this.cameraId = cameraId;
        this.fitScreenRatio = fitScreenRatio;
        // A camera that is already held is kept; only the stored id and ratio flag change.
        if (camera != null) {
            return;
        }
        // Reset first so that, with no camera, frames are drawn and converted unrotated and
        // unmirrored.
        orientation = 0;
        frontFacing = false;
        if (cameraId < 0 || cameraId >= Camera.getNumberOfCameras()) {
            BLog.w(TAG, "no camera " + cameraId + ", using blank frames");
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            orientation = info.orientation;
            frontFacing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            BLog.e(TAG, "open camera " + cameraId + " failed", e);
            // Left null on failure, so the later preview falls back to blank frames.
            camera = null;
        }
    }

    /** The sizes among wanted ("WxH") that the camera previews; without a camera, all of wanted. */
    public ArrayList<String> getSupportedSizes(String[] wanted) {
        if (camera == null) {
            return new ArrayList<>(Arrays.asList(wanted));
        }
        ArrayList<String> sizes = new ArrayList<>();
        List<Camera.Size> supported = camera.getParameters().getSupportedPreviewSizes();
        List<String> wantedList = Arrays.asList(wanted);
        if (supported != null) {
            for (Camera.Size size : supported) {
                String name = size.width + "x" + size.height;
                // The result follows the camera's order, not the order of wanted, and lists each
                // size once; an empty list means no wanted size is supported.
                if (wantedList.contains(name) && !sizes.contains(name)) {
                    sizes.add(name);
                }
            }
        }
        return sizes;
    }

    public void startPreview(SurfaceTexture texture, int width, int height, final Camera.PreviewCallback callback) {
        // Ends any earlier preview or blank-frame thread, so at most one source feeds the
        // callback.
        stopPreview();
        if (camera == null) {
            startBlankFrames(width, height, callback);
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(width, height);
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-video focus is set only when offered, since setParameters throws on
            // unsupported values.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            if (texture != null) {
                camera.setPreviewTexture(texture);
            }
            camera.setPreviewCallback(callback);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            BLog.e(TAG, "start preview failed", e);
            // Any failure while configuring or starting hands the same callback blank frames at
            // the requested size instead.
            startBlankFrames(width, height, callback);
        }
    }

    public void stopPreview() {
        stopBlankFrames();
        Camera current = camera;
        if (current == null) {
            return;
        }
        try {
            current.setPreviewCallback(null);
            current.stopPreview();
        } catch (RuntimeException e) {
            BLog.w(TAG, "stop preview: " + e.getMessage());
        }
    }

    public void release() {
        stopPreview();
        Camera current = camera;
        // The field is cleared before release, so later calls take the no-camera path.
        camera = null;
        if (current != null) {
            current.release();
        }
    }

    private synchronized void startBlankFrames(final int width, final int height, final Camera.PreviewCallback callback) {
        // NV21 needs width*height luma bytes plus half as many chroma bytes, so 640x480 gives
        // 460800; 128 is mid gray with neutral chroma.
        final byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        blankFrames = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    // Each frame is a fresh copy because the receiver keeps the array and converts
                    // it on its own thread.
                    callback.onPreviewFrame(frame.clone(), null);
                    try {
                        Thread.sleep(FRAME_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        // An interrupt during sleep ends the thread; an interrupt between sleeps
                        // is caught by the loop test.
                        return;
                    }
                }
            }
        }, "cert-blank-frames");
        // Daemon, so a thread left running does not keep the VM alive.
        blankFrames.setDaemon(true);
        blankFrames.start();
    }

    private synchronized void stopBlankFrames() {
        if (blankFrames != null) {
            blankFrames.interrupt();
            blankFrames = null;
        }
    }
}
