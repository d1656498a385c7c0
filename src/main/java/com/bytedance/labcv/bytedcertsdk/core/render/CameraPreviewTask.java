package com.bytedance.labcv.bytedcertsdk.core.render;

/**
 * Runs on the GL thread: starts the preview at the chosen size once the GL surface is ready.
 */
public class CameraPreviewTask implements Runnable {
    private final CameraController controller;

    public CameraPreviewTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.previewRequested = true;
        controller.startPreviewIfReady();
    }
}
