package com.bytedance.labcv.bytedcertsdk.core.render;

/**
 * Runs on the GL thread: restarts the preview that was stopped, at the current size.
 */
public class CameraResumeTask implements Runnable {
    private final CameraController controller;

    public CameraResumeTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.previewRequested = true;
        controller.startPreviewIfReady();
    }
}
