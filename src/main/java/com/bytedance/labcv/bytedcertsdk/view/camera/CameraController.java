/*
 * Keeps at most one open back camera in the public camera field. open starts its preview on a
 * surface, and close stops and releases it. The torch methods change the flash mode of whichever
 * camera is open and do nothing while camera is null. close always leaves camera null, so a later
 * open can start again. Failures while opening are logged and undone through close rather than
 * thrown to the caller.
 */
package com.bytedance.labcv.bytedcertsdk.view.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.bytedance.labcv.bytedcertsdk.utils.BLog;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the document photo screen: preview on a surface, and the torch.
 */
public class CameraController {
    public Camera camera;

    /** Opens the back camera and shows its preview on holder; with no camera nothing is shown. */
    public void open(SurfaceHolder holder, int displayRotation) {
        // A second open while a camera is held returns at once, so the device is never opened
        // twice.
        if (camera != null) {
            return;
        }
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_BACK) {
                continue;
            }
            try {
                camera = Camera.open(id);
                // The display orientation is the sensor orientation minus the screen rotation,
                // kept in 0..359 by adding 360 before the modulo; e.g. sensor 90 and rotation 270
                // give (90 - 270 + 360) % 360 = 180.
                camera.setDisplayOrientation((info.orientation - displayRotation + 360) % 360);
                Camera.Parameters parameters = camera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                // The captured picture is tagged with the sensor orientation alone, whatever the
                // screen rotation is.
                parameters.setRotation(info.orientation);
                camera.setParameters(parameters);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException | RuntimeException e) {
                // Any failure after Camera.open goes through close, so the device is released and
                // camera is null again.
                BLog.e("BytedCert", "open back camera failed", e);
                close();
            }
            // Only the first back camera found is tried; whether it opened or failed, no later
            // back camera is attempted.
            return;
        }
    }

    public void close() {
        if (camera != null) {
            try {
                // A RuntimeException from stopPreview is swallowed so that release and the reset
                // to null still happen.
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    public void turnOnFlash() {
        setFlash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void turnOffFlash() {
        setFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlash(String mode) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            // Modes the device does not list are skipped silently, e.g. torch on a camera without
            // a flash unit.
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            BLog.w("BytedCert", "flash: " + e.getMessage());
        }
    }
}
