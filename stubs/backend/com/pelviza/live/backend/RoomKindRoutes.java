// Stand-in for the app server's song-room (KTV), dating-PK and one-to-one call endpoints.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Song rooms keep their state in the room (the store's "rooms", found by id or name) under "ktv":
 * {queue: [{chooseId, singerUserId, chooserUserId, songCode, songName, songType}], singing (the
 * entry being sung, or absent), nextChooseId, nextPosition (the seat whose singer goes first),
 * overtakePrice, chooseGiftId}. Songs come from {@link #SONGS}; a user's sung songs are their
 * "sungSongs" (song codes). An entry without a song is a free-choice one ("随便唱").
 * <p>
 * Dating PKs are the seed's "datingPks": {pkId, redUserId, redRoom, blueUserId, blueRoom, startTime,
 * endTime, giveUpUserId, shown}; one round lasts {@link #PK_ROUND_MS}. A room takes invitations unless
 * its "pkOpen" is "0". The score of a side is the roses its host received during the round
 * (the seed's "giftRecords"). The stand-in has no second device to answer an invitation, so an
 * invited host accepts at once.
 * <p>
 * Calls are the seed's "calls": {roomName, ownerUserId, consumerUserId, price, startTime, endTime,
 * minutes, totalIncome}; the call detail answers the caller's last call of a room.
 */
public final class RoomKindRoutes {
    private RoomKindRoutes() {
    }

    static final int PAGE_SIZE = 20;
    static final long PK_ROUND_MS = 5 * 60 * 1000L;
    static final int DEFAULT_OVERTAKE_PRICE = 10;

    /** The song library: code, name, singer, type ("1" dual-mono, "4"/"6" multi-track, else single), seconds. */
    static final String[][] SONGS = {
            {"60001", "晴天小调", "林一", "1", "238"},
            {"60002", "海边的风", "周小禾", "4", "215"},
            {"60003", "夜空里的光", "陈星", "6", "246"},
            {"60004", "小城故事多", "王可", "1", "201"},
            {"60005", "想把你写成歌", "李暖", "4", "229"},
            {"60006", "七月的雨", "许南", "2", "198"},
            {"60007", "一起去看海", "赵遥", "1", "254"},
            {"60008", "慢慢喜欢你", "孙澈", "6", "263"},
            {"60009", "远方的信", "吴歌", "2", "222"},
            {"60010", "晚风告白", "郑青", "4", "207"},
    };

    private static final Random RANDOM = new Random();

    static void register(Map<String, Route> r) {
        // song room
        r.put("api/song/songList", RoomKindRoutes::songList);
        r.put("api/song/singOperate", RoomKindRoutes::singOperate);
        r.put("api/song/chosenSongList", c -> chosenSongList(c, room(c)));
        r.put("api/song/singQueue", RoomKindRoutes::singQueue);
        r.put("api/song/setSingQueue", RoomKindRoutes::setSingQueue);
        r.put("api/song/overtakePrice", RoomKindRoutes::overtakePrice);
        r.put("api/song/setOvertakePrice", RoomKindRoutes::setOvertakePrice);
        r.put("api/song/chooseSongGiftList", RoomKindRoutes::chooseSongGiftList);
        r.put("api/song/changeChooseSongGift", RoomKindRoutes::changeChooseSongGift);
        r.put("api/song/chooseSongGift", RoomKindRoutes::chooseSongGift);
        // dating PK
        r.put("api/meetingPk/inviteUserList", RoomKindRoutes::inviteUserList);
        r.put("api/meetingPk/invitePkAction", RoomKindRoutes::invitePkAction);
        r.put("api/meetingPk/setLiveRoomPkOpenStatus", RoomKindRoutes::setPkOpen);
        r.put("api/meetingPk/pkHistoryList", RoomKindRoutes::pkHistoryList);
        r.put("api/meetingPk/getMeetingPkData1", RoomKindRoutes::meetingPkData);
        r.put("api/meetingPk/giftRank", RoomKindRoutes::pkGiftRank);
        r.put("api/liveRoom/meetingPkStartSucceed", RoomKindRoutes::pkStartSucceed);
        // one-to-one call
        r.put("api/oneToOne/callDetail", RoomKindRoutes::callDetail);
    }

    // ---- songs -----------------------------------------------------------------------------------

    /** type "1": the library (filtered by searchKey); "2": the songs the caller has sung. */
    static Object songList(Call c) throws ApiError {
        JsonObject me = c.user();
        List<String> sung = MessageRoutes.ids(me, "sungSongs");
        String key = c.str("searchKey").trim();
        boolean sungOnly = "2".equals(c.str("type"));
        List<JsonObject> items = new ArrayList<>();
        for (String[] s : SONGS) {
            if (sungOnly && !sung.contains(s[0])) continue;
            if (!key.isEmpty() && !s[1].contains(key) && !s[2].contains(key)) continue;
            JsonObject song = song(s);
            song.addProperty("hadSing", sung.contains(s[0]) ? 1 : 0);
            items.add(song);
        }
        return page(c, items);
    }

    /** CHOOSESONG adds an entry (or sets the song of entry chooseId); STARTSING, ENDSING and DELSONG act on entry chooseId. */
    static Object singOperate(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject room = room(c);
        JsonObject ktv = ktv(room);
        String myId = id(me);
        String chooseId = c.str("chooseId");
        switch (c.need("singOperate")) {
            case "CHOOSESONG": {
                String singer = c.str("singerUserId").isEmpty() ? myId : c.str("singerUserId");
                if (!onSeat(room, singer)) throw new ApiError(4301, "该用户不在麦上，不能为其点歌");
                String[] s = findSong(c.str("songCode"));
                JsonObject entry = chooseId.isEmpty() || "0".equals(chooseId) ? null : entry(ktv, chooseId);
                if (entry == null) {
                    entry = new JsonObject();
                    int next = RoomRoutes.num(ktv, "nextChooseId") + 1;
                    ktv.addProperty("nextChooseId", next);
                    entry.addProperty("chooseId", String.valueOf(next));
                    entry.addProperty("singerUserId", singer);
                    entry.addProperty("chooserUserId", myId);
                    MessageRoutes.array(ktv, "queue").add(entry);
                } else if (!mayOperate(room, entry, myId)) {
                    throw new ApiError(4304, "只有演唱者或房主可以操作");
                }
                entry.addProperty("songCode", s == null ? "" : s[0]);
                entry.addProperty("songName", s == null ? "" : s[1]);
                entry.addProperty("songType", s == null ? "" : s[3]);
                return null;
            }
            case "STARTSING": {
                JsonObject entry = entry(ktv, c.need("chooseId"));
                if (entry == null) throw new ApiError(4305, "该歌曲已不在歌单中");
                if (!mayOperate(room, entry, myId)) throw new ApiError(4304, "只有演唱者或房主可以操作");
                if (ktv.has("singing")) throw new ApiError(4302, "当前有人正在演唱");
                MessageRoutes.array(ktv, "queue").remove(entry);
                entry.addProperty("startTime", System.currentTimeMillis());
                ktv.add("singing", entry);
                String code = RoomRoutes.str(entry, "songCode");
                JsonObject singer = c.store.users.get(RoomRoutes.str(entry, "singerUserId"));
                if (singer != null && !code.isEmpty() && !MessageRoutes.ids(singer, "sungSongs").contains(code)) {
                    MessageRoutes.array(singer, "sungSongs").add(code);
                }
                return null;
            }
            case "ENDSING": {
                if (!ktv.has("singing")) return null;
                JsonObject singing = ktv.getAsJsonObject("singing");
                if (!mayOperate(room, singing, myId)) throw new ApiError(4304, "只有演唱者或房主可以操作");
                ktv.remove("singing");
                return null;
            }
            case "DELSONG": {
                JsonObject entry = entry(ktv, c.need("chooseId"));
                if (entry == null) return null;
                if (!mayOperate(room, entry, myId) && !myId.equals(RoomRoutes.str(entry, "chooserUserId"))) {
                    throw new ApiError(4304, "只有演唱者或房主可以操作");
                }
                MessageRoutes.array(ktv, "queue").remove(entry);
                return null;
            }
            default:
                throw new ApiError(400, "不支持的点歌操作");
        }
    }

    /** The song being sung, the queue (the next position's singer first) and each seated singer's count. */
    static Object chosenSongList(Call c, JsonObject room) throws ApiError {
        c.user();
        JsonObject ktv = ktv(room);
        JsonObject out = new JsonObject();
        JsonArray songs = new JsonArray();
        for (JsonObject entry : queue(room)) songs.add(songItem(c, entry));
        out.add("songList", songs);
        out.addProperty("totalNum", String.valueOf(songs.size()));
        out.addProperty("ownerUserId", RoomRoutes.str(room, "ownerId"));
        out.add("singingSong", ktv.has("singing") ? songItem(c, ktv.getAsJsonObject("singing")) : new JsonObject());
        JsonArray singers = new JsonArray();
        for (Map.Entry<String, String> seat : seated(room).entrySet()) {
            if (seat.getValue().equals(RoomRoutes.str(room, "ownerId"))) continue;
            JsonObject u = c.store.users.get(seat.getValue());
            JsonObject singer = new JsonObject();
            singer.addProperty("position", seat.getKey());
            singer.addProperty("singerUserId", seat.getValue());
            singer.addProperty("singerAvatarUrl", u == null ? "" : RoomRoutes.str(u, "avatarUrl"));
            singer.addProperty("singerMysteryMan", u == null ? "" : RoomRoutes.str(u, "mysteryMan"));
            singer.addProperty("num", String.valueOf(countOf(room, seat.getValue())));
            singers.add(singer);
        }
        out.add("singerList", singers);
        return out;
    }

    /** Per seat position: "1" when the user on it has songs in the queue. */
    static Object singQueue(Call c) throws ApiError {
        c.user();
        JsonObject room = room(c);
        JsonObject out = new JsonObject();
        Map<String, String> seated = seated(room);
        for (int p = 0; p < 9; p++) {
            String user = seated.get(String.valueOf(p));
            out.addProperty(String.valueOf(p), user != null && countOf(room, user) > 0 ? "1" : "0");
        }
        return out;
    }

    static Object setSingQueue(Call c) throws ApiError {
        JsonObject room = ownRoom(c);
        String position = c.need("position");
        String user = seated(room).get(position);
        if (user == null || countOf(room, user) == 0) throw new ApiError(4303, "该麦位没有歌单，不能设置");
        ktv(room).addProperty("nextPosition", position);
        return null;
    }

    static Object overtakePrice(Call c) throws ApiError {
        c.user();
        JsonObject ktv = ktv(room(c));
        JsonObject out = new JsonObject();
        out.addProperty("price", ktv.has("overtakePrice") ? RoomRoutes.num(ktv, "overtakePrice") : DEFAULT_OVERTAKE_PRICE);
        return out;
    }

    static Object setOvertakePrice(Call c) throws ApiError {
        JsonObject room = ownRoom(c);
        int price = c.num("price", 0);
        if (price <= 0) throw new ApiError(4306, "底价不能为0");
        ktv(room).addProperty("overtakePrice", price);
        return null;
    }

    /** The room's gift for ordering songs and the gifts it may be changed to. */
    static Object chooseSongGiftList(Call c) throws ApiError {
        c.user();
        JsonObject room = room(c);
        String current = chooseGiftId(c, room);
        JsonObject out = chooseGift(c, current);
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.gifts) {
            JsonObject gift = chooseGift(c, RoomRoutes.str(e.getAsJsonObject(), "giftId"));
            gift.addProperty("isDefault", current.equals(RoomRoutes.str(gift, "giftId")) ? "1" : "0");
            list.add(gift);
        }
        out.add("giftList", list);
        return out;
    }

    static Object changeChooseSongGift(Call c) throws ApiError {
        JsonObject room = ownRoom(c);
        String giftId = c.need("giftId");
        if (gift(c, giftId) == null) throw new ApiError(4307, "礼物不存在");
        ktv(room).addProperty("chooseGiftId", giftId);
        return null;
    }

    /** The room's gift for ordering songs, with the number of songs the caller has in the queue. */
    static Object chooseSongGift(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject room = room(c);
        JsonObject out = chooseGift(c, chooseGiftId(c, room));
        int mine = 0;
        for (JsonObject entry : queue(room)) if (id(me).equals(RoomRoutes.str(entry, "chooserUserId"))) mine++;
        out.addProperty("hadChooseSongNum", String.valueOf(mine));
        return out;
    }

    private static JsonObject ktv(JsonObject room) {
        if (!room.has("ktv") || !room.get("ktv").isJsonObject()) room.add("ktv", new JsonObject());
        return room.getAsJsonObject("ktv");
    }

    private static JsonObject entry(JsonObject ktv, String chooseId) {
        for (JsonElement e : MessageRoutes.array(ktv, "queue")) {
            if (chooseId.equals(RoomRoutes.str(e.getAsJsonObject(), "chooseId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The queue in singing order: entries of the next position's singer first, then as chosen. */
    private static List<JsonObject> queue(JsonObject room) {
        JsonObject ktv = ktv(room);
        String first = seated(room).get(RoomRoutes.str(ktv, "nextPosition"));
        List<JsonObject> head = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonElement e : MessageRoutes.array(ktv, "queue")) {
            JsonObject entry = e.getAsJsonObject();
            (first != null && first.equals(RoomRoutes.str(entry, "singerUserId")) ? head : rest).add(entry);
        }
        head.addAll(rest);
        return head;
    }

    private static int countOf(JsonObject room, String userId) {
        int n = 0;
        for (JsonElement e : MessageRoutes.array(ktv(room), "queue")) {
            if (userId.equals(RoomRoutes.str(e.getAsJsonObject(), "singerUserId"))) n++;
        }
        return n;
    }

    /** Seat position to user: the owner on "0" while live, then the seats. */
    private static Map<String, String> seated(JsonObject room) {
        Map<String, String> out = new LinkedHashMap<>();
        if ("LIVING".equals(RoomRoutes.str(room, "livingStatus"))) out.put("0", RoomRoutes.str(room, "ownerId"));
        for (JsonElement e : MessageRoutes.array(room, "seats")) {
            JsonObject seat = e.getAsJsonObject();
            out.put(RoomRoutes.str(seat, "position"), RoomRoutes.str(seat, "userId"));
        }
        return out;
    }

    private static boolean onSeat(JsonObject room, String userId) {
        return seated(room).containsValue(userId);
    }

    private static boolean mayOperate(JsonObject room, JsonObject entry, String userId) {
        return userId.equals(RoomRoutes.str(entry, "singerUserId")) || userId.equals(RoomRoutes.str(room, "ownerId"));
    }

    private static JsonObject songItem(Call c, JsonObject entry) {
        JsonObject item = new JsonObject();
        for (String k : new String[]{"chooseId", "singerUserId", "songCode", "songName", "songType"}) {
            item.addProperty(k, RoomRoutes.str(entry, k));
        }
        JsonObject singer = c.store.users.get(RoomRoutes.str(entry, "singerUserId"));
        JsonObject chooser = c.store.users.get(RoomRoutes.str(entry, "chooserUserId"));
        item.addProperty("singerName", singer == null ? "" : RoomRoutes.str(singer, "nickName"));
        item.addProperty("singerAvatarUr", singer == null ? "" : RoomRoutes.str(singer, "avatarUrl"));
        item.addProperty("singerMysteryMan", singer == null ? "" : RoomRoutes.str(singer, "mysteryMan"));
        item.addProperty("chooserNickName", chooser == null ? "" : RoomRoutes.str(chooser, "nickName"));
        item.addProperty("chooserAvatarUrl", chooser == null ? "" : RoomRoutes.str(chooser, "avatarUrl"));
        item.addProperty("chooserMysteryMan", chooser == null ? "" : RoomRoutes.str(chooser, "mysteryMan"));
        return item;
    }

    private static String[] findSong(String code) {
        for (String[] s : SONGS) if (s[0].equals(code)) return s;
        return null;
    }

    private static JsonObject song(String[] s) {
        JsonObject song = new JsonObject();
        song.addProperty("songCode", Long.parseLong(s[0]));
        song.addProperty("songName", s[1]);
        song.addProperty("singer", s[2]);
        song.addProperty("songType", s[3]);
        song.addProperty("duration", s[4]);
        return song;
    }

    private static String chooseGiftId(Call c, JsonObject room) {
        String id = RoomRoutes.str(ktv(room), "chooseGiftId");
        if (!id.isEmpty() || c.store.gifts.size() == 0) return id;
        return RoomRoutes.str(c.store.gifts.get(0).getAsJsonObject(), "giftId");
    }

    private static JsonObject gift(Call c, String giftId) {
        for (JsonElement e : c.store.gifts) {
            if (giftId.equals(RoomRoutes.str(e.getAsJsonObject(), "giftId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject chooseGift(Call c, String giftId) {
        JsonObject gift = gift(c, giftId);
        JsonObject out = new JsonObject();
        out.addProperty("giftId", giftId);
        out.addProperty("giftName", gift == null ? "" : RoomRoutes.str(gift, "giftName"));
        out.addProperty("giftIcon", gift == null ? "" : c.baseUrl + RoomRoutes.str(gift, "giftPic"));
        out.addProperty("giftPrice", gift == null ? "0" : String.valueOf(RoomRoutes.num(gift, "giftPrice")));
        out.addProperty("giftEffects", gift == null ? "" : RoomRoutes.str(gift, "giftEffects"));
        out.addProperty("giftPlayType", gift == null ? "" : RoomRoutes.str(gift, "giftType"));
        return out;
    }

    // ---- dating PK -------------------------------------------------------------------------------

    /** type 1: friends hosting a dating room; 2: the other hosts of dating rooms. */
    static Object inviteUserList(Call c) throws ApiError {
        JsonObject me = c.user();
        boolean friendsOnly = c.num("type", 1) == 1;
        List<String> friends = MessageRoutes.ids(me, "friends");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject room : datingRooms(c)) {
            String owner = RoomRoutes.str(room, "ownerId");
            if (owner.equals(id(me)) || (friendsOnly && !friends.contains(owner))) continue;
            JsonObject u = c.store.users.get(owner);
            if (u == null) continue;
            JsonObject item = MessageRoutes.friendItem(u);
            item.addProperty("livingStatus", "LIVING");
            item.addProperty("roomId", RoomRoutes.str(room, "roomId"));
            item.addProperty("roomName", RoomRoutes.str(room, "roomName"));
            item.addProperty("roomType", RoomRoutes.str(room, "roomType"));
            items.add(item);
        }
        return page(c, items);
    }

    /** STARTPK invites host userId, RANDOMPK any host taking invitations; ENDPK and GIVEUPPK end the running PK. */
    static Object invitePkAction(Call c) throws ApiError {
        JsonObject room = ownRoom(c);
        String me = RoomRoutes.str(room, "ownerId");
        if (!"TWOPEOPLEROOM".equals(RoomRoutes.str(room, "roomType"))) throw new ApiError(4401, "只有约会房间可以PK");
        String action = c.need("pkAction");
        JsonObject running = runningPk(c, me);
        if ("ENDPK".equals(action) || "GIVEUPPK".equals(action)) {
            if (running != null) {
                running.addProperty("endTime", System.currentTimeMillis());
                if ("GIVEUPPK".equals(action)) running.addProperty("giveUpUserId", me);
            }
            return null;
        }
        if (running != null) throw new ApiError(4403, "正在PK中");
        JsonObject other;
        if ("STARTPK".equals(action)) {
            String target = c.need("userId");
            other = null;
            for (JsonObject r : datingRooms(c)) if (target.equals(RoomRoutes.str(r, "ownerId"))) other = r;
            if (other == null) throw new ApiError(4404, "对方不在直播中");
            if ("0".equals(RoomRoutes.str(other, "pkOpen"))) throw new ApiError(4405, "对方已关闭PK邀请");
            if (runningPk(c, target) != null) throw new ApiError(4406, "对方正在PK中");
        } else if ("RANDOMPK".equals(action)) {
            List<JsonObject> candidates = new ArrayList<>();
            for (JsonObject r : datingRooms(c)) {
                String owner = RoomRoutes.str(r, "ownerId");
                if (!owner.equals(me) && !"0".equals(RoomRoutes.str(r, "pkOpen")) && runningPk(c, owner) == null) candidates.add(r);
            }
            if (candidates.isEmpty()) throw new ApiError(4402, "暂无可匹配的PK对手");
            other = candidates.get(RANDOM.nextInt(candidates.size()));
        } else {
            throw new ApiError(400, "不支持的PK操作");
        }
        JsonArray pks = MineRoutes.seedArray(c.store, "datingPks");
        long now = System.currentTimeMillis();
        JsonObject pk = new JsonObject();
        pk.addProperty("pkId", String.valueOf(pks.size() + 1));
        pk.addProperty("redUserId", me);
        pk.addProperty("redRoom", RoomRoutes.str(room, "roomName"));
        pk.addProperty("blueUserId", RoomRoutes.str(other, "ownerId"));
        pk.addProperty("blueRoom", RoomRoutes.str(other, "roomName"));
        pk.addProperty("startTime", now);
        pk.addProperty("endTime", now + PK_ROUND_MS);
        pk.addProperty("giveUpUserId", "");
        pks.add(pk);
        return null;
    }

    static Object setPkOpen(Call c) throws ApiError {
        JsonObject room = ownRoom(c);
        String status = c.need("status");
        if (!"0".equals(status) && !"1".equals(status)) throw new ApiError(400, "状态错误");
        room.addProperty("pkOpen", status);
        return null;
    }

    /** The caller's PKs, newest first, each against its other host. */
    static Object pkHistoryList(Call c) throws ApiError {
        String me = id(c.user());
        List<JsonObject> items = new ArrayList<>();
        JsonArray pks = MineRoutes.seedArray(c.store, "datingPks");
        for (int i = pks.size() - 1; i >= 0; i--) {
            JsonObject pk = pks.get(i).getAsJsonObject();
            boolean red = me.equals(RoomRoutes.str(pk, "redUserId"));
            if (!red && !me.equals(RoomRoutes.str(pk, "blueUserId"))) continue;
            String otherId = RoomRoutes.str(pk, red ? "blueUserId" : "redUserId");
            JsonObject other = c.store.users.get(otherId);
            JsonObject item = other == null ? new JsonObject() : UserRoutes.pick(other, "nickName", "avatarUrl", "sex", "age", "levelUrl");
            item.addProperty("id", RoomRoutes.str(pk, "pkId"));
            item.addProperty("userId", otherId);
            item.addProperty("pkTime", time(pk.get("startTime").getAsLong()));
            item.addProperty("winStatus", ended(pk) ? winStatus(c, pk, me) : "");
            boolean canPk = false;
            for (JsonObject r : datingRooms(c)) {
                if (otherId.equals(RoomRoutes.str(r, "ownerId")) && !"0".equals(RoomRoutes.str(r, "pkOpen"))) canPk = true;
            }
            item.addProperty("canPk", canPk && runningPk(c, otherId) == null ? "1" : "0");
            items.add(item);
        }
        return page(c, items);
    }

    /** The room's running PK (red and blue hosts, roses each received, senders); empty when none. */
    static Object meetingPkData(Call c) throws ApiError {
        c.user();
        JsonObject room = RoomRoutes.find(c, c.need("roomName"));
        JsonObject pk = runningPk(c, RoomRoutes.str(room, "ownerId"));
        JsonObject out = new JsonObject();
        if (pk == null) return out;
        out.addProperty("redUserId", RoomRoutes.str(pk, "redUserId"));
        out.addProperty("blueUserId", RoomRoutes.str(pk, "blueUserId"));
        out.addProperty("redGiftNum", roses(c, pk, RoomRoutes.str(pk, "redUserId")));
        out.addProperty("blueGiftNum", roses(c, pk, RoomRoutes.str(pk, "blueUserId")));
        out.addProperty("giveUpUserId", RoomRoutes.str(pk, "giveUpUserId"));
        out.add("redSendGiftUserList", senderAvatars(c, pk, RoomRoutes.str(pk, "redUserId")));
        out.add("blueSendGiftUserList", senderAvatars(c, pk, RoomRoutes.str(pk, "blueUserId")));
        return out;
    }

    /** Who gave host userId roses during PK datingPkId, most first, and the total. */
    static Object pkGiftRank(Call c) throws ApiError {
        c.user();
        JsonObject pk = null;
        String pkId = c.need("datingPkId");
        for (JsonElement e : MineRoutes.seedArray(c.store, "datingPks")) {
            if (pkId.equals(RoomRoutes.str(e.getAsJsonObject(), "pkId"))) pk = e.getAsJsonObject();
        }
        if (pk == null) throw new ApiError(4407, "PK不存在");
        String host = c.need("userId");
        Map<String, Integer> bySender = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject record : records(c, pk, host)) {
            int roses = giftPrice(c, RoomRoutes.str(record, "giftId")) * Math.max(1, RoomRoutes.num(record, "giftNum"));
            bySender.merge(RoomRoutes.str(record, "fromUserId"), roses, Integer::sum);
            total += roses;
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(bySender.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : ranked) {
            JsonObject u = c.store.users.get(e.getKey());
            JsonObject item = u == null ? new JsonObject() : UserRoutes.pick(u, "nickName", "avatarUrl", "sex", "age", "city", "mysteryMan");
            item.addProperty("userId", e.getKey());
            item.addProperty("amount", String.valueOf(e.getValue()));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", String.valueOf(total));
        return out;
    }

    static Object pkStartSucceed(Call c) throws ApiError {
        JsonObject room = ownRoom(c);
        JsonObject pk = runningPk(c, RoomRoutes.str(room, "ownerId"));
        if (pk != null) pk.addProperty("shown", "1");
        return null;
    }

    private static List<JsonObject> datingRooms(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.store.rooms) {
            JsonObject r = e.getAsJsonObject();
            if ("TWOPEOPLEROOM".equals(RoomRoutes.str(r, "roomType")) && "LIVING".equals(RoomRoutes.str(r, "livingStatus"))) out.add(r);
        }
        return out;
    }

    private static boolean ended(JsonObject pk) {
        return pk.get("endTime").getAsLong() <= System.currentTimeMillis();
    }

    private static JsonObject runningPk(Call c, String host) {
        for (JsonElement e : MineRoutes.seedArray(c.store, "datingPks")) {
            JsonObject pk = e.getAsJsonObject();
            boolean mine = host.equals(RoomRoutes.str(pk, "redUserId")) || host.equals(RoomRoutes.str(pk, "blueUserId"));
            if (mine && !ended(pk)) return pk;
        }
        return null;
    }

    /** "1" won, "2" lost, "3" tie, for host me; a give-up loses. */
    private static String winStatus(Call c, JsonObject pk, String me) {
        String giveUp = RoomRoutes.str(pk, "giveUpUserId");
        if (!giveUp.isEmpty()) return giveUp.equals(me) ? "2" : "1";
        boolean red = me.equals(RoomRoutes.str(pk, "redUserId"));
        int mine = roses(c, pk, me);
        int theirs = roses(c, pk, RoomRoutes.str(pk, red ? "blueUserId" : "redUserId"));
        return mine == theirs ? "3" : mine > theirs ? "1" : "2";
    }

    private static List<JsonObject> records(Call c, JsonObject pk, String host) {
        long from = pk.get("startTime").getAsLong();
        long to = pk.get("endTime").getAsLong();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : MineRoutes.seedArray(c.store, "giftRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (!host.equals(RoomRoutes.str(record, "toUserId")) || !record.has("time")) continue;
            long t = record.get("time").getAsLong();
            if (t >= from && t <= to) out.add(record);
        }
        return out;
    }

    private static int roses(Call c, JsonObject pk, String host) {
        int roses = 0;
        for (JsonObject record : records(c, pk, host)) {
            roses += giftPrice(c, RoomRoutes.str(record, "giftId")) * Math.max(1, RoomRoutes.num(record, "giftNum"));
        }
        return roses;
    }

    private static JsonArray senderAvatars(Call c, JsonObject pk, String host) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject record : records(c, pk, host)) {
            String from = RoomRoutes.str(record, "fromUserId");
            JsonObject u = c.store.users.get(from);
            if (u == null || seen.contains(from)) continue;
            seen.add(from);
            out.add(RoomRoutes.str(u, "avatarUrl"));
        }
        return out;
    }

    private static int giftPrice(Call c, String giftId) {
        JsonObject gift = gift(c, giftId);
        return gift == null ? 0 : RoomRoutes.num(gift, "giftPrice");
    }

    // ---- one-to-one calls ------------------------------------------------------------------------

    /** The caller's last call of roomName: the other side, start, minutes and the host's income. */
    static Object callDetail(Call c) throws ApiError {
        String me = id(c.user());
        JsonObject call = call(c, c.need("roomName"));
        if (call == null) throw new ApiError(4503, "通话记录不存在");
        boolean host = me.equals(RoomRoutes.str(call, "ownerUserId"));
        if (!host && !me.equals(RoomRoutes.str(call, "consumerUserId"))) throw new ApiError(4503, "通话记录不存在");
        JsonObject other = c.store.users.get(RoomRoutes.str(call, host ? "consumerUserId" : "ownerUserId"));
        JsonObject out = new JsonObject();
        out.addProperty("nickName", other == null ? "" : RoomRoutes.str(other, "nickName"));
        out.addProperty("avatarUrl", other == null ? "" : RoomRoutes.str(other, "avatarUrl"));
        out.addProperty("startTime", time(call.get("startTime").getAsLong()));
        long end = call.get("endTime").getAsLong();
        long seconds = Math.max(0, ((end == 0 ? System.currentTimeMillis() : end) - call.get("startTime").getAsLong()) / 1000);
        out.addProperty("durationTimes", String.valueOf(call.has("minutes") ? RoomRoutes.num(call, "minutes") : Math.max(1, (seconds + 59) / 60)));
        out.addProperty("totalIncome", host ? RoomRoutes.str(call, "totalIncome").isEmpty() ? "0.00" : RoomRoutes.str(call, "totalIncome") : "0.00");
        return out;
    }

    /** The newest call of roomName. */
    private static JsonObject call(Call c, String roomName) {
        JsonArray calls = MineRoutes.seedArray(c.store, "calls");
        for (int i = calls.size() - 1; i >= 0; i--) {
            JsonObject call = calls.get(i).getAsJsonObject();
            if (!roomName.equals(RoomRoutes.str(call, "roomName"))) continue;
            return call;
        }
        return null;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The room named by "roomName" (its name or id). */
    private static JsonObject room(Call c) throws ApiError {
        return RoomRoutes.find(c, c.need("roomName"));
    }

    /** The caller's room named by "roomName"; 4308 when the caller does not own it. */
    private static JsonObject ownRoom(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject room = room(c);
        if (!id(me).equals(RoomRoutes.str(room, "ownerId"))) throw new ApiError(4308, "只有房主可以操作");
        return room;
    }

    private static String id(JsonObject user) {
        return RoomRoutes.str(user, "userId");
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private static JsonArray page(Call c, List<JsonObject> items) {
        int page = Math.max(1, c.num("page", 1));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) answer.add(items.get(i));
        return answer;
    }
}
