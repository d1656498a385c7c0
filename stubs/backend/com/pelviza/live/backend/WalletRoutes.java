// Stand-in for the app server's wallet, orders, withdraw-account, ID-card, invite, daily-task, decoration, points and room-card endpoints.
package com.pelviza.live.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviza.live.backend.BackendServer.ApiError;
import com.pelviza.live.backend.BackendServer.Call;
import com.pelviza.live.backend.BackendServer.Route;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Money and what it buys, kept on each user of the store: roses ("balance"), income in yuan
 * ("cashBalance") with its records per kind (EARN, BILL, CONSUME, WITHDRAW), gold coins, points, free
 * room cards, coupons, orders and owned decorations. The catalogue (recharge rules, prizes, tasks, room
 * cards) is the seed's "wallet" object, the decorations its "decorations" array.
 * <p>
 * Payment can't be had here: an order made for WeChat Pay or Alipay stays unpaid until a test calls
 * {@code test/markPaid} with its orderId; only then are its roses or room card granted.
 */
public final class WalletRoutes {
    private WalletRoutes() {
    }

    /** The code buyDecorate answers when the roses don't cover the price; the app then opens recharge. */
    public static final int NOT_ENOUGH_ROSES = 3001;
    private static final int PAGE_SIZE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Map<String, Route> r) {
        // wallet and income lists
        r.put("api/wallet/myEarns", WalletRoutes::myEarns);
        r.put("api/wallet/myIncomeList", c -> records(c, "EARN"));
        r.put("api/wallet/myRechargeList", c -> records(c, "BILL"));
        r.put("api/wallet/myConsumeList", c -> records(c, "CONSUME"));
        r.put("api/wallet/withdrawList", c -> records(c, "WITHDRAW"));
        r.put("api/wallet/rechargeRules", WalletRoutes::rechargeRules);
        r.putIfAbsent("api/gift/myBalance", c -> balance(c.user()));
        // orders
        r.put("api/order/createOrder", WalletRoutes::createOrder);
        r.put("test/markPaid", WalletRoutes::markPaid);
        // gold coins
        r.put("api/wallet/coinIncome", WalletRoutes::coinIncome);
        r.put("api/wallet/coinDetailList", c -> page(c, list(sub(c.user(), "goldRecords"), c.need("goldType")), null));
        r.put("api/wallet/coinWithdraw", WalletRoutes::coinWithdraw);
        // withdraw accounts, ID card, WeChat
        r.put("api/wallet/withdrawAccount", WalletRoutes::withdrawAccount);
        r.put("api/wallet/commitWithdrawAccount", WalletRoutes::commitWithdrawAccount);
        r.put("api/certification/getUserIdCardData", WalletRoutes::idCardData);
        r.put("api/certification/idCardAuth", WalletRoutes::idCardAuth);
        r.put("api/user/wechatAuth", WalletRoutes::wechatAuth);
        // room cards and coupons
        r.put("api/roomCard/exchangeRules", WalletRoutes::roomCardRules);
        r.put("api/roomCard/exchangeList", c -> page(c, list(c.user(), "roomCardRecords"), null));
        r.put("api/roomCard/couponList", WalletRoutes::couponList);
        // points
        r.put("api/integral/exchangeRules", WalletRoutes::integralRules);
        r.put("api/integral/exchangePrize", WalletRoutes::exchangePrize);
        r.put("api/integral/exchangeRecordList", c -> page(c, list(sub(c.user(), "pointRecords"), "exchange"), null));
        r.put("api/integral/gainRecordList", c -> page(c, list(sub(c.user(), "pointRecords"), "gain"), null));
        r.put("api/integral/taskList", c -> catalogue(c, "integralTasks"));
        // invites and daily tasks
        r.put("api/invite/inviteIncomeInfo", WalletRoutes::inviteIncomeInfo);
        r.put("api/invite/inviteListDetail", WalletRoutes::inviteListDetail);
        r.put("api/invite/myInviteList", WalletRoutes::myInviteList);
        r.put("api/invite/inviteSharePage", WalletRoutes::inviteSharePage);
        r.put("api/invite/myInviter", WalletRoutes::myInviter);
        r.put("api/invite/myInvitePoster", WalletRoutes::myInvitePoster);
        r.put("api/user/passTheAudit", WalletRoutes::passTheAudit);
        r.put("api/dailyTask/taskList", WalletRoutes::dayTaskList);
        r.put("api/dailyTask/receiveAward", WalletRoutes::receiveAward);
        Route bind = r.get("api/user/bindInviteCode");
        if (bind != null) r.put("api/user/bindInviteCode", c -> invited(c, bind));
        // decorations
        r.put("api/decorate/decorateList", WalletRoutes::decorateList);
        r.put("api/decorate/buyDecorate", WalletRoutes::buyDecorate);
        r.put("api/decorate/setDecorateUseStatus", WalletRoutes::setDecorateUseStatus);
    }

    // wallet

    static Object myEarns(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject earns = new JsonObject();
        earns.addProperty("balance", money(dbl(u, "cashBalance")));
        String month = LocalDate.now().toString().substring(0, 7);
        earns.addProperty("monthIncome", money(sum(list(sub(u, "walletRecords"), "EARN"), e -> str(e, "dateTime").startsWith(month))));
        earns.addProperty("totalIncome", money(sum(list(sub(u, "walletRecords"), "EARN"), e -> true)));
        earns.addProperty("inviteIncome", money(dbl(u, "inviteIncome")));
        earns.addProperty("inviteNumber", String.valueOf(invitees(c, u).size()));
        JsonObject inviter = c.store.users.get(str(u, "inviterId"));
        earns.addProperty("myInviteUserId", inviter == null ? "" : str(inviter, "userId"));
        earns.addProperty("myInviteNickName", inviter == null ? "" : str(inviter, "nickName"));
        earns.addProperty("myInviteAvatarUrl", inviter == null ? "" : str(inviter, "avatarUrl"));
        earns.addProperty("hasCheckPermission", str(u, "hasCheckPermission").equals("1") ? "1" : "0");
        JsonObject activity = wallet(c).getAsJsonObject("inviteActivity");
        earns.addProperty("activityPicUrl", str(activity, "activityPicUrl"));
        earns.addProperty("activityWebUrl", str(activity, "activityWebUrl"));
        return earns;
    }

    /** One kind of the user's records, newest first, of the month asked for ("yyyy-MM", empty for all). */
    static Object records(Call c, String kind) throws ApiError {
        String month = c.str("month");
        return page(c, list(sub(c.user(), "walletRecords"), kind), e -> month.isEmpty() || str(e, "dateTime").startsWith(month));
    }

    static Object rechargeRules(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject recharge = wallet(c).getAsJsonObject("recharge");
        JsonObject rules = new JsonObject();
        rules.addProperty("balance", String.valueOf(num(u, "balance")));
        rules.add("ruleList", recharge.getAsJsonArray("rules").deepCopy());
        rules.addProperty("wechatOutPayUrl", str(recharge, "wechatOutPayUrl"));
        rules.addProperty("alipayOutPayUrl", str(recharge, "alipayOutPayUrl"));
        return rules;
    }

    static JsonObject balance(JsonObject u) {
        JsonObject b = new JsonObject();
        b.addProperty("balance", String.valueOf(num(u, "balance")));
        return b;
    }

    // orders

    /**
     * A recharge or a room card. FREECARD exchanges the user's free cards for a room card at once;
     * WECHATPAY and ALIPAY make an unpaid order and answer what the pay SDK would be given.
     */
    static Object createOrder(Call c) throws ApiError {
        JsonObject u = c.user();
        String productCode = c.need("productCode");
        String payType = c.need("payType");
        int productId = c.num("productId", -1);
        JsonObject answer = new JsonObject();
        if (payType.equals("FREECARD")) {
            if (!productCode.equals("ROOMCARD")) throw new ApiError(400, "不支持的兑换");
            String kind = c.need("roomCardType").equals("THREEROOMCARD") ? "three" : "seven";
            JsonObject card = roomCard(c, kind, productId);
            int cost = num(card, "freeCardNum");
            if (num(u, "freeCards") < cost) throw new ApiError(3002, "上麦卡不足");
            u.addProperty("freeCards", num(u, "freeCards") - cost);
            addCardDays(u, kind, num(card, "days"));
            JsonObject record = new JsonObject();
            record.addProperty("cardName", (kind.equals("three") ? "三人房间卡" : "七人房间卡") + str(card, "cardName"));
            record.addProperty("cardNum", String.valueOf(cost));
            record.addProperty("dateTime", now());
            list(u, "roomCardRecords").add(record);
            answer.addProperty("orderData", "");
            return answer;
        }
        if (!payType.equals("WECHATPAY") && !payType.equals("ALIPAY")) throw new ApiError(400, "不支持的支付方式");
        double price;
        String subject;
        if (productCode.equals("RECHARGE")) {
            JsonObject rule = find(wallet(c).getAsJsonObject("recharge").getAsJsonArray("rules"), "rechargeId", String.valueOf(productId));
            if (rule == null) throw new ApiError(3014, "充值档位不存在");
            price = dbl(rule, "money");
            subject = num(rule, "number") + "玫瑰";
        } else if (productCode.equals("ROOMCARD")) {
            JsonObject card = roomCard(c, cardKind(c, productId), productId);
            price = dbl(card, "cardPrice");
            subject = "房间卡" + str(card, "cardName");
        } else {
            throw new ApiError(400, "不支持的商品");
        }
        String couponId = c.str("userCouponId");
        if (!couponId.isEmpty()) {
            JsonObject coupon = find(list(u, "coupons"), "myCouponId", couponId);
            if (coupon == null || !couponStatus(coupon).equals("0")) throw new ApiError(3015, "优惠券不可用");
            // a coupon's quota is a discount in tenths of the price (8 pays 80%), as the buy screen shows it
            price = Math.max(0.01, Math.round(price * num(coupon, "quota") * 10) / 100.0);
        }
        JsonObject order = new JsonObject();
        String orderId = "O" + System.currentTimeMillis() + String.format("%04d", list(u, "orders").size());
        order.addProperty("orderId", orderId);
        order.addProperty("userId", str(u, "userId"));
        order.addProperty("productCode", productCode);
        order.addProperty("productId", productId);
        order.addProperty("payType", payType);
        order.addProperty("money", money(price));
        order.addProperty("userCouponId", couponId);
        order.addProperty("liveRoomType", c.str("liveRoomType"));
        order.addProperty("status", "UNPAID");
        order.addProperty("createTime", now());
        list(u, "orders").add(order);
        if (payType.equals("WECHATPAY")) {
            JsonObject pay = new JsonObject();
            pay.addProperty("appId", "");
            pay.addProperty("partnerId", "local-merchant");
            pay.addProperty("prepayId", orderId);
            pay.addProperty("packageValue", "Sign=WXPay");
            pay.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", "");
            answer.addProperty("orderData", pay.toString());
        } else {
            answer.addProperty("orderData", "out_trade_no=" + orderId + "&total_amount=" + money(price) + "&subject=" + subject);
        }
        return answer;
    }

    /** Only tests call this: the payment provider's word that the order was paid. */
    static Object markPaid(Call c) throws ApiError {
        String orderId = c.need("orderId");
        for (JsonObject u : c.store.users.values()) {
            JsonObject order = find(list(u, "orders"), "orderId", orderId);
            if (order == null) continue;
            if (!str(order, "status").equals("UNPAID")) throw new ApiError(3003, "订单已支付");
            order.addProperty("status", "PAID");
            order.addProperty("payTime", now());
            double paid = dbl(order, "money");
            if (str(order, "productCode").equals("RECHARGE")) {
                JsonObject rule = find(wallet(c).getAsJsonObject("recharge").getAsJsonArray("rules"), "rechargeId", str(order, "productId"));
                int roses = num(rule, "number") + (str(rule, "giveType").equals("ROSE") ? num(rule, "giveNum") : 0);
                u.addProperty("balance", num(u, "balance") + roses);
                u.addProperty("hasRecharge", "1");
                addRecord(u, "BILL", "充值" + str(rule, "money") + "元", String.valueOf(roses), "充值成功", "SUCCESS");
                int points = (int) (paid * num(wallet(c), "pointsPerYuan"));
                if (points > 0) addPoints(u, "gain", "充值得积分", points);
                JsonObject inviter = c.store.users.get(str(u, "inviterId"));
                if (inviter != null) {
                    double income = Math.floor(paid * num(wallet(c), "inviteIncomePercent")) / 100;
                    inviter.addProperty("cashBalance", dbl(inviter, "cashBalance") + income);
                    inviter.addProperty("inviteIncome", dbl(inviter, "inviteIncome") + income);
                    addRecord(inviter, "EARN", "邀请好友充值收益", money(income), "", "");
                    list(inviter, "inviteIncomeRecords").add(inviteItem(u, "+" + money(income) + "元", now()));
                }
            } else {
                int cardId = num(order, "productId");
                String kind = cardKind(c, cardId);
                addCardDays(u, kind, num(roomCard(c, kind, cardId), "days"));
                JsonObject coupon = find(list(u, "coupons"), "myCouponId", str(order, "userCouponId"));
                if (coupon != null) coupon.addProperty("status", "1");
            }
            return order.deepCopy();
        }
        throw new ApiError(3016, "订单不存在");
    }

    // gold coins

    static Object coinIncome(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject coin = wallet(c).getAsJsonObject("coin");
        JsonObject income = new JsonObject();
        income.addProperty("goldBalance", String.valueOf(num(u, "gold")));
        income.addProperty("cashBalance", money((double) num(u, "gold") / num(coin, "goldPerYuan")));
        income.addProperty("hasBindWechat", str(u, "unionid").isEmpty() ? "0" : "1");
        income.addProperty("minWithdraw", String.valueOf(num(coin, "minWithdrawYuan")));
        String today = LocalDate.now().toString();
        income.addProperty("todayGold", String.valueOf((long) sum(list(sub(u, "goldRecords"), "ADD"), e -> str(e, "dateTime").startsWith(today))));
        income.addProperty("totalGold", String.valueOf((long) sum(list(sub(u, "goldRecords"), "ADD"), e -> true)));
        return income;
    }

    /** Turns the whole yuan the gold is worth into a withdrawal to the bound WeChat, to be reviewed. */
    static Object coinWithdraw(Call c) throws ApiError {
        JsonObject u = c.user();
        if (str(u, "unionid").isEmpty()) throw new ApiError(3004, "请先绑定微信");
        JsonObject coin = wallet(c).getAsJsonObject("coin");
        int perYuan = num(coin, "goldPerYuan");
        int yuan = num(u, "gold") / perYuan;
        if (yuan < num(coin, "minWithdrawYuan")) throw new ApiError(3005, "金币不足，满" + num(coin, "minWithdrawYuan") + "元可提现");
        u.addProperty("gold", num(u, "gold") - yuan * perYuan);
        JsonObject record = new JsonObject();
        record.addProperty("title", "提现" + yuan + "元");
        record.addProperty("amount", "-" + yuan * perYuan);
        record.addProperty("dateTime", now());
        record.addProperty("status", "审核中");
        list(sub(u, "goldRecords"), "WITHDRAW").add(record);
        return null;
    }

    // withdraw accounts, ID card, WeChat

    static Object withdrawAccount(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject idCard = sub(u, "idCard");
        JsonObject account = new JsonObject();
        account.addProperty("account", str(u, c.str("payType").equals("BANKCARD") ? "bankAccount" : "alipayAccount"));
        account.addProperty("trueName", str(idCard, "idName"));
        account.addProperty("idNo", str(idCard, "idNo"));
        return account;
    }

    static Object commitWithdrawAccount(Call c) throws ApiError {
        JsonObject u = c.user();
        if (!str(u, "idCardAuth").equals("1")) throw new ApiError(3006, "请先完成身份证认证");
        if (!c.need("trueName").equals(str(sub(u, "idCard"), "idName"))) throw new ApiError(3007, "姓名与身份证不一致");
        String account = c.need("account");
        if (c.need("payType").equals("BANKCARD")) {
            if (!account.matches("\\d{12,19}")) throw new ApiError(3008, "银行卡号格式不正确");
            u.addProperty("bankAccount", account);
        } else {
            u.addProperty("alipayAccount", account);
        }
        return null;
    }

    static Object idCardData(Call c) throws ApiError {
        JsonObject idCard = sub(c.user(), "idCard");
        JsonObject data = new JsonObject();
        data.addProperty("frontUrl", str(idCard, "frontUrl"));
        data.addProperty("backUrl", str(idCard, "backUrl"));
        data.addProperty("faceUrl", "");
        data.addProperty("idCard", str(idCard, "idNo"));
        data.addProperty("name", str(idCard, "idName"));
        data.addProperty("needImage", "1");
        return data;
    }

    static Object idCardAuth(Call c) throws ApiError {
        JsonObject u = c.user();
        String idNo = c.need("idNo").toUpperCase(Locale.ROOT);
        if (!idNo.matches("\\d{17}[\\dX]")) throw new ApiError(3011, "身份证号格式不正确");
        JsonObject idCard = new JsonObject();
        idCard.addProperty("frontUrl", c.need("frontUrl"));
        idCard.addProperty("backUrl", c.need("backUrl"));
        idCard.addProperty("idNo", idNo);
        idCard.addProperty("idName", c.need("idName"));
        u.add("idCard", idCard);
        u.addProperty("idCardAuth", "1");
        return null;
    }

    /** A WeChat authorization code stands for one WeChat account, as at WeChat login. */
    static Object wechatAuth(Call c) throws ApiError {
        JsonObject u = c.user();
        String unionId = "wx-" + c.need("wechatCode");
        JsonObject owner = c.store.userByField("unionid", unionId);
        JsonObject result = new JsonObject();
        if (owner != null && owner != u) {
            result.addProperty("pass", "0");
            result.addProperty("message", "该微信已绑定其他账号");
        } else {
            u.addProperty("unionid", unionId);
            result.addProperty("pass", "1");
            result.addProperty("message", "");
        }
        return result;
    }

    // room cards and coupons

    static Object roomCardRules(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject cards = wallet(c).getAsJsonObject("roomCards");
        JsonObject rules = new JsonObject();
        rules.addProperty("freeCardNum", String.valueOf(num(u, "freeCards")));
        rules.add("threeRoomCard", cards.getAsJsonArray("three").deepCopy());
        rules.add("sevenRoomCard", cards.getAsJsonArray("seven").deepCopy());
        rules.addProperty("threeRoomCardLeftTime", String.valueOf(leftSeconds(u, "three")));
        rules.addProperty("sevenRoomCardLeftTime", String.valueOf(leftSeconds(u, "seven")));
        rules.addProperty("activityUrl", str(cards, "activityUrl"));
        return rules;
    }

    static Object couponList(Call c) throws ApiError {
        String type = c.str("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : list(c.user(), "coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (!type.isEmpty() && !type.equals(str(coupon, "type"))) continue;
            JsonObject copy = coupon.deepCopy();
            copy.addProperty("status", couponStatus(coupon));
            out.add(copy);
        }
        return out;
    }

    // points

    static Object integralRules(Call c) throws ApiError {
        JsonObject rules = new JsonObject();
        rules.add("list", wallet(c).getAsJsonArray("integralPrizes").deepCopy());
        rules.addProperty("myPoints", String.valueOf(num(c.user(), "points")));
        return rules;
    }

    /** result "1" with the points left, or "0" when the points don't cover the prize. */
    static Object exchangePrize(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject prize = find(wallet(c).getAsJsonArray("integralPrizes"), "id", c.need("id"));
        if (prize == null) throw new ApiError(3017, "奖品不存在");
        int cost = num(prize, "points");
        JsonObject result = new JsonObject();
        if (num(u, "points") < cost) {
            result.addProperty("result", "0");
        } else {
            addPoints(u, "exchange", str(prize, "name"), -cost);
            String award = str(prize, "type").equals("ROSE") ? "balance" : "freeCards";
            u.addProperty(award, num(u, award) + num(prize, "awardNum"));
            result.addProperty("result", "1");
        }
        result.addProperty("points", String.valueOf(num(u, "points")));
        return result;
    }

    // invites and daily tasks

    static Object inviteIncomeInfo(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject info = new JsonObject();
        info.addProperty("inviteNumber", String.valueOf(invitees(c, u).size()));
        info.addProperty("invitePoint", String.valueOf(num(u, "invitePoints")));
        info.addProperty("inviteTotalIncome", money(dbl(u, "inviteIncome")));
        JsonObject activity = wallet(c).getAsJsonObject("inviteActivity");
        info.addProperty("activityPicUrl", str(activity, "activityPicUrl"));
        info.addProperty("activityWebUrl", str(activity, "activityWebUrl"));
        return info;
    }

    /** USER: the users I invited; INCOME: what their recharges earned me; POINTS: what their sign-ups earned me. */
    static Object inviteListDetail(Call c) throws ApiError {
        JsonObject u = c.user();
        String type = c.need("myInviteListTypeEnum");
        JsonArray items = new JsonArray();
        if (type.equals("USER")) {
            for (JsonObject invitee : invitees(c, u)) {
                JsonObject item = inviteItem(invitee, str(invitee, "inviteDate"), "ID:" + str(invitee, "userId"));
                item.addProperty("hasCertification", str(invitee, "idCardAuth").equals("1") ? 1 : 0);
                item.addProperty("applyStatus", str(invitee, "liveApplyStatus"));
                items.add(item);
            }
        } else {
            JsonArray source = list(u, type.equals("INCOME") ? "inviteIncomeRecords" : "invitePointRecords");
            for (int i = source.size() - 1; i >= 0; i--) items.add(source.get(i));
        }
        return page(c, items, null, false);
    }

    static Object myInviteList(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonArray list = new JsonArray();
        for (JsonObject invitee : invitees(c, u)) list.add(UserRoutes.pick(invitee, "age", "avatarUrl", "city", "nickName", "sex", "userId"));
        JsonObject answer = new JsonObject();
        answer.add("list", page(c, list, null, false));
        answer.add("shareInfo", c.store.seed.get("shareInfo").deepCopy());
        return answer;
    }

    static Object inviteSharePage(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonArray images = new JsonArray();
        for (JsonElement poster : wallet(c).getAsJsonArray("invitePosters")) {
            images.add(c.baseUrl + poster.getAsString() + "?inviteCode=" + str(u, "inviteCode"));
        }
        JsonObject page = new JsonObject();
        page.add("shareImageList", images);
        page.addProperty("inviteCode", str(u, "inviteCode"));
        return page;
    }

    static Object myInviter(Call c) throws ApiError {
        JsonObject inviter = c.store.users.get(str(c.user(), "inviterId"));
        return inviter == null ? new JsonObject() : UserRoutes.pick(inviter, "age", "avatarUrl", "city", "nickName", "sex", "userId");
    }

    static Object myInvitePoster(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject poster = new JsonObject();
        poster.addProperty("posterUrl", c.baseUrl + wallet(c).getAsJsonArray("invitePosters").get(0).getAsString() + "?inviteCode=" + str(u, "inviteCode"));
        poster.addProperty("topUrl", "");
        poster.add("shareInfo", c.store.seed.get("shareInfo").deepCopy());
        return poster;
    }

    /** Grants an invitee who applied for live rooms ("1") the permission ("2"); only for an inviter allowed to check. */
    static Object passTheAudit(Call c) throws ApiError {
        JsonObject u = c.user();
        if (!str(u, "hasCheckPermission").equals("1")) throw new ApiError(3009, "没有审核权限");
        JsonObject invitee = c.store.users.get(c.need("userId"));
        if (invitee == null || !str(invitee, "inviterId").equals(str(u, "userId"))) throw new ApiError(1007, "用户不存在");
        if (!str(invitee, "liveApplyStatus").equals("1")) throw new ApiError(3010, "该用户未申请开播权限");
        invitee.addProperty("liveApplyStatus", "2");
        invitee.addProperty("liveRoomPermission", "1");
        return null;
    }

    /** Today's invite tasks: 0 under way, 1 done and its award waiting, 2 award received. */
    static Object dayTaskList(Call c) throws ApiError {
        JsonObject u = c.user();
        List<JsonObject> today = new ArrayList<>();
        for (JsonObject invitee : invitees(c, u)) {
            if (str(invitee, "inviteDate").startsWith(LocalDate.now().toString())) today.add(invitee);
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement e : wallet(c).getAsJsonArray("dayTasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            JsonArray avatars = new JsonArray();
            for (JsonObject invitee : today) avatars.add(str(invitee, "avatarUrl"));
            task.add("avatarList", avatars);
            task.add("shareInfo", c.store.seed.get("shareInfo").deepCopy());
            task.addProperty("taskStatus", dayTaskStatus(u, task, today.size()));
            task.remove("quota");
            tasks.add(task);
        }
        return tasks;
    }

    /** The award of a done task: a room-card coupon of the task's quota (in tenths), valid seven days. */
    static Object receiveAward(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject task = find(wallet(c).getAsJsonArray("dayTasks"), "inviteId", c.need("inviteId"));
        if (task == null) throw new ApiError(3018, "任务不存在");
        int invitedToday = 0;
        for (JsonObject invitee : invitees(c, u)) {
            if (str(invitee, "inviteDate").startsWith(LocalDate.now().toString())) invitedToday++;
        }
        int status = dayTaskStatus(u, task, invitedToday);
        if (status == 2) throw new ApiError(3019, "奖励已领取");
        if (status == 0) throw new ApiError(3020, "任务未完成");
        list(sub(u, "dayTaskAwards"), LocalDate.now().toString()).add(str(task, "inviteId"));
        JsonObject coupon = new JsonObject();
        coupon.addProperty("myCouponId", "C" + System.currentTimeMillis() + list(u, "coupons").size());
        coupon.addProperty("title", "上麦卡优惠券");
        coupon.addProperty("quota", num(task, "quota"));
        coupon.addProperty("type", "ROOMCARDDISCOUNT");
        coupon.addProperty("status", "0");
        coupon.addProperty("addTime", now());
        coupon.addProperty("expireAt", LocalDate.now().plusDays(7).toString());
        list(u, "coupons").add(coupon);
        return null;
    }

    /** Binding an invite code also dates the invitation and gives the inviter its points. */
    static Object invited(Call c, Route bind) throws ApiError {
        Object answer = bind.handle(c);
        JsonObject u = c.user();
        JsonObject inviter = c.store.users.get(str(u, "inviterId"));
        if (inviter != null && str(u, "inviteDate").isEmpty()) {
            u.addProperty("inviteDate", now());
            int points = num(wallet(c), "pointsPerInvite");
            addPoints(inviter, "gain", "邀请好友得积分", points);
            inviter.addProperty("invitePoints", num(inviter, "invitePoints") + points);
            list(inviter, "invitePointRecords").add(inviteItem(u, "+" + points, now()));
        }
        return answer;
    }

    // decorations

    static Object decorateList(Call c) throws ApiError {
        JsonObject u = c.user();
        String type = c.need("decorateType");
        JsonArray center = new JsonArray();
        JsonArray mine = new JsonArray();
        Set<String> categories = new LinkedHashSet<>();
        for (JsonElement e : c.store.decorations) {
            JsonObject d = e.getAsJsonObject();
            if (!type.equals(str(d, "type"))) continue;
            JsonObject owned = owned(u, str(d, "id"));
            center.add(decorateItem(c, d, owned));
            if (owned != null) mine.add(decorateItem(c, d, owned));
            if (!str(d, "category").isEmpty() && type.equals("GOODUSERID")) categories.add(str(d, "category"));
        }
        JsonObject bean = new JsonObject();
        bean.add("centerList", center);
        bean.add("myList", mine);
        JsonArray cats = new JsonArray();
        categories.forEach(cats::add);
        bean.add("goodUserIdCategory", cats);
        bean.add("banner", new JsonObject());
        return bean;
    }

    /** Pays the price for each period of the decoration's days asked for, for me or for toUserId. */
    static Object buyDecorate(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject d = find(c.store.decorations, "id", c.need("id"));
        if (d == null) throw new ApiError(3012, "装扮不存在");
        int periodDays = Math.max(1, num(d, "days"));
        int days = c.num("days", periodDays);
        int periods = Math.max(1, (days + periodDays - 1) / periodDays);
        int cost = num(d, "price") * periods;
        JsonObject target = u;
        if (!c.str("toUserId").isEmpty() && !c.str("toUserId").equals(str(u, "userId"))) {
            target = c.store.users.get(c.str("toUserId"));
            if (target == null) throw new ApiError(1007, "用户不存在");
        }
        if (num(u, "balance") < cost) throw new ApiError(NOT_ENOUGH_ROSES, "玫瑰余额不足，请先充值");
        u.addProperty("balance", num(u, "balance") - cost);
        addRecord(u, "CONSUME", (target == u ? "购买装扮 " : "赠送装扮 ") + str(d, "name"), String.valueOf(cost), "", "");
        long add = (long) periods * periodDays * 86400L;
        JsonObject owned = owned(target, str(d, "id"));
        if (owned == null) {
            owned = new JsonObject();
            owned.addProperty("id", str(d, "id"));
            owned.addProperty("type", str(d, "type"));
            owned.addProperty("expireAt", nowSeconds() + add);
            owned.addProperty("isDefault", "0");
            owned.addProperty("mysteryShow", "3");
            owned.addProperty("obtain", target == u ? "商城购买" : "好友赠送");
            list(target, "decorates").add(owned);
        } else {
            owned.addProperty("expireAt", owned.get("expireAt").getAsLong() + add);
        }
        return null;
    }

    /** use "1" wears it (and takes off the others of its type), "0" takes it off, "3"/"4" set the mystery man's display. */
    static Object setDecorateUseStatus(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject owned = owned(u, c.need("decorateId"));
        if (owned == null) throw new ApiError(3013, "未拥有该装扮");
        JsonObject d = find(c.store.decorations, "id", str(owned, "id"));
        String use = c.need("use");
        if (use.equals("3") || use.equals("4")) {
            owned.addProperty("mysteryShow", use);
            return null;
        }
        if (use.equals("1")) {
            for (JsonElement e : list(u, "decorates")) {
                if (str(e.getAsJsonObject(), "type").equals(str(owned, "type"))) e.getAsJsonObject().addProperty("isDefault", "0");
            }
        }
        owned.addProperty("isDefault", use.equals("1") ? "1" : "0");
        if (str(owned, "type").equals("GOODUSERID")) u.addProperty("goodUserId", use.equals("1") ? str(d, "name") : "");
        if (str(owned, "type").equals("RIGHTCENTER")) u.addProperty("mysteryMan", use.equals("1") ? str(d, "category") : "0");
        return null;
    }

    private static JsonObject decorateItem(Call c, JsonObject d, JsonObject owned) {
        JsonObject item = UserRoutes.pick(d, "id", "name", "description", "category", "price", "originPrice", "days", "obtain");
        for (String url : new String[]{"iconUrl", "svgaUrl", "pagUrl", "cornerMarkUrl", "goodUserIdImageUrl"}) {
            item.addProperty(url, str(d, url).isEmpty() ? "" : c.baseUrl + str(d, url));
        }
        item.addProperty("own", owned == null ? "0" : "1");
        item.addProperty("status", owned == null ? "2" : "1");
        item.addProperty("isDefault", owned == null ? "0" : str(owned, "isDefault"));
        item.addProperty("isAdvancedMysteryManShowLivingStatus", owned == null ? "" : str(owned, "mysteryShow"));
        item.addProperty("expireAt", owned == null ? "" : LocalDateTime.ofInstant(Instant.ofEpochSecond(owned.get("expireAt").getAsLong()), ZoneId.systemDefault()).format(TIME));
        if (owned != null) item.addProperty("obtain", str(owned, "obtain"));
        item.addProperty("renewBuy", "0");
        item.addProperty("renewBuyExpireAt", "");
        return item;
    }

    /** The user's unexpired decoration of that id. */
    private static JsonObject owned(JsonObject u, String id) {
        for (JsonElement e : list(u, "decorates")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "id").equals(id) && o.get("expireAt").getAsLong() > nowSeconds()) return o;
        }
        return null;
    }

    // helpers

    private static JsonObject wallet(Call c) {
        return c.store.seed.getAsJsonObject("wallet");
    }

    private static JsonArray catalogue(Call c, String key) throws ApiError {
        c.user();
        return wallet(c).getAsJsonArray(key).deepCopy();
    }

    private static JsonObject roomCard(Call c, String kind, int cardId) throws ApiError {
        JsonObject card = find(wallet(c).getAsJsonObject("roomCards").getAsJsonArray(kind), "cardId", String.valueOf(cardId));
        if (card == null) throw new ApiError(3021, "房间卡不存在");
        return card;
    }

    /** The kind of room card [cardId] (the seed's "three", "seven" or "sing"); "seven" when none has it. */
    private static String cardKind(Call c, int cardId) {
        for (Map.Entry<String, JsonElement> kind : wallet(c).getAsJsonObject("roomCards").entrySet()) {
            if (kind.getValue().isJsonArray() && find(kind.getValue().getAsJsonArray(), "cardId", String.valueOf(cardId)) != null) return kind.getKey();
        }
        return "seven";
    }

    private static void addCardDays(JsonObject u, String kind, int days) {
        JsonObject expire = sub(u, "roomCardExpire");
        long from = Math.max(nowSeconds(), expire.has(kind) ? expire.get(kind).getAsLong() : 0);
        expire.addProperty(kind, from + days * 86400L);
    }

    private static long leftSeconds(JsonObject u, String kind) {
        JsonObject expire = sub(u, "roomCardExpire");
        return expire.has(kind) ? Math.max(0, expire.get(kind).getAsLong() - nowSeconds()) : 0;
    }

    private static String couponStatus(JsonObject coupon) {
        if (str(coupon, "status").equals("1")) return "1";
        return str(coupon, "expireAt").compareTo(LocalDate.now().toString()) < 0 ? "2" : "0";
    }

    private static int dayTaskStatus(JsonObject u, JsonObject task, int invitedToday) {
        for (JsonElement id : list(sub(u, "dayTaskAwards"), LocalDate.now().toString())) {
            if (id.getAsString().equals(str(task, "inviteId"))) return 2;
        }
        return invitedToday >= num(task, "inviteNum") ? 1 : 0;
    }

    private static List<JsonObject> invitees(Call c, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject other : c.store.users.values()) {
            if (str(other, "inviterId").equals(str(u, "userId"))) out.add(other);
        }
        return out;
    }

    private static JsonObject inviteItem(JsonObject invitee, String title, String subTitle) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", str(invitee, "userId"));
        item.addProperty("nickName", str(invitee, "nickName"));
        item.addProperty("avatarUrl", str(invitee, "avatarUrl"));
        item.addProperty("title", title);
        item.addProperty("subTitle", subTitle);
        return item;
    }

    /** A record of one kind with the cash balance after it. */
    private static void addRecord(JsonObject u, String kind, String title, String amount, String status, String statusEnum) {
        JsonObject record = new JsonObject();
        record.addProperty("title", title);
        record.addProperty("amount", amount);
        record.addProperty("dateTime", now());
        record.addProperty("status", status);
        record.addProperty("statusEnum", statusEnum);
        record.addProperty("cashBalance", money(dbl(u, "cashBalance")));
        list(sub(u, "walletRecords"), kind).add(record);
    }

    /** Changes the points by delta and records it as "gain" or "exchange". */
    private static void addPoints(JsonObject u, String kind, String title, int delta) {
        u.addProperty("points", num(u, "points") + delta);
        JsonObject record = new JsonObject();
        record.addProperty("title", title);
        record.addProperty("points", (delta > 0 ? "+" : "") + delta);
        record.addProperty("addTime", now());
        list(sub(u, "pointRecords"), kind).add(record);
    }

    /** One page ("page", from 1) of the records kept oldest first, answered newest first. */
    private static JsonArray page(Call c, JsonArray all, Predicate<JsonObject> keep) {
        return page(c, all, keep, true);
    }

    private static JsonArray page(Call c, JsonArray all, Predicate<JsonObject> keep, boolean newestFirst) {
        List<JsonElement> kept = new ArrayList<>();
        for (JsonElement e : all) if (keep == null || keep.test(e.getAsJsonObject())) kept.add(e);
        if (newestFirst) java.util.Collections.reverse(kept);
        int from = (Math.max(1, c.num("page", 1)) - 1) * PAGE_SIZE;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(kept.size(), from + PAGE_SIZE); i++) out.add(kept.get(i).deepCopy());
        return out;
    }

    private static double sum(JsonArray records, Predicate<JsonObject> keep) {
        double total = 0;
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject();
            if (!keep.test(o)) continue;
            String v = str(o, o.has("amount") ? "amount" : "points").replace("+", "").replace("元", "");
            try {
                total += Double.parseDouble(v);
            } catch (NumberFormatException ignored) {
                // not a number: counts nothing
            }
        }
        return total;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The object under key, made empty on first use. */
    private static JsonObject sub(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** The array under key, made empty on first use. */
    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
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

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
