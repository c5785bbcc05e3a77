// Part of the server stub (stubs/server): SMS codes and the article pages.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

class CommApi implements StubServer.Module {

    private final JSONObject articles = Store.load("articles.json");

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
    }
}
