// Stand-in for the app server's mine-page endpoints: my page, home page, gift wall, lover, guards, auctions, reports, blacklist.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and changes these parts of the store: a user's "friends" and "blacks" (user ids), worn
 * decorations in "decorates" ({id, type, expireAt, isDefault}), and the seed's arrays
 * "giftRecords" ({fromUserId, toUserId, giftId, giftNum, time}; gifts sent in rooms are added with
 * {@link #recordGift}), "loves" ({loveId, initiatorId, acceptorId, loveStatus, level, releasePrice}),
 * "auctionRelations" ({buyerId, sellerId, relation, closingPrice, expireAt}), "reportCates" and
 * "reports". A user's guards are the users who gave them gifts, ranked by the roses spent. The
 * mine page's web entries (anchor income, short plays, activity banner) are the user's own fields.
 */
public final class MineRoutes {
    static final int PAGE_SIZE = 20;

    private MineRoutes() {
    }

    /** Registered right after UserRoutes, so the message routes wrap this home page to record visits. */
    static void register(Map<String, Route> r) {
        r.put("api/user/myPage", MineRoutes::myPage);
        r.put("api/user/personalHomePage", MineRoutes::homePage);
        r.put("api/user/getUserProfile", MineRoutes::profile);
        r.put("api/user/sendAndReceiveGiftList", MineRoutes::giftWall);
        r.put("api/user/getUserGuardList", MineRoutes::guardList);
        r.put("api/user/getUserAuctionRelationList", MineRoutes::auctionRelations);
        r.put("api/friend/lover", MineRoutes::lover);
        r.put("api/friend/relieveLove", MineRoutes::relieveLove);
        r.put("api/friend/blackUserList", MineRoutes::blackList);
        r.put("api/friend/blackFriend", MineRoutes::blackFriend);
        r.put("api/friend/relieveBlackFriend", MineRoutes::relieveBlackFriend);
        r.put("api/friend/relieveFriend", MineRoutes::relieveFriend);
        r.put("api/contentSecurity/getReportCateList", c -> {
            c.user();
            return seedArray(c.store, "reportCates").deepCopy();
        });
        r.put("api/contentSecurity/doReport", MineRoutes::doReport);
    }

    /** Keeps a gift given in a room or chat; the gift wall, guard list and home page read these. */
    public static void recordGift(Store store, String fromUserId, String toUserId, String giftId, int count) {
        JsonObject record = new JsonObject();
        record.addProperty("fromUserId", fromUserId);
        record.addProperty("toUserId", toUserId);
        record.addProperty("giftId", giftId);
        record.addProperty("giftNum", count);
        record.addProperty("time", System.currentTimeMillis());
        seedArray(store, "giftRecords").add(record);
    }

    // my page and home page

    static Object myPage(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject page = UserRoutes.pick(u, "age", "album", "avatarUrl", "city", "nickName", "userId", "sex", "level", "goodUserId", "medalUrl",
                "anchorIncomeUrl", "playletSwitch", "playletWebUrl", "activityPicUrl", "activityWebUrl");
        page.addProperty("isPatrol", "1".equals(UserRoutes.str(u, "isPatrol")) ? "1" : "0");
        boolean complete = !UserRoutes.str(u, "nickName").isEmpty() && !UserRoutes.str(u, "age").isEmpty() && !UserRoutes.str(u, "city").isEmpty();
        page.addProperty("baseInfoComplete", complete ? "1" : "0");
        page.addProperty("authComplete", "1".equals(UserRoutes.str(u, "idCardAuth")) ? "1" : "0");
        page.addProperty("avatarStrokeUrl", wornUrl(c, u, "AVATARSTROKE", "svgaUrl"));
        page.addProperty("goodUserIdImageUrl", wornUrl(c, u, "GOODUSERID", "goodUserIdImageUrl"));
        JsonArray worn = new JsonArray();
        for (JsonObject d : worn(c, u)) {
            JsonObject item = UserRoutes.pick(d, "id", "name", "type");
            item.addProperty("iconUrl", url(c, UserRoutes.str(d, "iconUrl").isEmpty() ? UserRoutes.str(d, "goodUserIdImageUrl") : UserRoutes.str(d, "iconUrl")));
            worn.add(item);
        }
        page.add("decorateImageList", worn);
        page.addProperty("decorateHasNew", "0");
        page.addProperty("anchorIncomeSwitch", "1".equals(UserRoutes.str(u, "anchorIncomeSwitch")) ? "1" : "0");
        return page;
    }

    static Object homePage(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject u = user(c, c.need("userId"));
        String id = id(u);
        JsonObject page = UserRoutes.pick(u, "userId", "nickName", "sex", "age", "city", "album", "level", "levelUrl", "medalUrl", "goodUserId", "mysteryMan");
        page.addProperty("goodUserIdImageUrl", wornUrl(c, u, "GOODUSERID", "goodUserIdImageUrl"));
        page.addProperty("homePageDecorateUrl", wornUrl(c, u, "HOMEPAGE", "svgaUrl"));
        page.addProperty("signatureInfo", UserRoutes.str(u, "signature"));
        page.add("personalInfo", tags(UserRoutes.str(u, "age").isEmpty() ? "" : UserRoutes.str(u, "age") + "岁",
                UserRoutes.str(u, "height").isEmpty() ? "" : UserRoutes.str(u, "height") + "cm",
                UserRoutes.str(u, "city"), UserRoutes.str(u, "education"), UserRoutes.str(u, "job")));
        page.add("detailInfo", tags(UserRoutes.str(u, "wedding"), UserRoutes.str(u, "monthIncome"), UserRoutes.str(u, "house"),
                UserRoutes.str(u, "hometown").isEmpty() ? "" : "家乡" + UserRoutes.str(u, "hometown"), UserRoutes.str(u, "charmBodyPart")));
        page.add("makeFriendCondition", tags(UserRoutes.str(u, "friendAge"), UserRoutes.str(u, "friendHeight"),
                UserRoutes.str(u, "friendCity"), UserRoutes.str(u, "friendEducation"), UserRoutes.str(u, "friendMonthIncome")));
        page.add("sendGiftList", giftPictures(c, id, true));
        page.add("receiveGiftList", giftPictures(c, id, false));
        JsonArray timelines = new JsonArray();
        for (JsonObject t : NearRoutes.items(c, NearRoutes.timelines(c), id)) {
            if (timelines.size() == 2) break;
            timelines.add(t);
        }
        page.add("timeLineList", timelines);
        JsonObject room = NearRoutes.liveRoom(c, id);
        JsonObject roomInfo = new JsonObject();
        roomInfo.addProperty("livingStatus", room == null ? "" : "LIVING");
        roomInfo.addProperty("roomId", room == null ? "" : UserRoutes.str(room, "roomId"));
        roomInfo.addProperty("roomName", room == null ? "" : UserRoutes.str(room, "roomName"));
        roomInfo.addProperty("roomType", room == null ? "" : UserRoutes.str(room, "roomType"));
        page.add("liveRoomInfo", roomInfo);
        JsonObject lover = lover(c, id);
        page.addProperty("hasLover", lover == null ? "0" : "1");
        page.addProperty("loverNickName", lover == null ? "" : UserRoutes.str(lover, "nickName"));
        page.addProperty("loverAvatarUrl", lover == null ? "" : UserRoutes.str(lover, "avatarUrl"));
        JsonObject guard = guard(c, id);
        page.addProperty("hasGuard", guard == null ? "0" : "1");
        page.addProperty("guardNickName", guard == null ? "" : UserRoutes.str(guard, "nickName"));
        page.addProperty("guardAvatarUrl", guard == null ? "" : UserRoutes.str(guard, "avatarUrl"));
        page.addProperty("isFriend", MessageRoutes.ids(me, "friends").contains(id) ? "1" : "0");
        return page;
    }

    /** The profile the editor shows; height and sex are numbers there (0 when not set). */
    static Object profile(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject answer = UserRoutes.pick(u, "age", "blood", "charmBodyPart", "city", "education", "house", "job", "liveBeforeMarry",
                "liveWithParent", "monthIncome", "nickName", "signature", "wedding", "avatarUrl", "friendAge", "friendCity",
                "friendHeight", "friendEducation", "friendMonthIncome", "birthday", "hometown");
        for (String key : new String[]{"height", "sex"}) {
            int value;
            try {
                value = Integer.parseInt(UserRoutes.str(u, key));
            } catch (NumberFormatException e) {
                value = 0;
            }
            answer.addProperty(key, value);
        }
        return answer;
    }

    // gifts and guards

    /** giftType "SEND": what the user gave, anything else: what they got; one row per gift with its count. */
    static Object giftWall(Call c) throws ApiError {
        c.user();
        JsonObject u = user(c, c.need("userId"));
        boolean sent = "SEND".equals(c.need("giftType"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject r : records(c, id(u), sent)) counts.merge(UserRoutes.str(r, "giftId"), r.get("giftNum").getAsInt(), Integer::sum);
        JsonArray answer = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject gift = gift(c, e.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("giftName", gift == null ? "" : UserRoutes.str(gift, "giftName"));
            item.addProperty("giftNum", String.valueOf(e.getValue()));
            item.addProperty("giftPic", gift == null ? "" : url(c, UserRoutes.str(gift, "giftPic")));
            answer.add(item);
        }
        return answer;
    }

    static Object guardList(Call c) throws ApiError {
        c.user();
        JsonObject u = user(c, c.need("userId"));
        return page(c, guards(c, id(u)));
    }

    /** The givers of [userId]'s gifts, most roses first; giftNum is the roses spent. */
    private static List<JsonObject> guards(Call c, String userId) {
        Map<String, Integer> spent = new LinkedHashMap<>();
        for (JsonObject r : records(c, userId, false)) {
            JsonObject gift = gift(c, UserRoutes.str(r, "giftId"));
            int price = gift == null || !gift.has("giftPrice") ? 0 : gift.get("giftPrice").getAsInt();
            spent.merge(UserRoutes.str(r, "fromUserId"), price * r.get("giftNum").getAsInt(), Integer::sum);
        }
        List<JsonObject> guards = new ArrayList<>();
        for (Map.Entry<String, Integer> e : spent.entrySet()) {
            JsonObject giver = c.store.users.get(e.getKey());
            if (giver == null) continue;
            JsonObject item = UserRoutes.pick(giver, "userId", "nickName", "avatarUrl", "age", "sex");
            item.addProperty("giftNum", e.getValue());
            guards.add(item);
        }
        guards.sort((a, b) -> Integer.compare(b.get("giftNum").getAsInt(), a.get("giftNum").getAsInt()));
        return guards;
    }

    private static List<JsonObject> records(Call c, String userId, boolean sent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seedArray(c.store, "giftRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (userId.equals(UserRoutes.str(r, sent ? "fromUserId" : "toUserId"))) out.add(r);
        }
        return out;
    }

    private static JsonArray giftPictures(Call c, String userId, boolean sent) {
        JsonArray pics = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject r : records(c, userId, sent)) {
            String giftId = UserRoutes.str(r, "giftId");
            JsonObject gift = gift(c, giftId);
            if (gift == null || UserRoutes.str(gift, "giftPic").isEmpty() || seen.contains(giftId)) continue;
            seen.add(giftId);
            pics.add(url(c, UserRoutes.str(gift, "giftPic")));
        }
        return pics;
    }

    // auctions

    /** userAuctionRelationVoList: the ties the user won; userAuctionedRelationVoList: those won on them. */
    static Object auctionRelations(Call c) throws ApiError {
        c.user();
        String id = id(user(c, c.need("userId")));
        JsonArray won = new JsonArray();
        JsonArray wonOn = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : seedArray(c.store, "auctionRelations")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("expireAt") && a.get("expireAt").getAsLong() < now) continue;
            boolean buyer = id.equals(UserRoutes.str(a, "buyerId"));
            if (!buyer && !id.equals(UserRoutes.str(a, "sellerId"))) continue;
            JsonObject other = c.store.users.get(UserRoutes.str(a, buyer ? "sellerId" : "buyerId"));
            if (other == null) continue;
            JsonObject item = UserRoutes.pick(other, "avatarUrl", "nickName");
            item.add("closingPrice", a.get("closingPrice"));
            item.add("expireAt", a.get("expireAt"));
            item.addProperty("relation", UserRoutes.str(a, "relation"));
            (buyer ? won : wonOn).add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("userAuctionRelationVoList", won);
        answer.add("userAuctionedRelationVoList", wonOn);
        return answer;
    }

    // lover

    /** The user's couple; without one, the user alone as initiator and an empty acceptor. */
    static Object lover(Call c) throws ApiError {
        c.user();
        JsonObject u = user(c, c.need("userId"));
        JsonObject love = love(c, id(u));
        JsonObject answer = new JsonObject();
        if (love == null) {
            answer.add("initiator", party(u));
            answer.add("acceptor", new JsonObject());
            answer.addProperty("loveId", "");
            answer.addProperty("loveStatus", "");
            return answer;
        }
        answer.add("initiator", party(c.store.users.get(UserRoutes.str(love, "initiatorId"))));
        answer.add("acceptor", party(c.store.users.get(UserRoutes.str(love, "acceptorId"))));
        for (String key : new String[]{"loveId", "loveStatus", "level", "releasePrice", "sendGift"}) {
            answer.addProperty(key, UserRoutes.str(love, key));
        }
        return answer;
    }

    /** Either side ends the couple; the acceptor pays the release price in roses. */
    static Object relieveLove(Call c) throws ApiError {
        JsonObject me = c.user();
        String loveId = c.need("loveId");
        for (JsonElement e : seedArray(c.store, "loves")) {
            JsonObject love = e.getAsJsonObject();
            if (!loveId.equals(UserRoutes.str(love, "loveId")) || !"LOVING".equals(UserRoutes.str(love, "loveStatus"))) continue;
            if (id(me).equals(UserRoutes.str(love, "acceptorId"))) {
                int price = love.has("releasePrice") ? love.get("releasePrice").getAsInt() : 0;
                int balance = me.has("balance") ? me.get("balance").getAsInt() : 0;
                if (balance < price) throw new ApiError(3001, "玫瑰余额不足，请先充值");
                me.addProperty("balance", balance - price);
            } else if (!id(me).equals(UserRoutes.str(love, "initiatorId"))) {
                throw new ApiError(3002, "你不在该情侣关系中");
            }
            love.addProperty("loveStatus", "RELIEVED");
            return null;
        }
        throw new ApiError(3003, "情侣关系不存在");
    }

    /** The user [id] is LOVING with, or null. */
    static JsonObject lover(Call c, String id) {
        JsonObject love = love(c, id);
        return love == null ? null : c.store.users.get(id.equals(UserRoutes.str(love, "initiatorId")) ? UserRoutes.str(love, "acceptorId") : UserRoutes.str(love, "initiatorId"));
    }

    /** The top giver of [id]'s gifts, or null. */
    static JsonObject guard(Call c, String id) {
        List<JsonObject> guards = guards(c, id);
        return guards.isEmpty() ? null : c.store.users.get(UserRoutes.str(guards.get(0), "userId"));
    }

    private static JsonObject love(Call c, String userId) {
        for (JsonElement e : seedArray(c.store, "loves")) {
            JsonObject love = e.getAsJsonObject();
            if (!"LOVING".equals(UserRoutes.str(love, "loveStatus"))) continue;
            if (userId.equals(UserRoutes.str(love, "initiatorId")) || userId.equals(UserRoutes.str(love, "acceptorId"))) return love;
        }
        return null;
    }

    private static JsonObject party(JsonObject u) {
        return u == null ? new JsonObject() : UserRoutes.pick(u, "avatarUrl", "nickName", "userId", "goodUserId", "sex");
    }

    // blacklist and friends

    static Object blackList(Call c) throws ApiError {
        List<JsonObject> items = new ArrayList<>();
        for (String id : MessageRoutes.ids(c.user(), "blacks")) {
            JsonObject u = c.store.users.get(id);
            if (u != null) items.add(UserRoutes.pick(u, "avatarUrl", "nickName", "userId", "sex"));
        }
        return page(c, items);
    }

    /** Blocking also ends the friendship on both sides. */
    static Object blackFriend(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject other = user(c, c.need("friendUserId"));
        if (other == me) throw new ApiError(3004, "不能拉黑自己");
        if (!MessageRoutes.ids(me, "blacks").contains(id(other))) MessageRoutes.array(me, "blacks").add(id(other));
        unfriend(me, other);
        return null;
    }

    static Object relieveBlackFriend(Call c) throws ApiError {
        remove(MessageRoutes.array(c.user(), "blacks"), c.need("friendUserId"));
        return null;
    }

    static Object relieveFriend(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject other = user(c, c.need("friendUserId"));
        if (!MessageRoutes.ids(me, "friends").contains(id(other))) throw new ApiError(3005, "你们还不是好友");
        unfriend(me, other);
        return null;
    }

    private static void unfriend(JsonObject a, JsonObject b) {
        remove(MessageRoutes.array(a, "friends"), id(b));
        remove(MessageRoutes.array(b, "friends"), id(a));
    }

    // reports

    /** A report names a category and a reason; an empty reportedUserId is feedback. */
    static Object doReport(Call c) throws ApiError {
        JsonObject me = c.user();
        String cateId = c.need("cateId");
        boolean known = false;
        for (JsonElement e : seedArray(c.store, "reportCates")) known |= cateId.equals(UserRoutes.str(e.getAsJsonObject(), "cateId"));
        if (!known) throw new ApiError(3006, "举报类型不存在");
        String reason = c.need("reason");
        String reported = c.str("reportedUserId");
        if (!reported.isEmpty() && c.store.users.get(reported) == null) throw new ApiError(1007, "用户不存在");
        JsonObject report = new JsonObject();
        report.addProperty("reporterId", id(me));
        report.addProperty("reportedUserId", reported);
        report.addProperty("cateId", cateId);
        report.addProperty("reason", reason);
        report.add("picUrl", c.body.has("picUrl") ? c.body.get("picUrl") : new JsonArray());
        report.addProperty("timelineId", c.num("timelineId", 0));
        report.addProperty("time", System.currentTimeMillis());
        seedArray(c.store, "reports").add(report);
        return null;
    }

    // helpers

    private static String id(JsonObject u) {
        return u.get("userId").getAsString();
    }

    private static JsonObject user(Call c, String userId) throws ApiError {
        JsonObject u = c.store.users.get(userId);
        if (u == null) throw new ApiError(1007, "用户不存在");
        return u;
    }

    static JsonArray seedArray(Store store, String key) {
        return MessageRoutes.array(store.seed, key);
    }

    private static JsonObject gift(Call c, String giftId) {
        for (JsonElement e : c.store.gifts) {
            if (giftId.equals(UserRoutes.str(e.getAsJsonObject(), "giftId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The catalogue entries of the user's unexpired worn decorations. */
    private static List<JsonObject> worn(Call c, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : MessageRoutes.array(u, "decorates")) {
            JsonObject owned = e.getAsJsonObject();
            if (!"1".equals(UserRoutes.str(owned, "isDefault")) || owned.get("expireAt").getAsLong() <= now) continue;
            for (JsonElement d : c.store.decorations) {
                if (UserRoutes.str(d.getAsJsonObject(), "id").equals(UserRoutes.str(owned, "id"))) out.add(d.getAsJsonObject());
            }
        }
        return out;
    }

    private static String wornUrl(Call c, JsonObject u, String type, String key) {
        for (JsonObject d : worn(c, u)) {
            if (type.equals(UserRoutes.str(d, "type"))) return url(c, UserRoutes.str(d, key));
        }
        return "";
    }

    /** Paths of the seed are served by this server. */
    private static String url(Call c, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : c.baseUrl + path;
    }

    private static JsonArray tags(String... values) {
        JsonArray out = new JsonArray();
        for (String v : values) if (v != null && !v.isEmpty()) out.add(v);
        return out;
    }

    private static void remove(JsonArray ids, String id) {
        for (int i = ids.size() - 1; i >= 0; i--) if (id.equals(ids.get(i).getAsString())) ids.remove(i);
    }

    private static JsonArray page(Call c, List<JsonObject> items) {
        int page = Math.max(1, c.num("page", 1));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) answer.add(items.get(i));
        return answer;
    }
}
