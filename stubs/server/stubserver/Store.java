// Part of the server stub (stubs/server): the shared in-memory state: users, sessions and SMS codes.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** How long an SMS code stays valid. */
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    public final JSONArray users = load("users.json").getJSONArray("users");
    public final JSONArray shops = load("shops.json").getJSONArray("shops");
    public final JSONArray orders = load("orders.json").getJSONArray("orders");
    /** Uploaded files by name, served under /files/. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();
    /** The last heartbeat of each session, by token. */
    public final Map<String, Long> beats = new HashMap<>();
    private final Map<String, Long> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /**
     * Reads stubs/server/data/{name} from the class path, or from the project folder. Paths of
     * served files ("/files/...") become URLs of this stub.
     */
    public static JSONObject load(String name) {
        String text = new String(data(name), StandardCharsets.UTF_8)
                .replace("\"/files/", "\"http://127.0.0.1:" + StubServer.PORT + "/files/");
        return JSON.parseObject(text);
    }

    /** The bytes of stubs/server/data/{name}, or null when there is no such file. */
    public static byte[] data(String name) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("data/" + name)) {
            if (in != null) {
                return readAll(in);
            }
            return Files.exists(Paths.get("stubs/server/data", name))
                    ? Files.readAllBytes(Paths.get("stubs/server/data", name)) : null;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub data " + name, e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The shops of a merchant, in their order. */
    public java.util.List<JSONObject> shopsOf(JSONObject user) {
        java.util.List<JSONObject> mine = new java.util.ArrayList<>();
        for (int i = 0; i < shops.size(); i++) {
            if (shops.getJSONObject(i).getIntValue("userid") == user.getIntValue("id")) {
                mine.add(shops.getJSONObject(i));
            }
        }
        return mine;
    }

    /** A shop of this merchant, or null (also for another merchant's shop). */
    public JSONObject shopOf(JSONObject user, String id) {
        for (JSONObject shop : shopsOf(user)) {
            if (shop.getString("id").equals(id)) {
                return shop;
            }
        }
        return null;
    }

    public JSONObject userByMobile(String mobile) {
        for (int i = 0; i < users.size(); i++) {
            if (users.getJSONObject(i).getString("mobile").equals(mobile)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The signed-in user of a token, or null. */
    public JSONObject user(String token) {
        return token == null ? null : sessions.get(token);
    }

    public String signIn(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    public JSONObject addUser(String mobile, String password) {
        int id = 0;
        for (int i = 0; i < users.size(); i++) {
            id = Math.max(id, users.getJSONObject(i).getIntValue("id"));
        }
        JSONObject user = new JSONObject(true);
        user.put("id", id + 1);
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("nickname", mobile);
        users.add(user);
        return user;
    }

    /** Makes a 6-digit code, logs it (the SMS a phone would get) and keeps it. */
    public String issueCode(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(code, System.currentTimeMillis());
        System.out.println("[stub] SMS code for " + to + ": " + code);
        return code;
    }

    /** True once for an issued, unused code within its lifetime. */
    public boolean useCode(String code) {
        Long issued = code == null ? null : codes.remove(code);
        return issued != null && System.currentTimeMillis() - issued <= CODE_LIFETIME_MS;
    }

    /** The code issued last, for tests and tries that read the stub's log. */
    public String lastCode() {
        String last = null;
        long at = -1;
        for (Map.Entry<String, Long> entry : codes.entrySet()) {
            if (entry.getValue() > at) {
                at = entry.getValue();
                last = entry.getKey();
            }
        }
        return last;
    }
}
