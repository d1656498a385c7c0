// Stand-in for the app server's blind-date list endpoints: the list's banners and the search by ID.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.util.Map;

/**
 * Banners are the seed's "banners" [{type, title, hrefUrl, imgUrl}]: type 1 opens the web page at
 * hrefUrl (a path on this server), type 2 the app page that hrefUrl names ("inviteSharePage",
 * "rechargePage"). The search takes an ID in "userId" — a user's id or good id, or a room's id (then
 * its owner is found) — and answers the user's card with the room the user is live in; an ID that
 * matches no one answers an empty card. The room lists and the friends' rooms are in {@link RoomRoutes}.
 */
public final class BlindRoutes {
    private BlindRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("api/app/bannerList", BlindRoutes::banners);
        r.put("api/user/search", BlindRoutes::search);
    }

    static Object banners(Call c) throws ApiError {
        c.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : MessageRoutes.array(c.store.seed, "banners")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            banner.addProperty("imgUrl", absolute(c, str(banner, "imgUrl")));
            if ("1".equals(str(banner, "type"))) banner.addProperty("hrefUrl", absolute(c, str(banner, "hrefUrl")));
            out.add(banner);
        }
        return out;
    }

    static Object search(Call c) throws ApiError {
        c.user();
        String id = c.need("userId").trim();
        JsonObject user = c.store.users.get(id);
        if (user == null) user = c.store.userByField("goodUserId", id);
        JsonObject room = null;
        if (user == null) {
            room = roomWithId(c, id);
            if (room != null) user = c.store.users.get(str(room, "ownerId"));
        }
        if (user == null) return new JsonObject();
        if (room == null || !"LIVING".equals(str(room, "livingStatus"))) room = liveRoomOf(c, str(user, "userId"));
        JsonObject out = UserRoutes.pick(user, "userId", "nickName", "avatarUrl", "sex", "age", "city", "signature", "goodUserId");
        if (room != null) {
            out.addProperty("livingStatus", "LIVING");
            out.addProperty("roomId", str(room, "roomId"));
            out.addProperty("roomType", str(room, "roomType"));
            out.addProperty("roomName", str(room, "roomName"));
        }
        return out;
    }

    private static JsonObject roomWithId(Call c, String roomId) {
        for (JsonElement e : c.store.rooms) {
            if (roomId.equals(str(e.getAsJsonObject(), "roomId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The live room [userId] owns or sits in, or null. */
    private static JsonObject liveRoomOf(Call c, String userId) {
        for (JsonElement e : c.store.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (!"LIVING".equals(str(room, "livingStatus"))) continue;
            if (userId.equals(str(room, "ownerId"))) return room;
            for (JsonElement seat : RoomRoutes.array(room, "seats")) {
                if (seat.isJsonObject() && userId.equals(str(seat.getAsJsonObject(), "userId"))) return room;
            }
        }
        return null;
    }

    private static String absolute(Call c, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : c.baseUrl + path;
    }

    private static String str(JsonObject o, String key) {
        return UserRoutes.str(o, key);
    }
}
