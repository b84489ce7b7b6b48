// Part of the backend stand-in (see BackendServer): rd_dms_name=ProjectModel, projects, their members and invitations.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

final class ProjectModel implements BackendServer.Model {
    private final State st;

    ProjectModel(State st) {
        this.st = st;
    }

    @Override
    public JSONObject call(String method, BackendServer.Req r) {
        switch (method) {
            case "agreeOrRefuseAddProj": return answerInvitation(st, r);
            case "joinToProjByApply": return joinToProjByApply(r);
            case "projInvMember": return projInvMember(r);
            case "sendEmail": return sendInvitation(r, "email", r.p("email"), "[^@\\s]+@[^@\\s]+\\.[^@\\s]+", "请输入正确的邮箱");
            case "sendSMSForProj": return sendInvitation(r, "sms", r.p("phone"), "1\\d{10}", "请输入正确的手机号");
            case "getMyProjPermission": return getMyProjPermission(r);
            case "getProjMembers": return getProjMembers(r);
            case "applyJoinProject": return applyJoinProject(r);
            case "createProject": return createProject(r);
            case "getAllProjListByPiId": return getAllProjListByPiId(r);
            default: return null;
        }
    }

    /**
     * The user answers the invitation msg_id (type inv_jion) with operateType agree or refuse: agree joins its group and,
     * when it names one, its project. Shared with ProjectItemModel/addPI (a group invitation, without a project).
     */
    static JSONObject answerInvitation(State st, BackendServer.Req r) {
        JSONObject m = st.first("messages", o -> State.is(o, "msg_id", r.p("msg_id")) && State.is(o, "accept_id", r.meId()));
        if (m == null) {
            return BackendServer.fail("201", "消息不存在");
        }
        JSONObject group = st.group(m.getString("pi_id"));
        String projId = m.getString("proj_id") == null ? "" : m.getString("proj_id");
        JSONObject project = projId.isEmpty() ? null : st.project(m.getString("pi_id"), projId);
        if (!State.is(m, "type", "inv_jion") || group == null || (!projId.isEmpty() && project == null)) {
            return BackendServer.ok(answer("invalid", "邀请已失效"));
        }
        String op = r.p("operateType");
        JSONObject d = answer(op, "操作成功");
        if ("agree".equals(op)) {
            if (!st.join(group, project, r.meId())) {
                return BackendServer.fail("201", "项目组人数已达上限，请扩容");
            }
            d.put("piInfo", State.info(group));
            if (project != null) {
                d.put("projInfo", State.info(project));
            }
        }
        m.put("type", op);
        m.put("status", "1");
        answered(st, r, m, "加入" + (project != null ? project.getString("proj_name") + "项目" : group.getString("pi_name") + "项目组"));
        return BackendServer.ok(d);
    }

    /** The project's manager answers send_id's application msg_id (type apply_jion) to join project proj_id. */
    private JSONObject joinToProjByApply(BackendServer.Req r) {
        JSONObject m = st.first("messages", o -> State.is(o, "msg_id", r.p("msg_id")) && State.is(o, "accept_id", r.meId()));
        if (m == null) {
            return BackendServer.fail("201", "消息不存在");
        }
        JSONObject group = st.group(m.getString("pi_id"));
        JSONObject project = st.project(m.getString("pi_id"), r.p("proj_id"));
        if (!State.is(m, "type", "apply_jion") || group == null || project == null) {
            return BackendServer.ok(answer("invalid", "申请已失效"));
        }
        String op = r.p("operateType");
        if ("agree".equals(op) && !st.join(group, project, m.getString("send_id"))) {
            return BackendServer.fail("201", "项目组人数已达上限，请扩容");
        }
        m.put("type", op);
        m.put("status", "1");
        answered(st, r, m, "你加入" + project.getString("proj_name") + "项目");
        return BackendServer.ok(answer(op, "操作成功"));
    }

    /** Leaves an invitation (a system message) for user_id to join project proj_id. */
    private JSONObject projInvMember(BackendServer.Req r) {
        JSONObject project = st.project(r.p("pi_id"), r.p("proj_id"));
        if (State.member(project, r.meId()) == null) {
            return BackendServer.fail("201", "您已不在该项目");
        }
        if (st.user(r.p("user_id")) == null) {
            return BackendServer.fail("201", "该用户未注册");
        }
        if (State.member(project, r.p("user_id")) != null) {
            return BackendServer.fail("201", "该用户已在项目中");
        }
        JSONObject m = new JSONObject(true);
        for (String f : new String[]{"pi_id", "proj_id", "type", "status", "content", "opera_id", "is_pub", "file_name", "tip_flag"}) {
            m.put(f, r.p(f));
        }
        m.put("send_id", r.meId());
        m.put("accept_id", r.p("user_id"));
        st.systemMessage(m);
        return BackendServer.ok("");
    }

    /** Sends (records in the outbox) an invitation to project proj_id by email or SMS to someone without an account. */
    private JSONObject sendInvitation(BackendServer.Req r, String kind, String to, String format, String wrong) {
        JSONObject project = st.project(r.p("pi_id"), r.p("proj_id"));
        if (State.member(project, r.meId()) == null) {
            return BackendServer.fail("201", "您已不在该项目");
        }
        if (!to.matches(format)) {
            return BackendServer.fail("201", wrong);
        }
        JSONObject sent = new JSONObject(true);
        sent.put("kind", kind);
        sent.put("to", to);
        sent.put("pi_id", r.p("pi_id"));
        sent.put("proj_id", r.p("proj_id"));
        sent.put("content", r.me.getString("name") + "邀请你加入" + project.getString("proj_name") + "项目");
        st.arr("outbox").add(sent);
        return BackendServer.ok("");
    }

    /** user_id's role in project proj_id: {role_id, pi_id, proj_id, role_name, perm_type, type}. */
    private JSONObject getMyProjPermission(BackendServer.Req r) {
        JSONObject project = st.project(r.p("pi_id"), r.p("proj_id"));
        if (State.member(project, r.p("user_id")) == null) {
            return BackendServer.fail("201", "您已不在该项目");
        }
        return BackendServer.ok(st.roleIn(project, r.p("user_id")));
    }

    /** Leaves an application (type apply_jion, opera_id the project) to join project proj_number for its creator. */
    private JSONObject applyJoinProject(BackendServer.Req r) {
        JSONObject project = st.first("projects", p -> State.is(p, "proj_number", r.p("proj_number")));
        if (project == null) {
            return BackendServer.fail("201", "项目不存在");
        }
        if (State.member(project, r.meId()) != null) {
            return BackendServer.fail("201", "您已在该项目中");
        }
        JSONObject m = new JSONObject(true);
        m.put("pi_id", project.getString("pi_id"));
        m.put("proj_id", project.getString("proj_id"));
        m.put("send_id", r.meId());
        m.put("accept_id", project.getString("user_id"));
        m.put("type", "apply_jion");
        m.put("status", "0");
        m.put("content", r.me.getString("name") + "申请加入" + project.getString("proj_name") + "项目");
        m.put("opera_id", project.getString("proj_id"));
        m.put("is_pub", "0");
        m.put("file_name", "");
        st.systemMessage(m);
        return BackendServer.ok("");
    }

    /** A new project proj_name of type project_type in group pi_id, which the user manages; datas: the project. */
    private JSONObject createProject(BackendServer.Req r) {
        JSONObject group = st.group(r.p("pi_id"));
        if (State.member(group, r.meId()) == null || !"1".equals(st.roleIn(group, r.meId()).getString("perm_type"))) {
            return BackendServer.fail("201", "您不是该项目组的管理员");
        }
        String projId = st.nextId();
        JSONObject p = new JSONObject(true);
        p.put("pi_id", r.p("pi_id"));
        p.put("proj_id", projId);
        p.put("proj_number", "P" + projId);
        p.put("proj_name", r.p("proj_name"));
        p.put("user_id", r.meId());
        p.put("logo", "");
        p.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        p.put("proj_info", "");
        p.put("status", "0");
        p.put("del_flag", "0");
        p.put("project_type", r.p("project_type"));
        p.put("top_flag", "0");
        p.put("msg_center_id", "");
        JSONObject creator = new JSONObject(true);
        creator.put("user_id", r.meId());
        creator.put("role_id", "1");
        p.put("members", new JSONArray(Collections.singletonList(creator)));
        st.arr("projects").add(p);
        return BackendServer.ok(State.info(p));
    }

    /** The projects of group pi_id that the user is a member of. */
    private JSONObject getAllProjListByPiId(BackendServer.Req r) {
        JSONArray projects = new JSONArray();
        for (JSONObject p : st.all("projects", p -> State.is(p, "pi_id", r.p("pi_id")) && State.member(p, r.meId()) != null)) {
            projects.add(State.info(p));
        }
        return BackendServer.ok(projects);
    }

    /** The project's members as [{user_id, name}], for a member of it. */
    private JSONObject getProjMembers(BackendServer.Req r) {
        JSONObject project = st.project(r.p("pi_id"), r.p("proj_id"));
        if (State.member(project, r.meId()) == null) {
            return BackendServer.fail("201", "您已不在该项目");
        }
        JSONArray members = new JSONArray();
        for (int i = 0; i < project.getJSONArray("members").size(); i++) {
            String id = project.getJSONArray("members").getJSONObject(i).getString("user_id");
            JSONObject m = new JSONObject(true);
            m.put("user_id", id);
            m.put("name", st.userName(id));
            members.add(m);
        }
        return BackendServer.ok(members);
    }

    /** Tells the sender of the invitation or application m (answered: its type is now the answer) the user's answer. */
    private static void answered(State st, BackendServer.Req r, JSONObject m, String what) {
        JSONObject told = new JSONObject(true);
        for (String f : new String[]{"pi_id", "proj_id", "type", "opera_id"}) {
            told.put(f, m.getString(f));
        }
        told.put("status", "0");
        told.put("content", r.me.getString("name") + ("agree".equals(m.getString("type")) ? "同意" : "拒绝") + what);
        told.put("send_id", r.meId());
        told.put("accept_id", m.getString("send_id"));
        st.systemMessage(told);
    }

    private static JSONObject answer(String operateType, String msg) {
        JSONObject d = new JSONObject(true);
        d.put("operateType", operateType);
        d.put("msg", msg);
        return d;
    }
}
