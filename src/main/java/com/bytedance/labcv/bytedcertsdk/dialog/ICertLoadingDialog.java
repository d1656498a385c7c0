package com.bytedance.labcv.bytedcertsdk.dialog;

/**
 * A loading indicator the SDK shows while it waits; the app may supply its own.
 */
public interface ICertLoadingDialog {
    void show();

    void dismiss();
}
