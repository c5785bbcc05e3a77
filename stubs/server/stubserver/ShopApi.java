// Part of the server stub (stubs/server): the signed-in merchant's shops (ShopInfoBill), and the stub-only
// admin call that plays the platform's shop reviewers.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class ShopApi implements StubServer.Module {

    /** What editshop takes over from the info it is sent (ShopBaseInfo's JSON). */
    private static final String[] FIELDS = {"shopname", "mobile", "provincename", "cityname", "areaname", "street",
            "housenum", "latitude", "longitude", "configure", "introduce", "routeplan", "shareplace"};

    @Override
    public void register(StubServer server) {
        final Store store = server.store;
        // Pages are 1-based: index 1 is the first "size" shops.
        server.route("/app/api/shop/getshoplist", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            List<JSONObject> mine = store.shopsOf(user);
            int size = Integer.parseInt(r.get("size"));
            int from = Math.min(mine.size(), (Integer.parseInt(r.get("index")) - 1) * size);
            return StubServer.ok(mine.subList(from, Math.min(mine.size(), from + size)));
        });
        // info without an id adds a shop of the signed-in merchant, with an id makes it an edit of one of
        // its shops (the app sends no index). Either way the shop goes (back) to 审核中 (0) and a former
        // failure reason is dropped. imgs holds the image URLs joined by commas; the first is the cover.
        server.route("/app/api/shop/editshop", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            JSONObject info = UserApi.empty(r.get("info")) ? null : JSON.parseObject(r.get("info"));
            if (info == null || UserApi.empty(info.getString("shopname"))) {
                return StubServer.fail("请填写店铺名称");
            }
            JSONArray images = new JSONArray();
            for (String url : (info.getString("imgs") == null ? "" : info.getString("imgs")).split(",")) {
                if (!url.trim().isEmpty()) {
                    JSONObject image = new JSONObject(true);
                    image.put("imgurl", url.trim());
                    images.add(image);
                }
            }
            if (images.size() < 3) {
                return StubServer.fail("最少三张照片！");
            }
            JSONObject shop;
            boolean added = UserApi.empty(info.getString("id"));
            if (added) {
                shop = new JSONObject(true);
                shop.put("id", String.valueOf(nextId(store)));
                shop.put("userid", user.get("id"));
                shop.put("shopprofit", 0);
                shop.put("userprofit", 0);
                store.shops.add(shop);
            } else {
                shop = store.shopOf(user, info.getString("id"));
                if (shop == null) {
                    return StubServer.fail("店铺不存在");
                }
            }
            // An edit keeps what the info leaves out (the app's JSON drops null fields).
            for (String field : FIELDS) {
                if (added || info.containsKey(field)) {
                    shop.put(field, info.getString(field));
                }
            }
            shop.put("imgurl", images.getJSONObject(0).getString("imgurl"));
            shop.put("imageList", images);
            shop.put("status", "0");
            shop.remove("reason");
            return StubServer.ok(null);
        });
        server.route("/app/api/shop/delshop", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            JSONObject shop = store.shopOf(user, r.get("id"));
            if (shop == null) {
                return StubServer.fail("店铺不存在");
            }
            store.shops.remove(shop);
            return StubServer.ok(null);
        });
        // One of the merchant's shops, with its status and, after a failed audit, the reason.
        server.route("/app/api/shop/getshop", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            JSONObject shop = store.shopOf(user, r.get("id"));
            return shop == null ? StubServer.fail("店铺不存在") : StubServer.ok(shop);
        });
        // Sent without a token (a shop's public page): any shop by its id.
        server.route("/app/api/shop/getshopbyid", r -> {
            JSONObject shop = byId(store, r.get("sid"));
            return shop == null ? StubServer.fail("店铺不存在") : StubServer.ok(shop);
        });
        // Stub only, in place of the platform's reviewers: id, status 1 审核通过, 2 审核失败 (needs a
        // reason), 4 营业中 or 5 打烊. Answers the shop as it is now.
        server.route("/stub/admin/shopstatus", r -> {
            JSONObject shop = byId(store, r.get("id"));
            if (shop == null) {
                return StubServer.fail("店铺不存在");
            }
            String status = r.get("status");
            if (!"1".equals(status) && !"2".equals(status) && !"4".equals(status) && !"5".equals(status)) {
                return StubServer.fail("status 只能是 1 审核通过、2 审核失败、4 营业中、5 打烊");
            }
            if ("2".equals(status) && UserApi.empty(r.get("reason"))) {
                return StubServer.fail("审核失败须写明原因");
            }
            shop.put("status", status);
            if ("2".equals(status)) {
                shop.put("reason", r.get("reason"));
            } else {
                shop.remove("reason");
            }
            return StubServer.ok(shop);
        });
    }

    /** Any merchant's shop by its id, or null. */
    private static JSONObject byId(Store store, String id) {
        for (int i = 0; i < store.shops.size(); i++) {
            if (store.shops.getJSONObject(i).getString("id").equals(id)) {
                return store.shops.getJSONObject(i);
            }
        }
        return null;
    }

    private static int nextId(Store store) {
        int id = 0;
        for (int i = 0; i < store.shops.size(); i++) {
            id = Math.max(id, store.shops.getJSONObject(i).getIntValue("id"));
        }
        return id + 1;
    }
}
