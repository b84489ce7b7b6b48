// Part of the backend stand-in (see BackendServer): rd_dms_name=UserModel, the users.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

final class UserModel implements BackendServer.Model {
    private final State st;

    UserModel(State st) {
        this.st = st;
    }

    @Override
    public JSONObject call(String method, BackendServer.Req r) {
        switch (method) {
            case "login": return login(r);
            case "getUserInfoByEmail": return getUserInfoByEmail(r);
            default: return null;
        }
    }

    /** username (account, phone or email) and password; datas in the shape of the app's LoginBean. */
    private JSONObject login(BackendServer.Req r) {
        String name = r.p("username");
        JSONObject u = st.first("users", o -> State.is(o, "username", name) || State.is(o, "phone", name) || State.is(o, "email", name));
        if (u == null || !State.is(u, "password", r.p("password"))) {
            return BackendServer.fail("201", "用户名或密码错误");
        }
        String userId = u.getString("user_id");
        JSONObject d = JSON.parseObject(st.data.getJSONObject("config").getJSONObject("login").toJSONString());
        JSONObject constants = d.getJSONObject("yxz_global_constant");
        String ossUrl = System.getProperty("rongda.oss_url", constants.getString("ossUrl"));
        constants.put("ossUrl", ossUrl);
        constants.put("ossImageUrl", ossUrl);
        constants.put("ossChatMsgImageUrl", ossUrl);
        d.put("userid", userId);
        d.put("rd_dms_token", st.openSession(userId));
        d.put("hx_username", userId);
        d.put("hx_password", u.getString("password"));
        JSONObject info = new JSONObject(true);
        info.putAll(u);
        info.remove("username");
        info.put("pwd_errorNum", 0);
        d.put("userinfo", info);
        return BackendServer.ok(d);
    }

    /** email: an email address or a phone number; the user's fields at the top level, as the app reads them. */
    private JSONObject getUserInfoByEmail(BackendServer.Req r) {
        String key = r.p("email");
        JSONObject u = st.first("users", o -> State.is(o, "email", key) || State.is(o, "phone", key));
        if (u == null) {
            return BackendServer.fail("201", "该用户未注册");
        }
        JSONObject found = new JSONObject(true);
        for (String f : new String[]{"user_id", "name", "sex", "user_img", "email", "phone"}) {
            found.put(f, u.getString(f));
        }
        JSONObject reply = BackendServer.ok(found);
        reply.putAll(found);
        return reply;
    }
}
