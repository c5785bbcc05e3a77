// Part of the server stub (stubs/server): the report figures of a shop (UserInfoBill.getstatistics) and
// the per-shop commission switch (ShopInfoBill.getshopByUser, updateProfitByMap).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Clock;
import java.time.YearMonth;

public class ReportApi implements StubServer.Module {

    /** The stub's clock for "this month"; tests and tries may fix it. */
    public static Clock clock = Clock.systemDefaultZone();

    /** The shopprofit of a shop whose switch is on; off is 0. */
    static final int PROFIT_ON = 5;

    @Override
    public void register(StubServer server) {
        final Store store = server.store;
        // Sent without a token: id is the shop, type "3" asks for all four figures (the only type the
        // app asks for; the stub answers the same for any type).
        server.route("/app/api/user/getstatistics", r -> {
            JSONObject shop = shop(store, r.get("id"));
            if (shop == null) {
                return StubServer.fail("店铺不存在");
            }
            String month = YearMonth.now(clock).toString();
            BigDecimal price = BigDecimal.ZERO;
            BigDecimal mprice = BigDecimal.ZERO;
            BigDecimal scores = BigDecimal.ZERO;
            int count = 0;
            int rated = 0;
            for (int i = 0; i < store.orders.size(); i++) {
                JSONObject order = store.orders.getJSONObject(i);
                if (!shop.getString("id").equals(order.getString("shopid"))) {
                    continue;
                }
                if (order.getIntValue("score") > 0) {
                    scores = scores.add(order.getBigDecimal("score"));
                    rated++;
                }
                if (!paid(order.getIntValue("status"))) {
                    continue;
                }
                BigDecimal paid = order.getBigDecimal("price").subtract(order.getBigDecimal("discount"));
                price = price.add(paid);
                if (order.getString("addorderdate").startsWith(month)) {
                    mprice = mprice.add(paid);
                }
                count++;
            }
            JSONObject figures = new JSONObject(true);
            figures.put("price", price);
            figures.put("mprice", mprice);
            figures.put("count", count);
            figures.put("score", rated == 0 ? BigDecimal.ZERO
                    : scores.divide(BigDecimal.valueOf(rated), 1, RoundingMode.HALF_UP));
            return StubServer.ok(figures);
        });
        // The whole reply is decoded as MyShopBean: data holds the merchant's shops.
        server.route("/app/api/shop/getshopByUser", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            return StubServer.ok(store.shopsOf(user));
        });
        // Answers code 200 with the message in data (also on failure), as ShopInfoBill reads it.
        // JsManagerAdapter sends status "1" when the switch was on (turns it off) and "0" when it was
        // off (turns it on).
        server.route("/app/api/shop/updateProfitByMap", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return profitAnswer(1, "请先登录");
            }
            JSONObject shop = store.shopOf(user, r.get("shopid"));
            if (shop == null) {
                return profitAnswer(1, "店铺不存在");
            }
            String status = r.get("status");
            if ("1".equals(status)) {
                shop.put("shopprofit", 0);
                return profitAnswer(200, "已关闭");
            }
            if ("0".equals(status)) {
                shop.put("shopprofit", PROFIT_ON);
                return profitAnswer(200, "已开启");
            }
            // CommBill.setShopCommission: the shop's and the contributor's commission figures.
            if (status == null && r.get("shopprofit") != null && r.get("userprofit") != null) {
                shop.put("shopprofit", Integer.parseInt(r.get("shopprofit")));
                shop.put("userprofit", Integer.parseInt(r.get("userprofit")));
                return profitAnswer(200, "保存成功");
            }
            return profitAnswer(1, "参数错误");
        });
    }

    /** Paid orders: all but unpaid (0), cancelled (3, 5, 11) and refunded (7), as OrderStatus names them. */
    static boolean paid(int status) {
        return status != 0 && status != 3 && status != 5 && status != 11 && status != 7;
    }

    private static JSONObject shop(Store store, String id) {
        for (int i = 0; i < store.shops.size(); i++) {
            if (store.shops.getJSONObject(i).getString("id").equals(id)) {
                return store.shops.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject profitAnswer(int code, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("desc", message);
        answer.put("data", message);
        return answer;
    }
}
