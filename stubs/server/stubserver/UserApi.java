// Part of the server stub (stubs/server): sign-in, registration and the account calls of UserInfoBill.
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
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
