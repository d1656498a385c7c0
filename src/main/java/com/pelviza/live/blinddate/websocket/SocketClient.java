/*
 * Ties a Java-WebSocket client connection to an Android lifecycle. The constructor registers the
 * client as an observer, and when the owner reaches ON_DESTROY the socket is closed and the
 * observer removed. The connection callbacks mostly just log. Opening the connection also sends a
 * fixed greeting. Close and error events are forwarded to the optional closeListener and
 * errorListener, which can be set at any point before those events arrive.
 */
package com.pelviza.live.blinddate.websocket;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.net.URI;

import javax.net.ssl.SSLParameters;

import unnamed.ExceptionCallback;
import unnamed.Logger;
import unnamed.SocketCloseListener;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class SocketClient extends WebSocketClient implements LifecycleObserver {

    public LifecycleOwner lifecycleOwner;

    public SocketCloseListener closeListener;

    public ExceptionCallback errorListener;

    public SocketClient(URI serverURI, LifecycleOwner lifecycleOwner) {
        super(serverURI);
        this.lifecycleOwner = lifecycleOwner;
        // lifecycleOwner must not be null here, even though onDestroy checks it. Registering is
        // what makes onDestroy run when the owner is destroyed, with no outside call needed.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // Sent on each successful handshake, before the open is logged.
        send("Hello, it is me. Android)");
        Logger.debug("SocketClient", "opened connection");
    }

    @Override
    public void onMessage(String message) {
        Logger.debug("SocketClient", "received: " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (this.closeListener != null) {
            // Only the remote flag reaches the listener; code and reason are only logged. A null
            // listener is skipped.
            this.closeListener.onClose(remote);
        }
        Logger.debug("SocketClient", "Connection closed by " + (remote ? "remote peer" : "us") + " Code: " + code + " Reason: " + reason);
    }

    @Override
    public void onError(Exception ex) {
        // The stack trace is printed whether or not an errorListener is set.
        ex.printStackTrace();
        if (this.errorListener != null) {
            this.errorListener.onError(ex);
        }
    }

    /**
     * super.onSetSSLParameters runs only on API 24 (N) and later, so below that nothing is applied. Exceptions from
     * it are logged, not rethrown.
     */
    @Override
    public void onSetSSLParameters(SSLParameters sslParameters) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                super.onSetSSLParameters(sslParameters);
            }
        } catch (Exception e) {
            Logger.error("SocketClient", e);
        }
    }

    public void setCloseListener(SocketCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setErrorListener(ExceptionCallback errorListener) {
        this.errorListener = errorListener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.close();
        // Removing the observer drops the lifecycle's reference to this client. The null check
        // only matters if the public field was cleared after construction.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
