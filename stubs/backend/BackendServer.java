// Stand-in for the app's backend server (its form POSTs to BASE_URL + "entrance"), which is not in this repository:
// a small HTTP server on 127.0.0.1 that answers by rd_dms_name/rd_dms_method with
// {"status","message","datas","extend"}, working on in-memory state loaded from stubs/backend/data.json.
// Point the app at it with -Drongda.base_url=http://127.0.0.1:PORT/ (read by Contacts.BASE_URL).
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {

    /** One server-side model (rd_dms_name); answers null for a method it does not have. */
    interface Model {
        JSONObject call(String method, Req r);
    }

    /** A request: its form parameters and the user its token belongs to. */
    static final class Req {
        final Map<String, String> params;
        final JSONObject me;

        Req(Map<String, String> params, JSONObject me) {
            this.params = params;
            this.me = me;
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        String meId() {
            return me.getString("user_id");
        }
    }

    private final HttpServer http;
    private final State state;
    private final Map<String, Model> models = new HashMap<>();

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        models.put("UserModel", new UserModel(state));
        models.put("MsgInfoModel", new MsgInfoModel(state));
        models.put("ProjectModel", new ProjectModel(state));
        models.put("ProjectItemModel", new ProjectItemModel(state));
        models.put("FileInfoModel", new FileInfoModel(state));
        models.put("FileVersionModel", models.get("FileInfoModel"));
        models.put("LogModel", models.get("FileInfoModel"));
        models.put("FileConnModel", new FileConnModel(state));
        models.put("ClientCacheModel", new ClientCacheModel(state));
        models.put("OnlineServeModel", models.get("ClientCacheModel"));
    }

    /** Starts on 127.0.0.1 (port 0: a free one) with a fresh copy of stubs/backend/data.json. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer s = new BackendServer(http, new State(Paths.get("stubs", "backend", "data.json")));
        http.createContext("/entrance", s::handle);
        http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the rongda.base_url property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The live state (the data file's content as changed by the requests). */
    public JSONObject data() {
        return state.data;
    }

    /** Back to the data file's state, e.g. between tests that share one server. */
    public void reset() throws IOException {
        state.reload();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8790);
        System.out.println("Backend stand-in at " + s.baseUrl() + "entrance (app: -Drongda.base_url=" + s.baseUrl() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        byte[] body = dispatch(params).toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*"); // the chat page (a file:// asset) posts here
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject dispatch(Map<String, String> params) {
        String name = params.get("rd_dms_name");
        String method = String.valueOf(params.get("rd_dms_method"));
        JSONObject me = state.userOfToken(params.get("rd_dms_token"));
        if (me == null && !("UserModel".equals(name) && "login".equals(method))) {
            return fail("206", "登录已失效，请重新登录");
        }
        Model model = models.get(name);
        try {
            JSONObject reply = model == null ? null : model.call(method, new Req(params, me));
            return reply != null ? reply : fail("202", "没有这个接口：" + name + "/" + method);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return fail("202", "服务异常：" + e);
        }
    }

    static JSONObject reply(String status, String message, Object datas, Object extend) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("message", message);
        o.put("datas", datas == null ? "" : datas);
        o.put("extend", extend == null ? "" : extend);
        return o;
    }

    static JSONObject ok(Object datas) {
        return reply("200", "操作成功", datas, null);
    }

    static JSONObject fail(String status, String message) {
        return reply(status, message, null, null);
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
