// Part of the server stub (stubs/server): the qualification certification of a merchant (CertificationBill):
// the ID check, submitting and resubmitting, the stored info, the state flags; platform staff's review is
// played by a stub-only admin call.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

class CertificationApi implements StubServer.Module {

    /** The state of a certification, sent as getauthentication's isaptitude; NONE has no record. */
    static final String NONE = "0";
    static final String REVIEW = "1";
    static final String PASSED = "2";
    static final String FAILED = "3";

    /** The fields a submission must fill (CertificationInfo's keys), with the answer when one is empty. */
    private static final String[][] REQUIRED = {
            {"name", "请输入姓名!"}, {"mobile", "请输入手机号码!"}, {"idcard", "请输入身份证号码!"},
            {"idcardfront", "请上传身份证正面!"}, {"idcardback", "请上传身份证背面!"},
            {"companyname", "请输入企业名称!"}, {"companycard", "请输入证件号码!"}, {"address", "请输入经营地址!"},
            {"areacode", "请选择所在地区!"}, {"license", "请上传营业执照!"}, {"handlicense", "请上传手持营业执照正面照!"},
    };
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** The certification of each merchant by user id: CertificationInfo's fields plus state and reason. */
    private final Map<Integer, JSONObject> certifications = new HashMap<>();

    CertificationApi() {
        JSONArray seed = Store.load("certification.json").getJSONArray("certifications");
        for (int i = 0; i < seed.size(); i++) {
            certifications.put(seed.getJSONObject(i).getIntValue("userid"), seed.getJSONObject(i));
        }
    }

    @Override
    public void register(StubServer server) {
        final Store store = server.store;
        // The ID step: "info" is the whole CertificationInfo as JSON; nothing is stored yet.
        server.route("/app/api/certification/checkcertification", r -> {
            if (store.user(r.get("token")) == null) {
                return StubServer.fail("请先登录");
            }
            JSONObject info = JSON.parseObject(r.get("info"));
            if (info == null || UserApi.empty(info.getString("name"))) {
                return StubServer.fail("请输入姓名!");
            }
            return validId(info.getString("idcard")) ? StubServer.ok(null) : StubServer.fail("身份证号码不正确");
        });
        // First submission: only a merchant with no certification yet.
        server.route("/app/api/certification/certification", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (certifications.containsKey(user.getIntValue("id"))) {
                return StubServer.fail("已提交过资质认证");
            }
            return submit(user, r.get("info"));
        });
        // Resubmission: only after the review failed.
        server.route("/app/api/certification/recertification", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (!FAILED.equals(state(user))) {
                return StubServer.fail("资质认证未被驳回, 无需重新认证");
            }
            return submit(user, r.get("info"));
        });
        server.route("/app/api/certification/querycertification", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            JSONObject certification = certifications.get(user.getIntValue("id"));
            if (certification == null) {
                return StubServer.fail("尚未提交资质认证");
            }
            JSONObject answer = new JSONObject(true);
            answer.putAll(certification);
            answer.remove("userid");
            return StubServer.ok(answer);
        });
        // isaptitude: the state (NONE, REVIEW, PASSED, FAILED); isrealname "1" once the review passed the
        // person's ID; ispractitioners "0": the app has no practitioner certification.
        server.route("/app/api/certification/getauthentication", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            JSONObject flags = new JSONObject(true);
            flags.put("isrealname", PASSED.equals(state(user)) ? "1" : "0");
            flags.put("isaptitude", state(user));
            flags.put("ispractitioners", "0");
            return StubServer.ok(flags);
        });
        // Stub only, in place of platform staff: mobile = the merchant, result = "pass" or "fail", reason
        // (needed to fail). Only a certification under review can be decided.
        server.route("/stub/admin/certification/review", r -> {
            JSONObject user = store.userByMobile(r.get("mobile"));
            if (user == null || !REVIEW.equals(state(user))) {
                return StubServer.fail("没有待审核的资质认证");
            }
            JSONObject certification = certifications.get(user.getIntValue("id"));
            if ("pass".equals(r.get("result"))) {
                certification.put("state", PASSED);
                certification.put("reason", "");
            } else if ("fail".equals(r.get("result")) && !UserApi.empty(r.get("reason"))) {
                certification.put("state", FAILED);
                certification.put("reason", r.get("reason"));
            } else {
                return StubServer.fail("result 为 pass, 或 fail 并附 reason");
            }
            return StubServer.ok(certification.getString("state"));
        });
    }

    private String state(JSONObject user) {
        JSONObject certification = certifications.get(user.getIntValue("id"));
        return certification == null ? NONE : certification.getString("state");
    }

    /** Stores the submitted info in place of any earlier one and puts it under review. */
    private JSONObject submit(JSONObject user, String json) {
        JSONObject info = JSON.parseObject(json);
        if (info == null) {
            return StubServer.fail("请填写认证资料");
        }
        for (String[] field : REQUIRED) {
            if (UserApi.empty(info.getString(field[0]))) {
                return StubServer.fail(field[1]);
            }
        }
        if (!validId(info.getString("idcard"))) {
            return StubServer.fail("身份证号码不正确");
        }
        JSONObject certification = new JSONObject(true);
        certification.put("userid", user.getIntValue("id"));
        certification.putAll(info);
        certification.put("state", REVIEW);
        certification.put("reason", "");
        certifications.put(user.getIntValue("id"), certification);
        return StubServer.ok(null);
    }

    /** 18 characters: 17 digits (a real birth date at 7-14) and the check digit (0-9 or X) of GB 11643. */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.getYear() < 1900 || birth.isAfter(LocalDate.now())) {
                return false;
            }
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
