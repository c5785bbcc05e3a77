// Part of the server stub (stubs/server): the place tree (provinces, their cities, their areas) of
// data/places.json, for the region wheels (CommBill.getplaces) and the one-level lookups.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class PlaceApi implements StubServer.Module {

    /** ProviceInfo {pcode, pname, citys: CityInfo {ccode, cname, areas: AreasInfo {acode, aname}}}. */
    private final JSONArray provinces = Store.load("places.json").getJSONArray("provinces");

    @Override
    public void register(StubServer server) {
        // The whole tree in one answer; no sign-in needed.
        server.route("/app/api/comm/getplaces", r -> StubServer.ok(provinces));
        // One level at a time (CommBill.getprovice/getcity/getarea), as IdCodeNameInfo {id, code, name}.
        server.route("/app/api/comm/selectAllProvice", r -> StubServer.ok(level(provinces, "pcode", "pname")));
        server.route("/app/api/comm/selectAllCity", r -> {
            JSONObject province = find(provinces, "pcode", r.get("proviceCode"));
            return province == null ? StubServer.fail("没有这个省份")
                    : StubServer.ok(level(province.getJSONArray("citys"), "ccode", "cname"));
        });
        server.route("/app/api/comm/selectAllArea", r -> {
            for (int i = 0; i < provinces.size(); i++) {
                JSONObject city = find(provinces.getJSONObject(i).getJSONArray("citys"), "ccode", r.get("cityCode"));
                if (city != null) {
                    return StubServer.ok(level(city.getJSONArray("areas"), "acode", "aname"));
                }
            }
            return StubServer.fail("没有这个城市");
        });
    }

    private static JSONObject find(JSONArray places, String codeKey, String code) {
        for (int i = 0; i < places.size(); i++) {
            if (places.getJSONObject(i).getString(codeKey).equals(code)) {
                return places.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray level(JSONArray places, String codeKey, String nameKey) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < places.size(); i++) {
            JSONObject place = new JSONObject(true);
            place.put("id", i + 1);
            place.put("code", places.getJSONObject(i).getString(codeKey));
            place.put("name", places.getJSONObject(i).getString(nameKey));
            list.add(place);
        }
        return list;
    }
}
