// Stand-in for the app server's login, user, upload and app-config endpoints.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.util.Base64;
import java.util.Map;

/** Login (SMS code, one-click token, WeChat), the user's profile and settings, uploads, app config. */
public final class UserRoutes {
    private UserRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("api/login/sendSmsCode", UserRoutes::sendSmsCode);
        r.put("api/login/phoneLogin", UserRoutes::phoneLogin);
        r.put("api/login/bindWxPhone", UserRoutes::bindWxPhone);
        r.put("api/login/oneKeyLogin", UserRoutes::oneKeyLogin);
        r.put("api/login/wechatLogin", UserRoutes::wechatLogin);
        r.put("api/register/restore", c -> set(c.user(), "status", "1"));
        r.put("api/register/cancel", UserRoutes::cancel);
        r.put("api/user/bindInviteCode", UserRoutes::bindInviteCode);
        r.put("api/user/generateNickname", UserRoutes::generateNickname);
        r.put("api/user/updateUserProfile", UserRoutes::updateProfile);
        r.put("api/user/getUserProfile", c -> pick(c.user(), "age", "blood", "charmBodyPart", "city", "education", "height", "house", "job", "liveBeforeMarry", "liveWithParent", "monthIncome", "nickName", "sex", "signature", "wedding", "avatarUrl", "friendAge", "friendCity", "friendHeight", "friendEducation", "friendMonthIncome", "birthday", "hometown"));
        r.put("api/user/myPage", c -> myPage(c.user()));
        r.put("api/user/userBreifData", UserRoutes::card);
        r.put("api/user/personalHomePage", UserRoutes::homePage);
        r.put("api/user/getUserExtendData", c -> pick(c.user(), "level", "medalUrl", "goodUserId", "province", "mysteryMan", "hasRecharge"));
        r.put("api/user/mySettingData", c -> settings(c.user()));
        r.put("api/user/setOneToOneRoomStatus", c -> set(c.user(), "oneToOneRoomStatus", c.need("status")));
        r.put("api/user/setPrivateChatPermission", c -> set(c.user(), "privateChatStatus", c.need("allow")));
        r.put("api/user/setLevelHiddenStatus", c -> set(c.user(), "levelHiddenStatus", c.need("status")));
        r.put("api/user/setOnlineBroadcastStatus", c -> set(c.user(), "onlineScreenStatus", c.need("status")));
        r.put("api/user/hiddenUserGuard", c -> set(c.user(), "guardStrokeDecorateIsHidden", c.need("hidden")));
        r.put("api/user/setOneToOnePrice", UserRoutes::setOneToOnePrice);
        r.put("api/user/geoLocation", UserRoutes::geoLocation);
        r.put("api/user/authCenter", UserRoutes::authCenter);
        r.put("api/storage/upload", UserRoutes::upload);
        r.put("api/app/getAppConfigData", c -> c.store.seed.get("appConfig"));
        r.put("api/app/exceptionLogConfig", c -> c.store.seed.get("exceptionLogConfig"));
        r.put("api/app/getShareInfo", c -> c.store.seed.get("shareInfo"));
        r.put("api/app/uploadExceptionMessage", UserRoutes::event);
        r.put("api/app/addEvent", UserRoutes::event);
    }

    // login

    static Object sendSmsCode(Call c) throws ApiError {
        String phone = c.need("phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError(1001, "手机号格式不正确");
        // the SMS gateway stand-in: the code goes to the server's log
        System.out.println("SMS to " + phone + ": 验证码 " + c.store.newSmsCode(phone));
        return null;
    }

    static Object phoneLogin(Call c) throws ApiError {
        String phone = c.need("phone");
        String code = c.store.smsCode(phone);
        if (code == null || !code.equals(c.str("code"))) throw new ApiError(1002, "验证码错误");
        c.store.smsCodes.remove(phone);
        JsonObject user = c.store.userForPhone(phone);
        if (!c.str("unionId").isEmpty()) user.addProperty("unionid", c.str("unionId"));
        return login(c, user);
    }

    /** Binds the phone, checked by its SMS code, to the calling user (a WeChat account without a phone). */
    static Object bindWxPhone(Call c) throws ApiError {
        JsonObject user = c.user();
        String phone = c.need("phone");
        String code = c.store.smsCode(phone);
        if (code == null || !code.equals(c.str("code"))) throw new ApiError(1002, "验证码错误");
        JsonObject owner = c.store.userByPhone(phone);
        if (owner != null && owner != user) throw new ApiError(1010, "该手机号已绑定其他账号");
        c.store.smsCodes.remove(phone);
        user.addProperty("phone", phone);
        return null;
    }

    /** The one-click SDK's token stands for the device's phone number. */
    static Object oneKeyLogin(Call c) throws ApiError {
        JsonElement phone = c.store.seed.getAsJsonObject("oneClickTokens").get(c.need("token"));
        if (phone == null) throw new ApiError(1003, "一键登录失败，请使用验证码登录");
        JsonObject user = c.store.userForPhone(phone.getAsString());
        if (!c.str("unionId").isEmpty()) user.addProperty("unionid", c.str("unionId"));
        return login(c, user);
    }

    /** A WeChat code stands for one WeChat account; an account bound to no user answers only its unionid. */
    static Object wechatLogin(Call c) throws ApiError {
        String unionId = "wx-" + c.need("code");
        JsonObject user = c.store.userByField("unionid", unionId);
        if (user == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("unionid", unionId);
            return answer;
        }
        return login(c, user);
    }

    private static JsonObject login(Call c, JsonObject user) {
        JsonObject answer = pick(user, "userId", "nickName", "avatarUrl", "sex", "age", "height", "city", "signature", "imToken", "phone", "unionid", "status", "level", "deviceNo", "inviteActivityId");
        // the code of the invitation that brought the user (the invite-code page shows it), not the user's own
        JsonObject inviter = c.store.users.get(str(user, "inviterId"));
        answer.addProperty("inviteCode", inviter == null ? "" : str(inviter, "inviteCode"));
        answer.addProperty("userToken", c.store.issueToken(user));
        return answer;
    }

    static Object cancel(Call c) throws ApiError {
        JsonObject user = c.user();
        user.addProperty("status", "0");
        c.store.dropTokens(user.get("userId").getAsString());
        return null;
    }

    static Object bindInviteCode(Call c) throws ApiError {
        JsonObject user = c.user();
        String code = c.need("inviteCode");
        JsonObject inviter = c.store.userByField("inviteCode", code);
        // the platform's own code (the page's default) stands for no inviting user
        boolean platform = code.equals(str(c.store.seed, "platformInviteCode"));
        if (!platform && (inviter == null || inviter == user)) throw new ApiError(1004, "邀请码无效");
        if (inviter != null && inviter != user) user.addProperty("inviterId", inviter.get("userId").getAsString());
        if (!c.str("inviteActivityId").isEmpty()) user.addProperty("inviteActivityId", c.str("inviteActivityId"));
        return null;
    }

    /** A nickname from the seed's list that no user has yet, each call the next one in the list. */
    static Object generateNickname(Call c) throws ApiError {
        c.user();
        JsonArray names = c.store.seed.getAsJsonArray("nicknames");
        for (int i = 0; i < names.size(); i++) {
            JsonElement name = names.get(c.store.nicknameTurn++ % names.size());
            if (c.store.userByField("nickName", name.getAsString()) == null) {
                JsonObject answer = new JsonObject();
                answer.addProperty("nickName", name.getAsString());
                return answer;
            }
        }
        throw new ApiError(1005, "暂无可用昵称");
    }

    // profile

    static Object updateProfile(Call c) throws ApiError {
        JsonObject user = c.user();
        String nickName = c.str("nickName");
        if (!nickName.isEmpty()) {
            JsonObject owner = c.store.userByField("nickName", nickName);
            if (owner != null && owner != user) throw new ApiError(1006, "昵称已被使用");
        }
        for (Map.Entry<String, JsonElement> f : c.body.entrySet()) {
            if (!f.getValue().isJsonNull() && !f.getKey().equals("userId")) user.add(f.getKey(), f.getValue());
        }
        return null;
    }

    /** The user named by the "userId" parameter; 1007 when there is none. */
    private static JsonObject other(Call c) throws ApiError {
        c.user();
        JsonObject user = c.store.users.get(c.need("userId"));
        if (user == null) throw new ApiError(1007, "用户不存在");
        return user;
    }

    static JsonObject brief(JsonObject u) {
        return pick(u, "userId", "nickName", "avatarUrl", "sex", "age", "city", "height", "level", "signature", "mysteryMan");
    }

    /** The room's card of a user: brief data, seat, whether a friend and the user's first auction relation, lover and top giver. */
    static Object card(Call c) throws ApiError {
        JsonObject card = RoomRoutes.withSeat(c, brief(other(c)));
        card.addProperty("isFriend", MessageRoutes.ids(c.user(), "friends").contains(str(card, "userId")) ? "1" : "0");
        JsonObject ties = (JsonObject) MineRoutes.auctionRelations(c);
        for (String list : new String[]{"userAuctionRelationVoList", "userAuctionedRelationVoList"}) {
            for (JsonElement tie : ties.getAsJsonArray(list)) if (!card.has("auctionRelation")) card.addProperty("auctionRelation", str(tie.getAsJsonObject(), "relation"));
        }
        JsonObject lover = MineRoutes.lover(c, str(card, "userId"));
        card.addProperty("loverNickName", lover == null ? "" : str(lover, "nickName"));
        JsonObject guard = MineRoutes.guard(c, str(card, "userId"));
        card.addProperty("guardianNickName", guard == null ? "" : str(guard, "nickName"));
        return card;
    }

    static JsonObject myPage(JsonObject u) {
        JsonObject page = pick(u, "age", "album", "avatarUrl", "city", "nickName", "userId", "sex", "level");
        boolean complete = !str(u, "nickName").isEmpty() && !str(u, "age").isEmpty() && !str(u, "city").isEmpty();
        page.addProperty("baseInfoComplete", complete ? "1" : "0");
        page.addProperty("authComplete", str(u, "idCardAuth").equals("1") ? "1" : "0");
        return page;
    }

    static Object homePage(Call c) throws ApiError {
        JsonObject me = c.user();
        JsonObject u = other(c);
        JsonObject page = pick(u, "userId", "nickName", "sex", "age", "city", "album", "level");
        page.addProperty("isFriend", me.has("friends") && me.getAsJsonArray("friends").contains(u.get("userId")) ? "1" : "0");
        return page;
    }

    static JsonObject settings(JsonObject u) {
        return pick(u, "guardStrokeDecorateIsHidden", "oneToOneRoomStatus", "oneToOnePrice", "privateChatStatus", "levelHiddenStatus", "onlineScreenStatus", "level");
    }

    static Object setOneToOnePrice(Call c) throws ApiError {
        int price = c.num("price", -1);
        if (price < 20 || price > 1000) throw new ApiError(1008, "价格需在20到1000之间");
        c.user().addProperty("oneToOnePrice", price);
        return null;
    }

    static Object geoLocation(Call c) throws ApiError {
        JsonObject user = c.user();
        for (String key : new String[]{"latitude", "longitude", "city", "province"}) {
            if (!c.str(key).isEmpty()) user.addProperty(key, c.str(key));
        }
        return null;
    }

    static Object authCenter(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject answer = new JsonObject();
        answer.addProperty("phone", str(u, "phone").isEmpty() ? "0" : "1");
        answer.addProperty("idCard", str(u, "idCardAuth").equals("1") ? "1" : "0");
        answer.addProperty("certification", str(u, "certification").equals("1") ? "1" : "0");
        answer.addProperty("wechat", str(u, "unionid").isEmpty() ? "0" : "1");
        answer.addProperty("alipay", str(u, "alipayAccount").isEmpty() ? "0" : "1");
        answer.addProperty("bankcard", str(u, "bankAccount").isEmpty() ? "0" : "1");
        return answer;
    }

    // files and events

    /** Keeps each base64 image and answers the addresses to fetch them from. */
    static Object upload(Call c) throws ApiError {
        c.user();
        JsonArray urls = new JsonArray();
        JsonElement images = c.body.get("image");
        if (images == null || !images.isJsonArray() || images.getAsJsonArray().isEmpty()) throw new ApiError(400, "缺少参数 image");
        for (JsonElement e : images.getAsJsonArray()) {
            JsonObject image = e.getAsJsonObject();
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(image.get("base64Image").getAsString());
            } catch (IllegalArgumentException | NullPointerException bad) {
                throw new ApiError(1009, "图片数据无效");
            }
            String suffix = image.has("suffix") ? image.get("suffix").getAsString().replace(".", "") : "png";
            String name = c.store.newFileName(suffix.isEmpty() ? "png" : suffix);
            c.store.files.put(name, bytes);
            urls.add(c.baseUrl + "files/" + name);
        }
        JsonObject answer = new JsonObject();
        answer.add("fileUrl", urls);
        return answer;
    }

    static Object event(Call c) {
        JsonObject event = c.body.deepCopy();
        JsonObject user = c.store.userByToken(c.token);
        if (user != null) event.addProperty("userId", user.get("userId").getAsString());
        c.store.events.add(event);
        return null;
    }

    // helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Object set(JsonObject user, String key, String value) {
        user.addProperty(key, value);
        return null;
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (from.has(k)) out.add(k, from.get(k).deepCopy());
        return out;
    }
}
