package com.bytedance.labcv.bytedcertsdk.core.render;

/**
 * Runs on the GL thread before the surface pauses: stops the preview and frees the preview
 * texture and the frame thread.
 */
public class CameraPauseTask implements Runnable {
    private final CameraController controller;

    public CameraPauseTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.previewRequested = false;
        controller.previewStarted = false;
        controller.camera.stopPreview();
        if (controller.frameHandler != null) {
            controller.frameHandler.quit();
        }
        controller.releaseTexture();
    }
}
