// Part of the server stub (stubs/server): plain SMS codes, the session heartbeat and the barbers of a shop.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class CallsApi implements StubServer.Module {

    private final JSONArray barbers = Store.load("barbers.json").getJSONArray("barbers");

    @Override
    public void register(StubServer server) {
        final Store store = server.store;
        server.route("/app/api/comm/msmsend", r -> {
            if (UserApi.empty(r.get("ph"))) {
                return StubServer.fail("请输入手机号");
            }
            store.issueCode(r.get("ph"));
            return StubServer.ok(null);
        });
        server.route("/app/api/user/delayheartbeat", r -> {
            if (store.user(r.get("token")) == null) {
                return StubServer.fail("登录已失效");
            }
            store.beats.put(r.get("token"), System.currentTimeMillis());
            return StubServer.ok(null);
        });
        // The barber calls answer code 200, as ShopInfoBill expects.
        server.route("/app/api/shop/getDPbarberlist", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null || store.shopOf(user, r.get("shopid")) == null) {
                return StubServer.fail("没有这个店铺");
            }
            JSONArray list = new JSONArray();
            for (int i = 0; i < barbers.size(); i++) {
                if (barbers.getJSONObject(i).getString("shopid").equals(r.get("shopid"))) {
                    list.add(barbers.getJSONObject(i));
                }
            }
            JSONObject answer = StubServer.ok(list);
            answer.put("code", 200);
            return answer;
        });
        server.route("/app/api/shop/deleteDPbarber", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null || store.shopOf(user, r.get("shopid")) == null) {
                return StubServer.fail("没有这个店铺");
            }
            for (int i = 0; i < barbers.size(); i++) {
                JSONObject barber = barbers.getJSONObject(i);
                if (barber.getString("shopid").equals(r.get("shopid")) && barber.getString("id").equals(r.get("id"))) {
                    barbers.remove(i);
                    JSONObject answer = StubServer.ok("删除成功");
                    answer.put("code", 200);
                    return answer;
                }
            }
            return StubServer.fail("没有这位技师");
        });
    }
}
