// Stand-in for the IM service (RongCloud's server) behind the app's IM SDK stand-in: connections by IM token, delivery to users, groups and chat rooms.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The paths the IM SDK stand-in (stubs/rongcloud) calls, each with a JSON body:
 * <ul>
 * <li>"im/connect" {token}: the token is a user's "imToken"; answers {userId, session}. An unknown
 * token fails with {@link #TOKEN_INCORRECT}, a banned user ("banned" "1") with {@link #USER_BLOCKED}.
 * The user's earlier session ends: its next poll answers the status "KICKED".</li>
 * <li>"im/poll" {session}: waits up to {@link #POLL_MS} for what reached the session and answers
 * {status, messages}; status "" while the session holds, "KICKED" or "BLOCKED" when it ended that way,
 * "ENDED" for a session that is gone. What reaches a user with no session waits for the user's next
 * session, marked offline.</li>
 * <li>"im/send" {session, type, targetId, objectName, content, pushContent}: type 1 to a user, 3 to every other
 * member of a group (the seed's "groups"), 4 to everyone else in a chat room the session joined.</li>
 * <li>"im/joinChatRoom", "im/quitChatRoom" {session, chatRoomId} (quitting a room's chat room leaves the room's
 * members); "im/disconnect" {session}.</li>
 * </ul>
 * A message as delivered: {type, targetId (the sender for a private one), senderUserId, objectName,
 * content, pushContent, sentTime, offline}. Routes of other areas tell a chat room of a change with {@link #toChatRoom}.
 * Every route runs holding the store's lock (see BackendServer); a poll waits on it.
 */
public final class ImRoutes {
    private ImRoutes() {
    }

    static final long POLL_MS = 1000;
    static final int TOKEN_INCORRECT = 31004;
    static final int USER_BLOCKED = 31009;
    static final int NOT_IN_CHATROOM = 23406;
    static final int FORBIDDEN_IN_CHATROOM = 23408;
    static final int NOT_CONNECTED = 33001;
    static final int PRIVATE = 1;
    static final int GROUP = 3;
    static final int CHATROOM = 4;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One connected client. */
    static final class Session {
        final String userId;
        final Set<String> chatRooms = new HashSet<>();
        /** the chat rooms it quit and has not joined again */
        final Set<String> left = new HashSet<>();
        final List<JsonObject> inbox = new ArrayList<>();
        String status = "";

        Session(String userId) {
            this.userId = userId;
        }
    }

    /** The IM service's state: the sessions by id, and what waits for users with no session. */
    public static final class Hub {
        final Map<String, Session> sessions = new HashMap<>();
        final Map<String, List<JsonObject>> offline = new HashMap<>();
    }

    static void register(Map<String, Route> r) {
        r.put("im/connect", ImRoutes::connect);
        r.put("im/poll", ImRoutes::poll);
        r.put("im/send", ImRoutes::send);
        r.put("im/joinChatRoom", c -> chatRoom(c, true));
        r.put("im/quitChatRoom", c -> chatRoom(c, false));
        r.put("im/disconnect", c -> {
            c.store.im.sessions.remove(c.str("session"));
            return null;
        });
    }

    static Object connect(Call c) throws ApiError {
        JsonObject user = c.store.userByField("imToken", c.need("token"));
        if (user == null) throw new ApiError(TOKEN_INCORRECT, "Token incorrect.");
        String userId = UserRoutes.str(user, "userId");
        if (banned(c.store, userId)) throw new ApiError(USER_BLOCKED, "User blocked by admin");
        Hub hub = c.store.im;
        for (Session other : hub.sessions.values()) if (other.userId.equals(userId)) other.status = "KICKED";
        Session session = new Session(userId);
        List<JsonObject> waiting = hub.offline.remove(userId);
        if (waiting != null) {
            for (JsonObject m : waiting) m.addProperty("offline", true);
            session.inbox.addAll(waiting);
        }
        String id = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        hub.sessions.put(id, session);
        c.store.notifyAll();
        JsonObject out = new JsonObject();
        out.addProperty("userId", userId);
        out.addProperty("session", id);
        return out;
    }

    static Object poll(Call c) throws ApiError {
        String id = c.need("session");
        Session s = c.store.im.sessions.get(id);
        long end = System.currentTimeMillis() + POLL_MS;
        while (s != null && s.status.isEmpty() && s.inbox.isEmpty() && !banned(c.store, s.userId) && c.store.waitUntil(end)) {
        }
        JsonObject out = new JsonObject();
        JsonArray messages = new JsonArray();
        if (s == null) {
            out.addProperty("status", "ENDED");
        } else {
            for (JsonObject m : s.inbox) messages.add(m);
            s.inbox.clear();
            if (s.status.isEmpty() && banned(c.store, s.userId)) s.status = "BLOCKED";
            out.addProperty("status", s.status);
            if (!s.status.isEmpty()) c.store.im.sessions.remove(id);
        }
        out.add("messages", messages);
        return out;
    }

    static Object send(Call c) throws ApiError {
        Session s = live(c);
        int type = c.num("type", 0);
        String targetId = c.need("targetId");
        JsonObject message = message(type, targetId, s.userId, c.need("objectName"), c.str("content"));
        message.addProperty("pushContent", c.str("pushContent"));
        switch (type) {
            case PRIVATE:
                message.addProperty("targetId", s.userId);
                toUser(c.store, targetId, message);
                break;
            case GROUP:
                for (JsonObject group : objects(MineRoutes.seedArray(c.store, "groups"))) {
                    if (!targetId.equals(UserRoutes.str(group, "groupId"))) continue;
                    for (JsonObject member : objects(MessageRoutes.array(group, "members"))) {
                        String id = UserRoutes.str(member, "userId");
                        if (!id.equals(s.userId)) toUser(c.store, id, message.deepCopy());
                    }
                }
                break;
            case CHATROOM:
                if (!s.chatRooms.contains(targetId)) throw new ApiError(NOT_IN_CHATROOM, "Not in the chat room.");
                if (mutedIn(c.store, targetId, s.userId)) throw new ApiError(FORBIDDEN_IN_CHATROOM, "Forbidden in the chat room.");
                deliver(c.store, targetId, message, s);
                break;
            default:
                throw new ApiError(33003, "Invalid parameter.");
        }
        c.store.notifyAll();
        JsonObject out = new JsonObject();
        out.addProperty("sentTime", message.get("sentTime").getAsLong());
        return out;
    }

    /** Joins or quits a chat room; one who quits a room's chat room has left the room and is no longer its member. */
    static Object chatRoom(Call c, boolean join) throws ApiError {
        Session s = live(c);
        if (join) s.chatRooms.add(c.need("chatRoomId"));
        else s.chatRooms.remove(c.str("chatRoomId"));
        if (join) s.left.remove(c.str("chatRoomId"));
        else s.left.add(c.str("chatRoomId"));
        for (JsonObject room : objects(c.store.rooms)) {
            if (!join && c.str("chatRoomId").equals("chatroom_" + UserRoutes.str(room, "roomId"))) MessageRoutes.array(room, "members").remove(new JsonPrimitive(s.userId));
        }
        return null;
    }

    /** Hands a text message to everyone in [chatRoomId], as sent by [senderId] (the store's lock held). */
    static void toChatRoom(Store store, String chatRoomId, String senderId, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("content", text);
        deliver(store, chatRoomId, message(CHATROOM, chatRoomId, senderId, "RC:TxtMsg", content.toString()), null);
        store.notifyAll();
    }

    /** Whether [userId] quit [chatRoomId] and has not joined it again: one who quit a room's chat room has left the room. */
    static boolean outOf(Store store, String chatRoomId, String userId) {
        for (Session s : store.im.sessions.values()) if (s.userId.equals(userId) && s.status.isEmpty()) return s.left.contains(chatRoomId);
        return false;
    }

    /** Whether the room whose chat room is [chatRoomId] muted [userId] (the owner's 禁言). */
    private static boolean mutedIn(Store store, String chatRoomId, String userId) {
        for (JsonObject room : objects(store.rooms)) {
            if (chatRoomId.equals("chatroom_" + UserRoutes.str(room, "roomId"))) return MessageRoutes.array(room, "muted").contains(new JsonPrimitive(userId));
        }
        return false;
    }

    private static void deliver(Store store, String chatRoomId, JsonObject message, Session from) {
        for (Session s : store.im.sessions.values()) {
            if (s != from && s.status.isEmpty() && s.chatRooms.contains(chatRoomId)) s.inbox.add(message.deepCopy());
        }
    }

    private static void toUser(Store store, String userId, JsonObject message) {
        for (Session s : store.im.sessions.values()) {
            if (s.status.isEmpty() && s.userId.equals(userId)) {
                s.inbox.add(message);
                return;
            }
        }
        store.im.offline.computeIfAbsent(userId, k -> new ArrayList<>()).add(message);
    }

    private static JsonObject message(int type, String targetId, String senderId, String objectName, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("targetId", targetId);
        m.addProperty("senderUserId", senderId);
        m.addProperty("objectName", objectName);
        m.addProperty("content", content);
        m.addProperty("sentTime", System.currentTimeMillis());
        m.addProperty("offline", false);
        return m;
    }

    /** The caller's session while it holds; 33001 otherwise. */
    private static Session live(Call c) throws ApiError {
        Session s = c.store.im.sessions.get(c.str("session"));
        if (s == null || !s.status.isEmpty()) throw new ApiError(NOT_CONNECTED, "Not connected.");
        return s;
    }

    private static boolean banned(Store store, String userId) {
        JsonObject user = store.users.get(userId);
        return user != null && "1".equals(UserRoutes.str(user, "banned"));
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }
}
