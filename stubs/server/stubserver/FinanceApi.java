// Part of the server stub (stubs/server): the signed-in merchant's money box (MySelfBill): balance,
// records, a month's total and withdrawals, over the finance records of data/finance.json.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class FinanceApi implements StubServer.Module {

    /** Record types: an income (what getmoneytotal's type "2" adds up) and a withdrawal. */
    static final String INCOME = "2";
    static final String WITHDRAWAL = "1";

    /** Every merchant's records, oldest first; withdrawals are added at the end. */
    private final JSONArray records = Store.load("finance.json").getJSONArray("finance");

    @Override
    public void register(StubServer server) {
        final Store store = server.store;
        server.route("/app/api/finance/queryassets", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            return StubServer.ok(money(balance(user)));
        });
        // Newest first; pages are 1-based: index 1 is the first "size" records.
        server.route("/app/api/finance/getartfinance", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            List<JSONObject> mine = recordsOf(user);
            List<JSONObject> newest = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                newest.add(mine.get(i));
            }
            int size = Integer.parseInt(r.get("size"));
            int from = Math.min(newest.size(), (Integer.parseInt(r.get("index")) - 1) * size);
            return StubServer.ok(newest.subList(from, Math.min(newest.size(), from + size)));
        });
        // searchtime is "yyyy-M" or "yyyy-MM"; the total of that month's records of the given type.
        server.route("/app/api/finance/getmoneytotal", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            String[] month = r.get("searchtime") == null ? new String[0] : r.get("searchtime").trim().split("-");
            if (month.length != 2 || !month[0].matches("\\d{4}") || !month[1].matches("\\d{1,2}")) {
                return StubServer.fail("查询月份不正确");
            }
            String prefix = month[0] + "-" + String.format("%02d", Integer.parseInt(month[1])) + "-";
            String type = r.get("type") == null ? INCOME : r.get("type");
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject record : recordsOf(user)) {
                if (record.getString("createtime").startsWith(prefix) && type.equals(record.getString("type"))) {
                    total = total.add(record.getBigDecimal("amount"));
                }
            }
            return StubServer.ok(money(total));
        });
        // Refuses an amount above the balance; an accepted one becomes a withdrawal record, and its
        // time comes back in "startTime".
        server.route("/app/api/finance/cashoutapply", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (isBlank(r.get("name")) || isBlank(r.get("zfb"))) {
                return StubServer.fail("请填写真实姓名和支付宝账号");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.get("amount").trim()).setScale(2, RoundingMode.HALF_UP);
            } catch (RuntimeException e) {
                return StubServer.fail("提现金额不正确");
            }
            if (amount.signum() <= 0) {
                return StubServer.fail("提现金额大于0元！");
            }
            if (amount.compareTo(balance(user)) > 0) {
                return StubServer.fail("提现金额不能大于总金额！");
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JSONObject record = new JSONObject(true);
            record.put("id", String.valueOf(nextId()));
            record.put("userid", user.getIntValue("id"));
            record.put("type", WITHDRAWAL);
            record.put("amount", money(amount));
            record.put("remark", "提现至支付宝");
            record.put("createtime", time);
            record.put("name", r.get("name"));
            record.put("zfb", r.get("zfb"));
            records.add(record);
            JSONObject answer = StubServer.ok(record);
            answer.put("startTime", time);
            return answer;
        });
    }

    private List<JSONObject> recordsOf(JSONObject user) {
        List<JSONObject> mine = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            if (records.getJSONObject(i).getIntValue("userid") == user.getIntValue("id")) {
                mine.add(records.getJSONObject(i));
            }
        }
        return mine;
    }

    /** Incomes less withdrawals. */
    private BigDecimal balance(JSONObject user) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JSONObject record : recordsOf(user)) {
            BigDecimal amount = record.getBigDecimal("amount");
            balance = WITHDRAWAL.equals(record.getString("type")) ? balance.subtract(amount) : balance.add(amount);
        }
        return balance;
    }

    private int nextId() {
        int id = 0;
        for (int i = 0; i < records.size(); i++) {
            id = Math.max(id, records.getJSONObject(i).getIntValue("id"));
        }
        return id + 1;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
