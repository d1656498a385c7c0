package com.bytedance.labcv.bytedcertsdk.view;

/**
 * The liveness screen's countdown ring, driven by the liveness controller.
 */
public interface LivenessView {
    /** The action stage is over: the ring now shows the reflection stage's 0–100 progress. */
    void startCountdown();

    void setCountdownProgress(int progress);
}
