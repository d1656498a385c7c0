// Stand-in for the app server's message-page endpoints: friends, relations, visitors, groups, quick phrases.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Friends are the ids in a user's "friends" array, blocked users those in "blacks", visitors the
 * {userId, addTime} entries in "visitors" (newest first, written when a home page is viewed).
 * Groups ({groupId, groupName, avatarUrl, description, members: [{userId, role}]}) and quick phrases
 * ({id, type, phrases: [{content, imageUrl}]}) are the seed's "groups" and "quickPhrases" arrays.
 * Lists are paged by "page" (from 1), 20 a page.
 */
public final class MessageRoutes {
    static final int PAGE_SIZE = 20;

    private MessageRoutes() {
    }

    /** Registered after UserRoutes: wraps its home-page route to record the visit. */
    static void register(Map<String, Route> r) {
        Route homePage = r.get("api/user/personalHomePage");
        if (homePage != null) r.put("api/user/personalHomePage", c -> visit(c, homePage));
        r.put("api/friend/friendList", c -> page(c, users(c, ids(c.user(), "friends"))));
        r.put("api/friend/userRelation", MessageRoutes::relation);
        r.put("api/friend/sendPhoneCheck", MessageRoutes::phoneCheck);
        r.put("api/user/visitList", MessageRoutes::visitList);
        r.put("api/group/groupList", MessageRoutes::groupList);
        r.put("api/group/groupDetail", MessageRoutes::groupDetail);
        r.put("api/group/groupMembers", c -> page(c, memberItems(c, group(c))));
        r.put("api/group/joinGroup", MessageRoutes::joinGroup);
        r.put("api/group/quitGroup", MessageRoutes::quitGroup);
        r.put("api/group/updateGroup", MessageRoutes::updateGroup);
        r.put("api/group/availableJoinList", MessageRoutes::availableJoinList);
        r.put("api/quickPhrase/typeList", MessageRoutes::phraseTypes);
        r.put("api/quickPhrase/phraseList", MessageRoutes::phrases);
    }

    // friends, relations, visitors

    static Object visit(Call c, Route homePage) throws ApiError {
        Object answer = homePage.handle(c);
        String me = id(c.user());
        JsonObject owner = c.store.users.get(c.need("userId"));
        if (owner != null && !me.equals(id(owner))) {
            JsonArray visitors = array(owner, "visitors");
            for (int i = visitors.size() - 1; i >= 0; i--) {
                if (me.equals(UserRoutes.str(visitors.get(i).getAsJsonObject(), "userId"))) visitors.remove(i);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", me);
            entry.addProperty("addTime", String.valueOf(System.currentTimeMillis()));
            JsonArray reordered = new JsonArray();
            reordered.add(entry);
            reordered.addAll(visitors);
            owner.add("visitors", reordered);
        }
        return answer;
    }

    static Object visitList(Call c) throws ApiError {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array(c.user(), "visitors")) {
            JsonObject visitor = c.store.users.get(UserRoutes.str(e.getAsJsonObject(), "userId"));
            if (visitor == null) continue;
            JsonObject item = friendItem(visitor);
            item.addProperty("addTime", UserRoutes.str(e.getAsJsonObject(), "addTime"));
            items.add(item);
        }
        return page(c, items);
    }

    static Object relation(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject other = other(c, "userId");
        JsonObject answer = new JsonObject();
        answer.addProperty("isFriend", ids(me, "friends").contains(id(other)) ? "1" : "0");
        answer.addProperty("hasBlack", blocked(me, other) ? "1" : "0");
        // privateChatStatus "0": the user takes private messages from friends only.
        answer.addProperty("friendChatSwitch", "0".equals(UserRoutes.str(other, "privateChatStatus")) ? "1" : "0");
        answer.addProperty("onlineStatus", c.store.tokens.containsValue(id(other)) ? "1" : "0");
        answer.addProperty("oneToOnePrice", UserRoutes.str(other, "oneToOnePrice"));
        answer.addProperty("customUserId", id(other));
        return answer;
    }

    /** Phone numbers are exchanged between friends only, and never while either has blocked the other. */
    static Object phoneCheck(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject other = other(c, "toUserId");
        boolean canSend = ids(me, "friends").contains(id(other)) && !blocked(me, other);
        JsonObject answer = new JsonObject();
        answer.addProperty("canSend", canSend ? "1" : "0");
        return answer;
    }

    // groups

    static Object groupList(Call c) throws ApiError {
        String me = id(c.user());
        List<JsonObject> joined = new ArrayList<>();
        for (JsonElement e : groups(c)) {
            JsonObject group = e.getAsJsonObject();
            if (role(group, me) != null) joined.add(groupItem(c, group));
        }
        JsonObject answer = new JsonObject();
        answer.add("joinedList", (JsonArray) page(c, joined));
        return answer;
    }

    static Object groupDetail(Call c) throws ApiError {
        String me = id(c.user());
        JsonObject group = group(c);
        JsonObject answer = groupItem(c, group);
        answer.remove("groupOwnerId");
        answer.remove("city");
        answer.addProperty("groupLeaderUserId", ownerId(group));
        String role = role(group, me);
        answer.addProperty("isGroupMember", role != null ? "1" : "0");
        answer.addProperty("role", role != null ? role : "");
        JsonArray members = new JsonArray();
        for (JsonObject item : memberItems(c, group)) {
            if (members.size() == 10) break;
            members.add(item);
        }
        answer.add("members", members);
        return answer;
    }

    static Object joinGroup(Call c) throws ApiError {
        String me = id(c.user());
        JsonObject group = group(c);
        if (role(group, me) == null) group.getAsJsonArray("members").add(member(me, "MEMBER"));
        return null;
    }

    /** Removes the listed users: a member may remove only himself (not the owner); the owner and admins remove plain members. */
    static Object quitGroup(Call c) throws ApiError {
        String me = id(c.user());
        JsonObject group = group(c);
        String myRole = role(group, me);
        if (myRole == null) throw new ApiError(2001, "你不在该群中");
        JsonElement listed = c.body.get("userId");
        List<String> ids = new ArrayList<>();
        if (listed != null && listed.isJsonArray()) {
            for (JsonElement e : listed.getAsJsonArray()) ids.add(e.getAsString());
        } else if (listed != null && listed.isJsonPrimitive()) {
            ids.add(listed.getAsString());
        }
        if (ids.isEmpty()) throw new ApiError(400, "缺少参数 userId");
        for (String uid : ids) {
            String role = role(group, uid);
            if (role == null) continue;
            if ("OWNER".equals(role)) throw new ApiError(2002, "群主不能退出群聊");
            if (!uid.equals(me) && !("OWNER".equals(myRole) || ("ADMIN".equals(myRole) && "MEMBER".equals(role)))) {
                throw new ApiError(2003, "没有权限移除该成员");
            }
        }
        JsonArray members = group.getAsJsonArray("members");
        for (int i = members.size() - 1; i >= 0; i--) {
            if (ids.contains(UserRoutes.str(members.get(i).getAsJsonObject(), "userId"))) members.remove(i);
        }
        return null;
    }

    static Object updateGroup(Call c) throws ApiError {
        String me = id(c.user());
        JsonObject group = group(c);
        String role = role(group, me);
        if (!"OWNER".equals(role) && !"ADMIN".equals(role)) throw new ApiError(2003, "只有群主和管理员可以修改群资料");
        if (!c.str("name").isEmpty()) group.addProperty("groupName", c.str("name"));
        if (!c.str("avatarUrl").isEmpty()) group.addProperty("avatarUrl", c.str("avatarUrl"));
        if (c.body.has("description")) group.addProperty("description", c.str("description"));
        return null;
    }

    /** The caller's friends who are not in the group yet. */
    static Object availableJoinList(Call c) throws ApiError {
        JsonObject group = group(c);
        List<String> candidates = new ArrayList<>();
        for (String friend : ids(c.user(), "friends")) {
            if (role(group, friend) == null) candidates.add(friend);
        }
        return page(c, users(c, candidates));
    }

    // quick phrases

    static Object phraseTypes(Call c) throws ApiError {
        c.user();
        JsonArray answer = new JsonArray();
        for (JsonElement e : seedArray(c, "quickPhrases")) answer.add(UserRoutes.pick(e.getAsJsonObject(), "id", "type"));
        return answer;
    }

    static Object phrases(Call c) throws ApiError {
        c.user();
        String typeId = c.need("typeId");
        for (JsonElement e : seedArray(c, "quickPhrases")) {
            JsonObject type = e.getAsJsonObject();
            if (typeId.equals(UserRoutes.str(type, "id"))) return array(type, "phrases").deepCopy();
        }
        throw new ApiError(2004, "没有这个分类");
    }

    // helpers

    static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    private static JsonObject other(Call c, String key) throws ApiError {
        JsonObject user = c.store.users.get(c.need(key));
        if (user == null) throw new ApiError(1007, "用户不存在");
        return user;
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static List<String> ids(JsonObject user, String key) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : array(user, key)) ids.add(e.getAsString());
        return ids;
    }

    static boolean blocked(JsonObject a, JsonObject b) {
        return ids(a, "blacks").contains(id(b)) || ids(b, "blacks").contains(id(a));
    }

    static JsonObject friendItem(JsonObject u) {
        return UserRoutes.pick(u, "age", "avatarUrl", "avatarStrokeIconUrl", "city", "nickName", "signature", "userId", "sex", "levelUrl");
    }

    private static List<JsonObject> users(Call c, List<String> ids) {
        List<JsonObject> items = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = c.store.users.get(id);
            if (u != null) items.add(friendItem(u));
        }
        return items;
    }

    /** The page named by "page" (from 1) of [items]. */
    static Object page(Call c, List<JsonObject> items) {
        int page = Math.max(1, c.num("page", 1));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) answer.add(items.get(i));
        return answer;
    }

    private static JsonArray seedArray(Call c, String key) {
        return array(c.store.seed, key);
    }

    private static JsonArray groups(Call c) {
        return seedArray(c, "groups");
    }

    private static JsonObject group(Call c) throws ApiError {
        String groupId = c.need("groupId");
        for (JsonElement e : groups(c)) {
            if (groupId.equals(UserRoutes.str(e.getAsJsonObject(), "groupId"))) return e.getAsJsonObject();
        }
        throw new ApiError(2000, "群不存在");
    }

    /** The user's role in the group (OWNER, ADMIN, MEMBER), or null when not a member. */
    static String role(JsonObject group, String userId) {
        for (JsonElement e : array(group, "members")) {
            JsonObject m = e.getAsJsonObject();
            if (userId.equals(UserRoutes.str(m, "userId"))) return UserRoutes.str(m, "role");
        }
        return null;
    }

    static String ownerId(JsonObject group) {
        for (JsonElement e : array(group, "members")) {
            JsonObject m = e.getAsJsonObject();
            if ("OWNER".equals(UserRoutes.str(m, "role"))) return UserRoutes.str(m, "userId");
        }
        return "";
    }

    private static JsonObject member(String userId, String role) {
        JsonObject m = new JsonObject();
        m.add("userId", new JsonPrimitive(userId));
        m.addProperty("role", role);
        return m;
    }

    private static JsonObject groupItem(Call c, JsonObject group) {
        JsonObject item = UserRoutes.pick(group, "groupId", "groupName", "avatarUrl", "description");
        JsonObject owner = c.store.users.get(ownerId(group));
        item.addProperty("nickName", owner == null ? "" : UserRoutes.str(owner, "nickName"));
        item.addProperty("city", owner == null ? "" : UserRoutes.str(owner, "city"));
        item.addProperty("groupOwnerId", ownerId(group));
        int female = 0;
        JsonArray members = array(group, "members");
        for (JsonElement e : members) {
            JsonObject u = c.store.users.get(UserRoutes.str(e.getAsJsonObject(), "userId"));
            if (u != null && "2".equals(UserRoutes.str(u, "sex"))) female++;
        }
        item.addProperty("number", String.valueOf(members.size()));
        item.addProperty("femaleNumber", String.valueOf(female));
        return item;
    }

    /** The members as list rows: the owner first, then admins, then the others in joining order. */
    private static List<JsonObject> memberItems(Call c, JsonObject group) {
        List<JsonObject> items = new ArrayList<>();
        for (String wanted : new String[]{"OWNER", "ADMIN", "MEMBER"}) {
            for (JsonElement e : array(group, "members")) {
                JsonObject m = e.getAsJsonObject();
                String role = UserRoutes.str(m, "role");
                boolean plain = !"OWNER".equals(role) && !"ADMIN".equals(role);
                if (!(wanted.equals(role) || ("MEMBER".equals(wanted) && plain))) continue;
                JsonObject u = c.store.users.get(UserRoutes.str(m, "userId"));
                if (u == null) continue;
                JsonObject item = UserRoutes.pick(u, "age", "avatarUrl", "city", "nickName", "sex", "userId", "level", "levelUrl", "medalUrl");
                item.addProperty("role", role);
                items.add(item);
            }
        }
        return items;
    }
}
