// Stand-in for the app's server: a JDK HttpServer answering the app's API paths from an in-memory store.
package com.pelviza.live.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Every API path ("api/area/action", POST with a JSON body) maps to one {@link Route}; the answer is
 * the envelope {"code":200,"msg":"ok","data":...}, or the code and message of an {@link ApiError}.
 * The caller is the user whose token is in the "userToken" header. Each area registers its routes in
 * its own class (one line per endpoint); GET "files/..." serves uploaded files and GET "h5/..." the
 * web pages.
 */
public class BackendServer {

    /** One endpoint: computes the answer's data from the call and the store. */
    public interface Route {
        Object handle(Call call) throws ApiError;
    }

    /** An error answer: the envelope carries this code and message. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request as the routes see it. */
    public static class Call {
        public final Store store;
        public final JsonObject body;
        public final String token;
        public final String baseUrl;

        Call(Store store, JsonObject body, String token, String baseUrl) {
            this.store = store;
            this.body = body;
            this.token = token;
            this.baseUrl = baseUrl;
        }

        /** The calling user; 401 without a valid token. */
        public JsonObject user() throws ApiError {
            JsonObject user = store.userByToken(token);
            if (user == null) throw new ApiError(401, "请先登录");
            return user;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A required parameter; 400 when it is missing or empty. */
        public String need(String key) throws ApiError {
            String v = str(key);
            if (v.isEmpty()) throw new ApiError(400, "缺少参数 " + key);
            return v;
        }

        public int num(String key, int fallback) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    public final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer(Store store) {
        this.store = store;
        UserRoutes.register(routes);
        MineRoutes.register(routes);
        MessageRoutes.register(routes);
        NearRoutes.register(routes);
        WalletRoutes.register(routes);
        BlindRoutes.register(routes);
        RoomRoutes.register(routes);
        CertRoutes.register(routes);
        RoomKindRoutes.register(routes);
        RoomFeatureRoutes.register(routes, store);
        ImRoutes.register(routes);
        RtcRoutes.register(routes);
        RoomEvents.register(routes);
    }

    /** Starts on localhost at [port] (0 = a free port). */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::serve);
        // a thread per request, so an IM poll waiting for messages holds up no other call
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        if (CertRoutes.serveSdk(ex, store)) return;
        try {
            if (path.startsWith("files/") || path.startsWith("static/")) {
                byte[] file = store.files.get(path.startsWith("files/") ? path.substring("files/".length()) : path);
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            if (path.startsWith("h5/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path, ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json", envelope(404, "没有这个接口: " + path, null));
                return;
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Object data;
            synchronized (store) {
                data = route.handle(new Call(store, body, ex.getRequestHeaders().getFirst("userToken"), base));
            }
            send(ex, 200, "application/json", envelope(200, "ok", data == null ? new JsonObject() : data));
        } catch (ApiError e) {
            send(ex, 200, "application/json", envelope(e.code, e.getMessage(), null));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", envelope(500, String.valueOf(e), null));
        }
    }

    private byte[] envelope(int code, String msg, Object data) {
        Map<String, Object> m = new HashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    /** A web page naming itself and, when the query carries a known userToken, its viewer. */
    private String page(String path, String query) {
        String viewer = "";
        if (query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith("userToken=")) {
                    JsonObject user = store.userByToken(URLDecoder.decode(kv.substring(10), StandardCharsets.UTF_8));
                    if (user != null) viewer = user.get("nickName").getAsString();
                }
            }
        }
        String name = path.substring(3).replace(".html", "");
        return "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1><p>" + viewer + "</p></body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: {@code BackendServer [port]}. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(Store.seeded()).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend at " + s.baseUrl());
    }
}
