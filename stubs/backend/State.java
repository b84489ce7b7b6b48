// Part of the backend stand-in (see BackendServer): the in-memory state, loaded from stubs/backend/data.json,
// with the look-ups the models share, and the pushes to the app through the Easemob stand-in (com.hyphenate).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

final class State {
    /** Role given to whoever joins a group or project. */
    static final String MEMBER_ROLE = "3";

    private final Path file;
    volatile JSONObject data;

    State(Path file) throws IOException {
        this.file = file;
        reload();
    }

    /** (Re)reads the data file, dropping every change the requests made. */
    void reload() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    JSONArray arr(String key) {
        JSONArray a = data.getJSONArray(key);
        if (a == null) {
            data.put(key, a = new JSONArray());
        }
        return a;
    }

    List<JSONObject> all(String key, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < arr(key).size(); i++) {
            JSONObject o = arr(key).getJSONObject(i);
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JSONObject first(String key, Predicate<JSONObject> test) {
        List<JSONObject> found = all(key, test);
        return found.isEmpty() ? null : found.get(0);
    }

    static boolean is(JSONObject o, String field, String value) {
        return value != null && value.equals(o.getString(field));
    }

    String nextId() {
        long id = data.getLongValue("nextId");
        data.put("nextId", id + 1);
        return String.valueOf(id);
    }

    JSONObject userOfToken(String token) {
        String id = token == null ? null : data.getJSONObject("sessions").getString(token);
        return id == null ? null : user(id);
    }

    String openSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        data.getJSONObject("sessions").put(token, userId);
        return token;
    }

    JSONObject user(String id) {
        return first("users", u -> is(u, "user_id", id));
    }

    String userName(String id) {
        JSONObject u = user(id);
        return u == null ? "" : u.getString("name");
    }

    JSONObject group(String piId) {
        return first("groups", g -> is(g, "pi_id", piId));
    }

    JSONObject project(String piId, String projId) {
        return first("projects", p -> is(p, "pi_id", piId) && is(p, "proj_id", projId));
    }

    JSONObject role(String roleId) {
        return first("roles", r -> is(r, "role_id", roleId));
    }

    /** The member entry {user_id, role_id} of a group or project, or null. */
    static JSONObject member(JSONObject groupOrProject, String userId) {
        if (groupOrProject == null) {
            return null;
        }
        JSONArray members = groupOrProject.getJSONArray("members");
        for (int i = 0; i < members.size(); i++) {
            if (is(members.getJSONObject(i), "user_id", userId)) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    /** The user's role in a group or project (a member of it): {role_id, role_name, perm_type, type, pi_id, proj_id}. */
    JSONObject roleIn(JSONObject groupOrProject, String userId) {
        JSONObject role = info(role(member(groupOrProject, userId).getString("role_id")));
        role.put("pi_id", groupOrProject.getString("pi_id"));
        role.put("proj_id", groupOrProject.getString("proj_id"));
        return role;
    }

    /**
     * Adds the user to the group (unless it is full) and to the project, and tells the group's members, the user among
     * them, that it has a new member (mq_module 5, other_msg_type 9: their apps load the users again); false when the
     * group is full.
     */
    boolean join(JSONObject group, JSONObject project, String userId) {
        if (member(group, userId) == null) {
            if (group.getJSONArray("members").size() >= group.getIntValue("user_number")) {
                return false;
            }
            group.getJSONArray("members").add(newMember(userId));
        }
        if (project != null && member(project, userId) == null) {
            project.getJSONArray("members").add(newMember(userId));
        }
        JSONObject joined = new JSONObject(true);
        joined.put("other_msg_type", "9");
        joined.put("pi_id", group.getString("pi_id"));
        push(joined, "5", memberIds(group));
        return true;
    }

    /** The user ids of a group's or project's members. */
    static List<String> memberIds(JSONObject groupOrProject) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < groupOrProject.getJSONArray("members").size(); i++) {
            ids.add(groupOrProject.getJSONArray("members").getJSONObject(i).getString("user_id"));
        }
        return ids;
    }

    private static JSONObject newMember(String userId) {
        JSONObject m = new JSONObject(true);
        m.put("user_id", userId);
        m.put("role_id", MEMBER_ROLE);
        return m;
    }

    /**
     * Creates a system message: the fields (pi_id, proj_id, type, content, send_id, accept_id...) with a new msg_id,
     * mesgtab systemMesg and the send time, recorded and pushed to accept_id. Every system message is made here.
     */
    void systemMessage(JSONObject fields) {
        JSONObject m = new JSONObject(true);
        m.put("msg_id", Long.parseLong(nextId()));
        m.put("msg_pid", m.getString("msg_id"));
        m.put("mesgtab", "systemMesg");
        m.putAll(fields);
        m.put("is_multi", "0");
        m.put("send_time", System.currentTimeMillis());
        arr("messages").add(m);
        push(m, "1", Collections.singletonList(m.getString("accept_id")));
    }

    /**
     * Pushes message m, as the Easemob server does, to the users (their Easemob name is their user_id, login's
     * hx_username): a text message of its fields with mq_module (1: a system message, 2: a chat message, 5: another
     * message), the sender's name as sendname, the names of its group and project as pi_name and proj_name, and the
     * notification's title as titlecontent (the project's name for a chat message, else 系统消息), which the app's
     * MyEMMessageListener reads. Only a client logged in as one of them in this process receives it.
     */
    void push(JSONObject m, String mqModule, List<String> userIds) {
        JSONObject body = new JSONObject(true);
        body.putAll(m);
        body.put("mq_module", mqModule);
        if ("1".equals(mqModule)) {
            body.put("system_msg_type", "1");
        }
        body.put("sendname", userName(m.getString("send_id")));
        JSONObject group = group(m.getString("pi_id"));
        JSONObject project = project(m.getString("pi_id"), m.getString("proj_id"));
        body.put("pi_name", group == null ? "" : group.getString("pi_name"));
        body.put("proj_name", project == null ? "" : project.getString("proj_name"));
        body.put("titlecontent", "2".equals(mqModule) ? body.getString("proj_name") : "系统消息");
        List<EMMessage> messages = new ArrayList<>();
        for (String userId : userIds) {
            messages.add(EMMessage.createTxtSendMessage(body.toJSONString(), userId));
        }
        EMClient.getInstance().chatManager().deliver(messages);
    }

    /** A copy of a group or project as the app reads it (piInfo/projInfo), without the member list. */
    static JSONObject info(JSONObject groupOrProject) {
        JSONObject o = new JSONObject(true);
        o.putAll(groupOrProject);
        o.remove("members");
        return o;
    }
}
