package com.pelviza.live.backend;

import static org.junit.Assert.assertEquals;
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

/** The backend stand-in's dynamic and nearby-people endpoints, over HTTP. */
public class NearRoutesTest {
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
    public void publishLikeCommentAndDelete() throws Exception {
        String a = login("13800000001");
        String b = login("13800000002");
        data("api/personalTimeline/addTimeline", "{\"content\":\"新动态\",\"imageUrls\":[\"http://x/1.png\"],\"city\":\"杭州\"}", a);
        JsonObject first = data("api/personalTimeline/timelineList", "{\"page\":1}", b).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("新动态", first.get("content").getAsString());
        assertEquals("10001", first.get("userId").getAsString());
        assertEquals(2, first.get("status").getAsInt());
        int id = first.get("timelineId").getAsInt();

        data("api/personalTimeline/praise", "{\"timelineId\":" + id + ",\"isPraise\":1}", b);
        JsonObject liked = data("api/personalTimeline/praise", "{\"timelineId\":" + id + ",\"isPraise\":1}", b).getAsJsonObject();
        assertEquals(1, liked.get("praiseNum").getAsInt());
        assertEquals(1, data("api/personalTimeline/newInteractionMessageCount", "{}", a).getAsJsonObject().get("count").getAsInt());

        JsonObject comment = data("api/personalTimeline/addComment", "{\"timelineId\":" + id + ",\"content\":\"真好\"}", b).getAsJsonObject();
        data("api/personalTimeline/addComment", "{\"timelineId\":" + id + ",\"content\":\"谢谢\",\"commentId\":" + comment.get("commentId").getAsInt() + "}", a);
        JsonObject detail = data("api/personalTimeline/timelineDetail", "{\"timelineId\":" + id + "}", b).getAsJsonObject();
        assertEquals(1, detail.get("isPraise").getAsInt());
        JsonArray comments = detail.getAsJsonArray("comments");
        assertEquals(1, comments.size());
        assertEquals("真好", comments.get(0).getAsJsonObject().get("content").getAsString());
        JsonObject reply = comments.get(0).getAsJsonObject().getAsJsonArray("subCommentList").get(0).getAsJsonObject();
        assertEquals("谢谢", reply.get("content").getAsString());
        assertEquals("10002", reply.get("replyUserId").getAsString());

        JsonArray messages = data("api/personalTimeline/interactionMessage", "{\"page\":1}", a).getAsJsonArray();
        assertEquals(2, messages.size());
        assertEquals("真好", messages.get(0).getAsJsonObject().get("interactionContent").getAsString());
        assertEquals(0, data("api/personalTimeline/newInteractionMessageCount", "{}", a).getAsJsonObject().get("count").getAsInt());

        assertEquals(2006, post("api/personalTimeline/delComment", "{\"commentId\":" + comment.get("commentId").getAsInt() + "}", a).get("code").getAsInt());
        data("api/personalTimeline/delComment", "{\"commentId\":" + comment.get("commentId").getAsInt() + "}", b);
        assertEquals(0, data("api/personalTimeline/timelineDetail", "{\"timelineId\":" + id + "}", b).getAsJsonObject().getAsJsonArray("comments").size());

        assertEquals(2004, post("api/personalTimeline/checkTimeline", "{\"timelineId\":" + id + ",\"status\":1}", b).get("code").getAsInt());
        assertEquals(2003, post("api/personalTimeline/delTimeline", "{\"timelineId\":" + id + "}", b).get("code").getAsInt());
        data("api/personalTimeline/delTimeline", "{\"timelineId\":" + id + "}", a);
        assertEquals(2000, post("api/personalTimeline/timelineDetail", "{\"timelineId\":" + id + "}", b).get("code").getAsInt());
        for (JsonElement e : data("api/personalTimeline/myTimelineList", "{\"page\":1,\"userId\":\"10001\"}", a).getAsJsonArray()) {
            assertTrue(e.getAsJsonObject().get("timelineId").getAsInt() != id);
        }
    }

    @Test
    public void nearbyPeopleFilterByAgeAndCity() throws Exception {
        String token = login("13900000009");
        JsonArray all = data("api/user/nearbyPersonList", "{\"page\":1,\"age\":\"\",\"city\":\"\"}", token).getAsJsonArray();
        assertTrue(ids(all).contains("10001") && ids(all).contains("10002"));
        JsonArray young = data("api/user/nearbyPersonList", "{\"page\":1,\"age\":\"18-27\",\"city\":\"\"}", token).getAsJsonArray();
        assertTrue(ids(young).contains("10001") && !ids(young).contains("10002"));
        for (JsonElement e : young) {
            int age = Integer.parseInt(e.getAsJsonObject().get("age").getAsString());
            assertTrue(age >= 18 && age <= 27);
        }
        JsonArray shanghai = data("api/user/nearbyPersonList", "{\"page\":1,\"age\":\"\",\"city\":\"上海\"}", token).getAsJsonArray();
        assertTrue(ids(shanghai).contains("10002") && !ids(shanghai).contains("10001"));
        for (JsonElement e : shanghai) assertEquals("上海", e.getAsJsonObject().get("city").getAsString());
        assertTrue(!ids(data("api/user/nearbyPersonList", "{\"page\":1,\"age\":\"30-\",\"city\":\"\"}", token).getAsJsonArray()).contains("10002"));
    }

    private static java.util.List<String> ids(JsonArray people) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonElement e : people) ids.add(e.getAsJsonObject().get("userId").getAsString());
        return ids;
    }
}
