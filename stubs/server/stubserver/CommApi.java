// Part of the server stub (stubs/server): SMS codes, uploads, the article pages, feedback and the latest app version.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

class CommApi implements StubServer.Module {

    private final JSONObject articles = Store.load("articles.json");
    /** The latest release: its version name and the URL of its apk under /files/. */
    private final JSONObject release = Store.load("version.json");
    /** Feedback sent by the merchants, oldest first. */
    private final JSONArray feedbacks = new JSONArray();

    @Override
    public void register(StubServer server) {
        final Store store = server.store;
        // The phone arrives RSA-encrypted with the app's key, which the stub can't read.
        server.route("/app/api/comm/sendnew", r -> {
            if (UserApi.empty(r.get("ph"))) {
                return StubServer.fail("请输入手机号");
            }
            store.issueCode("an encrypted phone");
            return StubServer.ok(null);
        });
        // An uploaded image: multipart "img", with token, relationtype and ch in the query.
        server.route("/app/api/comm/upload", r -> {
            if (store.user(r.get("token")) == null) {
                return StubServer.fail("请先登录");
            }
            byte[] img = r.files.get("img");
            if (img == null) {
                return StubServer.fail("没有上传文件");
            }
            String name = "upload-" + (store.files.size() + 1) + "-" + r.fileNames.get("img");
            store.files.put(name, img);
            return StubServer.ok(java.util.Collections.singletonList(server.baseUrl() + "/files/" + name));
        });
        server.route("/app/api/comm/article", r -> {
            JSONObject article = articles.getJSONObject(r.get("type"));
            if (article == null) {
                return StubServer.fail("没有这篇文章");
            }
            String page = "<html><head><meta charset=\"utf-8\"><title>" + article.getString("title")
                    + "</title></head><body><h3>" + article.getString("title") + "</h3>"
                    + article.getString("body") + "</body></html>";
            return new StubServer.Response("text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
        server.route("/app/api/comm/checkVersion", r -> {
            JSONObject latest = new JSONObject(true);
            latest.put("version", release.getString("version"));
            latest.put("url", release.getString("url"));
            return StubServer.ok(latest);
        });
        server.route("/app/api/comm/feedbackadd", r -> {
            JSONObject user = store.user(r.get("token"));
            if (user == null) {
                return StubServer.fail("请先登录");
            }
            if (UserApi.empty(r.get("content"))) {
                return StubServer.fail("反馈内容不能为空");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("id", feedbacks.size() + 1);
            feedback.put("userid", user.get("id"));
            feedback.put("content", r.get("content"));
            feedback.put("mobile", r.get("mobile"));
            feedback.put("time", new java.util.Date());
            feedbacks.add(feedback);
            return StubServer.ok(null);
        });
        // Stub only: the stored feedback, as platform staff would read it (for tests and tries).
        server.route("/stub/comm/feedbacks", r -> StubServer.ok(feedbacks));
    }
}
