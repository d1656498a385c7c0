/*
 * Listener for text messages plus a separate completion notice.
 */
package com.bytedance.labcv.bytedcertsdk.listener;

public interface MessageListener {

    void onComplete();

    void onMessage(String message);

}
