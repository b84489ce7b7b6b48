// Part of the backend stand-in (see BackendServer): rd_dms_name=ProjectItemModel, project groups.
package backend;

import com.alibaba.fastjson.JSONObject;

final class ProjectItemModel implements BackendServer.Model {
    private final State st;

    ProjectItemModel(State st) {
        this.st = st;
    }

    @Override
    public JSONObject call(String method, BackendServer.Req r) {
        switch (method) {
            case "addPI": return ProjectModel.answerInvitation(st, r);
            case "getProjItem": return getProjItem(r);
            default: return null;
        }
    }

    /** Group pi_id with, at the top level, user_space (GB) and fileSum (bytes of the group's files). */
    private JSONObject getProjItem(BackendServer.Req r) {
        JSONObject group = st.group(r.p("pi_id"));
        if (State.member(group, r.meId()) == null) {
            return BackendServer.fail("201", "您已不在该项目组");
        }
        long fileSum = 0;
        for (JSONObject f : st.all("files", f -> State.is(f, "pi_id", r.p("pi_id")) && !State.is(f, "del_flag", "1"))) {
            fileSum += f.getLongValue("size");
        }
        JSONObject reply = BackendServer.ok(State.info(group));
        reply.put("user_space", group.getString("user_space"));
        reply.put("fileSum", fileSum);
        return reply;
    }
}
