// Part of the server stub (stubs/server): the place tree (provinces, their cities, their areas) of
// data/places.json, for the region wheels (CommBill.getplaces).
package stubserver;

import com.alibaba.fastjson.JSONArray;

class PlaceApi implements StubServer.Module {

    /** ProviceInfo {pcode, pname, citys: CityInfo {ccode, cname, areas: AreasInfo {acode, aname}}}. */
    private final JSONArray provinces = Store.load("places.json").getJSONArray("provinces");

    @Override
    public void register(StubServer server) {
        // The whole tree in one answer; no sign-in needed.
        server.route("/app/api/comm/getplaces", r -> StubServer.ok(provinces));
    }
}
