// Part of the server stub (stubs/server): the server's clock and opening hours, and each shop's
// bookable slots per day (BespeakBill, CommBill.getSysTimeInfo).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class BespeakApi implements StubServer.Module {

    /** Slot codes as the app reads them (BespeakStatus, BespeakAllStatus). */
    static final int BOOKED = 1;
    static final int BLOCKED = 2;
    static final int DAY_OFF = 1;

    private final JSONObject data = Store.load("bespeak.json");
    /** A shop's day by "shopid/yyyy-MM-dd": {status: whole day, times: [{yltime, status}]}. */
    private final Map<String, JSONObject> days = new HashMap<>();

    BespeakApi() {
        // The seed bookings are days after the stub's date when it starts.
        JSONArray bookings = data.getJSONArray("bookings");
        for (int i = 0; i < bookings.size(); i++) {
            JSONObject booking = bookings.getJSONObject(i);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, booking.getIntValue("day"));
            slot(day(booking.getString("shopid"), date(cal.getTime())), booking.getString("time"))
                    .put("status", BOOKED);
        }
    }

    @Override
    public void register(StubServer server) {
        final Store store = server.store;
        // The stub's clock, and the opening hours the app builds the slots from.
        server.route("/app/api/comm/getsystime", r -> {
            JSONObject answer = StubServer.ok(data.getJSONObject("hours"));
            answer.put("startTime", new Date());
            return answer;
        });
        server.route("/app/api/bespeak/getbespeak", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (store.shopOf(user, r.get("id")) == null || UserApi.empty(r.get("date"))) {
                return StubServer.fail("没有这个店铺");
            }
            return StubServer.ok(day(r.get("id"), r.get("date")));
        });
        // A free (or cancelled) slot becomes blocked, a blocked one free; a booked one stays.
        server.route("/app/api/bespeak/editbespeak", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (store.shopOf(user, r.get("shopid")) == null || UserApi.empty(r.get("date"))
                    || UserApi.empty(r.get("time"))) {
                return StubServer.fail("没有这个店铺");
            }
            JSONObject day = day(r.get("shopid"), r.get("date"));
            JSONObject slot = slot(day, r.get("time"));
            if (slot.getIntValue("status") == BOOKED) {
                return StubServer.fail("该时段已有预约");
            }
            if (slot.getIntValue("status") == BLOCKED) {
                day.getJSONArray("times").remove(slot);
                return done("已设为空闲");
            }
            slot.put("status", BLOCKED);
            return done("已设为不可预约");
        });
        server.route("/app/api/bespeak/editvacation", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (store.shopOf(user, r.get("shopid")) == null || UserApi.empty(r.get("date"))) {
                return StubServer.fail("没有这个店铺");
            }
            JSONObject day = day(r.get("shopid"), r.get("date"));
            boolean off = day.getIntValue("status") != DAY_OFF;
            day.put("status", off ? DAY_OFF : 0);
            return done(off ? "已设为全天休假" : "已取消全天休假");
        });
    }

    /** A shop's day, made open with no entries on first use. */
    private JSONObject day(String shopid, String date) {
        String key = shopid + "/" + date;
        JSONObject day = days.get(key);
        if (day == null) {
            day = new JSONObject(true);
            day.put("status", 0);
            day.put("times", new JSONArray());
            days.put(key, day);
        }
        return day;
    }

    /** The day's entry for this time, added as cancelled (which counts as free) when missing. */
    private static JSONObject slot(JSONObject day, String time) {
        JSONArray times = day.getJSONArray("times");
        for (int i = 0; i < times.size(); i++) {
            if (times.getJSONObject(i).getString("yltime").equals(time)) {
                return times.getJSONObject(i);
            }
        }
        JSONObject slot = new JSONObject(true);
        slot.put("yltime", time);
        slot.put("status", 0);
        times.add(slot);
        return slot;
    }

    private static String date(Date time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    private static JSONObject done(String desc) {
        JSONObject answer = StubServer.ok(null);
        answer.put("desc", desc);
        return answer;
    }
}
