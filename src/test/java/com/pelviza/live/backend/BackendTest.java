package com.pelviza.live.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The backend stand-in's login and profile endpoints, over HTTP. */
public class BackendTest {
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

    @Test
    public void smsLoginCreatesUserAndProfileEditsPersist() throws Exception {
        assertEquals(200, post("api/login/sendSmsCode", "{\"phone\":\"13900000000\"}", null).get("code").getAsInt());
        assertEquals(1002, post("api/login/phoneLogin", "{\"phone\":\"13900000000\",\"code\":\"x\"}", null).get("code").getAsInt());
        String code = server.store.smsCode("13900000000");
        JsonObject user = post("api/login/phoneLogin", "{\"phone\":\"13900000000\",\"code\":\"" + code + "\"}", null).getAsJsonObject("data");
        String token = user.get("userToken").getAsString();
        assertFalse(token.isEmpty());
        assertEquals(200, post("api/user/updateUserProfile", "{\"nickName\":\"晚风\",\"city\":\"苏州\"}", token).get("code").getAsInt());
        JsonObject page = post("api/user/myPage", "", token).getAsJsonObject("data");
        assertEquals("晚风", page.get("nickName").getAsString());
        assertEquals(user.get("userId").getAsString(), page.get("userId").getAsString());
        assertEquals(401, post("api/user/myPage", "", "bad").get("code").getAsInt());
    }
}
