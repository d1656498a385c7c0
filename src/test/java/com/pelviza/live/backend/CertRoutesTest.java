package com.pelviza.live.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.labcv.bytedcertsdk.common.WebConfig;
import com.bytedance.labcv.bytedcertsdk.cvlibrary.FaceLiveness;
import com.bytedance.labcv.bytedcertsdk.model.LiveInfo;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;
import com.bytedance.labcv.bytedcertsdk.request.BDRequest;
import com.bytedance.labcv.bytedcertsdk.request.Credentials;
import com.bytedance.labcv.bytedcertsdk.request.RequestFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/** Real-name face verification: the app's certification endpoints and the SDK's signed actions, over HTTP. */
public class CertRoutesTest {
    private BackendServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        server = new BackendServer(Store.seeded()).start(0);
        System.setProperty(WebConfig.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String body, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("userToken", token);
        return JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private JsonObject data(String path, String body, String token) throws Exception {
        JsonObject answer = post(path, body, token);
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data");
    }

    private String login(String phone) throws Exception {
        post("api/login/sendSmsCode", "{\"phone\":\"" + phone + "\"}", null);
        return data("api/login/phoneLogin", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.store.smsCode(phone) + "\"}", null)
                .get("userToken").getAsString();
    }

    /** Signs with the keys as the SDK's manager installs them, and posts as the SDK does. */
    private JsonObject sdk(String action, String body, JsonObject keys) throws Exception {
        RequestFactory factory = RequestFactory.Holder.getInstance();
        Credentials credentials = factory.credentials;
        credentials.accessKeyId = keys.get("accessKey").getAsString();
        credentials.secretAccessKey = keys.get("secretAccessKey").getAsString();
        credentials.region = "cn-north-1";
        credentials.service = "cv";
        BDRequest request = factory.buildJsonRequest("POST", action, "2022-08-31", body);
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(request.getUrl()))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body));
        for (Map.Entry<String, String> h : request.headers.entrySet()) builder.header(h.getKey(), h.getValue());
        return JsonParser.parseString(http.send(builder.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /** What the liveness engine stand-in reports after [frames] frames of the session's motions. */
    private static String engineData(LiveInfo info, int frames) {
        FaceLiveness engine = new FaceLiveness();
        long handle = engine.native_FL_CreateHandler();
        int[] m = {0, 0, 0, 0};
        System.arraycopy(info.motionTypes, 0, m, 0, info.motionTypes.length);
        engine.native_FL_SetParamFromBytes(handle, 1, 1, info.liveTimeout, 0, 0, 0);
        engine.native_FL_SetParamFromBytes(handle, 2, info.motionTypes.length, m[0], m[1], m[2], m[3]);
        for (int i = 0; i < frames; i++) engine.native_FL_doPredict(handle, new byte[16], 0, 2, 2, 8, 0, new int[6], 200, true, "");
        StringBuilder motions = new StringBuilder();
        for (int t : info.motionTypes) motions.append(motions.length() == 0 ? "" : ",").append(t);
        return engine.native_FL_GetSdkData(handle, info.liveTimeout, motions.toString(), false, "");
    }

    private JsonObject verify(JsonObject keys, int frames) throws Exception {
        String token = keys.get("token").getAsString();
        JsonObject auth = sdk("CertAuth", "{\"byted_token\":\"" + token + "\",\"req_key\":\"cert_auth\"}", keys);
        assertEquals(auth.toString(), CertRoutes.SDK_OK, auth.get("code").getAsInt());
        LiveInfo info = new LiveInfo(new BDResponse(true, new org.json.JSONObject(auth.getAsJsonObject("data").get("result").getAsString())));
        assertEquals(2, info.motionTypes.length);
        String sdkData = Base64.getEncoder().encodeToString(info.getSdkData(engineData(info, frames)).getBytes(StandardCharsets.UTF_8));
        return sdk("CertVerify", "{\"byted_token\":\"" + token + "\",\"sdk_data\":\"" + sdkData + "\",\"req_key\":\"cert_src_verify\"}", keys);
    }

    @Test
    public void aLiveFaceCertifiesTheUser() throws Exception {
        String user = login("13900000101");
        assertEquals(400, post("api/certification/volcRpVerifyToken",
                "{\"idCardName\":\"\",\"idCardNo\":\"110101199003071234\",\"bizType\":\"VOLCRP\"}", user).get("code").getAsInt());
        assertEquals(3011, post("api/certification/volcRpVerifyToken",
                "{\"idCardName\":\"张三\",\"idCardNo\":\"1234\",\"bizType\":\"VOLCRP\"}", user).get("code").getAsInt());
        JsonObject keys = data("api/certification/volcRpVerifyToken",
                "{\"idCardName\":\"张三\",\"idCardNo\":\"110101199003071234\",\"bizType\":\"VOLCRP\"}", user);

        JsonObject init = sdk("CertInit", "{\"req_key\":\"cert_init\"}", keys);
        assertEquals(CertRoutes.SDK_OK, init.get("code").getAsInt());
        assertFalse(init.getAsJsonObject("data").get("account_id").getAsString().isEmpty());
        JsonObject verified = verify(keys, 40);
        assertEquals(verified.toString(), CertRoutes.SDK_OK, verified.get("code").getAsInt());
        assertTrue(verified.getAsJsonObject("data").get("result").getAsBoolean());

        JsonObject result = data("api/certification/verifyResult", "{\"bizType\":\"VOLCRP\"}", user);
        assertEquals("1", result.get("pass").getAsString());
        assertEquals("1", result.get("sex").getAsString());
        assertEquals("1", data("api/user/authCenter", "{}", user).get("certification").getAsString());
    }

    @Test
    public void noLiveFaceOrForeignTokenOrKeyIsRefused() throws Exception {
        String user = login("13900000102");
        JsonObject keys = data("api/certification/volcRpVerifyToken",
                "{\"idCardName\":\"李四\",\"idCardNo\":\"11010119900307124X\",\"bizType\":\"VOLCRP\"}", user);

        JsonObject failed = verify(keys, 5);
        assertFalse(failed.getAsJsonObject("data").get("result").getAsBoolean());
        assertEquals(1001, failed.getAsJsonObject("data").getAsJsonObject("algorithm_base_resp").get("status_code").getAsInt());
        assertEquals("0", data("api/certification/verifyResult", "{\"bizType\":\"VOLCRP\"}", user).get("pass").getAsString());
        assertEquals("0", data("api/user/authCenter", "{}", user).get("certification").getAsString());

        assertEquals(50207, sdk("CertAuth", "{\"byted_token\":\"made-up\",\"req_key\":\"cert_auth\"}", keys).get("code").getAsInt());
        JsonObject wrongSecret = keys.deepCopy();
        wrongSecret.addProperty("secretAccessKey", "guessed");
        assertEquals(50103, sdk("CertInit", "{\"req_key\":\"cert_init\"}", wrongSecret).get("code").getAsInt());
        assertTrue(sdk("CertVoiceBroadcastResources", "{\"req_key\":\"cert_voice_broadcast_resources\"}", keys).get("code").getAsInt() != CertRoutes.SDK_OK);
    }
}
