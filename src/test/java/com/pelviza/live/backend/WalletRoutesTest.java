package com.pelviza.live.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The backend stand-in's wallet, order, account, invite, decoration, points and room-card endpoints, over HTTP. */
public class WalletRoutesTest {
    private BackendServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        server = new BackendServer(Store.seeded()).start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String body, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("userToken", token);
        return JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private JsonObject data(String path, String body, String token) throws Exception {
        JsonObject answer = post(path, body, token);
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }

    private JsonArray array(String path, String body, String token) throws Exception {
        JsonObject answer = post(path, body, token);
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.getAsJsonArray("data");
    }

    private String login(String phone) throws Exception {
        post("api/login/sendSmsCode", "{\"phone\":\"" + phone + "\"}", null);
        String code = server.store.smsCode(phone);
        return data("api/login/phoneLogin", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}", null).get("userToken").getAsString();
    }

    private int roses(String token) throws Exception {
        return data("api/wallet/rechargeRules", "{}", token).get("balance").getAsInt();
    }

    @Test
    public void anOrderAddsRosesOnlyWhenMarkedPaid() throws Exception {
        String token = login("13900000001");
        int before = roses(token);
        String orderData = data("api/order/createOrder",
                "{\"payScene\":\"APP\",\"productCode\":\"RECHARGE\",\"payType\":\"WECHATPAY\",\"productId\":2}", token)
                .get("orderData").getAsString();
        String orderId = JsonParser.parseString(orderData).getAsJsonObject().get("prepayId").getAsString();
        assertEquals(before, roses(token));
        assertEquals(0, array("api/wallet/myRechargeList", "{\"page\":1,\"month\":\"\"}", token).size());

        data("test/markPaid", "{\"orderId\":\"" + orderId + "\"}", null);
        assertEquals(before + 310, roses(token));
        JsonArray bills = array("api/wallet/myRechargeList", "{\"page\":1,\"month\":\"\"}", token);
        assertEquals(1, bills.size());
        assertEquals("310", bills.get(0).getAsJsonObject().get("amount").getAsString());
        assertEquals(3003, post("test/markPaid", "{\"orderId\":\"" + orderId + "\"}", null).get("code").getAsInt());
        String alipay = data("api/order/createOrder",
                "{\"payScene\":\"APP\",\"productCode\":\"RECHARGE\",\"payType\":\"ALIPAY\",\"productId\":1}", token)
                .get("orderData").getAsString();
        assertTrue(alipay.startsWith("out_trade_no="));
        assertEquals(before + 310, roses(token));
    }

    @Test
    public void buyingADecorationSpendsRosesOrAsksForRecharge() throws Exception {
        String token = login("13900000002");
        assertEquals(100, roses(token));
        assertEquals(WalletRoutes.NOT_ENOUGH_ROSES, post("api/decorate/buyDecorate", "{\"id\":\"4\",\"days\":90,\"toUserId\":\"\",\"renew\":\"0\"}", token).get("code").getAsInt());
        assertEquals(100, roses(token));

        data("api/decorate/buyDecorate", "{\"id\":\"1\",\"days\":30,\"toUserId\":\"\",\"renew\":\"0\"}", token);
        assertEquals(1, roses(token));
        JsonObject list = data("api/decorate/decorateList", "{\"decorateType\":\"AVATARSTROKE\"}", token);
        JsonObject mine = list.getAsJsonArray("myList").get(0).getAsJsonObject();
        assertEquals("1", mine.get("own").getAsString());
        assertEquals("0", mine.get("isDefault").getAsString());
        assertFalse(mine.get("expireAt").getAsString().isEmpty());

        data("api/decorate/setDecorateUseStatus", "{\"type\":\"AVATARSTROKE\",\"decorateId\":\"1\",\"use\":\"1\"}", token);
        list = data("api/decorate/decorateList", "{\"decorateType\":\"AVATARSTROKE\"}", token);
        assertEquals("1", list.getAsJsonArray("myList").get(0).getAsJsonObject().get("isDefault").getAsString());
        assertEquals(1, array("api/wallet/myConsumeList", "{\"page\":1,\"month\":\"\"}", token).size());
    }

    @Test
    public void withdrawAccountsNeedTheIdCard() throws Exception {
        String token = login("13900000003");
        assertEquals(3006, post("api/wallet/commitWithdrawAccount", "{\"payType\":\"BANKCARD\",\"trueName\":\"张三\",\"account\":\"6222020200112233445\",\"idNo\":\"\"}", token).get("code").getAsInt());
        assertEquals(3011, post("api/certification/idCardAuth", "{\"frontUrl\":\"f\",\"backUrl\":\"b\",\"idNo\":\"123\",\"idName\":\"张三\"}", token).get("code").getAsInt());
        data("api/certification/idCardAuth", "{\"frontUrl\":\"f\",\"backUrl\":\"b\",\"idNo\":\"11010519900307123X\",\"idName\":\"张三\"}", token);
        assertEquals("张三", data("api/wallet/withdrawAccount", "{\"payType\":\"BANKCARD\"}", token).get("trueName").getAsString());
        assertEquals(3007, post("api/wallet/commitWithdrawAccount", "{\"payType\":\"ALIPAY\",\"trueName\":\"李四\",\"account\":\"a@b.c\"}", token).get("code").getAsInt());
        data("api/wallet/commitWithdrawAccount", "{\"payType\":\"BANKCARD\",\"trueName\":\"张三\",\"account\":\"6222020200112233445\",\"idNo\":\"11010519900307123X\"}", token);
        assertEquals("6222020200112233445", data("api/wallet/withdrawAccount", "{\"payType\":\"BANKCARD\"}", token).get("account").getAsString());
        JsonObject auth = data("api/user/authCenter", "{}", token);
        assertEquals("1", auth.get("idCard").getAsString());
        assertEquals("1", auth.get("bankcard").getAsString());
        assertEquals("0", auth.get("alipay").getAsString());
    }

    @Test
    public void anInviteCompletesTheDayTaskWhoseCouponLowersARoomCardOrder() throws Exception {
        String inviter = login("13800000001");
        String invitee = login("13900000004");
        assertEquals(0, array("api/dailyTask/taskList", "", inviter).get(0).getAsJsonObject().get("taskStatus").getAsInt());
        assertEquals(3020, post("api/dailyTask/receiveAward", "{\"inviteId\":1}", inviter).get("code").getAsInt());

        data("api/user/bindInviteCode", "{\"inviteCode\":\"AB1001\"}", invitee);
        assertEquals("1", data("api/wallet/myEarns", "{}", inviter).get("inviteNumber").getAsString());
        assertEquals("10", data("api/invite/inviteIncomeInfo", "{}", inviter).get("invitePoint").getAsString());
        assertEquals(1, array("api/dailyTask/taskList", "", inviter).get(0).getAsJsonObject().get("taskStatus").getAsInt());
        data("api/dailyTask/receiveAward", "{\"inviteId\":1}", inviter);
        assertEquals(2, array("api/dailyTask/taskList", "", inviter).get(0).getAsJsonObject().get("taskStatus").getAsInt());
        JsonObject coupon = array("api/roomCard/couponList", "{\"type\":\"ROOMCARDDISCOUNT\"}", inviter).get(0).getAsJsonObject();
        assertEquals("0", coupon.get("status").getAsString());

        String orderData = data("api/order/createOrder", "{\"payScene\":\"APP\",\"productCode\":\"ROOMCARD\",\"payType\":\"ALIPAY\",\"productId\":31,"
                + "\"userCouponId\":\"" + coupon.get("myCouponId").getAsString() + "\",\"liveRoomType\":\"THREE\"}", inviter).get("orderData").getAsString();
        assertTrue(orderData, orderData.contains("total_amount=20.00"));
        assertEquals("0", data("api/roomCard/exchangeRules", "{}", inviter).get("threeRoomCardLeftTime").getAsString());
        String orderId = orderData.substring("out_trade_no=".length(), orderData.indexOf('&'));
        data("test/markPaid", "{\"orderId\":\"" + orderId + "\"}", null);
        assertTrue(data("api/roomCard/exchangeRules", "{}", inviter).get("threeRoomCardLeftTime").getAsLong() > 86000);
        assertEquals("1", array("api/roomCard/couponList", "{\"type\":\"ROOMCARDDISCOUNT\"}", inviter).get(0).getAsJsonObject().get("status").getAsString());

        // the invitee's recharge earns the inviter its share in yuan
        String recharge = data("api/order/createOrder", "{\"payScene\":\"APP\",\"productCode\":\"RECHARGE\",\"payType\":\"ALIPAY\",\"productId\":3}", invitee)
                .get("orderData").getAsString();
        data("test/markPaid", "{\"orderId\":\"" + recharge.substring("out_trade_no=".length(), recharge.indexOf('&')) + "\"}", null);
        assertEquals("9.80", data("api/wallet/myEarns", "{}", inviter).get("inviteIncome").getAsString());
        assertEquals(1, array("api/invite/inviteListDetail", "{\"page\":1,\"myInviteListTypeEnum\":\"INCOME\"}", inviter).size());
    }

    @Test
    public void pointsAndFreeCardsBuyPrizesAndRoomCards() throws Exception {
        String token = login("13900000005");
        JsonObject result = data("api/integral/exchangePrize", "{\"id\":\"2\"}", token);
        assertEquals("0", result.get("result").getAsString());
        server.store.userByPhone("13900000005").addProperty("points", 250);
        result = data("api/integral/exchangePrize", "{\"id\":\"2\"}", token);
        assertEquals("1", result.get("result").getAsString());
        assertEquals("50", result.get("points").getAsString());
        assertEquals("1", data("api/roomCard/exchangeRules", "{}", token).get("freeCardNum").getAsString());

        data("api/order/createOrder", "{\"payScene\":\"APP\",\"productCode\":\"ROOMCARD\",\"payType\":\"FREECARD\",\"productId\":31,\"roomCardType\":\"THREEROOMCARD\"}", token);
        JsonObject rules = data("api/roomCard/exchangeRules", "{}", token);
        assertEquals("0", rules.get("freeCardNum").getAsString());
        assertTrue(rules.get("threeRoomCardLeftTime").getAsLong() > 86000);
        assertEquals(1, array("api/roomCard/exchangeList", "{\"page\":1}", token).size());
        assertEquals(3002, post("api/order/createOrder", "{\"payScene\":\"APP\",\"productCode\":\"ROOMCARD\",\"payType\":\"FREECARD\",\"productId\":31,\"roomCardType\":\"THREEROOMCARD\"}", token).get("code").getAsInt());
        assertEquals(1, array("api/integral/exchangeRecordList", "{\"page\":1}", token).size());
    }
}
