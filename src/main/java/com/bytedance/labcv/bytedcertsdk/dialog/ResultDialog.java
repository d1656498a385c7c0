package com.bytedance.labcv.bytedcertsdk.dialog;

/**
 * Shows a failed liveness attempt to the user.
 */
public interface ResultDialog {
    void onLiveFailed(String title, String message, int resultCode);
}
