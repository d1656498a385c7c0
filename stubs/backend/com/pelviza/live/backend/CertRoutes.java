// Stand-in for the app server's real-name face verification and for the face-certification SDK's own server.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Real-name verification. {@code api/certification/volcRpVerifyToken} opens a session for the caller's
 * name and ID number: a token and the keys the SDK signs its calls with. The SDK then calls the actions at
 * the server's root ({@code POST /?Action=A&Version=V}, signed with those keys, answered in the envelope
 * {"code":10000,"message","request_id","data"}): CertInit, CertAuth (the motions to do), CertVerify (passes
 * the session when the liveness engine reports a live face doing those motions). Then
 * {@code api/certification/verifyResult} marks the user certified.
 */
public final class CertRoutes {
    static final int SDK_OK = 10000;
    private static final String SESSION = "certSession";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern AUTHORIZATION = Pattern.compile(
            "HMAC-SHA256 Credential=([^/]*)/([^/]*)/([^/]*)/([^/]*)/request, SignedHeaders=([^,]*), Signature=(\\w+)");

    private CertRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("api/certification/volcRpVerifyToken", CertRoutes::verifyToken);
        r.put("api/certification/verifyResult", CertRoutes::verifyResult);
    }

    // the app's endpoints

    static Object verifyToken(Call c) throws ApiError {
        JsonObject u = c.user();
        String name = c.need("idCardName").trim();
        String idNo = c.need("idCardNo").trim().toUpperCase(Locale.ROOT);
        if (name.isEmpty()) throw new ApiError(400, "缺少参数 idCardName");
        if (!idNo.matches("\\d{17}[\\dX]")) throw new ApiError(3011, "身份证号格式不正确");
        JsonObject s = new JsonObject();
        s.addProperty("userId", u.get("userId").getAsString());
        s.addProperty("token", random());
        s.addProperty("accessKey", "AK" + random());
        s.addProperty("secretKey", random());
        s.addProperty("stsToken", random());
        s.addProperty("name", name);
        s.addProperty("idNo", idNo);
        s.addProperty("passed", false);
        u.add(SESSION, s);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", s.get("token").getAsString());
        answer.addProperty("accessKey", s.get("accessKey").getAsString());
        answer.addProperty("secretAccessKey", s.get("secretKey").getAsString());
        answer.addProperty("stsToken", s.get("stsToken").getAsString());
        answer.addProperty("clientConfig", "");
        answer.addProperty("authType", c.str("bizType"));
        return answer;
    }

    /** Certifies the caller once the SDK's verification of their session passed; the session is then used up. */
    static Object verifyResult(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject s = u.getAsJsonObject(SESSION);
        JsonObject answer = new JsonObject();
        answer.addProperty("authType", c.str("bizType"));
        if (s == null || !s.get("passed").getAsBoolean()) {
            answer.addProperty("pass", "0");
            answer.addProperty("message", "人脸核验未通过，请重新认证");
            answer.addProperty("sex", UserRoutes.str(u, "sex"));
            return answer;
        }
        u.remove(SESSION);
        String idNo = s.get("idNo").getAsString();
        // the sex the user chose stays; one who chose none takes the ID number's: its 17th digit is odd for men ("1"), even for women ("2")
        String sex = UserRoutes.str(u, "sex").matches("[12]") ? UserRoutes.str(u, "sex") : (idNo.charAt(16) - '0') % 2 == 1 ? "1" : "2";
        u.addProperty("certification", "1");
        u.addProperty("realName", s.get("name").getAsString());
        u.addProperty("realIdNo", idNo);
        u.addProperty("sex", sex);
        answer.addProperty("pass", "1");
        answer.addProperty("message", "");
        answer.addProperty("sex", sex);
        return answer;
    }

    // the SDK's server

    /** Answers the SDK's "?Action=" calls at the root path; false for any other request. */
    static boolean serveSdk(HttpExchange ex, Store store) throws IOException {
        URI uri = ex.getRequestURI();
        String query = uri.getRawQuery();
        if (!uri.getPath().replace("/", "").isEmpty() || query == null || !query.startsWith("Action=")) return false;
        String action = query.replaceFirst("^Action=([^&]*).*$", "$1");
        byte[] raw = ex.getRequestBody().readAllBytes();
        JsonObject reply = new JsonObject();
        reply.addProperty("code", SDK_OK);
        reply.addProperty("message", "Success");
        reply.addProperty("request_id", random());
        try {
            synchronized (store) {
                JsonObject session = signer(store, ex.getRequestMethod(), ex.getRequestHeaders(), query, raw);
                JsonObject body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
                reply.add("data", action(action, session, body));
            }
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 50400);
            reply.addProperty("message", "请求无效: " + e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private static JsonObject action(String action, JsonObject s, JsonObject body) throws ApiError {
        JsonObject data = new JsonObject();
        switch (action) {
            case "CertInit":
                data.addProperty("account_id", s.get("userId").getAsString());
                return data;
            case "CertAuth":
                token(s, body);
                if (!s.has("motions")) {
                    // two different motions of the four (blink, open mouth, nod, shake)
                    int first = RANDOM.nextInt(4);
                    JsonArray motions = new JsonArray();
                    motions.add(first);
                    motions.add((first + 1 + RANDOM.nextInt(3)) % 4);
                    s.add("motions", motions);
                }
                JsonObject result = new JsonObject();
                result.addProperty("liveness_type", "motion");
                result.addProperty("liveness_timeout", 10);
                result.add("motion_list", s.get("motions"));
                data.addProperty("result", result.toString());
                return data;
            case "CertVerify":
                token(s, body);
                String reqKey = UserRoutes.str(body, "req_key");
                if (!reqKey.equals("cert_src_verify") && !reqKey.equals("cert_no_src_verify")) throw new ApiError(50400, "req_key 无效");
                JsonObject sdk = JsonParser.parseString(new String(Base64.getDecoder().decode(UserRoutes.str(body, "sdk_data")),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject engine = JsonParser.parseString(UserRoutes.str(sdk, "engine_data")).getAsJsonObject();
                String motions = motionText(s.get("motions"));
                int status = !engine.has("live") || !engine.get("live").getAsBoolean() ? 1001
                        : !motions.equals(motionText(sdk.get("motion_list"))) || !motions.equals(UserRoutes.str(engine, "motion_list")) ? 1002
                        : 0;
                s.addProperty("passed", status == 0);
                data.addProperty("result", status == 0);
                if (status != 0) {
                    JsonObject resp = new JsonObject();
                    resp.addProperty("status_code", status);
                    resp.addProperty("status_message", status == 1001 ? "未检测到活体" : "动作与下发的不一致");
                    data.add("algorithm_base_resp", resp);
                }
                return data;
            case "CertVoiceBroadcastResources":
                throw new ApiError(50404, "没有语音播报资源");
            default:
                throw new ApiError(50400, "不支持的 Action: " + action);
        }
    }

    /** The byted_token must be the one issued with the keys that signed the call. */
    private static void token(JsonObject s, JsonObject body) throws ApiError {
        if (!s.get("token").getAsString().equals(UserRoutes.str(body, "byted_token"))) throw new ApiError(50207, "byted_token 无效");
    }

    /** "a,b" for a JSON list of motions or a text already so joined. */
    private static String motionText(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonArray()) return e.getAsString();
        StringBuilder sb = new StringBuilder();
        for (JsonElement m : e.getAsJsonArray()) sb.append(sb.length() == 0 ? "" : ",").append(m.getAsString());
        return sb.toString();
    }

    /** The session whose access key signed the call; the signature is recomputed from the call and the session's secret. */
    private static JsonObject signer(Store store, String method, Headers h, String query, byte[] body) throws ApiError {
        String auth = h.getFirst("Authorization");
        String xDate = h.getFirst("X-Date");
        String type = h.getFirst("Content-Type");
        Matcher m = AUTHORIZATION.matcher(auth == null ? "" : auth);
        if (!m.matches() || xDate == null || type == null) throw new ApiError(50101, "缺少签名");
        JsonObject session = null;
        for (JsonObject u : store.users.values()) {
            JsonObject s = u.getAsJsonObject(SESSION);
            if (s != null && s.get("accessKey").getAsString().equals(m.group(1))) session = s;
        }
        if (session == null) throw new ApiError(50102, "AccessKey 无效");
        String bodyHash = hex(sha256(body));
        String canonical = method + "\n/\n" + query + "\ncontent-type:" + type + "\nx-content-sha256:" + bodyHash
                + "\nx-date:" + xDate + "\n\n" + m.group(5) + "\n" + bodyHash;
        String scope = m.group(2) + "/" + m.group(3) + "/" + m.group(4) + "/request";
        String toSign = "HMAC-SHA256\n" + xDate + "\n" + scope + "\n" + hex(sha256(canonical.getBytes(StandardCharsets.UTF_8)));
        byte[] key = hmac(session.get("secretKey").getAsString().getBytes(StandardCharsets.UTF_8), m.group(2));
        key = hmac(key, m.group(3));
        key = hmac(key, m.group(4));
        key = hmac(key, "request");
        if (!hex(hmac(key, toSign)).equals(m.group(6))) throw new ApiError(50103, "签名不匹配");
        return session;
    }

    private static String random() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
