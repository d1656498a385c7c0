package com.pelviza.live.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The backend stand-in's blind-date tab endpoints (banners, room lists, search, friends' rooms), over HTTP. */
public class BlindRoutesTest {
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

    private JsonElement data(String path, String body, String token) throws Exception {
        JsonObject answer = post(path, body, token);
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data");
    }

    private String login(String phone) throws Exception {
        post("api/login/sendSmsCode", "{\"phone\":\"" + phone + "\"}", null);
        String code = server.store.smsCode(phone);
        return post("api/login/phoneLogin", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}", null)
                .getAsJsonObject("data").get("userToken").getAsString();
    }

    @Test
    public void bannersOpenPagesOnThisServerOrAppPages() throws Exception {
        String token = login("13800000001");
        JsonArray banners = data("api/app/bannerList", "{}", token).getAsJsonArray();
        assertEquals(3, banners.size());
        JsonObject web = banners.get(0).getAsJsonObject();
        assertEquals(1, web.get("type").getAsInt());
        assertTrue(web.get("hrefUrl").getAsString().startsWith(server.baseUrl() + "h5/"));
        HttpResponse<String> page = http.send(HttpRequest.newBuilder(URI.create(web.get("hrefUrl").getAsString() + "?userToken=" + token)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("小雨"));
        assertEquals("inviteSharePage", banners.get(1).getAsJsonObject().get("hrefUrl").getAsString());
        assertEquals("rechargePage", banners.get(2).getAsJsonObject().get("hrefUrl").getAsString());
    }

    @Test
    public void roomListsByType() throws Exception {
        String token = login("13800000001");
        JsonArray all = data("api/liveRoom/roomList", "{\"page\":1,\"roomListType\":\"BLINDDATE\"}", token).getAsJsonArray();
        assertEquals(2, all.size());
        assertEquals("BLINDDATE", all.get(0).getAsJsonObject().get("roomListType").getAsString());
        JsonArray friends = data("api/liveRoom/roomList", "{\"page\":1,\"roomListType\":\"MAKEFRIEND\"}", token).getAsJsonArray();
        assertEquals(1, friends.size());
        assertEquals("SEVENFRIEND", friends.get(0).getAsJsonObject().get("roomType").getAsString());
        assertEquals(0, data("api/liveRoom/roomList", "{\"page\":1,\"roomListType\":\"DATING\"}", token).getAsJsonArray().size());
        assertEquals(0, data("api/liveRoom/roomList", "{\"page\":2,\"roomListType\":\"BLINDDATE\"}", token).getAsJsonArray().size());
        assertEquals(1, data("api/liveRoom/makeFriendRoomList", "{}", token).getAsJsonArray().size());
    }

    @Test
    public void searchFindsUsersAndRoomsById() throws Exception {
        String token = login("13800000001");
        JsonObject user = data("api/user/search", "{\"userId\":\"10002\"}", token).getAsJsonObject();
        assertEquals("阿哲", user.get("nickName").getAsString());
        assertEquals("LIVING", user.get("livingStatus").getAsString());
        assertEquals("2", user.get("roomId").getAsString());
        assertEquals("SEVENFRIEND", user.get("roomType").getAsString());

        JsonObject byRoom = data("api/user/search", "{\"userId\":\"1\"}", token).getAsJsonObject();
        assertEquals("10001", byRoom.get("userId").getAsString());
        assertEquals("HALL", byRoom.get("roomType").getAsString());

        JsonObject none = data("api/user/search", "{\"userId\":\"99999\"}", token).getAsJsonObject();
        assertFalse(none.has("userId"));
    }

    @Test
    public void friendsLiveRoomsAndCount() throws Exception {
        String token = login("13800000001");
        JsonObject count = data("api/liveRoom/friendRoomCount", "{}", token).getAsJsonObject();
        assertEquals("1", count.get("count").getAsString());
        JsonObject rooms = data("api/liveRoom/friendRoomList", "{\"page\":1}", token).getAsJsonObject();
        JsonArray friendList = rooms.getAsJsonArray("friendList");
        assertEquals(1, friendList.size());
        assertEquals("10002", friendList.get(0).getAsJsonObject().get("userId").getAsString());
        assertEquals("LIVING", friendList.get(0).getAsJsonObject().get("livingStatus").getAsString());

        String stranger = login("13800000009");
        assertEquals("0", data("api/liveRoom/friendRoomCount", "{}", stranger).getAsJsonObject().get("count").getAsString());
        JsonObject strangerRooms = data("api/liveRoom/friendRoomList", "{\"page\":1}", stranger).getAsJsonObject();
        assertEquals(0, strangerRooms.getAsJsonArray("friendList").size());
        assertEquals(2, strangerRooms.getAsJsonArray("recommendList").size());
    }
}
