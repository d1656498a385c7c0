package com.bytedance.labcv.bytedcertsdk.liveness.action;

import android.content.Context;

import com.bytedance.labcv.bytedcertsdk.liveness.recorder.MotionDetector;
import com.bytedance.labcv.bytedcertsdk.model.LiveInfo;

/**
 * A liveness controller: it is set up with the session's settings, gets the camera frames, and
 * records the session's video while it detects. Methods returning int give 0 on success.
 */
public abstract class LivenessControllerBase {

    /** Receives each prompt the controller shows (prompt) or wants spoken (voice). */
    public interface PromptListener {
        void onPrompt(String prompt, String voice);
    }

    /** Hands prompts to the screen's listener, once one is set. */
    public static final class PromptReporter {
        public volatile PromptListener listener;

        public void showPrompt(String prompt, String voice) {
            PromptListener current = listener;
            if (current != null) {
                current.onPrompt(prompt == null ? "" : prompt, voice == null ? "" : voice);
            }
        }
    }

    public final PromptReporter promptReporter = new PromptReporter();
    public MotionDetector motionDetector;
    /** Whether the recording is uploaded once it stops; otherwise it is deleted. */
    public volatile boolean recordEnabled;
    /** 0 idle, 1 preparing, 2 recording, 3 stopping. */
    public volatile int recordState;
    public String videoPath;
    public String videoFileName;

    public abstract int initialize(Context context);

    public abstract int configure(int[] intParams, float[] floatParams);

    public abstract int applyLiveInfo(LiveInfo liveInfo);

    /** format is the pixel format of buffer; the camera frame handler delivers RGBA. */
    public abstract int detectFrame(byte[] buffer, int format, int width, int height);

    public abstract int reset();

    public abstract int release();

    public abstract String getFailureMessage(int errorCode);

    public abstract void reportResult(boolean success, int errorCode, String errorMessage);
}
