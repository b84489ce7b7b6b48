// Part of the backend stand-in (see BackendServer): rd_dms_name=ClientCacheModel, the data the app's home page caches,
// and rd_dms_name=OnlineServeModel, the service staff.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ClientCacheModel implements BackendServer.Model {
    private final State st;

    ClientCacheModel(State st) {
        this.st = st;
    }

    @Override
    public JSONObject call(String method, BackendServer.Req r) {
        switch (method) {
            case "getClientCacheDataV1_4_1": return getClientCacheData(r);
            case "getNodeAndStaffDatas": return BackendServer.ok(st.arr("staff"));
            default: return null;
        }
    }

    /**
     * The user's groups, projects, roles and related users (each part named in the comma-separated modelmethod), and
     * their chat, group and system messages, in the keys the app's DaoInsertDataUtils reads; extend.FULLCACHEKEY is a
     * digest of them, and datas is empty when the app sends that same key (nothing has changed).
     */
    private JSONObject getClientCacheData(BackendServer.Req r) {
        List<String> parts = Arrays.asList(r.p("modelmethod").split(","));
        String me = r.meId();
        JSONObject d = new JSONObject(true);
        Set<String> related = new LinkedHashSet<>();
        related.add(me);
        JSONArray groups = new JSONArray();
        JSONArray chats = new JSONArray();
        for (JSONObject g : st.all("groups", g -> State.member(g, me) != null)) {
            String piId = g.getString("pi_id");
            groups.add(State.info(g));
            g.getJSONArray("members").forEach(m -> related.add(((JSONObject) m).getString("user_id")));
            if (parts.contains("getPermInfoFromPItemByUser")) {
                d.put("datas_" + piId + "_ProjItemPerms", st.roleIn(g, me));
            }
            JSONArray projects = new JSONArray();
            for (JSONObject p : st.all("projects", p -> State.is(p, "pi_id", piId) && State.member(p, me) != null)) {
                projects.add(State.info(p));
                chats.addAll(st.all("chats", c -> State.is(c, "pi_id", piId) && State.is(c, "proj_id", p.getString("proj_id"))));
                if (parts.contains("getMyProjPermission")) {
                    d.put("datas_" + piId + p.getString("proj_id") + "_MyProjPerm", st.roleIn(p, me));
                }
            }
            if (parts.contains("getProjByUserId")) {
                d.put("datas_" + piId + "_ProjList", projects);
            }
        }
        if (parts.contains("getCanSeeProjItem")) {
            d.put("datas_ProjItemList", groups);
        }
        if (parts.contains("getReleteUserInfos")) {
            JSONArray users = new JSONArray();
            for (String id : related) {
                JSONObject u = State.info(st.user(id));
                u.remove("username");
                u.remove("password");
                users.add(u);
            }
            d.put("datas_UsersInfo", users);
        }
        d.put("chatMsgDatas", chats);
        d.put("personMsgDatas", st.all("messages", m -> State.is(m, "mesgtab", "personMesg") && State.is(m, "accept_id", me)));
        d.put("commonMsgDatas", st.all("messages", m -> State.is(m, "mesgtab", "systemMesg") && State.is(m, "accept_id", me)));
        String key = Integer.toHexString(d.toJSONString().hashCode());
        JSONObject extend = new JSONObject(true);
        extend.put("FULLCACHEKEY", key);
        return BackendServer.reply("200", "操作成功", key.equals(r.p("FULLCACHEKEY")) ? null : d, extend);
    }
}
