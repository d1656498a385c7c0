// Stand-in for the app server's database: users, sessions, SMS codes, rooms, gifts and files in memory.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's data, seeded from seed.json (system property backend.seed, else the classpath, else
 * stubs/backend/seed.json). Tests read it directly, e.g. the SMS code sent to a phone.
 */
public class Store {
    public final JsonObject seed;
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final List<JsonObject> events = new ArrayList<>();
    public final JsonArray rooms;
    public final JsonArray gifts;
    public final JsonArray decorations;
    /** The IM service's sessions and waiting messages (see ImRoutes). */
    public final ImRoutes.Hub im = new ImRoutes.Hub();
    private final SecureRandom random = new SecureRandom();
    /** The app takes user id 10001 for no user (a search's empty answer), so ids start after it. */
    private int nextUserId = 10002;
    /** Where the nickname dice goes on in the seed's list. */
    int nicknameTurn;

    public Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = newUser(e.getAsJsonObject().get("userId").getAsString());
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) user.add(f.getKey(), f.getValue());
            nextUserId = Math.max(nextUserId, Integer.parseInt(user.get("userId").getAsString()) + 1);
        }
        rooms = seed.getAsJsonArray("rooms");
        gifts = seed.getAsJsonArray("gifts");
        decorations = seed.getAsJsonArray("decorations");
    }

    public static Store seeded() throws IOException {
        String path = System.getProperty("backend.seed");
        if (path == null) {
            try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
                if (in != null) return new Store(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        Path file = Paths.get(path != null ? path : "stubs/backend/seed.json");
        return new Store(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
    }

    /** A user with the seed's defaults, added to the store; the IM stand-in takes the user id as its IM token. */
    public JsonObject newUser(String userId) {
        JsonObject user = seed.getAsJsonObject("newUser").deepCopy();
        user.addProperty("userId", userId);
        user.addProperty("imToken", userId);
        user.addProperty("inviteCode", "AB" + userId);
        users.put(userId, user);
        return user;
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(u.get("phone").getAsString())) return u;
        return null;
    }

    public JsonObject userByField(String field, String value) {
        for (JsonObject u : users.values()) if (u.has(field) && value.equals(u.get(field).getAsString())) return u;
        return null;
    }

    /** The user of the phone, made on its first login. */
    public JsonObject userForPhone(String phone) {
        JsonObject user = userByPhone(phone);
        if (user == null) {
            user = newUser(String.valueOf(nextUserId++));
            user.addProperty("phone", phone);
        }
        return user;
    }

    public JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public String issueToken(JsonObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.get("userId").getAsString());
        return token;
    }

    public void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The SMS code last sent to [phone] (for tests). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public String newFileName(String suffix) {
        return Long.toHexString(random.nextLong()) + "." + suffix;
    }

    /** Waits on the store (holding its lock) until notified or [end]; false once [end] has passed or the thread is interrupted. */
    boolean waitUntil(long end) {
        long left = end - System.currentTimeMillis();
        if (left <= 0) return false;
        try {
            wait(left);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
