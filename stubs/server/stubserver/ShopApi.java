// Part of the server stub (stubs/server): the signed-in merchant's shops (ShopInfoBill).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

class ShopApi implements StubServer.Module {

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
    }
}
