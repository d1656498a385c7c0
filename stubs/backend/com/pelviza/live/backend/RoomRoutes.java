// Stand-in for the app server's live-room endpoints: room lists, creating and entering rooms, seats, members, closing.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rooms are the store's "rooms": {roomId, roomName (the room's number people read, 100000 + its id; it
 * also names the room's RTC channel), roomType, title, ownerId, livingStatus
 * ("LIVING"/"CLOSED"), seats [{position, userId, muted}], applies [{userId, position, payStatus}],
 * members [userId], kicked [userId], rtcRemoved [userId] (kicked users the RTC service is yet to take out of the
 * room's channel, see RtcRoutes), muted [userId] (no chat in the room), managers [userId] (who manage the room
 * with its owner), welcome, announcement, autoAgree, …}. The owner sits on seat "0"
 * while the room is live. A room is found by its id or its name.
 * <p>
 * Entering: a closed room can't be entered; an exclusive room (a private date) opens only for its
 * owner and seated users — others apply with guestApplyJoin: women free, everyone else needs 20 roses,
 * since a seat there costs 20 roses a minute — and a training room only for its owner and trainees.
 * Room types that need a room card (three-seat, seven-seat and song rooms) are created only while the
 * user's card of that kind runs ("roomCardExpire", kept by the wallet routes).
 */
public final class RoomRoutes {
    private RoomRoutes() {
    }

    static final int PAGE_SIZE = 20;
    static final int EXCLUSIVE_SEAT_ROSES = 20;

    /** The room types a user may open: id, type, name, card kind ("" for none). */
    private static final String[][] TYPES = {
            {"1", "HALL", "三人相亲", "three"},
            {"2", "EXCLUSIVE", "专属相亲", ""},
            {"3", "SEVENFRIEND", "七人交友", "seven"},
            {"4", "SEVENANGEL", "七人天使", "seven"},
            {"5", "GLODSEVENANGEL", "金牌七人房", ""},
            {"6", "GLODNINEANGEL", "金牌九人房", ""},
            {"7", "TRAIN", "培训房", ""},
            {"8", "SING", "七人点歌", "sing"},
            {"9", "NINESING", "九人点歌", "sing"},
            {"10", "TWOPEOPLEROOM", "双人交友", ""},
    };

    static void register(Map<String, Route> r) {
        // lists
        r.put("api/liveRoom/roomList", RoomRoutes::roomList);
        r.put("api/liveRoom/makeFriendRoomList", c -> items(c, living(c, "SEVENFRIEND")));
        r.put("api/liveRoom/friendRoomCount", RoomRoutes::friendRoomCount);
        r.put("api/liveRoom/friendRoomList", RoomRoutes::friendRoomList);
        // creating, entering, closing
        r.put("api/liveRoom/checkPreCreateRoom", RoomRoutes::checkPreCreateRoom);
        r.put("api/liveRoom/createRoom", RoomRoutes::createRoom);
        r.put("api/liveRoom/roomDetail", c -> detail(c, room(c)));
        r.put("api/liveRoom/livePosition", RoomRoutes::livePosition);
        r.put("api/liveRoom/guestApplyJoin", RoomRoutes::guestApplyJoin);
        r.put("api/liveRoom/closeRoom", RoomRoutes::closeRoom);
        // the open room
        r.put("api/liveRoom/roomMemberData", RoomRoutes::roomMemberData);
        r.put("api/liveRoom/topThreeAdore", RoomRoutes::topThreeAdore);
        r.put("api/liveRoom/hotRecRankList", RoomRoutes::hotRecRank);
        r.put("api/liveRoom/onlineMembers", RoomRoutes::onlineMembers);
        r.put("api/liveRoom/operateMember", RoomRoutes::operateMember);
        r.put("api/liveRoom/heartBeat", c -> setRoom(c, "lastHeartbeat", String.valueOf(System.currentTimeMillis()), false));
        r.put("api/liveRoom/updateRoomStatus", c -> setRoom(c, "status", c.need("status"), true));
        r.put("api/liveRoom/updateAnnouncement", c -> setRoom(c, "announcement", c.str("announcement"), true));
        r.put("api/liveRoom/setAutoAgree", c -> setRoom(c, "autoAgree", c.need("autoAgree"), true));
        r.put("api/liveRoom/changeMicMode", c -> setRoom(c, "freeMic", c.need("freeMic"), true));
        r.put("api/liveRoom/updateHotness", RoomRoutes::updateHotness);
        r.put("api/liveRoom/shareRoom", RoomRoutes::shareRoom);
        // seats
        r.put("api/liveRoom/applySeat", RoomRoutes::applySeat);
        r.put("api/liveRoom/applyOperate", RoomRoutes::applyOperate);
        r.put("api/liveRoom/roomMemberManager", RoomRoutes::roomMemberManager);
        r.put("api/liveRoom/inviteSeat", RoomRoutes::inviteSeat);
        r.put("api/liveRoom/leaveSeat", RoomRoutes::leaveSeat);
        r.put("api/liveRoom/operateSeatUser", RoomRoutes::operateSeatUser);
    }

    // ---- lists ---------------------------------------------------------------------------------

    static Object roomList(Call c) throws ApiError {
        String listType = c.str("roomListType");
        List<JsonObject> rooms = living(c, null);
        if (listType.equals("MAKEFRIEND")) rooms = living(c, "SEVENFRIEND");
        if (listType.equals("DATING")) rooms = living(c, "TWOPEOPLEROOM");
        if (listType.equals("EXCLUSIVE")) rooms = living(c, "EXCLUSIVE");
        List<JsonObject> page = NearRoutes.page(c, rooms);
        JsonArray out = items(c, page);
        for (JsonElement e : out) e.getAsJsonObject().addProperty("roomListType", listType.isEmpty() ? "BLINDDATE" : listType);
        return out;
    }

    static Object friendRoomCount(Call c) throws ApiError {
        List<JsonObject> rooms = friendRooms(c);
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(rooms.size()));
        out.addProperty("avatarUrl", rooms.isEmpty() ? "" : str(owner(c, rooms.get(0)), "avatarUrl"));
        return out;
    }

    static Object friendRoomList(Call c) throws ApiError {
        List<JsonObject> friends = friendRooms(c);
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject room : living(c, null)) if (!friends.contains(room)) others.add(room);
        JsonObject out = new JsonObject();
        out.add("friendList", items(c, NearRoutes.page(c, friends)));
        out.add("recommendList", items(c, others));
        return out;
    }

    private static List<JsonObject> friendRooms(Call c) throws ApiError {
        List<String> friends = MessageRoutes.ids(c.user(), "friends");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : living(c, null)) if (friends.contains(str(room, "ownerId"))) out.add(room);
        return out;
    }

    /** The live rooms, of [type] when given. */
    private static List<JsonObject> living(Call c, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.store.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (!"LIVING".equals(str(room, "livingStatus"))) continue;
            if (type == null || type.equals(str(room, "roomType"))) out.add(room);
        }
        return out;
    }

    private static JsonArray items(Call c, List<JsonObject> rooms) {
        JsonArray out = new JsonArray();
        for (JsonObject room : rooms) {
            JsonObject owner = owner(c, room);
            JsonObject item = new JsonObject();
            for (String k : new String[]{"roomId", "roomType", "roomName", "livingStatus"}) item.addProperty(k, str(room, k));
            for (String k : new String[]{"userId", "nickName", "avatarUrl", "sex", "age", "city", "signature"}) item.addProperty(k, str(owner, k));
            item.addProperty("ownerNickName", str(owner, "nickName"));
            item.addProperty("ownerAvatarUrl", str(owner, "avatarUrl"));
            item.addProperty("watcherNum", String.valueOf(array(room, "members").size()));
            item.addProperty("liveRoomStatusCn", "直播中");
            JsonArray avatars = new JsonArray();
            for (String id : strings(array(room, "members"))) {
                JsonObject u = c.store.users.get(id);
                if (u != null && avatars.size() < 3) avatars.add(str(u, "avatarUrl"));
            }
            item.add("onlineMember", avatars);
            out.add(item);
        }
        return out;
    }

    // ---- creating, entering, closing -------------------------------------------------------------

    static Object checkPreCreateRoom(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject out = new JsonObject();
        JsonArray types = new JsonArray();
        for (String[] t : TYPES) {
            JsonObject type = new JsonObject();
            type.addProperty("roomTypeId", Integer.parseInt(t[0]));
            type.addProperty("roomTypeEnum", t[1]);
            type.addProperty("roomType", t[2]);
            type.addProperty("needCard", t[3].isEmpty() ? 0 : 1);
            type.addProperty("leftTime", t[3].isEmpty() ? 0 : cardLeftSeconds(u, t[3]));
            types.add(type);
        }
        out.add("roomTypeList", types);
        JsonObject cards = c.store.seed.getAsJsonObject("wallet").getAsJsonObject("roomCards");
        out.add("room3CardList", cards.getAsJsonArray("three").deepCopy());
        out.add("room7CardList", cards.getAsJsonArray("seven").deepCopy());
        out.add("singRoomCardList", cards.getAsJsonArray("sing").deepCopy());
        JsonObject mine = ownRoom(c, str(u, "userId"));
        out.addProperty("roomNameCn", mine != null ? str(mine, "title") : str(u, "nickName") + "的房间");
        out.addProperty("roomWelcome", mine != null ? str(mine, "welcome") : "欢迎来到我的房间");
        out.addProperty("hasCertification", "1".equals(str(u, "certification")) ? "1" : "0");
        out.addProperty("alert", "");
        return out;
    }

    static Object createRoom(Call c) throws ApiError {
        JsonObject u = c.user();
        String[] type = null;
        for (String[] t : TYPES) if (t[0].equals(c.need("roomTypeId"))) type = t;
        if (type == null) throw new ApiError(4100, "房间类型不存在");
        if (!type[3].isEmpty() && cardLeftSeconds(u, type[3]) <= 0) throw new ApiError(4101, "房间卡不足，请先购买房间卡");
        String me = str(u, "userId");
        JsonObject room = ownRoom(c, me);
        if (room == null) {
            room = new JsonObject();
            int id = 1;
            for (JsonElement e : c.store.rooms) id = Math.max(id, Integer.parseInt(str(e.getAsJsonObject(), "roomId")) + 1);
            room.addProperty("roomId", String.valueOf(id));
            room.addProperty("roomName", String.valueOf(100000 + id));
            room.addProperty("ownerId", me);
            c.store.rooms.add(room);
        }
        room.addProperty("roomType", type[1]);
        room.addProperty("title", c.str("roomNameCn").isEmpty() ? str(u, "nickName") + "的房间" : c.str("roomNameCn"));
        room.addProperty("welcome", c.str("roomWelcome"));
        room.addProperty("livingStatus", "LIVING");
        room.addProperty("startedAt", System.currentTimeMillis());
        for (String key : new String[]{"seats", "applies", "members", "kicked", "rtcRemoved", "muted"}) room.add(key, new JsonArray());
        room.remove("autoAgree");
        return detail(c, room);
    }

    /** The room as the room screen reads it; the owner is on seat "0" while the room is live. */
    static JsonObject detail(Call c, JsonObject room) throws ApiError {
        JsonObject u = c.user();
        JsonObject out = new JsonObject();
        for (String k : new String[]{"roomId", "roomType", "roomName", "livingStatus", "announcement", "canOpenGame"}) out.addProperty(k, str(room, k));
        out.addProperty("roomNameCn", str(room, "title"));
        out.addProperty("roomWelcome", str(room, "welcome"));
        out.addProperty("chatroomId", "chatroom_" + str(room, "roomId"));
        out.addProperty("roomToken", "rtc-" + str(room, "roomName"));
        JsonObject group = ownerGroup(c, str(room, "ownerId"));
        out.addProperty("groupId", group == null ? "" : str(group, "groupId"));
        out.addProperty("isGroupMember", group != null && MessageRoutes.role(group, str(u, "userId")) != null ? "1" : "0");
        out.add("goodOpinionGift", RoomFeatureRoutes.gift(c, "20"));
        out.addProperty("goodOpinionGiftNum", 50);
        out.add("heartbeatGift", RoomFeatureRoutes.gift(c, "2"));
        out.addProperty("heartbeatGiftNum", 1);
        out.addProperty("watcherNum", String.valueOf(array(room, "members").size()));
        out.addProperty("onlineNum", array(room, "members").size());
        out.addProperty("applyNum", array(room, "applies").size());
        out.addProperty("hasFreeTimes", str(u, "freeCards").isEmpty() ? "0" : str(u, "freeCards"));
        out.add("anchorList", anchors(c, room));
        RoomFeatureRoutes.twoRoomPkInfo(room, out);
        return out;
    }

    /** The fan group the room's owner leads (the seed's "groups"), or null. */
    private static JsonObject ownerGroup(Call c, String ownerId) {
        for (JsonObject g : objects(MineRoutes.seedArray(c.store, "groups"))) if (ownerId.equals(MessageRoutes.ownerId(g))) return g;
        return null;
    }

    private static JsonArray anchors(Call c, JsonObject room) {
        JsonArray out = new JsonArray();
        if (!"LIVING".equals(str(room, "livingStatus"))) return out;
        out.add(anchor(c, str(room, "ownerId"), "0", false));
        for (JsonObject seat : objects(array(room, "seats"))) {
            out.add(anchor(c, str(seat, "userId"), str(seat, "position"), "1".equals(str(seat, "muted"))));
        }
        return out;
    }

    private static JsonObject anchor(Call c, String userId, String position, boolean muted) {
        JsonObject u = c.store.users.get(userId);
        JsonObject item = u == null ? new JsonObject() : UserRoutes.pick(u, "userId", "nickName", "avatarUrl", "sex", "age", "city", "height", "level", "signature", "mysteryMan");
        item.addProperty("userId", userId);
        item.addProperty("position", position);
        item.addProperty("muteMicrophone", muted);
        return item;
    }

    /** The caller opens the room: it joins the room's members, after the entry checks. */
    static Object livePosition(Call c) throws ApiError {
        JsonObject room = room(c);
        String me = str(c.user(), "userId");
        if (!"LIVING".equals(str(room, "livingStatus"))) throw new ApiError(4102, "直播已结束");
        if (strings(array(room, "kicked")).contains(me)) throw new ApiError(4105, "你已被移出该房间");
        if (!inRoom(room, me)) {
            if ("EXCLUSIVE".equals(str(room, "roomType"))) throw new ApiError(4103, "专属房间需申请上麦后进入");
            if ("TRAIN".equals(str(room, "roomType"))) throw new ApiError(4104, "该房间为培训房间,不支持直接进入!");
        }
        JsonArray members = array(room, "members");
        // a reload of the seats by one who has left the room's chat room doesn't bring her back
        if (!strings(members).contains(me) && !ImRoutes.outOf(c.store, "chatroom_" + str(room, "roomId"), me)) members.add(me);
        JsonObject out = new JsonObject();
        out.addProperty("roomName", str(room, "roomName"));
        out.add("anchorList", anchors(c, room));
        out.addProperty("cusPositionEventAction", "");
        out.addProperty("readyLivingUserId", "");
        out.addProperty("managerFlag", me.equals(str(room, "ownerId")) || strings(array(room, "managers")).contains(me) ? "1" : "0");
        return out;
    }

    /**
     * Applying to join an exclusive or training room from outside it; `position` carries the pay
     * status: "2" free (women only), "1" paid (20 roses at least), "404" a training application.
     */
    static Object guestApplyJoin(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject room = find(c, c.need("roomName"));
        String payStatus = c.str("position");
        if ("EXCLUSIVE".equals(str(room, "roomType"))) {
            if (payStatus.equals("2") && !"2".equals(str(u, "sex"))) throw new ApiError(4107, "仅女嘉宾可免费相亲");
            if (!payStatus.equals("2") && num(u, "balance") < EXCLUSIVE_SEAT_ROSES) {
                throw new ApiError(WalletRoutes.NOT_ENOUGH_ROSES, "余额不足");
            }
        }
        addApply(room, str(u, "userId"), "", payStatus);
        return null;
    }

    static Object closeRoom(Call c) throws ApiError {
        JsonObject room = room(c);
        ownerOnly(c, room);
        int watchers = array(room, "members").size();
        long started = room.has("startedAt") ? room.get("startedAt").getAsLong() : System.currentTimeMillis();
        int roses = receivedRoses(c, str(room, "ownerId"), started);
        // the share of the other rooms whose owners received fewer roses in their last live
        int others = 0, fewer = 0;
        for (JsonElement e : c.store.rooms) {
            JsonObject other = e.getAsJsonObject();
            if (other == room) continue;
            others++;
            long since = other.has("startedAt") ? other.get("startedAt").getAsLong() : 0;
            if (receivedRoses(c, str(other, "ownerId"), since) < roses) fewer++;
        }
        room.addProperty("livingStatus", "CLOSED");
        for (String key : new String[]{"seats", "applies", "members"}) room.add(key, new JsonArray());
        // the summary picture to share: a plain placeholder under static/
        String picture = "static/share/live_" + str(room, "roomId") + "_" + started + ".png";
        c.store.files.put(picture, RoomFeatureRoutes.png());
        JsonObject income = new JsonObject();
        income.addProperty("income", String.valueOf(roses));
        income.addProperty("times", String.valueOf((System.currentTimeMillis() - started) / 60000));
        income.addProperty("watcherNumber", String.valueOf(watchers));
        income.addProperty("greaterThan", others == 0 ? "100" : String.valueOf(fewer * 100 / others));
        income.addProperty("shareImageUrl", c.baseUrl + picture);
        return income;
    }

    // ---- the open room ---------------------------------------------------------------------------

    static Object roomMemberData(Call c) throws ApiError {
        JsonObject room = room(c);
        int male = 0, female = 0, maleApply = 0, femaleApply = 0;
        JsonArray avatars = new JsonArray();
        for (String id : strings(array(room, "members"))) {
            JsonObject u = c.store.users.get(id);
            if (u == null) continue;
            if ("2".equals(str(u, "sex"))) female++; else male++;
            if (avatars.size() < 3) avatars.add(str(u, "avatarUrl"));
        }
        for (String id : ids(room, "applies", "userId")) {
            JsonObject u = c.store.users.get(id);
            if (u != null && "2".equals(str(u, "sex"))) femaleApply++; else maleApply++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("maleOnlineNum", String.valueOf(male));
        out.addProperty("femaleOnlineNum", String.valueOf(female));
        out.addProperty("maleRequestNum", String.valueOf(maleApply));
        out.addProperty("femaleRequestNum", String.valueOf(femaleApply));
        out.addProperty("total", String.valueOf(male + female));
        out.add("list", avatars);
        return out;
    }

    /** Each seated user with the roses given to them and their top givers' avatars. */
    static Object topThreeAdore(Call c) throws ApiError {
        JsonObject room = room(c);
        JsonArray list = new JsonArray();
        for (JsonElement e : anchors(c, room)) {
            String userId = str(e.getAsJsonObject(), "userId");
            java.util.LinkedHashMap<String, Integer> givers = new java.util.LinkedHashMap<>();
            int total = 0;
            for (JsonObject record : objects(MineRoutes.seedArray(c.store, "giftRecords"))) {
                if (!userId.equals(str(record, "toUserId"))) continue;
                int roses = giftPrice(c, str(record, "giftId")) * num(record, "giftNum");
                total += roses;
                givers.merge(str(record, "fromUserId"), roses, Integer::sum);
            }
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(givers.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray avatars = new JsonArray();
            for (Map.Entry<String, Integer> giver : ranked) {
                JsonObject u = c.store.users.get(giver.getKey());
                if (u != null && avatars.size() < 3) avatars.add(str(u, "avatarUrl"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("userId", userId);
            item.addProperty("amount", String.valueOf(total));
            item.add("avatarUrlList", avatars);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("canCrown", RoomFeatureRoutes.crowns(c, room).size() > 0 ? "1" : "0");
        out.add("list", list);
        return out;
    }

    /** The room's place among the live rooms, by members. */
    static Object hotRecRank(Call c) throws ApiError {
        JsonObject room = room(c);
        List<JsonObject> rooms = living(c, null);
        rooms.sort((a, b) -> array(b, "members").size() - array(a, "members").size());
        JsonObject out = new JsonObject();
        out.addProperty("rank", rooms.indexOf(room) + 1);
        out.addProperty("roomName", str(room, "roomName"));
        return out;
    }

    static Object onlineMembers(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject room = find(c, c.need("roomName"));
        List<String> friends = MessageRoutes.ids(me, "friends");
        List<String> seated = new ArrayList<>();
        for (JsonElement e : anchors(c, room)) seated.add(str(e.getAsJsonObject(), "userId"));
        List<String> applying = ids(room, "applies", "userId");
        // the room's members, then who applied from outside (an exclusive room's applicants can't enter before)
        List<String> listed = strings(array(room, "members"));
        for (String id : applying) if (!listed.contains(id)) listed.add(id);
        JsonArray out = new JsonArray();
        for (String id : NearRoutes.page(c, listed)) {
            JsonObject u = c.store.users.get(id);
            if (u == null) continue;
            JsonObject item = UserRoutes.pick(u, "userId", "nickName", "avatarUrl", "sex", "age", "city", "level");
            item.addProperty("heigh", str(u, "height"));
            item.addProperty("balance", String.valueOf(num(u, "balance")));
            item.addProperty("isFriend", friends.contains(id) ? "1" : "0");
            item.addProperty("isRequest", applying.contains(id) ? "1" : "0");
            item.addProperty("hasInvite", seated.contains(id) ? "1" : "0");
            item.addProperty("isBlock", strings(array(room, "muted")).contains(id) ? "1" : "0");
            out.add(item);
        }
        return out;
    }

    /** Users the owner may invite to a seat: "type" 1 or "INROOM" the room's members, 3 or "FRIEND" the owner's friends. */
    static Object roomMemberManager(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject room = room(c);
        String type = c.str("type");
        boolean friends = type.equals("3") || type.equals("FRIEND");
        List<String> candidates = friends ? MessageRoutes.ids(me, "friends") : type.equals("1") || type.equals("INROOM") ? strings(array(room, "members")) : new ArrayList<>();
        JsonArray list = new JsonArray();
        for (String id : NearRoutes.page(c, candidates)) {
            JsonObject u = c.store.users.get(id);
            if (u == null || id.equals(str(me, "userId")) || seatOf(room, id) != null) continue;
            String sex = c.str("sex");
            if (!sex.isEmpty() && !sex.equals("-1") && !sex.equals(str(u, "sex"))) continue;
            JsonObject item = UserRoutes.pick(u, "userId", "nickName", "avatarUrl", "sex", "age", "city", "level");
            item.addProperty("heigh", str(u, "height"));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("type", type);
        return out;
    }

    /** The owner seats the invited "userIds" (at "position" when it is a free seat). */
    static Object inviteSeat(Call c) throws ApiError {
        JsonObject room = room(c);
        ownerOnly(c, room);
        JsonElement ids = c.body.get("userIds");
        if (ids == null || !ids.isJsonArray()) throw new ApiError(400, "缺少参数 userIds");
        for (JsonElement id : ids.getAsJsonArray()) {
            seat(room, id.getAsString(), c.str("position"));
            for (JsonObject a : objects(array(room, "applies"))) if (id.getAsString().equals(str(a, "userId"))) array(room, "applies").remove(a);
        }
        return null;
    }

    /** The owner's action on a member: "1" kicks out of the room, "5" mutes the member's chat in the room. */
    static Object operateMember(Call c) throws ApiError {
        JsonObject room = room(c);
        String type = c.need("type");
        if (type.equals("1")) {
            ownerOnly(c, room);
            kick(room, c.need("userId"));
        } else if (type.equals("5")) {
            ownerOnly(c, room);
            String userId = c.need("userId");
            if (userId.equals(str(room, "ownerId"))) throw new ApiError(4111, "不能禁言房主");
            if (!strings(array(room, "muted")).contains(userId)) array(room, "muted").add(userId);
        }
        return null;
    }

    static Object setRoom(Call c, String key, String value, boolean ownerOnly) throws ApiError {
        JsonObject room = room(c);
        if (ownerOnly) ownerOnly(c, room);
        room.addProperty(key, value);
        return null;
    }

    static Object updateHotness(Call c) throws ApiError {
        JsonObject room = room(c);
        room.addProperty("hotness", num(room, "hotness") + c.num("hotness", 0));
        return null;
    }

    /** Counts the share and answers the room's mini program card (the seed's "shareInfo" leading to the room). */
    static Object shareRoom(Call c) throws ApiError {
        c.user();
        JsonObject room = room(c);
        room.addProperty("shares", num(room, "shares") + 1);
        JsonObject info = c.store.seed.getAsJsonObject("shareInfo");
        JsonObject card = new JsonObject();
        card.addProperty("appId", str(info, "appId"));
        card.addProperty("title", str(room, "title"));
        card.addProperty("description", str(info, "description"));
        card.addProperty("path", str(info, "path") + "?roomId=" + str(room, "roomId"));
        card.addProperty("indexPath", str(info, "path"));
        card.addProperty("thumbData", "");
        card.addProperty("webShareUrl", c.baseUrl);
        card.addProperty("customAutoShare", "0");
        return card;
    }

    // ---- seats -----------------------------------------------------------------------------------

    /** [card] with the user's seat ("position", "0" for the owner) in the live room "roomName" (its id or name). */
    static JsonObject withSeat(Call c, JsonObject card) {
        String key = c.str("roomName");
        String userId = str(card, "userId");
        for (JsonObject room : living(c, null)) {
            if (key.isEmpty() || !(key.equals(str(room, "roomId")) || key.equals(str(room, "roomName")))) continue;
            JsonObject seat = seatOf(room, userId);
            if (userId.equals(str(room, "ownerId"))) card.addProperty("position", "0");
            else if (seat != null) card.addProperty("position", str(seat, "position"));
        }
        return card;
    }

    /** A seat application; the owner (or a room that agrees by itself) seats the user at once. */
    static Object applySeat(Call c) throws ApiError {
        JsonObject room = room(c);
        String me = str(c.user(), "userId");
        if (seatOf(room, me) != null || me.equals(str(room, "ownerId"))) throw new ApiError(4108, "你已在麦上");
        if ("1".equals(str(room, "autoAgree"))) {
            seat(room, me, c.str("position"));
        } else {
            addApply(room, me, c.str("position"), "");
        }
        return null;
    }

    /** The owner agrees ("type" 2: the user takes the seat asked for, or a free one) or refuses (1). */
    static Object applyOperate(Call c) throws ApiError {
        JsonObject room = room(c);
        ownerOnly(c, room);
        String userId = c.need("userId");
        JsonObject apply = null;
        for (JsonObject a : objects(array(room, "applies"))) if (userId.equals(str(a, "userId"))) apply = a;
        if (apply != null) array(room, "applies").remove(apply);
        if (c.num("type", 0) == 2) {
            String position = c.str("position");
            if ((position.isEmpty() || position.equals("-1")) && apply != null) position = str(apply, "position");
            seat(room, userId, position);
        }
        return null;
    }

    /** Leaves a seat: the caller's own, or — for the owner — the user's given by "userId". */
    static Object leaveSeat(Call c) throws ApiError {
        JsonObject room = room(c);
        String me = str(c.user(), "userId");
        String target = c.str("userId").isEmpty() ? me : c.str("userId");
        if (!target.equals(me)) ownerOnly(c, room);
        JsonObject seat = seatOf(room, target);
        if (seat == null && !c.str("position").isEmpty() && target.equals(me)) seat = seatAt(room, c.str("position"));
        if (seat != null && target.equals(str(seat, "userId"))) array(room, "seats").remove(seat);
        return null;
    }

    /** The owner's action on a seated user: "1" kicks out of the room, "3" mutes or unmutes the seat. */
    static Object operateSeatUser(Call c) throws ApiError {
        JsonObject room = c.str("roomId").isEmpty() ? find(c, c.need("room")) : findOr(c, c.str("roomId"), c.str("room"));
        ownerOnly(c, room);
        String userId = c.need("userId");
        switch (c.need("type")) {
            case "1":
                kick(room, userId);
                break;
            case "3":
                JsonObject seat = seatOf(room, userId);
                if (seat == null) throw new ApiError(4109, "该用户不在麦上");
                seat.addProperty("muted", "1".equals(str(seat, "muted")) ? "0" : "1");
                break;
            default:
                throw new ApiError(400, "未知操作");
        }
        return null;
    }

    private static void seat(JsonObject room, String userId, String position) throws ApiError {
        if (seatOf(room, userId) != null) return;
        int seats = seatCount(str(room, "roomType"));
        String chosen = null;
        if (!position.isEmpty() && !position.equals("0") && seatAt(room, position) == null) {
            try {
                int p = Integer.parseInt(position);
                if (p > 0 && p < seats) chosen = position;
            } catch (NumberFormatException ignored) {
                // not a seat number: any free seat
            }
        }
        for (int p = 1; chosen == null && p < seats; p++) if (seatAt(room, String.valueOf(p)) == null) chosen = String.valueOf(p);
        if (chosen == null) throw new ApiError(4106, "麦位已满");
        JsonObject seat = new JsonObject();
        seat.addProperty("position", chosen);
        seat.addProperty("userId", userId);
        seat.addProperty("muted", "0");
        array(room, "seats").add(seat);
        JsonArray members = array(room, "members");
        if (!strings(members).contains(userId)) members.add(userId);
    }

    private static void addApply(JsonObject room, String userId, String position, String payStatus) {
        for (JsonObject a : objects(array(room, "applies"))) if (userId.equals(str(a, "userId"))) return;
        JsonObject apply = new JsonObject();
        apply.addProperty("userId", userId);
        apply.addProperty("position", position);
        apply.addProperty("payStatus", payStatus);
        array(room, "applies").add(apply);
    }

    private static void kick(JsonObject room, String userId) throws ApiError {
        if (userId.equals(str(room, "ownerId"))) throw new ApiError(4110, "不能移出房主");
        JsonObject seat = seatOf(room, userId);
        if (seat != null) array(room, "seats").remove(seat);
        array(room, "members").remove(new com.google.gson.JsonPrimitive(userId));
        JsonArray kicked = array(room, "kicked");
        if (!strings(kicked).contains(userId)) kicked.add(userId);
        JsonArray removed = array(room, "rtcRemoved");
        if (!strings(removed).contains(userId)) removed.add(userId);
    }

    private static int seatCount(String type) {
        switch (type) {
            case "HALL":
            case "EXCLUSIVE":
                return 3;
            case "TWOPEOPLEROOM":
                return 2;
            case "GLODNINEANGEL":
            case "NINESING":
                return 9;
            default:
                return 7;
        }
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The room named by "roomId" (its id or name); 404 when there is none. */
    static JsonObject room(Call c) throws ApiError {
        return find(c, c.need("roomId"));
    }

    static JsonObject find(Call c, String key) throws ApiError {
        for (JsonElement e : c.store.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (key.equals(str(room, "roomId")) || key.equals(str(room, "roomName"))) return room;
        }
        throw new ApiError(4040, "该房间不存在!");
    }

    private static JsonObject findOr(Call c, String key, String other) throws ApiError {
        try {
            return find(c, key);
        } catch (ApiError e) {
            if (other.isEmpty()) throw e;
            return find(c, other);
        }
    }

    private static JsonObject ownRoom(Call c, String userId) {
        for (JsonElement e : c.store.rooms) {
            if (userId.equals(str(e.getAsJsonObject(), "ownerId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static void ownerOnly(Call c, JsonObject room) throws ApiError {
        if (!str(c.user(), "userId").equals(str(room, "ownerId"))) throw new ApiError(403, "无权操作!");
    }

    private static boolean inRoom(JsonObject room, String userId) {
        return userId.equals(str(room, "ownerId")) || seatOf(room, userId) != null;
    }

    private static JsonObject seatOf(JsonObject room, String userId) {
        for (JsonObject seat : objects(array(room, "seats"))) if (userId.equals(str(seat, "userId"))) return seat;
        return null;
    }

    private static JsonObject seatAt(JsonObject room, String position) {
        for (JsonObject seat : objects(array(room, "seats"))) if (position.equals(str(seat, "position"))) return seat;
        return null;
    }

    private static JsonObject owner(Call c, JsonObject room) {
        JsonObject u = c.store.users.get(str(room, "ownerId"));
        return u == null ? new JsonObject() : u;
    }

    private static long cardLeftSeconds(JsonObject u, String kind) {
        JsonElement expire = u.get("roomCardExpire");
        if (expire == null || !expire.isJsonObject() || !expire.getAsJsonObject().has(kind)) return 0;
        return Math.max(0, expire.getAsJsonObject().get(kind).getAsLong() - System.currentTimeMillis() / 1000);
    }

    private static int giftPrice(Call c, String giftId) {
        for (JsonElement e : c.store.gifts) {
            JsonObject gift = e.getAsJsonObject();
            if (giftId.equals(str(gift, "giftId"))) return num(gift, "giftPrice");
        }
        return 0;
    }

    private static int receivedRoses(Call c, String userId, long since) {
        int roses = 0;
        for (JsonObject record : objects(MineRoutes.seedArray(c.store, "giftRecords"))) {
            if (userId.equals(str(record, "toUserId")) && record.has("time") && record.get("time").getAsLong() >= since) {
                roses += giftPrice(c, str(record, "giftId")) * num(record, "giftNum");
            }
        }
        return roses;
    }

    private static List<String> ids(JsonObject room, String key, String field) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : objects(array(room, key))) out.add(str(o, field));
        return out;
    }

    /** The array [key] of [o], made empty on first use. */
    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray made = new JsonArray();
            o.add(key, made);
            return made;
        }
        return e.getAsJsonArray();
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

    static String str(JsonObject o, String key) {
        return UserRoutes.str(o, key);
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
