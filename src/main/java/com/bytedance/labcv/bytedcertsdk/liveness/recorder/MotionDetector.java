package com.bytedance.labcv.bytedcertsdk.liveness.recorder;

/**
 * Records the frames of a liveness session to a video file.
 */
public abstract class MotionDetector {

    public interface MotionDetectorCallback {
        void onRecordStarted();

        void onRecordStopped();
    }

    protected MotionDetectorCallback callback;

    public void setCallback(MotionDetectorCallback callback) {
        this.callback = callback;
    }

    /** Sets up a recording of width x height RGBA frames at fps frames per second into path. */
    public abstract void prepare(int width, int height, String path, int fps);

    public abstract void start();

    /** Adds one RGBA frame; ptsUs is its time in microseconds. */
    public abstract void encodeFrame(byte[] frame, int length, long ptsUs);

    public abstract void stop();
}
