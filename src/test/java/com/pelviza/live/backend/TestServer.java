package com.pelviza.live.backend;

import java.io.IOException;

/**
 * The server stand-in shared by every test of this JVM. Tests reach it through the parent class
 * loader (see AppTestRunner), so they read and change the same store the app talks to.
 */
public final class TestServer {
    private static BackendServer server;

    private TestServer() {
    }

    /** Starts the stand-in on a free localhost port once, and points the app's base URL at it. */
    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = new BackendServer(Store.seeded()).start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.base_url", server.baseUrl());
        }
        return server;
    }
}
