// Stand-in for the RTC service (Agora's server) behind the app's RTC SDK stand-in: users the app's server takes out of a room's channel.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.util.Map;

/**
 * A room's RTC channel is named by the room's name. A user the app's server kicks out of a room is put in the
 * room's "rtcRemoved" (as the real server asks the RTC service's kicking rule); "rtc/poll" {channel, uid}, which
 * the RTC SDK stand-in asks while in a channel, waits up to {@link #POLL_MS} for the uid to be taken out of the
 * channel and answers {banned}: true once for each removal. Runs holding the store's lock (see BackendServer).
 */
final class RtcRoutes {
    private RtcRoutes() {
    }

    static final long POLL_MS = 1000;

    static void register(Map<String, Route> r) {
        r.put("rtc/poll", RtcRoutes::poll);
    }

    static Object poll(Call c) throws ApiError {
        JsonPrimitive uid = new JsonPrimitive(c.need("uid"));
        JsonArray removed = removed(c, c.need("channel"));
        long end = System.currentTimeMillis() + POLL_MS;
        while (!removed.contains(uid) && c.store.waitUntil(end)) {
        }
        JsonObject out = new JsonObject();
        out.addProperty("banned", removed.remove(uid));
        return out;
    }

    /** The users to be taken out of [channel]: its room's "rtcRemoved" (none for a channel of no room). */
    private static JsonArray removed(Call c, String channel) {
        for (JsonElement e : c.store.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (channel.equals(UserRoutes.str(room, "roomName"))) return RoomRoutes.array(room, "rtcRemoved");
        }
        return new JsonArray();
    }
}
