// Part of the server stub (stubs/server): sign-in, registration and the account calls of UserInfoBill
// (profile, profile changes, password change).
package stubserver;

import com.alibaba.fastjson.JSONObject;

class UserApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        final Store store = server.store;
        server.route("/app/api/user/login", r -> {
            JSONObject user = store.userByMobile(r.get("name"));
            if (user == null || !user.getString("password").equals(r.get("pwd"))) {
                return StubServer.fail("用户名或密码错误");
            }
            JSONObject answer = StubServer.ok(null);
            answer.put("token", store.signIn(user));
            answer.put("id", user.get("id"));
            return answer;
        });
        server.route("/app/api/user/register", r -> {
            String mobile = r.get("mobile");
            String password = r.get("password");
            if (empty(mobile) || empty(password)) {
                return StubServer.fail("手机号和密码不能为空");
            }
            if (store.userByMobile(mobile) != null) {
                return StubServer.fail("该手机号已注册");
            }
            if (!store.useCode(r.get("sms"))) {
                return StubServer.fail("验证码错误");
            }
            store.addUser(mobile, password);
            return StubServer.ok(null);
        });
        server.route("/app/api/user/findpwd", r -> {
            JSONObject user = store.userByMobile(r.get("mobile"));
            if (user == null) {
                return StubServer.fail("该手机号未注册");
            }
            if (empty(r.get("password"))) {
                return StubServer.fail("密码不能为空");
            }
            if (!store.useCode(r.get("sms"))) {
                return StubServer.fail("验证码错误");
            }
            user.put("password", r.get("password"));
            return StubServer.ok(null);
        });
        // The signed-in merchant's profile (no password).
        server.route("/app/api/user/selectuserinfo", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            JSONObject info = new JSONObject(true);
            for (String key : new String[]{"id", "mobile", "nickname", "email", "imgurl"}) {
                info.put(key, user.get(key));
            }
            return StubServer.ok(info);
        });
        // Changes the one profile value the app sends under its key; a new mobile needs an issued SMS code.
        server.route("/app/api/user/updateuserinfo", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            for (String key : new String[]{"nickname", "email", "imgurl", "mobile"}) {
                String value = r.get(key);
                if (value == null) {
                    continue;
                }
                if (empty(value)) {
                    return StubServer.fail("修改的内容不能为空");
                }
                if (key.equals("mobile")) {
                    if (store.userByMobile(value) != null) {
                        return StubServer.fail("该手机号已注册");
                    }
                    if (!store.useCode(r.get("sms"))) {
                        return StubServer.fail("验证码错误");
                    }
                }
                user.put(key, value);
                return StubServer.ok(null);
            }
            return StubServer.fail("没有要修改的内容");
        });
        server.route("/app/api/user/updatepwd", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (empty(r.get("pwd"))) {
                return StubServer.fail("密码不能为空");
            }
            if (!store.useCode(r.get("sms"))) {
                return StubServer.fail("验证码错误");
            }
            user.put("password", r.get("pwd"));
            return StubServer.ok(null);
        });
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
