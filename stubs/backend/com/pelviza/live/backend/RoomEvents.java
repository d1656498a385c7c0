// Stand-in for the app server's room events: what the server tells a room's chat room after a change.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.util.Map;

/**
 * A room's chat room is "chatroom_" + the room's id (as the room's detail names it). An event is the
 * text {"eventId", "conversationType": "CHATROOM", "payload"} the rooms read (unnamed/RoomListener),
 * sent through the IM service ({@link ImRoutes#toChatRoom}) as the user whose call made the change
 * (the owner when no user called). {@link #register} puts the events after the routes that change a
 * room (see there), once the change is in the store.
 */
final class RoomEvents {
    private RoomEvents() {
    }

    static final int CHAT = 101;
    static final int USER_ENTER = 104;
    static final int SEAT_CHANGED = 105;
    static final int ROOM_CLOSED = 108;
    static final int LOCK_LOVER = 111;
    static final int PK_STATUS = 201;
    static final int ZODIAC_STATE = 501;
    static final int ZODIAC_QUESTION = 502;
    static final int ZODIAC_GUESS = 503;

    /** A route's change: [before] is the room as it was, [answer] the route's answer. */
    private interface Change {
        void raise(Call c, JsonObject room, JsonObject before, Object answer) throws ApiError;
    }

    /**
     * Wraps the routes that change a room: a user entering it (104), seats and applications (105, also
     * for a seat the owner freed: the rooms pass a 122's action on to a seat application or an
     * announcement of their own, so a freed seat raises no 122), closing (108), PKs started, scored
     * and ended (201), lovers locked (111), red packs sent (a chat line), and the zodiac game (501-503).
     */
    static void register(Map<String, Route> r) {
        for (String path : new String[]{"applySeat", "applyOperate", "inviteSeat", "guestApplyJoin", "leaveSeat", "operateSeatUser", "operateMember"}) {
            after(r, "api/liveRoom/" + path, RoomEvents::seatChange);
        }
        after(r, "api/liveRoom/livePosition", (c, room, before, answer) -> {
            if (!String.valueOf(before.get("members")).equals(String.valueOf(room.get("members")))) raise(c, room, USER_ENTER, new JsonObject());
        });
        after(r, "api/liveRoom/closeRoom", (c, room, before, answer) -> closed(c, room));
        for (String path : new String[]{"startPk", "stopPk", "endAuction"}) {
            after(r, "api/meetingPk/" + path, (c, room, before, answer) -> pkChanged(c, room));
        }
        after(r, "api/gift/sendGift", (c, room, before, answer) -> {
            if ("1".equals(str((JsonObject) answer, "isPking"))) pkChanged(c, room);
        });
        after(r, "api/meetingPk/invitePkAction", RoomEvents::datingPk);
        after(r, "api/liveRoom/agreeLover", (c, room, before, answer) -> loversLocked(c, room, c.str("fromUserId"), caller(c, room)));
        after(r, "api/redPack/sendRoseRedPack", (c, room, before, answer) -> {
            String id = str((JsonObject) answer, "redPackId");
            for (JsonElement p : MineRoutes.seedArray(c.store, "redPacks")) {
                if (id.equals(str(p.getAsJsonObject(), "redPackId"))) redPack(c, room, p.getAsJsonObject());
            }
        });
        after(r, "api/zodiacGame/start", (c, room, before, answer) -> zodiac(c, room, ZODIAC_QUESTION, (JsonObject) answer));
        after(r, "api/zodiacGame/selectCard", RoomEvents::zodiacCard);
        after(r, "api/zodiacGame/choose", (c, room, before, answer) -> {
            // "3" stops the game, "1" ends the round for the owner to start anew
            String choice = c.str("choice");
            if (!choice.equals("1") && !choice.equals("3")) return;
            JsonObject bean = new JsonObject();
            bean.addProperty("roomId", str(room, "roomId"));
            bean.addProperty("action", choice.equals("3") ? "2" : "3");
            bean.addProperty("questionUserId", str(room.getAsJsonObject("zodiac"), "questionUserId"));
            zodiac(c, room, ZODIAC_STATE, bean);
        });
    }

    private static void after(Map<String, Route> r, String path, Change change) {
        Route route = r.get(path);
        if (route == null) return;
        r.put(path, c -> {
            JsonObject room = roomOf(c);
            JsonObject before = room == null ? null : room.deepCopy();
            Object answer = route.handle(c);
            if (room != null) change.raise(c, room, before, answer);
            return answer;
        });
    }

    /** Seats or applications that changed are reloaded by everyone. */
    private static void seatChange(Call c, JsonObject room, JsonObject before, Object answer) {
        for (String key : new String[]{"seats", "applies"}) {
            if (!String.valueOf(before.get(key)).equals(String.valueOf(room.get(key)))) {
                seatsChanged(c, room);
                return;
            }
        }
    }

    /** A dating PK started (both rooms) or ended or was given up (the rooms of the PK that ran). */
    private static void datingPk(Call c, JsonObject room, JsonObject before, Object answer) {
        String action = c.str("pkAction");
        boolean start = action.equals("STARTPK") || action.equals("RANDOMPK");
        JsonArray pks = MineRoutes.seedArray(c.store, "datingPks");
        JsonObject pk = null;
        String owner = str(room, "ownerId");
        for (JsonElement e : pks) {
            JsonObject p = e.getAsJsonObject();
            if (owner.equals(str(p, "redUserId")) || owner.equals(str(p, "blueUserId"))) pk = p;
        }
        if (pk == null) return;
        for (String side : new String[]{"redRoom", "blueRoom"}) {
            JsonObject r = find(c, str(pk, side));
            if (r != null) pkStatus(c, r, start ? "1" : "2", "DATINGPK");
        }
    }

    /** The question's card chosen starts the round for everyone (the card stays hidden); a guess is told with its result, and a right one ends the round. */
    private static void zodiacCard(Call c, JsonObject room, JsonObject before, Object answer) {
        JsonObject bean = (JsonObject) answer;
        if (!bean.has("guessResult")) {
            JsonObject round = bean.deepCopy();
            round.addProperty("questionKeyId", "0");
            zodiac(c, room, ZODIAC_STATE, round);
            return;
        }
        zodiac(c, room, ZODIAC_GUESS, bean);
        if ("1".equals(str(bean, "guessResult"))) zodiac(c, room, ZODIAC_STATE, bean);
    }

    /** The seats or the applications changed: everyone reloads them. */
    static void seatsChanged(Call c, JsonObject room) {
        JsonObject payload = new JsonObject();
        payload.addProperty("roomName", str(room, "roomId"));
        raise(c, room, SEAT_CHANGED, payload);
    }

    static void closed(Call c, JsonObject room) {
        raise(c, room, ROOM_CLOSED, new JsonObject());
    }

    /** The room's PK ("pk") started, scored or ended; a two-room PK's other room is told too. */
    static void pkChanged(Call c, JsonObject room) {
        JsonObject pk = room.has("pk") ? room.getAsJsonObject("pk") : null;
        if (pk == null) return;
        pkStatus(c, room, str(pk, "pkStatus"), str(pk, "pkType"));
        if (!"TWOROOMPK".equals(str(pk, "pkType"))) return;
        for (String side : new String[]{"redRoomId", "blueRoomId"}) {
            JsonObject other = find(c, str(pk, side));
            if (other != null && other != room && other.has("pk")) {
                pkStatus(c, other, str(other.getAsJsonObject("pk"), "pkStatus"), "TWOROOMPK");
            }
        }
    }

    /** A PK of [type] in [room] is now [status] ("1" running, "2" over). */
    static void pkStatus(Call c, JsonObject room, String status, String type) {
        JsonObject payload = new JsonObject();
        payload.addProperty("pkStatus", status);
        payload.addProperty("pkType", type);
        raise(c, room, PK_STATUS, payload);
    }

    /** [fromUserId] and [toUserId] are lovers now: both take the other's name. */
    static void loversLocked(Call c, JsonObject room, String fromUserId, String toUserId) {
        JsonObject payload = new JsonObject();
        payload.addProperty("roomName", str(room, "roomName"));
        for (String[] side : new String[][]{{"from", fromUserId}, {"to", toUserId}}) {
            JsonObject u = c.store.users.get(side[1]);
            payload.addProperty(side[0] + "UserId", side[1]);
            for (String k : new String[]{"NickName", "AvatarUrl", "Sex"}) {
                String field = Character.toLowerCase(k.charAt(0)) + k.substring(1);
                payload.addProperty(side[0] + k, u == null ? "" : str(u, field));
            }
        }
        raise(c, room, LOCK_LOVER, payload);
    }

    /** A red pack's line in the room's chat, from its sender. */
    static void redPack(Call c, JsonObject room, JsonObject pack) {
        JsonObject sender = c.store.users.get(str(pack, "senderId"));
        JsonObject line = new JsonObject();
        line.addProperty("messageType", -8);
        line.addProperty("redPackId", str(pack, "redPackId"));
        line.addProperty("redPackType", str(pack, "redPackType"));
        line.addProperty("redTotalAmount", str(pack, "totalAmount"));
        line.addProperty("redStatus", "1");
        line.addProperty("userId", str(pack, "senderId"));
        line.addProperty("nickName", sender == null ? "" : str(sender, "nickName"));
        line.addProperty("avatarUrl", sender == null ? "" : str(sender, "avatarUrl"));
        line.addProperty("chatroomId", chatRoomId(room));
        raise(c, room, CHAT, line);
    }

    /** The zodiac game's [eventId] ({@link #ZODIAC_STATE}, {@link #ZODIAC_QUESTION}, {@link #ZODIAC_GUESS}) with its bean. */
    static void zodiac(Call c, JsonObject room, int eventId, JsonObject bean) {
        JsonObject payload = bean.deepCopy();
        payload.addProperty("eventId", eventId);
        raise(c, room, eventId, payload);
    }

    private static void raise(Call c, JsonObject room, int eventId, JsonObject payload) {
        JsonObject event = new JsonObject();
        event.addProperty("eventId", eventId);
        event.addProperty("conversationType", "CHATROOM");
        event.add("payload", payload);
        ImRoutes.toChatRoom(c.store, chatRoomId(room), caller(c, room), event.toString());
    }

    private static String caller(Call c, JsonObject room) {
        JsonObject caller = c.store.userByToken(c.token);
        return caller != null ? str(caller, "userId") : str(room, "ownerId");
    }

    /** The room the call names by "roomName", "roomId" or "room" (its id or name), or null. */
    private static JsonObject roomOf(Call c) {
        for (String key : new String[]{"roomName", "roomId", "room"}) {
            JsonObject room = find(c, c.str(key));
            if (room != null) return room;
        }
        return null;
    }

    private static String chatRoomId(JsonObject room) {
        return "chatroom_" + str(room, "roomId");
    }

    /** The room whose id or name is [key], or null. */
    private static JsonObject find(Call c, String key) {
        for (JsonElement e : c.store.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (!key.isEmpty() && (key.equals(str(room, "roomId")) || key.equals(str(room, "roomName")))) return room;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return UserRoutes.str(o, key);
    }
}
