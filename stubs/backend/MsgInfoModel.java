// Part of the backend stand-in (see BackendServer): rd_dms_name=MsgInfoModel, system, group and chat messages.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class MsgInfoModel implements BackendServer.Model {
    static final int PAGE = 40;
    private static final Comparator<JSONObject> NEWEST_FIRST =
            Comparator.comparingLong((JSONObject m) -> m.getLongValue("msg_id")).reversed();

    private final State st;

    MsgInfoModel(State st) {
        this.st = st;
    }

    @Override
    public JSONObject call(String method, BackendServer.Req r) {
        switch (method) {
            case "getComHomeMsgList": return getComHomeMsgList(r);
            case "getPiHomeMsgList": return getPiHomeMsgList(r);
            case "updateMsgStatus": return updateMsgStatus(r);
            case "getOldChatMsgList": return chatList(r, true);
            case "getNewChatMsgList": return chatList(r, false);
            case "sendChatMsg": return sendChatMsg(r);
            default: return null;
        }
    }

    /** mesgtab (systemMesg), comPageindex from 1, com_pageId: the newest msg_id of page 1, which later pages keep to. */
    private JSONObject getComHomeMsgList(BackendServer.Req r) {
        List<JSONObject> rows = inbox(r, r.p("mesgtab"), r.p("pi_id"));
        int index = Math.max(1, Integer.parseInt(r.p("comPageindex")));
        String pageId = pageId(rows, index, r.p("com_pageId"));
        JSONObject extend = new JSONObject(true);
        extend.put("com_pageId", pageId);
        extend.put("comPageindex", String.valueOf(index));
        return BackendServer.reply("200", "操作成功", page(rows, index, pageId), extend);
    }

    /** A group's messages to the user (mesgtab personMesg), paged like getComHomeMsgList with pageindex and pageId. */
    private JSONObject getPiHomeMsgList(BackendServer.Req r) {
        List<JSONObject> rows = inbox(r, r.p("mesgtab"), r.p("pi_id"));
        int index = Math.max(1, Integer.parseInt(r.p("pageindex").isEmpty() ? "1" : r.p("pageindex")));
        String pageId = pageId(rows, index, r.p("pageId"));
        List<JSONObject> page = page(rows, index, pageId);
        JSONObject extend = new JSONObject(true);
        extend.put("pageindex", String.valueOf(index));
        extend.put("pageId", pageId);
        extend.put("piListSize", page.size());
        extend.put("serverMethod", "getPiHomeMsgList");
        return BackendServer.reply("200", "操作成功", page, extend);
    }

    /** type upPiMsg: every message of group pi_id to the user; allMsg admin: all the user's system messages; otherwise the one message msg_id. */
    private JSONObject updateMsgStatus(BackendServer.Req r) {
        boolean all = "admin".equals(r.p("allMsg"));
        if (all || "upPiMsg".equals(r.p("type"))) {
            for (JSONObject m : st.all("messages", m -> (all ? State.is(m, "mesgtab", "systemMesg") : State.is(m, "pi_id", r.p("pi_id")))
                    && State.is(m, "accept_id", r.meId()))) {
                m.put("status", "1");
            }
            return BackendServer.ok("");
        }
        JSONObject m = st.first("messages", o -> State.is(o, "msg_id", r.p("msg_id")) && State.is(o, "accept_id", r.meId()));
        if (m == null) {
            return BackendServer.fail("201", "消息不存在");
        }
        m.put("status", "1");
        return BackendServer.ok("");
    }

    /** The project's chat (or, with file_id, that file's discussion) before point_msgid (size rows) or after it. */
    private JSONObject chatList(BackendServer.Req r, boolean older) {
        if (State.member(st.project(r.p("pi_id"), r.p("proj_id")), r.meId()) == null) {
            return BackendServer.fail("201", "您已不在该项目");
        }
        long point = r.p("point_msgid").isEmpty() ? (older ? Long.MAX_VALUE : 0) : Long.parseLong(r.p("point_msgid"));
        String file = r.p("file_id");
        List<JSONObject> rows = st.all("chats", m -> State.is(m, "pi_id", r.p("pi_id")) && State.is(m, "proj_id", r.p("proj_id"))
                && (file.isEmpty() || State.is(m, "opera_id", file))
                && (older ? m.getLongValue("msg_id") < point : m.getLongValue("msg_id") > point));
        rows.sort(NEWEST_FIRST);
        if (older && !r.p("size").isEmpty()) {
            rows = rows.subList(0, Math.min(rows.size(), Integer.parseInt(r.p("size"))));
        }
        return BackendServer.ok(withSenderNames(rows));
    }

    /**
     * The chat page sends a message (type "text" or "img", content, and for a file's discussion file_id and file_name;
     * idName: the people @-mentioned, "user_id_name,..."): stored in the project's chat, pushed to the project's members,
     * the sender too (whose app caches its own message), answered with its row.
     */
    private JSONObject sendChatMsg(BackendServer.Req r) {
        JSONObject project = st.project(r.p("pi_id"), r.p("proj_id"));
        if (State.member(project, r.meId()) == null) {
            return BackendServer.fail("201", "您已不在该项目");
        }
        JSONObject m = new JSONObject(true);
        long id = Long.parseLong(st.nextId());
        m.put("msg_id", id);
        m.put("msg_pid", String.valueOf(id));
        for (String k : new String[]{"pi_id", "proj_id", "content", "file_name", "idName"}) {
            m.put(k, r.p(k));
        }
        m.put("send_id", r.meId());
        m.put("accept_id", "");
        m.put("type", r.p("type").isEmpty() ? "text" : r.p("type"));
        m.put("status", "1");
        m.put("scontent", "");
        m.put("opera_id", r.p("file_id"));
        m.put("is_pub", "1");
        m.put("is_multi", "0");
        m.put("remark", "");
        m.put("send_time", System.currentTimeMillis());
        st.arr("chats").add(m);
        st.push(m, "2", State.memberIds(project));
        return BackendServer.ok(withSenderNames(Collections.singletonList(m)).get(0));
    }

    private List<JSONObject> inbox(BackendServer.Req r, String tab, String piId) {
        List<JSONObject> rows = st.all("messages", m -> State.is(m, "mesgtab", tab) && State.is(m, "accept_id", r.meId())
                && (piId.isEmpty() || State.is(m, "pi_id", piId)));
        rows.sort(NEWEST_FIRST);
        return rows;
    }

    private static String pageId(List<JSONObject> rows, int index, String given) {
        if (index > 1 && !given.isEmpty()) {
            return given;
        }
        return rows.isEmpty() ? "0" : rows.get(0).getString("msg_id");
    }

    private List<JSONObject> page(List<JSONObject> rows, int index, String pageId) {
        long newest = Long.parseLong(pageId);
        List<JSONObject> kept = new ArrayList<>();
        for (JSONObject m : rows) {
            if (m.getLongValue("msg_id") <= newest) {
                kept.add(m);
            }
        }
        int from = Math.min(kept.size(), (index - 1) * PAGE);
        return withSenderNames(kept.subList(from, Math.min(kept.size(), from + PAGE)));
    }

    private List<JSONObject> withSenderNames(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : rows) {
            JSONObject o = new JSONObject(true);
            o.putAll(m);
            o.put("send_name", st.userName(m.getString("send_id")));
            out.add(o);
        }
        return out;
    }
}
