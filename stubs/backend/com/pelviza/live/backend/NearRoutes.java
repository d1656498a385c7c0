// Stand-in for the app server's dynamic (personal timeline) and nearby-people endpoints.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Dynamics live in the seed's "timelines" array: {timelineId, userId, content, imageList, city,
 * publishTime, status (2 = awaiting review, 1 = passed), praises: [userId], comments: [{commentId,
 * userId, content, publishTime, superiorCommentId (0 for a comment on the dynamic), replyUserId}]}.
 * Likes, comments and replies on someone's dynamic leave an interaction message for them in
 * "timelineMessages". Reviewing needs a patrol user ("isPatrol" "1"). Lists are paged by "page"
 * (from 1), 20 a page.
 */
public final class NearRoutes {
    static final int PAGE_SIZE = 20;

    private NearRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("api/personalTimeline/timelineList", c -> page(c, items(c, timelines(c), null)));
        r.put("api/personalTimeline/myTimelineList", c -> page(c, items(c, timelines(c), c.need("userId"))));
        r.put("api/personalTimeline/timelineDetail", c -> item(c, c.user(), timeline(c), true));
        r.put("api/personalTimeline/addTimeline", NearRoutes::addTimeline);
        r.put("api/personalTimeline/delTimeline", NearRoutes::delTimeline);
        r.put("api/personalTimeline/checkTimeline", NearRoutes::checkTimeline);
        r.put("api/personalTimeline/praise", NearRoutes::praise);
        r.put("api/personalTimeline/addComment", NearRoutes::addComment);
        r.put("api/personalTimeline/delComment", NearRoutes::delComment);
        r.put("api/personalTimeline/interactionMessage", NearRoutes::interactionMessage);
        r.put("api/personalTimeline/newInteractionMessageCount", NearRoutes::newMessageCount);
        r.put("api/user/nearbyPersonList", NearRoutes::nearbyPersonList);
    }

    // dynamics

    static Object addTimeline(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonArray images = new JsonArray();
        JsonElement urls = c.body.get("imageUrls");
        if (urls != null && urls.isJsonArray()) {
            for (JsonElement e : urls.getAsJsonArray()) if (!e.getAsString().isEmpty()) images.add(e.getAsString());
        }
        if (c.str("content").trim().isEmpty() && images.isEmpty()) throw new ApiError(2001, "动态内容不能为空");
        if (images.size() > 9) throw new ApiError(2002, "最多发布9张图片");
        JsonObject t = new JsonObject();
        t.addProperty("timelineId", nextId(timelines(c), "timelineId"));
        t.addProperty("userId", id(me));
        t.addProperty("content", c.str("content").trim());
        t.add("imageList", images);
        t.addProperty("city", c.str("city"));
        t.addProperty("publishTime", System.currentTimeMillis());
        t.addProperty("status", 2);
        t.add("praises", new JsonArray());
        t.add("comments", new JsonArray());
        timelines(c).add(t);
        return null;
    }

    static Object delTimeline(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject t = timeline(c);
        if (!id(me).equals(UserRoutes.str(t, "userId")) && !patrol(me)) throw new ApiError(2003, "只能删除自己的动态");
        timelines(c).remove(t);
        return null;
    }

    /** status 1 passes the dynamic, 0 deletes it. */
    static Object checkTimeline(Call c) throws ApiError {
        if (!patrol(c.user())) throw new ApiError(2004, "没有审核权限");
        JsonObject t = timeline(c);
        int status = c.num("status", -1);
        if (status == 1) t.addProperty("status", 1);
        else if (status == 0) timelines(c).remove(t);
        else throw new ApiError(400, "缺少参数 status");
        return null;
    }

    /** isPraise 1 likes (once per user), 0 takes the like back. */
    static Object praise(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject t = timeline(c);
        JsonArray praises = StoreArrays.of(t, "praises");
        JsonPrimitive mine = new JsonPrimitive(id(me));
        boolean like = c.num("isPraise", praises.contains(mine) ? 0 : 1) == 1;
        if (like && !praises.contains(mine)) {
            praises.add(mine);
            message(c, UserRoutes.str(t, "userId"), id(me), t, "赞了你的动态", "");
        } else if (!like) {
            praises.remove(mine);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isPraise", like ? 1 : 0);
        answer.addProperty("praiseNum", praises.size());
        return answer;
    }

    /** A comment on the dynamic, or with "commentId" a reply filed under that comment's thread. */
    static Object addComment(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject t = timeline(c);
        String content = c.need("content").trim();
        JsonArray comments = StoreArrays.of(t, "comments");
        int superior = 0;
        String replyUserId = "";
        if (!c.str("commentId").isEmpty()) {
            JsonObject target = comment(t, c.num("commentId", 0));
            if (target == null) throw new ApiError(2005, "评论不存在");
            int targetSuperior = target.get("superiorCommentId").getAsInt();
            superior = targetSuperior != 0 ? targetSuperior : target.get("commentId").getAsInt();
            replyUserId = c.str("replyUserId").isEmpty() ? UserRoutes.str(target, "userId") : c.str("replyUserId");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", nextCommentId(c));
        comment.addProperty("userId", id(me));
        comment.addProperty("content", content);
        comment.addProperty("publishTime", System.currentTimeMillis());
        comment.addProperty("superiorCommentId", superior);
        comment.addProperty("replyUserId", replyUserId);
        comments.add(comment);
        String owner = UserRoutes.str(t, "userId");
        message(c, owner, id(me), t, content, replyUserId);
        if (!replyUserId.isEmpty() && !replyUserId.equals(owner)) message(c, replyUserId, id(me), t, content, replyUserId);
        return commentItem(c, me, comment, new JsonArray());
    }

    /** The author deletes a comment (a comment on the dynamic takes its replies with it). */
    static Object delComment(Call c) throws ApiError {
        JsonObject me = c.user();
        int commentId = c.num("commentId", 0);
        for (JsonElement e : timelines(c)) {
            JsonObject t = e.getAsJsonObject();
            JsonObject comment = comment(t, commentId);
            if (comment == null) continue;
            if (!id(me).equals(UserRoutes.str(comment, "userId"))) throw new ApiError(2006, "只能删除自己的评论");
            JsonArray comments = StoreArrays.of(t, "comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject other = comments.get(i).getAsJsonObject();
                if (other.get("commentId").getAsInt() == commentId || other.get("superiorCommentId").getAsInt() == commentId) comments.remove(i);
            }
            return null;
        }
        throw new ApiError(2005, "评论不存在");
    }

    // interaction messages

    static Object interactionMessage(Call c) throws ApiError {
        String me = id(c.user());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : messages(c)) {
            JsonObject m = e.getAsJsonObject();
            if (me.equals(UserRoutes.str(m, "toUserId")) && find(c, m.get("timelineId").getAsInt()) != null) mine.add(m);
        }
        mine.sort(Comparator.comparingLong((JsonObject m) -> m.get("publishTime").getAsLong()).thenComparingInt(m -> m.get("id").getAsInt()).reversed());
        List<JsonObject> shown = page(c, mine);
        JsonArray out = new JsonArray();
        for (JsonObject m : shown) {
            m.addProperty("read", true);
            JsonObject t = find(c, m.get("timelineId").getAsInt());
            JsonObject from = user(c, UserRoutes.str(m, "fromUserId"));
            JsonObject item = new JsonObject();
            item.addProperty("avatarUrl", UserRoutes.str(from, "avatarUrl"));
            item.addProperty("nickName", UserRoutes.str(from, "nickName"));
            item.addProperty("userId", UserRoutes.str(m, "fromUserId"));
            item.addProperty("interactionContent", UserRoutes.str(m, "content"));
            item.addProperty("publishTime", m.get("publishTime").getAsLong());
            item.addProperty("timelineId", m.get("timelineId").getAsInt());
            item.addProperty("timelineContent", UserRoutes.str(t, "content"));
            JsonArray images = StoreArrays.of(t, "imageList");
            item.addProperty("timelineImageUrl", images.isEmpty() ? "" : images.get(0).getAsString());
            String replyUserId = UserRoutes.str(m, "replyUserId");
            item.addProperty("replayUserId", replyUserId);
            item.addProperty("replayNickName", replyUserId.isEmpty() ? "" : UserRoutes.str(user(c, replyUserId), "nickName"));
            out.add(item);
        }
        return out;
    }

    static Object newMessageCount(Call c) throws ApiError {
        String me = id(c.user());
        int count = 0;
        for (JsonElement e : messages(c)) {
            JsonObject m = e.getAsJsonObject();
            if (me.equals(UserRoutes.str(m, "toUserId")) && !m.get("read").getAsBoolean() && find(c, m.get("timelineId").getAsInt()) != null) count++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        return answer;
    }

    // nearby people

    /** Other users, filtered by "age" ("18-25", "50-" = 50 and up, "" = any) and "city" ("" = any). */
    static Object nearbyPersonList(Call c) throws ApiError {
        JsonObject me = c.user();
        int[] range = ageRange(c.str("age"));
        String city = c.str("city").trim();
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject u : c.store.users.values()) {
            if (u == me || "0".equals(UserRoutes.str(u, "status"))) continue;
            if (!city.isEmpty() && !city.equals(UserRoutes.str(u, "city"))) continue;
            if (range != null) {
                int age;
                try {
                    age = Integer.parseInt(UserRoutes.str(u, "age"));
                } catch (NumberFormatException e) {
                    continue;
                }
                if (age < range[0] || age > range[1]) continue;
            }
            JsonObject p = UserRoutes.pick(u, "userId", "age", "album", "avatarUrl", "city", "nickName", "sex", "signature");
            p.addProperty("userStatus", UserRoutes.str(u, "status"));
            p.addProperty("onlineStatus", online(c, id(u)) ? 1 : 0);
            p.addProperty("lastLoginTime", u.has("lastLoginTime") ? u.get("lastLoginTime").getAsLong() : 0L);
            JsonObject room = liveRoom(c, id(u));
            p.addProperty("livingStatus", room == null ? "" : "LIVING");
            p.addProperty("roomId", room == null ? "" : UserRoutes.str(room, "roomId"));
            p.addProperty("roomName", room == null ? "" : UserRoutes.str(room, "roomName"));
            p.addProperty("roomType", room == null ? "" : UserRoutes.str(room, "roomType"));
            people.add(p);
        }
        return page(c, people);
    }

    static int[] ageRange(String age) throws ApiError {
        if (age.trim().isEmpty()) return null;
        String[] parts = age.trim().split("-", -1);
        try {
            int min = Integer.parseInt(parts[0].trim());
            int max = parts.length < 2 || parts[1].trim().isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(parts[1].trim());
            return new int[]{min, max};
        } catch (NumberFormatException e) {
            throw new ApiError(400, "年龄范围无效 " + age);
        }
    }

    // items

    /** The dynamics newest first, all of them or those of [userId]. */
    static List<JsonObject> items(Call c, JsonArray all, String userId) throws ApiError {
        JsonObject me = c.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject t = e.getAsJsonObject();
            if (userId == null || userId.equals(UserRoutes.str(t, "userId"))) list.add(t);
        }
        list.sort(Comparator.comparingLong((JsonObject t) -> t.get("publishTime").getAsLong()).thenComparingInt(t -> t.get("timelineId").getAsInt()).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list) out.add(item(c, me, t, false));
        return out;
    }

    static JsonObject item(Call c, JsonObject me, JsonObject t, boolean withComments) {
        String authorId = UserRoutes.str(t, "userId");
        JsonObject author = user(c, authorId);
        JsonArray praises = StoreArrays.of(t, "praises");
        JsonObject out = new JsonObject();
        out.addProperty("timelineId", t.get("timelineId").getAsInt());
        out.addProperty("userId", authorId);
        out.addProperty("nickName", UserRoutes.str(author, "nickName"));
        out.addProperty("avatarUrl", UserRoutes.str(author, "avatarUrl"));
        out.addProperty("content", UserRoutes.str(t, "content"));
        out.add("imageList", StoreArrays.of(t, "imageList").deepCopy());
        out.addProperty("city", UserRoutes.str(t, "city"));
        out.addProperty("publishTime", t.get("publishTime").getAsLong());
        out.addProperty("status", t.get("status").getAsInt());
        out.addProperty("praiseNum", praises.size());
        out.addProperty("isPraise", praises.contains(new JsonPrimitive(id(me))) ? 1 : 0);
        out.addProperty("isSelf", id(me).equals(authorId) ? 1 : 0);
        out.addProperty("isAttention", "0");
        out.addProperty("commentNum", StoreArrays.of(t, "comments").size());
        out.addProperty("onlineStatus", online(c, authorId) ? 1 : 0);
        out.addProperty("lastLoginTime", UserRoutes.str(author, "lastLoginTime"));
        JsonObject room = liveRoom(c, authorId);
        out.addProperty("livingStatus", room == null ? "" : "LIVING");
        out.addProperty("liveRoomType", room == null ? "" : UserRoutes.str(room, "roomType"));
        out.addProperty("roomId", room == null ? "" : UserRoutes.str(room, "roomId"));
        out.addProperty("roomName", room == null ? "" : UserRoutes.str(room, "roomName"));
        JsonArray comments = new JsonArray();
        if (withComments) {
            for (JsonElement e : StoreArrays.of(t, "comments")) {
                JsonObject top = e.getAsJsonObject();
                if (top.get("superiorCommentId").getAsInt() != 0) continue;
                JsonArray replies = new JsonArray();
                for (JsonElement r : StoreArrays.of(t, "comments")) {
                    JsonObject reply = r.getAsJsonObject();
                    if (reply.get("superiorCommentId").getAsInt() == top.get("commentId").getAsInt()) replies.add(commentItem(c, me, reply, new JsonArray()));
                }
                comments.add(commentItem(c, me, top, replies));
            }
        }
        out.add("comments", comments);
        return out;
    }

    static JsonObject commentItem(Call c, JsonObject me, JsonObject comment, JsonArray replies) {
        JsonObject author = user(c, UserRoutes.str(comment, "userId"));
        String replyUserId = UserRoutes.str(comment, "replyUserId");
        JsonObject out = new JsonObject();
        out.addProperty("commentId", comment.get("commentId").getAsInt());
        out.addProperty("superiorCommentId", String.valueOf(comment.get("superiorCommentId").getAsInt()));
        out.addProperty("userId", UserRoutes.str(comment, "userId"));
        out.addProperty("nickName", UserRoutes.str(author, "nickName"));
        out.addProperty("avatarUrl", UserRoutes.str(author, "avatarUrl"));
        out.addProperty("sex", UserRoutes.str(author, "sex"));
        out.addProperty("content", UserRoutes.str(comment, "content"));
        out.addProperty("publishTime", comment.get("publishTime").getAsLong());
        out.addProperty("isSelf", id(me).equals(UserRoutes.str(comment, "userId")) ? 1 : 0);
        out.addProperty("replyUserId", replyUserId);
        out.addProperty("replyNickName", replyUserId.isEmpty() ? "" : UserRoutes.str(user(c, replyUserId), "nickName"));
        out.addProperty("isPraise", "0");
        out.addProperty("praiseNum", "0");
        out.add("subCommentList", replies);
        return out;
    }

    // store helpers

    static JsonArray timelines(Call c) {
        return StoreArrays.of(c.store.seed, "timelines");
    }

    static JsonArray messages(Call c) {
        return StoreArrays.of(c.store.seed, "timelineMessages");
    }

    static JsonObject find(Call c, int timelineId) {
        for (JsonElement e : timelines(c)) {
            if (e.getAsJsonObject().get("timelineId").getAsInt() == timelineId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The dynamic named by "timelineId"; 2000 when it is gone. */
    static JsonObject timeline(Call c) throws ApiError {
        c.user();
        JsonObject t = find(c, c.num("timelineId", 0));
        if (t == null) throw new ApiError(2000, "动态不存在或已删除");
        return t;
    }

    static JsonObject comment(JsonObject t, int commentId) {
        for (JsonElement e : StoreArrays.of(t, "comments")) {
            if (e.getAsJsonObject().get("commentId").getAsInt() == commentId) return e.getAsJsonObject();
        }
        return null;
    }

    static int nextId(JsonArray items, String key) {
        int max = 0;
        for (JsonElement e : items) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }

    static int nextCommentId(Call c) {
        int max = 0;
        for (JsonElement e : timelines(c)) max = Math.max(max, nextId(StoreArrays.of(e.getAsJsonObject(), "comments"), "commentId") - 1);
        return max + 1;
    }

    /** Leaves [text] for [toUserId] about [t], unless the user acted on their own. */
    static void message(Call c, String toUserId, String fromUserId, JsonObject t, String text, String replyUserId) {
        if (toUserId.equals(fromUserId)) return;
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId(messages(c), "id"));
        m.addProperty("toUserId", toUserId);
        m.addProperty("fromUserId", fromUserId);
        m.addProperty("timelineId", t.get("timelineId").getAsInt());
        m.addProperty("content", text);
        m.addProperty("replyUserId", replyUserId);
        m.addProperty("publishTime", System.currentTimeMillis());
        m.addProperty("read", false);
        messages(c).add(m);
    }

    static JsonObject user(Call c, String userId) {
        JsonObject u = c.store.users.get(userId);
        return u == null ? new JsonObject() : u;
    }

    static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    static boolean patrol(JsonObject user) {
        return "1".equals(UserRoutes.str(user, "isPatrol"));
    }

    static boolean online(Call c, String userId) {
        return c.store.tokens.containsValue(userId);
    }

    /** The room [userId] is broadcasting in (a room of theirs marked "livingStatus" "LIVING"), or null. */
    static JsonObject liveRoom(Call c, String userId) {
        for (JsonElement e : c.store.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (userId.equals(UserRoutes.str(room, "ownerId")) && "LIVING".equals(UserRoutes.str(room, "livingStatus"))) return room;
        }
        return null;
    }

    static <T> List<T> page(Call c, List<T> all) {
        int page = Math.max(1, c.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** Arrays kept inside store objects, made empty on first use. */
    static final class StoreArrays {
        private StoreArrays() {
        }

        static JsonArray of(JsonObject owner, String key) {
            JsonElement e = owner.get(key);
            if (e == null || !e.isJsonArray()) {
                JsonArray made = new JsonArray();
                owner.add(key, made);
                return made;
            }
            return e.getAsJsonArray();
        }
    }
}
