package com.pelviza.live.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The backend stand-in's account endpoints: one-click login, registration, cancel and restore, WeChat phone binding. */
public class AccountRoutesTest {
    private BackendServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        server = new BackendServer(Store.seeded()).start(0);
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

    private JsonObject oneClickLogin() throws Exception {
        return post("api/login/oneKeyLogin", "{\"token\":\"oneclick-local-device\",\"unionId\":\"\"}", null).getAsJsonObject("data");
    }

    @Test
    public void oneClickLoginRegistersTheDeviceNumberOnce() throws Exception {
        JsonObject user = oneClickLogin();
        assertEquals("13800000003", user.get("phone").getAsString());
        assertEquals("0", user.get("sex").getAsString());
        assertEquals("", user.get("inviteCode").getAsString());
        assertEquals(user.get("userId").getAsString(), oneClickLogin().get("userId").getAsString());
        assertEquals(1003, post("api/login/oneKeyLogin", "{\"token\":\"other\"}", null).get("code").getAsInt());
    }

    @Test
    public void newUserBindsInviteCodeAndGetsNickname() throws Exception {
        String token = oneClickLogin().get("userToken").getAsString();
        assertEquals(1004, post("api/user/bindInviteCode", "{\"inviteCode\":\"nope\"}", token).get("code").getAsInt());
        assertEquals(200, post("api/user/bindInviteCode", "{\"inviteCode\":\"20000\",\"inviteActivityId\":\"0\"}", token).get("code").getAsInt());
        assertEquals(200, post("api/user/bindInviteCode", "{\"inviteCode\":\"AB1001\",\"inviteActivityId\":\"0\"}", token).get("code").getAsInt());
        String nickName = post("api/user/generateNickname", "{}", token).getAsJsonObject("data").get("nickName").getAsString();
        assertEquals(200, post("api/user/updateUserProfile", "{\"nickName\":\"" + nickName + "\",\"sex\":\"2\"}", token).get("code").getAsInt());
        JsonObject again = oneClickLogin();
        assertEquals("2", again.get("sex").getAsString());
        assertEquals("AB1001", again.get("inviteCode").getAsString());
    }

    @Test
    public void cancelledAccountLogsInAsPendingAndIsRestored() throws Exception {
        String token = oneClickLogin().get("userToken").getAsString();
        assertEquals(200, post("api/register/cancel", "{}", token).get("code").getAsInt());
        assertEquals(401, post("api/user/myPage", "", token).get("code").getAsInt());
        JsonObject pending = oneClickLogin();
        assertEquals("0", pending.get("status").getAsString());
        assertEquals(200, post("api/register/restore", "{}", pending.get("userToken").getAsString()).get("code").getAsInt());
        assertEquals("1", oneClickLogin().get("status").getAsString());
    }

    @Test
    public void weChatAccountWithoutPhoneBindsOne() throws Exception {
        assertEquals("wx-c1", post("api/login/wechatLogin", "{\"code\":\"c1\"}", null).getAsJsonObject("data").get("unionid").getAsString());
        JsonObject user = post("api/login/oneKeyLogin", "{\"token\":\"oneclick-local-device\",\"unionId\":\"wx-c1\"}", null).getAsJsonObject("data");
        assertEquals(user.get("userId").getAsString(),
                post("api/login/wechatLogin", "{\"code\":\"c1\"}", null).getAsJsonObject("data").get("userId").getAsString());
        String token = user.get("userToken").getAsString();
        post("api/login/sendSmsCode", "{\"phone\":\"13800000001\"}", null);
        String taken = "{\"phone\":\"13800000001\",\"code\":\"" + server.store.smsCode("13800000001") + "\"}";
        assertEquals(1010, post("api/login/bindWxPhone", taken, token).get("code").getAsInt());
        post("api/login/sendSmsCode", "{\"phone\":\"13700000000\"}", null);
        assertEquals(1002, post("api/login/bindWxPhone", "{\"phone\":\"13700000000\",\"code\":\"x\"}", token).get("code").getAsInt());
        String free = "{\"phone\":\"13700000000\",\"code\":\"" + server.store.smsCode("13700000000") + "\"}";
        assertEquals(200, post("api/login/bindWxPhone", free, token).get("code").getAsInt());
        assertEquals("13700000000", server.store.userByToken(token).get("phone").getAsString());
    }
}
