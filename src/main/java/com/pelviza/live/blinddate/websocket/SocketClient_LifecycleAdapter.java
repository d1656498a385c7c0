/*
 * Routes lifecycle events from the owner to SocketClient. Catch-all (onAny) dispatches are
 * ignored, ON_DESTROY calls onDestroy, and every other event does nothing.
 */
package com.pelviza.live.blinddate.websocket;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SocketClient_LifecycleAdapter implements GeneratedAdapter {

    public final SocketClient mReceiver;

    public SocketClient_LifecycleAdapter(SocketClient receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger, approveCall gates the call so onDestroy runs at most once per
            // dispatch; without one it is called directly.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
