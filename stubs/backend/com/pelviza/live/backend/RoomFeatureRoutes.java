// Stand-in for the app server's in-room feature endpoints: gifts, wishes, ranks, crowns, red packs, PKs, auctions and the zodiac guess game.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Everything that happens inside an open room, computed from the store:
 * <ul>
 * <li>Gifts: the catalogue is the seed's "gifts" (NORMAL, VEHICLE, PROP); the decorations of type
 * AVATARSTROKE, VEHICLE and CHATBUBBLE are offered as gifts too, under gift id 1000 + decoration id.
 * Sending lowers the sender's roses (or the user's own free gifts, "giftPackage" [{giftId, num}]),
 * raises each receiver's income ("cashBalance", {@link #RECEIVER_YUAN_PER_ROSE} yuan a rose, with an
 * EARN record), is kept in the seed's "giftRecords" with the room's id, counts towards the receiver's
 * wishes and the room's running PK, and a decoration gift is worn by nobody until its receiver puts it on.</li>
 * <li>Wishes: a room's "wishes" {userId: [{wishId, giftId, needNum, completeNum, givers}]}.</li>
 * <li>Ranks from the room's gift records: who gave a user what, the room's angels (givers by roses,
 * with levels {@link #ANGEL_LEVELS}), crowns (a seated user's top giver, once the user received
 * {@link #CROWN_ROSES} roses; the room's "crowned" lists the shown ones).</li>
 * <li>Red packs: the seed's "redPacks" [{redPackId, roomId, senderId, redPackType, totalAmount, shares,
 * grabs [{userId, rose}], startTime, expireTime}]. Each user grabs a pack once; the roses go to the
 * grabber's balance.</li>
 * <li>PK and auction: a room's "pk" (the running or last one) with its members, senders and end time;
 * a PK whose time is up ends when next read. A two-room PK meets a room waiting for one or a room that
 * accepts PKs by itself ("autoReceiptPk"); each side counts the gifts of its room. A closed auction's deal goes to the seed's "auctionRelations".</li>
 * <li>The zodiac guess game: a room's "zodiac" {questionUserId, questionKeyId, guesses, state}.</li>
 * <li>Lovers agreed in a room go to the seed's "loves"; friends made there to both users' "friends"
 * (these two only when no other area answers them).</li>
 * </ul>
 * The effect files the app plays are served as generated placeholders under static/ (see
 * {@link #register}).
 */
public final class RoomFeatureRoutes {
    private RoomFeatureRoutes() {
    }

    /** A receiver's income from one rose, in yuan (a rose is bought for 0.1 yuan; half goes to the receiver). */
    static final double RECEIVER_YUAN_PER_ROSE = 0.05;
    /** Decorations are offered as gifts under this id offset. */
    static final int DECORATION_GIFT_BASE = 1000;
    /** The roses a seated user must receive in a room before a crown can be put on. */
    static final int CROWN_ROSES = 520;
    /** Angel levels by roses given in a room. */
    static final Object[][] ANGEL_LEVELS = {{520, "初级天使"}, {1314, "中级天使"}, {5200, "高级天使"}, {13140, "守护天使"}};
    /** Rose red pack sizes: id, roses, shares. */
    static final String[][] RED_PACK_SPECS = {{"1", "100", "5"}, {"2", "520", "10"}, {"3", "1314", "20"}};
    static final int RED_PACK_EXPIRE_MINUTES = 30;
    static final int[] PK_MINUTES = {3, 5, 10, 15, 30};
    static final int[] AUCTION_DAYS = {1, 7, 30};
    static final String[] AUCTION_RELATIONS = {"守护", "CP", "闺蜜", "兄弟", "师徒"};
    /** How long an auction takes, in minutes (the relation it sells lasts its days). */
    static final int AUCTION_MINUTES = 5;
    /** Room types that take part in two-room PKs, the hours (first and last) a two-room PK may start, and a round's minutes. */
    static final List<String> TWO_ROOM_PK_TYPES = List.of("GLODSEVENANGEL", "GLODNINEANGEL", "SING", "NINESING");
    static final int TWO_ROOM_PK_FIRST_HOUR = 0;
    static final int TWO_ROOM_PK_LAST_HOUR = 23;
    static final int TWO_ROOM_PK_MINUTES = 5;
    /** How long after a two-room PK begins the rooms that read it show its start. */
    static final long TWO_ROOM_PK_START_SHOWN_MS = 30_000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Registers the endpoints and puts the effect and picture placeholders the answers name into the
     * store's files (served under their static/ path).
     */
    static void register(Map<String, Route> r, Store store) {
        // gifts
        r.put("api/gift/giftList", c -> display(c, catalogue(c, "NORMAL", "VEHICLE")));
        r.put("api/gift/propGiftList", c -> display(c, catalogue(c, "PROP")));
        r.put("api/gift/packageList", RoomFeatureRoutes::packageList);
        r.put("api/gift/strokeGiftList", c -> display(c, decorationGifts(c, "AVATARSTROKE")));
        r.put("api/gift/giftListByType", RoomFeatureRoutes::giftListByType);
        r.put("api/gift/sendGift", RoomFeatureRoutes::sendGift);
        // wishes
        r.put("api/wish/wishList", RoomFeatureRoutes::wishList);
        r.put("api/wish/setWishList", RoomFeatureRoutes::setWishList);
        // ranks and crowns
        r.put("api/liveRoom/giftRank", RoomFeatureRoutes::giftRank);
        r.put("api/liveRoom/angelRankList", RoomFeatureRoutes::angelRank);
        r.put("api/liveRoom/crownList", RoomFeatureRoutes::crownList);
        r.put("api/liveRoom/confirmCrown", RoomFeatureRoutes::confirmCrown);
        r.put("api/liveRoom/crownEffectPlayed", c -> {
            room(c);
            return null;
        });
        // lovers and friends made in a room
        r.putIfAbsent("api/liveRoom/agreeLover", RoomFeatureRoutes::agreeLover);
        r.putIfAbsent("api/friend/makeFriend", RoomFeatureRoutes::makeFriend);
        // red packs
        r.put("api/redPack/roseRedPackSpec", RoomFeatureRoutes::redPackSpecs);
        r.put("api/redPack/sendRoseRedPack", RoomFeatureRoutes::sendRoseRedPack);
        r.put("api/liveRoom/redPackStatus", RoomFeatureRoutes::redPackStatus);
        r.put("api/redPack/searchRedPackDetail", RoomFeatureRoutes::searchRedPack);
        r.put("api/redPack/openRedPack", RoomFeatureRoutes::openRedPack);
        r.put("api/redPack/grabRedPackList", RoomFeatureRoutes::grabList);
        r.put("api/redPack/withdrawRedPack", RoomFeatureRoutes::withdrawRedPack);
        // PK and auction
        r.put("api/meetingPk/pkSetData", RoomFeatureRoutes::pkSetData);
        r.put("api/meetingPk/startPk", RoomFeatureRoutes::startPk);
        r.put("api/meetingPk/stopPk", RoomFeatureRoutes::stopPk);
        r.put("api/meetingPk/goldPkData", c -> goldPkData(c, room(c)));
        r.put("api/meetingPk/setAutoReceipt", RoomFeatureRoutes::setAutoReceipt);
        r.put("api/meetingPk/endAuction", RoomFeatureRoutes::endAuction);
        // the zodiac guess game
        r.put("api/zodiacGame/start", RoomFeatureRoutes::startZodiac);
        r.put("api/zodiacGame/selectCard", RoomFeatureRoutes::selectZodiacCard);
        r.put("api/zodiacGame/guessData", c -> zodiacPacket(c, room(c)));
        r.put("api/zodiacGame/choose", RoomFeatureRoutes::chooseZodiac);

        store.files.put("static/effect/apply_blind.svga", svga("apply_blind"));
        store.files.put("static/effect/lover_bind.pag", pag("lover_bind"));
        store.files.put("static/effect/crown.svga", svga("crown"));
        for (JsonElement e : store.gifts) {
            String id = str(e.getAsJsonObject(), "giftId");
            store.files.put("static/gift/gift_" + id + ".png", png());
            if (!e.getAsJsonObject().has("giftPic")) e.getAsJsonObject().addProperty("giftPic", "static/gift/gift_" + id + ".png");
            if (num(e.getAsJsonObject(), "giftPrice") >= 52) store.files.put("static/effect/gift_" + id + ".svga", svga("gift_" + id));
        }
        for (JsonElement e : store.decorations) {
            String svga = str(e.getAsJsonObject(), "svgaUrl");
            if (svga.startsWith("static/") && !store.files.containsKey(svga)) store.files.put(svga, svga(svga));
            for (String key : new String[]{"iconUrl", "cornerMarkUrl", "goodUserIdImageUrl"}) {
                String pic = str(e.getAsJsonObject(), key);
                if (pic.startsWith("static/")) store.files.putIfAbsent(pic, png());
            }
        }
        for (JsonElement poster : store.seed.getAsJsonObject("wallet").getAsJsonArray("invitePosters")) store.files.put(poster.getAsString(), png());
    }

    // ---- gifts -----------------------------------------------------------------------------------

    /** The gift panel's answer: the gifts, the user's balance and the effect tables. */
    static JsonObject display(Call c, JsonArray gifts) {
        JsonObject u = c.store.userByToken(c.token);
        JsonObject out = new JsonObject();
        out.addProperty("balance", u == null ? "0" : String.valueOf(num(u, "balance")));
        out.add("giftList", gifts);
        JsonArray effects = new JsonArray();
        JsonObject crown = new JsonObject();
        crown.addProperty("effectsType", "CROWN");
        crown.addProperty("giftEffects", c.baseUrl + "static/effect/crown.svga");
        effects.add(crown);
        out.add("effectsList", effects);
        JsonArray configs = new JsonArray();
        for (JsonElement e : c.store.decorations) {
            JsonObject d = e.getAsJsonObject();
            if (!"VEHICLE".equals(str(d, "type")) || str(d, "svgaUrl").isEmpty()) continue;
            JsonObject config = new JsonObject();
            config.addProperty("comingEffectsUrl", url(c, str(d, "svgaUrl")));
            config.addProperty("avatarForKey", "avatar");
            config.addProperty("otherAvatarForKey", "otherAvatar");
            config.addProperty("descForKey", "desc");
            config.addProperty("nameForKey", "name");
            config.addProperty("scaleModeFull", "0");
            configs.add(config);
        }
        out.add("effectConfig", configs);
        out.addProperty("activityPicUrl", "");
        out.addProperty("activityWebUrl", "");
        return out;
    }

    /** The catalogue's gifts of the given types, as the panel shows them. */
    static JsonArray catalogue(Call c, String... types) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.store.gifts) {
            JsonObject g = e.getAsJsonObject();
            String type = str(g, "giftType").isEmpty() ? "NORMAL" : str(g, "giftType");
            for (String t : types) if (t.equals(type)) out.add(giftItem(c, g));
        }
        return out;
    }

    static JsonObject giftItem(Call c, JsonObject g) {
        String id = str(g, "giftId");
        int price = num(g, "giftPrice");
        JsonObject item = new JsonObject();
        item.addProperty("giftId", Integer.parseInt(id));
        item.addProperty("giftName", str(g, "giftName"));
        item.addProperty("giftPrice", price);
        item.addProperty("giftPic", c.baseUrl + "static/gift/gift_" + id + ".png");
        item.addProperty("giftEffects", price >= 52 ? c.baseUrl + "static/effect/gift_" + id + ".svga" : "");
        item.addProperty("giftPlayType", price >= 52 ? "SPECIAL" : price == 1 ? "DOUBLEHIT" : "NORMAL");
        item.addProperty("giftNum", 1);
        item.addProperty("giftBalance", "0");
        item.addProperty("back", price >= 520 ? "1" : "0");
        return item;
    }

    /** The decorations of [type] offered as gifts (one period of the decoration's days each). */
    static JsonArray decorationGifts(Call c, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.store.decorations) {
            JsonObject d = e.getAsJsonObject();
            if (!type.equals(str(d, "type"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("giftId", DECORATION_GIFT_BASE + Integer.parseInt(str(d, "id")));
            item.addProperty("giftName", str(d, "name"));
            item.addProperty("giftPrice", num(d, "price"));
            item.addProperty("giftPic", url(c, str(d, "iconUrl")));
            item.addProperty("giftEffects", url(c, str(d, "svgaUrl")));
            item.addProperty("giftPlayType", type.equals("AVATARSTROKE") ? "STROKE" : type.equals("VEHICLE") ? "SPECIAL" : "NORMAL");
            item.addProperty("giftNum", 1);
            item.addProperty("giftBalance", "0");
            item.addProperty("back", "1");
            out.add(item);
        }
        return out;
    }

    static Object giftListByType(Call c) throws ApiError {
        String type = c.need("giftType");
        if (type.equals("BUBBLE")) return display(c, decorationGifts(c, "CHATBUBBLE"));
        return display(c, decorationGifts(c, type));
    }

    /** The user's own free gifts, with how many of each are left. */
    static Object packageList(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonArray out = new JsonArray();
        for (JsonObject p : objects(array(u, "giftPackage"))) {
            if (num(p, "num") <= 0) continue;
            JsonObject item = gift(c, str(p, "giftId"));
            if (item == null) continue;
            item.addProperty("giftBalance", String.valueOf(num(p, "num")));
            out.add(item);
        }
        return display(c, out);
    }

    /** The gift [giftId] as the panel shows it (a decoration above the id offset); null when unknown. */
    static JsonObject gift(Call c, String giftId) {
        int id;
        try {
            id = Integer.parseInt(giftId);
        } catch (NumberFormatException e) {
            return null;
        }
        if (id > DECORATION_GIFT_BASE) {
            JsonObject d = decoration(c, String.valueOf(id - DECORATION_GIFT_BASE));
            if (d == null) return null;
            for (JsonElement e : decorationGifts(c, str(d, "type"))) {
                if (num(e.getAsJsonObject(), "giftId") == id) return e.getAsJsonObject();
            }
            return null;
        }
        for (JsonElement e : c.store.gifts) {
            if (giftId.equals(str(e.getAsJsonObject(), "giftId"))) return giftItem(c, e.getAsJsonObject());
        }
        return null;
    }

    /**
     * Sends [giftNum] of [giftId] to each of [toUserId] (an array or one id) in the room: roses (or
     * free gifts for giftType FREE) are taken from the sender, the receivers earn. An exclusive
     * room's minute ("sendGiftScene" EXCLUSIVE without a gift) pays the room's seat price in roses to
     * its owner.
     */
    static Object sendGift(Call c) throws ApiError {
        JsonObject u = c.user();
        String me = str(u, "userId");
        JsonObject room = roomOrNull(c);
        List<String> receivers = receivers(c);
        String giftId = c.str("giftId");
        int count = Math.max(1, c.num("giftNum", 1));
        if (giftId.isEmpty() && "EXCLUSIVE".equals(c.str("sendGiftScene")) && room != null) {
            giftId = roseGiftId(c);
            count = RoomRoutes.EXCLUSIVE_SEAT_ROSES;
            if (receivers.isEmpty()) receivers.add(str(room, "ownerId"));
        }
        if (receivers.isEmpty()) throw new ApiError(400, "缺少参数 toUserId");
        if (giftId.isEmpty()) throw new ApiError(400, "缺少参数 giftId");
        JsonObject gift = gift(c, giftId);
        if (gift == null) throw new ApiError(3101, "礼物不存在");
        for (String receiver : receivers) {
            if (c.store.users.get(receiver) == null) throw new ApiError(1007, "用户不存在");
        }
        int price = num(gift, "giftPrice");
        int each = price * count;
        boolean free = "FREE".equals(c.str("giftType"));
        if (free) {
            JsonObject own = packageEntry(u, giftId);
            if (own == null || num(own, "num") < count * receivers.size()) throw new ApiError(3102, "背包礼物数量不足");
            own.addProperty("num", num(own, "num") - count * receivers.size());
        } else {
            int cost = each * receivers.size();
            if (num(u, "balance") < cost) throw new ApiError(WalletRoutes.NOT_ENOUGH_ROSES, "玫瑰余额不足，请先充值");
            u.addProperty("balance", num(u, "balance") - cost);
            record(u, "CONSUME", "赠送礼物 " + str(gift, "giftName") + "x" + count, String.valueOf(cost));
        }
        boolean wish = false;
        boolean pking = false;
        JsonObject pk = room == null ? null : runningPk(room);
        for (String receiver : receivers) {
            JsonObject to = c.store.users.get(receiver);
            MineRoutes.recordGift(c.store, me, receiver, giftId, count);
            JsonArray records = MineRoutes.seedArray(c.store, "giftRecords");
            JsonObject last = records.get(records.size() - 1).getAsJsonObject();
            last.addProperty("roses", each);
            if (room != null) last.addProperty("roomId", str(room, "roomId"));
            if (Integer.parseInt(giftId) > DECORATION_GIFT_BASE) giveDecoration(c, to, String.valueOf(Integer.parseInt(giftId) - DECORATION_GIFT_BASE), count);
            if (!free) {
                double income = each * RECEIVER_YUAN_PER_ROSE;
                to.addProperty("cashBalance", dbl(to, "cashBalance") + income);
                record(to, "EARN", "收到礼物 " + str(gift, "giftName") + "x" + count, money(income));
            }
            if (room != null) wish |= addToWish(room, receiver, giftId, count, u);
            if (pk != null) pking |= addToPk(pk, me, receiver, each);
        }
        JsonObject out = new JsonObject();
        out.addProperty("balance", String.valueOf(num(u, "balance")));
        out.addProperty("hasFreeTimes", "0");
        out.addProperty("giftId", giftId);
        out.addProperty("giftType", free ? "FREE" : "NOTFREE");
        out.addProperty("customLiveRoomId", room == null ? "" : str(room, "roomId"));
        out.addProperty("isWishGift", wish ? "1" : "0");
        out.addProperty("isPking", pking ? "1" : "0");
        out.addProperty("isGameGift", "0");
        out.addProperty("pkType", pk == null ? "" : str(pk, "pkType"));
        out.addProperty("isHotRecommend", "0");
        return out;
    }

    private static List<String> receivers(Call c) {
        List<String> out = new ArrayList<>();
        JsonElement to = c.body.get("toUserId");
        if (to != null && to.isJsonArray()) {
            for (JsonElement e : to.getAsJsonArray()) if (!e.getAsString().isEmpty()) out.add(e.getAsString());
        } else if (to != null && !to.isJsonNull()) {
            for (String id : to.getAsString().split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    private static String roseGiftId(Call c) throws ApiError {
        for (JsonElement e : c.store.gifts) {
            if (num(e.getAsJsonObject(), "giftPrice") == 1) return str(e.getAsJsonObject(), "giftId");
        }
        throw new ApiError(3101, "礼物不存在");
    }

    private static JsonObject packageEntry(JsonObject u, String giftId) {
        for (JsonObject p : objects(array(u, "giftPackage"))) if (giftId.equals(str(p, "giftId"))) return p;
        return null;
    }

    /** Adds [count] periods of the decoration to what [to] owns, like a bought one given as a present. */
    private static void giveDecoration(Call c, JsonObject to, String decorationId, int count) {
        JsonObject d = decoration(c, decorationId);
        if (d == null) return;
        long add = (long) Math.max(1, num(d, "days")) * count * 86400L;
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject owned : objects(array(to, "decorates"))) {
            if (decorationId.equals(str(owned, "id")) && owned.get("expireAt").getAsLong() > now) {
                owned.addProperty("expireAt", owned.get("expireAt").getAsLong() + add);
                return;
            }
        }
        JsonObject owned = new JsonObject();
        owned.addProperty("id", decorationId);
        owned.addProperty("type", str(d, "type"));
        owned.addProperty("expireAt", now + add);
        owned.addProperty("isDefault", "0");
        owned.addProperty("mysteryShow", "3");
        owned.addProperty("obtain", "好友赠送");
        array(to, "decorates").add(owned);
    }

    private static JsonObject decoration(Call c, String id) {
        for (JsonElement e : c.store.decorations) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    // ---- wishes ------------------------------------------------------------------------------------

    /** The wishes [userId] set in the room, with their progress and the avatars of the latest givers. */
    static Object wishList(Call c) throws ApiError {
        JsonObject room = room(c);
        String userId = c.str("userId").isEmpty() ? str(room, "ownerId") : c.str("userId");
        JsonArray out = new JsonArray();
        for (JsonObject w : objects(array(sub(room, "wishes"), userId))) {
            JsonObject gift = gift(c, str(w, "giftId"));
            if (gift == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("wishId", str(w, "wishId"));
            item.addProperty("giftId", str(w, "giftId"));
            item.addProperty("giftName", str(gift, "giftName"));
            item.addProperty("giftPrice", String.valueOf(num(gift, "giftPrice")));
            item.addProperty("giftIcon", c.baseUrl + str(gift, "giftPic"));
            item.addProperty("giftEffects", str(gift, "giftEffects"));
            item.addProperty("giftPlayType", str(gift, "giftPlayType"));
            item.addProperty("needNum", num(w, "needNum"));
            item.addProperty("completeNum", num(w, "completeNum"));
            JsonArray avatars = new JsonArray();
            for (String giver : strings(array(w, "givers"))) {
                JsonObject g = c.store.users.get(giver);
                if (g != null && avatars.size() < 3) avatars.add(str(g, "avatarUrl"));
            }
            item.add("userAvatarList", avatars);
            out.add(item);
        }
        return out;
    }

    /** Replaces the caller's wishes in the room (at most three); a kept wish (sent with its wishId) keeps its id and progress. */
    static Object setWishList(Call c) throws ApiError {
        JsonObject room = room(c);
        String me = str(c.user(), "userId");
        JsonElement list = c.body.get("wishList");
        if (list == null || !list.isJsonArray()) throw new ApiError(400, "缺少参数 wishList");
        JsonArray old = array(sub(room, "wishes"), me);
        JsonArray wishes = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject w = e.getAsJsonObject();
            String giftId = str(w, "giftId");
            int need = num(w, "needNum");
            if (gift(c, giftId) == null) throw new ApiError(3101, "礼物不存在");
            if (need <= 0) throw new ApiError(400, "心愿数量有误");
            JsonObject wish = null;
            String wishId = str(w, "wishId");
            for (JsonObject o : objects(old)) if (wish == null && !wishId.isEmpty() && wishId.equals(str(o, "wishId")) && giftId.equals(str(o, "giftId")) && !wishes.contains(o)) wish = o;
            if (wish == null) {
                wish = new JsonObject();
                wish.addProperty("wishId", Long.toHexString(RANDOM.nextLong()));
                wish.addProperty("giftId", giftId);
                wish.addProperty("completeNum", 0);
                wish.add("givers", new JsonArray());
            }
            wish.addProperty("needNum", need);
            wishes.add(wish);
        }
        if (wishes.size() > 3) throw new ApiError(400, "最多设置3个心愿");
        sub(room, "wishes").add(me, wishes);
        return null;
    }

    /** Counts a gift towards [receiver]'s first wish of that gift in the room not yet full; true when there is one. */
    private static boolean addToWish(JsonObject room, String receiver, String giftId, int count, JsonObject sender) {
        for (JsonObject w : objects(array(sub(room, "wishes"), receiver))) {
            if (!giftId.equals(str(w, "giftId")) || num(w, "completeNum") >= num(w, "needNum")) continue;
            w.addProperty("completeNum", num(w, "completeNum") + count);
            JsonArray givers = array(w, "givers");
            String id = str(sender, "userId");
            JsonArray moved = new JsonArray();
            moved.add(id);
            for (String g : strings(givers)) if (!g.equals(id)) moved.add(g);
            w.add("givers", moved);
            return true;
        }
        return false;
    }

    // ---- ranks and crowns ------------------------------------------------------------------------------

    /** The gift records of the room, oldest first. */
    private static List<JsonObject> roomRecords(Call c, JsonObject room) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : objects(MineRoutes.seedArray(c.store, "giftRecords"))) {
            if (str(room, "roomId").equals(str(r, "roomId"))) out.add(r);
        }
        return out;
    }

    private static int roses(Call c, JsonObject record) {
        if (record.has("roses")) return num(record, "roses");
        JsonObject gift = gift(c, str(record, "giftId"));
        return gift == null ? 0 : num(gift, "giftPrice") * num(record, "giftNum");
    }

    /** Roses by giver, most first, of [records] (to [toUserId] only, when given). */
    private static List<Map.Entry<String, Integer>> givers(Call c, List<JsonObject> records, String toUserId) {
        Map<String, Integer> by = new LinkedHashMap<>();
        for (JsonObject r : records) {
            if (toUserId != null && !toUserId.equals(str(r, "toUserId"))) continue;
            by.merge(str(r, "fromUserId"), roses(c, r), Integer::sum);
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(by.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        return ranked;
    }

    /** Who gave [userId] roses in the room, most first, a page at a time; total = all the roses. */
    static Object giftRank(Call c) throws ApiError {
        JsonObject room = room(c);
        String userId = c.need("userId");
        List<Map.Entry<String, Integer>> ranked = givers(c, roomRecords(c, room), userId);
        int total = 0;
        for (Map.Entry<String, Integer> e : ranked) total += e.getValue();
        int from = (Math.max(1, c.num("page", 1)) - 1) * RoomRoutes.PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(ranked.size(), from + RoomRoutes.PAGE_SIZE); i++) {
            JsonObject item = userItem(c, ranked.get(i).getKey());
            if (item == null) continue;
            item.addProperty("amount", String.valueOf(ranked.get(i).getValue()));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", String.valueOf(total));
        return out;
    }

    /** The room's givers as angels: roses given, the level reached and the distance to the next. */
    static Object angelRank(Call c) throws ApiError {
        JsonObject room = room(c);
        List<String> crowned = strings(array(room, "crowned"));
        JsonArray out = new JsonArray();
        int index = 0;
        for (Map.Entry<String, Integer> e : givers(c, roomRecords(c, room), null)) {
            JsonObject u = c.store.users.get(e.getKey());
            if (u == null) continue;
            int roses = e.getValue();
            JsonObject item = new JsonObject();
            item.addProperty("userId", e.getKey());
            item.addProperty("nickName", str(u, "nickName"));
            item.addProperty("avatarUrl", str(u, "avatarUrl"));
            item.addProperty("mysteryMan", str(u, "mysteryMan"));
            item.addProperty("amount", String.valueOf(roses));
            item.addProperty("isTop", index == 0 ? 1 : 0);
            String next = "";
            int distance = 0;
            for (Object[] level : ANGEL_LEVELS) {
                if (roses < (Integer) level[0]) {
                    next = (String) level[1];
                    distance = (Integer) level[0] - roses;
                    break;
                }
            }
            item.addProperty("nextAngelName", next);
            item.addProperty("nextAngelDistance", next.isEmpty() ? "" : String.valueOf(distance));
            item.addProperty("canCrown", roses >= CROWN_ROSES ? "1" : "0");
            item.addProperty("canCrownAngelName", roses >= CROWN_ROSES ? levelName(roses) : "");
            item.addProperty("crownUrl", "");
            item.addProperty("hasCrowned", crowned.contains(e.getKey()) ? "1" : "0");
            out.add(item);
            index++;
        }
        return out;
    }

    private static String levelName(int roses) {
        String name = "";
        for (Object[] level : ANGEL_LEVELS) if (roses >= (Integer) level[0]) name = (String) level[1];
        return name;
    }

    /** The crowns the room's seated users can wear: each one's top giver, once enough roses came in. */
    static Object crownList(Call c) throws ApiError {
        JsonObject room = room(c);
        JsonObject out = new JsonObject();
        out.addProperty("type", 0);
        out.add("crownList", crowns(c, room));
        return out;
    }

    static JsonArray crowns(Call c, JsonObject room) {
        List<JsonObject> records = roomRecords(c, room);
        JsonArray list = new JsonArray();
        for (JsonObject seat : objects(array(room, "seats"))) {
            String angel = str(seat, "userId");
            if (angel.isEmpty()) continue;
            List<Map.Entry<String, Integer>> ranked = givers(c, records, angel);
            int total = 0;
            for (Map.Entry<String, Integer> e : ranked) total += e.getValue();
            if (total < CROWN_ROSES || ranked.isEmpty()) continue;
            JsonObject a = c.store.users.get(angel);
            JsonObject g = c.store.users.get(ranked.get(0).getKey());
            if (a == null || g == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("angelUserId", angel);
            item.addProperty("angelNickName", str(a, "nickName"));
            item.addProperty("angelAvatarUrl", str(a, "avatarUrl"));
            item.addProperty("angelMysteryMan", str(a, "mysteryMan"));
            item.addProperty("guardUserId", str(g, "userId"));
            item.addProperty("guardNickName", str(g, "nickName"));
            item.addProperty("guardAvatarUrl", str(g, "avatarUrl"));
            item.addProperty("guardMysteryMan", str(g, "mysteryMan"));
            item.addProperty("guardAmount", String.valueOf(ranked.get(0).getValue()));
            item.addProperty("totalAmount", String.valueOf(total));
            item.addProperty("angelLevel", levelName(total));
            item.addProperty("guardEffectType", "CROWN");
            list.add(item);
        }
        return list;
    }

    /** The owner puts the crowns on: their guards are kept as the room's crowned. */
    static Object confirmCrown(Call c) throws ApiError {
        JsonObject room = room(c);
        ownerOnly(c, room);
        JsonArray crowns = crowns(c, room);
        if (crowns.size() == 0) throw new ApiError(3201, "暂无可加冕的天使");
        JsonArray crowned = array(room, "crowned");
        for (JsonElement e : crowns) {
            String guard = str(e.getAsJsonObject(), "guardUserId");
            if (!strings(crowned).contains(guard)) crowned.add(guard);
        }
        return null;
    }

    // ---- lovers and friends ------------------------------------------------------------------------------

    /** The caller agrees to be [fromUserId]'s lover (the other asked in the room); neither may have one already. */
    static Object agreeLover(Call c) throws ApiError {
        JsonObject me = c.user();
        room(c);
        String from = c.need("fromUserId");
        if (c.store.users.get(from) == null) throw new ApiError(1007, "用户不存在");
        if (from.equals(str(me, "userId"))) throw new ApiError(400, "不能和自己成为情侣");
        for (JsonObject love : objects(MineRoutes.seedArray(c.store, "loves"))) {
            if (!"LOVING".equals(str(love, "loveStatus"))) continue;
            for (String id : new String[]{from, str(me, "userId")}) {
                if (id.equals(str(love, "initiatorId")) || id.equals(str(love, "acceptorId"))) throw new ApiError(3601, "对方或你已有情侣");
            }
        }
        JsonObject love = new JsonObject();
        love.addProperty("loveId", Long.toHexString(RANDOM.nextLong()));
        love.addProperty("initiatorId", from);
        love.addProperty("acceptorId", str(me, "userId"));
        love.addProperty("loveStatus", "LOVING");
        love.addProperty("level", "1");
        love.addProperty("releasePrice", "520");
        love.addProperty("sendGift", "0");
        MineRoutes.seedArray(c.store, "loves").add(love);
        return null;
    }

    /** The caller and [userId] become friends (each in the other's "friends"). */
    static Object makeFriend(Call c) throws ApiError {
        JsonObject me = c.user();
        String other = c.need("userId");
        JsonObject u = c.store.users.get(other);
        if (u == null) throw new ApiError(1007, "用户不存在");
        if (other.equals(str(me, "userId"))) throw new ApiError(400, "不能添加自己为好友");
        if (strings(array(u, "blacks")).contains(str(me, "userId"))) throw new ApiError(3602, "对方已将你拉黑");
        if (!strings(array(me, "friends")).contains(other)) array(me, "friends").add(other);
        if (!strings(array(u, "friends")).contains(str(me, "userId"))) array(u, "friends").add(str(me, "userId"));
        return null;
    }

    // ---- red packs --------------------------------------------------------------------------------------

    static Object redPackSpecs(Call c) throws ApiError {
        c.user();
        JsonArray out = new JsonArray();
        for (String[] spec : RED_PACK_SPECS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", spec[0]);
            item.addProperty("rose", spec[1]);
            item.addProperty("num", spec[2]);
            out.add(item);
        }
        return out;
    }

    /** Sends a rose red pack of spec [id] into the room: its roses leave the sender at once, split into random shares. */
    static Object sendRoseRedPack(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject room = room(c);
        String[] spec = null;
        for (String[] s : RED_PACK_SPECS) if (s[0].equals(c.need("id"))) spec = s;
        if (spec == null) throw new ApiError(3301, "红包规格不存在");
        int total = Integer.parseInt(spec[1]);
        int shares = Integer.parseInt(spec[2]);
        if (num(u, "balance") < total) throw new ApiError(WalletRoutes.NOT_ENOUGH_ROSES, "玫瑰余额不足，请先充值");
        u.addProperty("balance", num(u, "balance") - total);
        record(u, "CONSUME", "发送直播间红包", String.valueOf(total));
        JsonObject pack = new JsonObject();
        pack.addProperty("redPackId", Long.toHexString(RANDOM.nextLong()));
        pack.addProperty("roomId", str(room, "roomId"));
        pack.addProperty("senderId", str(u, "userId"));
        pack.addProperty("redPackType", "LIVEROOMROSEPACK");
        pack.addProperty("totalAmount", total);
        pack.add("shares", split(total, shares));
        pack.add("grabs", new JsonArray());
        LocalDateTime now = LocalDateTime.now();
        pack.addProperty("startTime", now.format(TIME));
        pack.addProperty("expireTime", now.plusMinutes(RED_PACK_EXPIRE_MINUTES).format(TIME));
        MineRoutes.seedArray(c.store, "redPacks").add(pack);
        JsonObject out = new JsonObject();
        out.addProperty("redPackId", str(pack, "redPackId"));
        out.addProperty("balance", String.valueOf(num(u, "balance")));
        return out;
    }

    /** [total] roses in [shares] random parts of at least one rose each. */
    private static JsonArray split(int total, int shares) {
        int[] parts = new int[shares];
        int left = total - shares;
        for (int i = 0; i < shares; i++) parts[i] = 1;
        for (int i = 0; i < left; i++) parts[RANDOM.nextInt(shares)]++;
        JsonArray out = new JsonArray();
        for (int p : parts) out.add(p);
        return out;
    }

    /** The room's red pack now on the floating view: the oldest one still open; status "0" before its start, "1" open, "" when none. */
    static Object redPackStatus(Call c) throws ApiError {
        JsonObject room = room(c);
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject p : objects(MineRoutes.seedArray(c.store, "redPacks"))) {
            if (str(room, "roomId").equals(str(p, "roomId")) && packState(p).equals("OPEN")) open.add(p);
        }
        JsonObject out = new JsonObject();
        if (open.isEmpty()) {
            out.addProperty("redPackId", "");
            out.addProperty("status", "");
            return out;
        }
        JsonObject p = open.get(0);
        JsonObject sender = c.store.users.get(str(p, "senderId"));
        out.addProperty("redPackId", str(p, "redPackId"));
        out.addProperty("redPackNum", String.valueOf(open.size()));
        out.addProperty("startTime", str(p, "startTime"));
        out.addProperty("redPackType", str(p, "redPackType"));
        out.addProperty("status", LocalDateTime.parse(str(p, "startTime"), TIME).isAfter(LocalDateTime.now()) ? "0" : "1");
        out.addProperty("avatarUrl", sender == null ? "" : str(sender, "avatarUrl"));
        return out;
    }

    /** "OPEN" while shares are left and it has not expired, else "EMPTY" or "EXPIRED". */
    private static String packState(JsonObject p) {
        if (array(p, "grabs").size() >= array(p, "shares").size()) return "EMPTY";
        if (LocalDateTime.parse(str(p, "expireTime"), TIME).isBefore(LocalDateTime.now())) return "EXPIRED";
        return "OPEN";
    }

    private static JsonObject pack(Call c) throws ApiError {
        String id = c.str("redPackId").isEmpty() ? c.str("id") : c.str("redPackId");
        if (id.isEmpty()) throw new ApiError(400, "缺少参数 redPackId");
        for (JsonObject p : objects(MineRoutes.seedArray(c.store, "redPacks"))) if (id.equals(str(p, "redPackId"))) return p;
        throw new ApiError(3302, "红包不存在");
    }

    private static JsonObject grabOf(JsonObject p, String userId) {
        for (JsonObject g : objects(array(p, "grabs"))) if (userId.equals(str(g, "userId"))) return g;
        return null;
    }

    /**
     * The pack as its dialog shows it; status for the caller: "0" not started, "1" can be grabbed,
     * "2" grabbed, "3" none left or expired.
     */
    static Object searchRedPack(Call c) throws ApiError {
        String me = str(c.user(), "userId");
        JsonObject p = pack(c);
        JsonObject sender = c.store.users.get(str(p, "senderId"));
        int grabbed = 0;
        for (JsonObject g : objects(array(p, "grabs"))) grabbed += num(g, "rose");
        String status;
        if (grabOf(p, me) != null) status = "2";
        else if (!packState(p).equals("OPEN")) status = "3";
        else if (LocalDateTime.parse(str(p, "startTime"), TIME).isAfter(LocalDateTime.now())) status = "0";
        else status = "1";
        JsonObject out = new JsonObject();
        out.addProperty("redPackId", str(p, "redPackId"));
        out.addProperty("redPackType", str(p, "redPackType"));
        out.addProperty("status", status);
        out.addProperty("startTime", str(p, "startTime"));
        out.addProperty("expireTime", str(p, "expireTime"));
        out.addProperty("totalAmount", String.valueOf(num(p, "totalAmount")));
        out.addProperty("roseAmount", String.valueOf(grabbed));
        out.addProperty("leftRoseAmount", String.valueOf(num(p, "totalAmount") - grabbed));
        out.addProperty("finishAmount", String.valueOf(grabbed));
        out.addProperty("nickName", sender == null ? "" : str(sender, "nickName"));
        out.addProperty("avatarUrl", sender == null ? "" : str(sender, "avatarUrl"));
        out.add("giftList", new JsonArray());
        out.add("inviteList", new JsonArray());
        return out;
    }

    /** Grabs the next share: once per user, not before the start, not when none is left. */
    static Object openRedPack(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject p = pack(c);
        if (grabOf(p, str(u, "userId")) != null) throw new ApiError(3303, "你已经领过这个红包了");
        String state = packState(p);
        if (state.equals("EMPTY")) throw new ApiError(3304, "手慢了，红包已被抢完");
        if (state.equals("EXPIRED")) throw new ApiError(3305, "红包已过期");
        if (LocalDateTime.parse(str(p, "startTime"), TIME).isAfter(LocalDateTime.now())) throw new ApiError(3306, "红包还未开始");
        int rose = array(p, "shares").get(array(p, "grabs").size()).getAsInt();
        JsonObject grab = new JsonObject();
        grab.addProperty("userId", str(u, "userId"));
        grab.addProperty("rose", rose);
        grab.addProperty("time", LocalDateTime.now().format(TIME));
        array(p, "grabs").add(grab);
        u.addProperty("balance", num(u, "balance") + rose);
        array(u, "redPackGrabs").add(str(p, "redPackId"));
        JsonObject out = new JsonObject();
        out.addProperty("rose", String.valueOf(rose));
        out.addProperty("balance", String.valueOf(num(u, "balance")));
        return out;
    }

    /** Who grabbed what of the pack, in order. */
    static Object grabList(Call c) throws ApiError {
        c.user();
        JsonObject p = pack(c);
        int total = 0;
        JsonArray wins = new JsonArray();
        for (JsonObject g : objects(array(p, "grabs"))) {
            JsonObject u = c.store.users.get(str(g, "userId"));
            total += num(g, "rose");
            JsonObject item = new JsonObject();
            item.addProperty("userId", str(g, "userId"));
            item.addProperty("nickName", u == null ? "" : str(u, "nickName"));
            item.addProperty("avatarUrl", u == null ? "" : str(u, "avatarUrl"));
            item.addProperty("rose", String.valueOf(num(g, "rose")));
            item.addProperty("giftIcon", "");
            item.addProperty("giftNum", "");
            wins.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("grabNum", String.valueOf(array(p, "grabs").size()));
        out.addProperty("redPackNum", String.valueOf(array(p, "shares").size()));
        out.addProperty("roseTotal", String.valueOf(total));
        out.addProperty("giftIcon", "");
        out.addProperty("giftNum", "");
        out.addProperty("giftPrice", "");
        out.add("winList", wins);
        return out;
    }

    /** The user's red pack takings: every grab's roses, and the friends the user invited. */
    static Object withdrawRedPack(Call c) throws ApiError {
        JsonObject u = c.user();
        String me = str(u, "userId");
        int total = 0;
        for (JsonObject p : objects(MineRoutes.seedArray(c.store, "redPacks"))) {
            JsonObject g = grabOf(p, me);
            if (g != null) total += num(g, "rose");
        }
        JsonArray invites = new JsonArray();
        for (JsonObject other : c.store.users.values()) {
            if (!me.equals(str(other, "inviterId"))) continue;
            JsonObject item = new JsonObject();
            for (String k : new String[]{"userId", "nickName", "avatarUrl", "sex"}) item.addProperty(k, str(other, k));
            invites.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalAmount", String.valueOf(total));
        out.addProperty("roseAmount", String.valueOf(total));
        out.addProperty("leftRoseAmount", "0");
        out.addProperty("status", total > 0 ? "2" : "0");
        out.addProperty("nickName", str(u, "nickName"));
        out.addProperty("avatarUrl", str(u, "avatarUrl"));
        out.add("inviteList", invites);
        out.add("giftList", new JsonArray());
        return out;
    }

    // ---- PK and auction ---------------------------------------------------------------------------------------

    /** The settings offered to the owner: durations, auction days and relations, and the last PK's sides. */
    static Object pkSetData(Call c) throws ApiError {
        JsonObject room = room(c);
        JsonObject out = new JsonObject();
        JsonArray red = new JsonArray();
        JsonArray blue = new JsonArray();
        JsonObject last = room.has("pk") ? room.getAsJsonObject("pk") : null;
        if (last != null && "GROUP".equals(str(last, "pkType"))) {
            for (JsonObject m : objects(array(last, "userPkData"))) {
                JsonObject item = m.deepCopy();
                item.addProperty("amount", 0);
                item.addProperty("customSelect", true);
                ("REDGROUP".equals(str(m, "pkUserGroup")) ? red : blue).add(item);
            }
        }
        out.add("redGroup", red);
        out.add("blueGroup", blue);
        JsonArray times = new JsonArray();
        for (int t : PK_MINUTES) times.add(t);
        out.add("times", times);
        JsonArray days = new JsonArray();
        for (int d : AUCTION_DAYS) days.add(d);
        out.add("auctionTimes", days);
        JsonArray relations = new JsonArray();
        for (String s : AUCTION_RELATIONS) relations.add(s);
        out.add("relationList", relations);
        return out;
    }

    /**
     * The owner starts a PK: SINGLE (every seated guest for themselves), GROUP (red and blue sides),
     * AUCTION (a seated guest's relation sold to the top giver), or a DANMUGAME / TWOROOMPK between sides.
     */
    static Object startPk(Call c) throws ApiError {
        JsonObject room = room(c);
        ownerOnly(c, room);
        if (runningPk(room) != null) throw new ApiError(3401, "当前有PK正在进行中");
        String type = c.need("pkType");
        JsonObject pk = new JsonObject();
        pk.addProperty("pkType", type);
        pk.addProperty("pkStatus", "1");
        JsonArray members = new JsonArray();
        int minutes = Math.max(1, c.num("duration", 5));
        JsonObject opponent = null;
        switch (type) {
            case "SINGLE":
                for (JsonObject seat : objects(array(room, "seats"))) {
                    String id = str(seat, "userId");
                    if (!id.isEmpty() && !id.equals(str(room, "ownerId"))) members.add(member(c, id, "", str(seat, "position")));
                }
                if (members.size() < 2) throw new ApiError(3402, "麦上至少需要两位嘉宾");
                break;
            case "GROUP":
            case "DANMUGAME":
                for (String id : list(c, "redGroupUserList")) members.add(member(c, id, "REDGROUP", position(room, id)));
                for (String id : list(c, "blueGroupUserList")) members.add(member(c, id, "BLUEGROUP", position(room, id)));
                if (list(c, "redGroupUserList").isEmpty() || list(c, "blueGroupUserList").isEmpty()) {
                    throw new ApiError(3403, "红方和蓝方都至少包含一个成员");
                }
                break;
            case "AUCTION":
                List<String> auctioned = list(c, "auctionedUserId");
                if (auctioned.isEmpty()) throw new ApiError(400, "缺少参数 auctionedUserId");
                if (c.str("relation").isEmpty()) throw new ApiError(400, "缺少参数 relation");
                JsonObject seller = c.store.users.get(auctioned.get(0));
                if (seller == null) throw new ApiError(1007, "用户不存在");
                members.add(member(c, auctioned.get(0), "", position(room, auctioned.get(0))));
                pk.addProperty("auctionRelation", c.str("relation"));
                pk.addProperty("auctionDuration", String.valueOf(minutes));
                pk.addProperty("auctionStartingPrice", Math.max(1, c.num("startingPrice", 1)));
                pk.addProperty("auctionedUserId", auctioned.get(0));
                minutes = AUCTION_MINUTES;
                break;
            case "TWOROOMPK":
                int[] hours = twoRoomPkHours(room);
                int hour = LocalDateTime.now().getHour();
                if (!TWO_ROOM_PK_TYPES.contains(str(room, "roomType"))) throw new ApiError(400, "不支持的PK类型");
                if (hour < hours[0] || hour > hours[1]) throw new ApiError(3407, "当前不在PK时间内");
                opponent = twoRoomOpponent(c, room);
                // without a room to meet, this one waits for the next room that starts
                if (opponent == null) pk.addProperty("pkStatus", "0");
                minutes = TWO_ROOM_PK_MINUTES;
                break;
            default:
                throw new ApiError(400, "不支持的PK类型");
        }
        pk.add("userPkData", members);
        pk.add("senderPkData", new JsonArray());
        pk.addProperty("pkEndTime", LocalDateTime.now().plusMinutes(minutes).format(TIME));
        room.add("pk", pk);
        if (opponent != null) {
            pk.addProperty("startedAt", System.currentTimeMillis());
            pk.addProperty("redRoomId", str(opponent, "roomId"));
            pk.addProperty("blueRoomId", str(room, "roomId"));
            opponent.add("pk", pk.deepCopy());
        }
        return null;
    }

    /** What a room's detail tells of two-room PKs: whether its type takes part, and the hours one may start. */
    static void twoRoomPkInfo(JsonObject room, JsonObject out) {
        int[] hours = twoRoomPkHours(room);
        out.addProperty("canShowTwoRoomPk", TWO_ROOM_PK_TYPES.contains(str(room, "roomType")) ? "1" : "0");
        out.addProperty("twoRoomPkStartTime", String.valueOf(hours[0]));
        out.addProperty("twoRoomPkEndTime", String.valueOf(hours[1]));
        out.addProperty("twoRoomPkTime", "每天" + hours[0] + ":00-" + hours[1] + ":59可发起PK");
    }

    /** The room's own hours for two-room PKs where it has them, else the usual ones. */
    private static int[] twoRoomPkHours(JsonObject room) {
        return new int[]{room.has("twoRoomPkStartTime") ? num(room, "twoRoomPkStartTime") : TWO_ROOM_PK_FIRST_HOUR,
            room.has("twoRoomPkEndTime") ? num(room, "twoRoomPkEndTime") : TWO_ROOM_PK_LAST_HOUR};
    }

    /** The room a two-room PK starting in [room] meets: one waiting for a match, else a live one that accepts PKs by itself and is free. */
    private static JsonObject twoRoomOpponent(Call c, JsonObject room) {
        JsonObject accepting = null;
        for (JsonObject other : objects(c.store.rooms)) {
            if (other == room || !TWO_ROOM_PK_TYPES.contains(str(other, "roomType")) || !"LIVING".equals(str(other, "livingStatus"))) continue;
            JsonObject pk = runningPk(other);
            if (pk == null && accepting == null && "1".equals(str(other, "autoReceiptPk"))) accepting = other;
            if (pk != null && "TWOROOMPK".equals(str(pk, "pkType")) && "0".equals(str(pk, "pkStatus"))) return other;
        }
        return accepting;
    }

    private static List<String> list(Call c, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = c.body.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement id : e.getAsJsonArray()) out.add(id.getAsString());
        return out;
    }

    private static String position(JsonObject room, String userId) {
        for (JsonObject seat : objects(array(room, "seats"))) if (userId.equals(str(seat, "userId"))) return str(seat, "position");
        return "";
    }

    private static JsonObject member(Call c, String userId, String group, String position) throws ApiError {
        JsonObject u = c.store.users.get(userId);
        if (u == null) throw new ApiError(1007, "用户不存在");
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("nickName", str(u, "nickName"));
        m.addProperty("avatarUrl", str(u, "avatarUrl"));
        m.addProperty("mysteryMan", str(u, "mysteryMan"));
        m.addProperty("pkUserGroup", group);
        m.addProperty("position", position);
        m.addProperty("amount", 0);
        return m;
    }

    /** The room's PK while it runs or (a two-room PK) waits for a match; one whose time is up is ended first; null otherwise. */
    static JsonObject runningPk(JsonObject room) {
        if (!room.has("pk")) return null;
        JsonObject pk = room.getAsJsonObject("pk");
        if (!"1".equals(str(pk, "pkStatus")) && !"0".equals(str(pk, "pkStatus"))) return null;
        if (!LocalDateTime.parse(str(pk, "pkEndTime"), TIME).isAfter(LocalDateTime.now())) {
            end(pk);
            return null;
        }
        return pk;
    }

    private static void end(JsonObject pk) {
        pk.addProperty("pkStatus", "2");
        pk.addProperty("pkEndTime", LocalDateTime.now().format(TIME));
    }

    /** Counts a gift of [roses] from [sender] to [receiver] in the PK; true when it counted. */
    private static boolean addToPk(JsonObject pk, String sender, String receiver, int roses) {
        String type = str(pk, "pkType");
        // in a two-room PK every gift of the room counts for its side
        if (type.equals("TWOROOMPK")) {
            if (!"1".equals(str(pk, "pkStatus"))) return false;
            pk.addProperty("amount", num(pk, "amount") + roses);
            return true;
        }
        JsonObject target = null;
        for (JsonObject m : objects(array(pk, "userPkData"))) if (receiver.equals(str(m, "userId"))) target = m;
        if (target == null) return false;
        if (!type.equals("AUCTION")) target.addProperty("amount", num(target, "amount") + roses);
        JsonObject giver = null;
        for (JsonObject s : objects(array(pk, "senderPkData"))) if (sender.equals(str(s, "userId"))) giver = s;
        if (giver == null) {
            giver = new JsonObject();
            giver.addProperty("userId", sender);
            giver.addProperty("amount", 0);
            giver.addProperty("pkUserGroup", str(target, "pkUserGroup"));
            array(pk, "senderPkData").add(giver);
        }
        giver.addProperty("amount", num(giver, "amount") + roses);
        giver.addProperty("sendTimestamp", System.currentTimeMillis());
        return true;
    }

    /** The room's PK as the room draws it; pkStatus "" when it never had one. */
    static Object goldPkData(Call c, JsonObject room) {
        runningPk(room);
        JsonObject out = new JsonObject();
        if (!room.has("pk")) {
            out.addProperty("pkStatus", "");
            out.addProperty("pkType", "");
            return out;
        }
        JsonObject pk = room.getAsJsonObject("pk");
        for (String k : new String[]{"pkType", "pkStatus", "pkEndTime", "auctionRelation", "auctionDuration"}) out.addProperty(k, str(pk, k));
        out.addProperty("auctionStartingPrice", num(pk, "auctionStartingPrice"));
        JsonArray members = array(pk, "userPkData").deepCopy();
        List<JsonObject> sorted = objects(members);
        sorted.sort((a, b) -> num(b, "amount") - num(a, "amount"));
        for (int i = 0; i < sorted.size(); i++) sorted.get(i).addProperty("rank", i + 1);
        out.add("userPkData", members);
        JsonArray senders = new JsonArray();
        List<JsonObject> bySum = objects(array(pk, "senderPkData"));
        bySum.sort((a, b) -> num(b, "amount") - num(a, "amount"));
        for (JsonObject s : bySum) {
            JsonObject u = c.store.users.get(str(s, "userId"));
            JsonObject item = s.deepCopy();
            item.addProperty("nickName", u == null ? "" : str(u, "nickName"));
            item.addProperty("avatarUrl", u == null ? "" : str(u, "avatarUrl"));
            item.addProperty("mysteryMan", u == null ? "" : str(u, "mysteryMan"));
            senders.add(item);
        }
        out.add("senderPkData", senders);
        out.add("redGroupTopSender", topSenders(senders, "REDGROUP"));
        out.add("blueGroupTopSender", topSenders(senders, "BLUEGROUP"));
        out.add("topSender", topSenders(senders, null));
        JsonObject seller = c.store.users.get(str(pk, "auctionedUserId"));
        out.addProperty("auctionedUserNickName", seller == null ? "" : str(seller, "nickName"));
        out.addProperty("auctionedUserAvatarUrl", seller == null ? "" : str(seller, "avatarUrl"));
        JsonObject buyer = c.store.users.get(str(pk, "buyerId"));
        out.addProperty("auctionUserNickName", buyer == null ? "" : str(buyer, "nickName"));
        out.addProperty("auctionUserAvatarUrl", buyer == null ? "" : str(buyer, "avatarUrl"));
        out.addProperty("winScore", str(pk, "winScore"));
        out.add("twoRoomPkData", twoRoomPkData(c, pk));
        // a two-room PK that has just begun: the rooms show its start
        boolean begun = pk.has("startedAt") && System.currentTimeMillis() - pk.get("startedAt").getAsLong() < TWO_ROOM_PK_START_SHOWN_MS;
        out.addProperty("customPkAction", "TWOROOMPK".equals(str(pk, "pkType")) && "1".equals(str(pk, "pkStatus")) && begun ? "1" : "");
        return out;
    }

    /** Both sides of a two-room PK: each room (by its id, as the rooms name themselves), its owner and the roses its room received. */
    private static JsonObject twoRoomPkData(Call c, JsonObject pk) {
        JsonObject out = new JsonObject();
        for (String side : new String[]{"red", "blue"}) {
            JsonObject r = roomById(c, str(pk, side + "RoomId"));
            if (r == null) continue;
            JsonObject owner = c.store.users.get(str(r, "ownerId"));
            JsonObject theirs = r.has("pk") ? r.getAsJsonObject("pk") : new JsonObject();
            out.addProperty(side + "RoomName", str(r, "roomId"));
            out.addProperty(side + "NickName", owner == null ? "" : str(owner, "nickName"));
            out.addProperty(side + "AvatarUrl", owner == null ? "" : str(owner, "avatarUrl"));
            out.addProperty(side + "Amount", String.valueOf(num(theirs, "amount")));
        }
        return out;
    }

    private static JsonObject roomById(Call c, String roomId) {
        for (JsonObject r : objects(c.store.rooms)) if (!roomId.isEmpty() && roomId.equals(str(r, "roomId"))) return r;
        return null;
    }

    private static JsonArray topSenders(JsonArray senders, String group) {
        JsonArray out = new JsonArray();
        for (JsonObject s : objects(senders)) {
            if (group != null && !group.equals(str(s, "pkUserGroup"))) continue;
            if (out.size() < 3) out.add(str(s, "avatarUrl"));
        }
        return out;
    }

    /** The owner ends the PK (punish 1: the loser takes the penalty); the winner's side scores. */
    static Object stopPk(Call c) throws ApiError {
        JsonObject room = room(c);
        ownerOnly(c, room);
        JsonObject pk = runningPk(room);
        if (pk == null) throw new ApiError(3404, "当前没有进行中的PK");
        int red = 0;
        int blue = 0;
        int best = 0;
        for (JsonObject m : objects(array(pk, "userPkData"))) {
            if ("REDGROUP".equals(str(m, "pkUserGroup"))) red += num(m, "amount");
            if ("BLUEGROUP".equals(str(m, "pkUserGroup"))) blue += num(m, "amount");
            best = Math.max(best, num(m, "amount"));
        }
        // a two-room PK ends in both rooms; the winning room's roses are its score
        List<JsonObject> sides = new ArrayList<>(List.of(pk));
        for (String side : new String[]{"redRoomId", "blueRoomId"}) {
            JsonObject other = roomById(c, str(pk, side));
            JsonObject theirs = other == null || other == room ? null : runningPk(other);
            if (theirs != null && str(theirs, "redRoomId").equals(str(pk, "redRoomId"))) sides.add(theirs);
        }
        if ("TWOROOMPK".equals(str(pk, "pkType"))) for (JsonObject side : sides) best = Math.max(best, num(side, "amount"));
        for (JsonObject side : sides) {
            side.addProperty("winScore", String.valueOf(Math.max(best, Math.max(red, blue))));
            side.addProperty("punish", c.num("punish", 0));
            end(side);
        }
        return null;
    }

    static Object setAutoReceipt(Call c) throws ApiError {
        JsonObject room = room(c);
        ownerOnly(c, room);
        room.addProperty("autoReceiptPk", "1".equals(c.need("autoReceipt")) ? "1" : "0");
        return null;
    }

    /**
     * The owner closes the auction: endType "1" sells the relation to the top giver (it lasts the
     * auction's days), "2" lets it go unsold. A sale needs a giver who reached the starting price.
     */
    static Object endAuction(Call c) throws ApiError {
        JsonObject room = room(c);
        ownerOnly(c, room);
        JsonObject pk = runningPk(room);
        if (pk == null || !"AUCTION".equals(str(pk, "pkType"))) throw new ApiError(3405, "当前没有进行中的拍卖");
        String endType = c.need("endType");
        if (endType.equals("1")) {
            JsonObject top = null;
            for (JsonObject s : objects(array(pk, "senderPkData"))) if (top == null || num(s, "amount") > num(top, "amount")) top = s;
            if (top == null || num(top, "amount") < num(pk, "auctionStartingPrice")) throw new ApiError(3406, "无人达到起拍价，只能流拍");
            pk.addProperty("buyerId", str(top, "userId"));
            JsonObject relation = new JsonObject();
            relation.addProperty("buyerId", str(top, "userId"));
            relation.addProperty("sellerId", str(pk, "auctionedUserId"));
            relation.addProperty("relation", str(pk, "auctionRelation"));
            relation.addProperty("closingPrice", num(top, "amount"));
            relation.addProperty("expireAt", System.currentTimeMillis() + Math.max(1, num(pk, "auctionDuration")) * 86_400_000L);
            MineRoutes.seedArray(c.store, "auctionRelations").add(relation);
        }
        pk.addProperty("auctionEndType", endType);
        end(pk);
        return null;
    }

    // ---- the zodiac guess game ------------------------------------------------------------------------------

    /** The owner starts a round: [userId], on a seat, sets the question. */
    static Object startZodiac(Call c) throws ApiError {
        JsonObject room = room(c);
        ownerOnly(c, room);
        String promoter = c.need("userId");
        if (position(room, promoter).isEmpty()) throw new ApiError(3501, "出题人需在麦上");
        JsonObject game = new JsonObject();
        game.addProperty("questionUserId", promoter);
        game.addProperty("questionKeyId", "0");
        game.addProperty("state", "CHOOSING");
        game.add("guesses", new JsonObject());
        room.add("zodiac", game);
        return zodiacBean(c, room, game, "0", null);
    }

    /** The question's card from the one who sets it; anyone else's pick is a guess, right when it is the card. */
    static Object selectZodiacCard(Call c) throws ApiError {
        JsonObject room = room(c);
        String me = str(c.user(), "userId");
        String keyId = c.need("keyId");
        int key;
        try {
            key = Integer.parseInt(keyId);
        } catch (NumberFormatException e) {
            key = 0;
        }
        if (key < 1 || key > 12) throw new ApiError(400, "生肖有误");
        JsonObject game = room.has("zodiac") ? room.getAsJsonObject("zodiac") : null;
        if (game == null || "OVER".equals(str(game, "state"))) throw new ApiError(3502, "游戏未开始");
        if (me.equals(str(game, "questionUserId"))) {
            if (!"CHOOSING".equals(str(game, "state"))) throw new ApiError(3503, "不能猜自己出的题");
            game.addProperty("questionKeyId", keyId);
            game.addProperty("state", "GUESSING");
            return zodiacBean(c, room, game, "1", null);
        }
        if (!"GUESSING".equals(str(game, "state"))) throw new ApiError(3504, "出题人还在选牌");
        JsonObject guesses = game.getAsJsonObject("guesses");
        guesses.addProperty(me, keyId);
        game.addProperty("guessTimes", num(game, "guessTimes") + 1);
        boolean right = keyId.equals(str(game, "questionKeyId"));
        if (right) {
            game.addProperty("state", "OVER");
            game.addProperty("answerUserId", me);
        }
        JsonObject bean = zodiacBean(c, room, game, right ? "2" : "1", me);
        bean.addProperty("keyId", keyId);
        bean.addProperty("guessResult", right ? "1" : "0");
        return bean;
    }

    /**
     * The owner's choice for the running game: "3" stops it, "1" ends it to start anew from the game
     * entrance, "2" lets the round go on.
     */
    static Object chooseZodiac(Call c) throws ApiError {
        JsonObject room = room(c);
        ownerOnly(c, room);
        JsonObject game = room.has("zodiac") ? room.getAsJsonObject("zodiac") : null;
        if (game == null) throw new ApiError(3502, "游戏未开始");
        String choice = c.need("choice");
        if (choice.equals("1") || choice.equals("3")) game.addProperty("state", "OVER");
        else if (!choice.equals("2")) throw new ApiError(400, "参数有误");
        return zodiacPacket(c, room);
    }

    /** Each seated user's part in the game: the one who set the question, and each guess. */
    static Object zodiacPacket(Call c, JsonObject room) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        JsonObject game = room.has("zodiac") ? room.getAsJsonObject("zodiac") : null;
        if (game != null && !"OVER".equals(str(game, "state"))) {
            JsonObject guesses = game.getAsJsonObject("guesses");
            for (JsonObject seat : objects(array(room, "seats"))) {
                String id = str(seat, "userId");
                if (id.isEmpty()) continue;
                JsonObject bean = zodiacBean(c, room, game, "1", id);
                bean.addProperty("keyId", guesses.has(id) ? guesses.get(id).getAsString() : "");
                list.add(bean);
            }
        }
        out.addProperty("enterNeedCallback", game == null ? "0" : "1");
        out.add("gameListData", list);
        return out;
    }

    private static JsonObject zodiacBean(Call c, JsonObject room, JsonObject game, String action, String userId) {
        String asker = str(game, "questionUserId");
        JsonObject a = c.store.users.get(asker);
        JsonObject bean = new JsonObject();
        bean.addProperty("roomId", str(room, "roomId"));
        bean.addProperty("action", action);
        bean.addProperty("questionUserId", asker);
        // While the others guess, only the one who set the question sees the card.
        boolean hidden = "GUESSING".equals(str(game, "state")) && !asker.equals(str(c.store.userByToken(c.token), "userId"));
        bean.addProperty("questionKeyId", hidden ? "0" : str(game, "questionKeyId"));
        bean.addProperty("userId", userId == null ? asker : userId);
        bean.addProperty("nickName", a == null ? "" : str(a, "nickName"));
        bean.addProperty("avatarUrl", a == null ? "" : str(a, "avatarUrl"));
        bean.addProperty("mysteryMan", a == null ? "" : str(a, "mysteryMan"));
        bean.addProperty("guessTimes", String.valueOf(num(game, "guessTimes")));
        JsonObject answer = c.store.users.get(str(game, "answerUserId"));
        bean.addProperty("answerUserId", answer == null ? "" : str(answer, "userId"));
        bean.addProperty("answerNickName", answer == null ? "" : str(answer, "nickName"));
        if (answer != null) bean.addProperty("questionKeyId", str(game, "questionKeyId"));
        return bean;
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    /** The room named by "roomName", "roomId" or "room" (its id or name). */
    static JsonObject room(Call c) throws ApiError {
        for (String key : new String[]{"roomName", "roomId", "room"}) {
            if (!c.str(key).isEmpty()) return RoomRoutes.find(c, c.str(key));
        }
        throw new ApiError(400, "缺少参数 roomName");
    }

    private static JsonObject roomOrNull(Call c) {
        try {
            return room(c);
        } catch (ApiError e) {
            return null;
        }
    }

    private static void ownerOnly(Call c, JsonObject room) throws ApiError {
        if (!str(c.user(), "userId").equals(str(room, "ownerId"))) throw new ApiError(403, "无权操作!");
    }

    private static JsonObject userItem(Call c, String userId) {
        JsonObject u = c.store.users.get(userId);
        if (u == null) return null;
        JsonObject item = new JsonObject();
        for (String k : new String[]{"userId", "nickName", "avatarUrl", "age", "city", "sex", "mysteryMan"}) item.addProperty(k, str(u, k));
        return item;
    }

    /** A wallet record of one kind ("CONSUME" in roses, "EARN" in yuan), as the wallet screens list them. */
    private static void record(JsonObject u, String kind, String title, String amount) {
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("amount", amount);
        r.addProperty("dateTime", LocalDateTime.now().format(TIME));
        r.addProperty("status", "");
        r.addProperty("statusEnum", "");
        r.addProperty("cashBalance", money(dbl(u, "cashBalance")));
        array(sub(u, "walletRecords"), kind).add(r);
    }

    private static String url(Call c, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : c.baseUrl + path;
    }

    private static JsonObject sub(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static JsonArray array(JsonObject o, String key) {
        return MessageRoutes.array(o, key);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return (int) dbl(o, key);
    }

    private static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    // ---- generated placeholder files ---------------------------------------------------------------------------

    /** An SVGA 1.x file: a zip holding a one-frame, empty movie.spec. */
    static byte[] svga(String name) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("movie.spec"));
                String spec = "{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":750,\"height\":750},\"fps\":20,\"frames\":1},"
                        + "\"images\":{},\"sprites\":[],\"name\":\"" + name + "\"}";
                zip.write(spec.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A PAG file header with no layers. */
    static byte[] pag(String name) {
        byte[] tag = name.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[11 + tag.length];
        out[0] = 'P';
        out[1] = 'A';
        out[2] = 'G';
        out[3] = 1;
        out[4] = (byte) out.length;
        out[8] = 0;
        out[9] = 0;
        out[10] = (byte) tag.length;
        System.arraycopy(tag, 0, out, 11, tag.length);
        return out;
    }

    /** A small plain picture. */
    static byte[] png() {
        try {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, 0xF4A6B8);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", bytes);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
