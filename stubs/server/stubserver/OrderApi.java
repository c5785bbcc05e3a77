// Part of the server stub (stubs/server): the signed-in merchant's orders (OrderBill).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class OrderApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        final Store store = server.store;
        // The orders of the merchant's shops; "status" picks one status (none: all). Pages are
        // 1-based: index 1 is the first "size" orders.
        server.route("/app/api/order/getartificerorder", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            String status = r.get("status");
            List<JSONObject> mine = new ArrayList<>();
            for (int i = 0; i < store.orders.size(); i++) {
                JSONObject order = store.orders.getJSONObject(i);
                JSONObject shop = store.shopOf(user, order.getString("shopid"));
                if (shop != null && (UserApi.empty(status) || status.equals(order.getString("status")))) {
                    mine.add(withShopName(order, shop));
                }
            }
            int size = Integer.parseInt(r.get("size"));
            int from = Math.min(mine.size(), (Integer.parseInt(r.get("index")) - 1) * size);
            return StubServer.ok(mine.subList(from, Math.min(mine.size(), from + size)));
        });
        // One order of the merchant's shops; another merchant's order is refused like an unknown id.
        server.route("/app/api/order/getorderdetail", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            for (int i = 0; i < store.orders.size(); i++) {
                JSONObject order = store.orders.getJSONObject(i);
                if (order.getString("id").equals(r.get("orderid"))) {
                    JSONObject shop = store.shopOf(user, order.getString("shopid"));
                    return shop == null ? StubServer.fail("订单不存在") : StubServer.ok(withShopName(order, shop));
                }
            }
            return StubServer.fail("订单不存在");
        });
    }

    private static JSONObject withShopName(JSONObject order, JSONObject shop) {
        JSONObject row = new JSONObject(true);
        row.putAll(order);
        row.put("shopname", shop.getString("shopname"));
        return row;
    }
}
