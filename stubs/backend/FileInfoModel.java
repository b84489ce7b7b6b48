// Part of the backend stand-in (see BackendServer): rd_dms_name=FileInfoModel, a project's file tree.
// A file row: file_id, pi_id, proj_id, parent_id ("root" or a folder's file_id), name, type ("0" folder, "1" file),
// doc_type, path, rev, version, size, hashcode, create/modify user and time, del_flag ("1" deleted),
// and the badges lock_user, share_url, conn_ids (associated files). It also answers FileVersionModel and LogModel:
// a file's versions (list "versions": file_id, modify_user, version, modify_time, size) and the operations done on it
// (list "operations": file_id, user_id, content, opera_time), which create and deleteFile record.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class FileInfoModel implements BackendServer.Model {
    private final State st;

    FileInfoModel(State st) {
        this.st = st;
    }

    @Override
    public JSONObject call(String method, BackendServer.Req r) {
        if (State.member(st.project(r.p("pi_id"), r.p("proj_id")), r.meId()) == null) {
            return BackendServer.fail("201", "您已不在该项目");
        }
        switch (method) {
            case "getDirList": return getDirList(r);
            case "getDirListStatus": return getDirListStatus(r);
            case "createDir": return create(r, "0");
            case "createFile": return create(r, "1");
            case "deleteFile": return deleteFile(r);
            case "getFileParent": return getFileParent(r);
            case "searchFile": return searchFile(r);
            case "getFileAttr": return getFileAttr(r);
            case "getFileVersionList": return history(r, "versions", "version");
            case "getOperationLog": return history(r, "operations", "opera_time");
            default: return null;
        }
    }

    /** The live files of the request's project that pass the test. */
    private List<JSONObject> files(BackendServer.Req r, Predicate<JSONObject> test) {
        return st.all("files", f -> State.is(f, "pi_id", r.p("pi_id")) && State.is(f, "proj_id", r.p("proj_id"))
                && !State.is(f, "del_flag", "1") && test.test(f));
    }

    /** The folder parent_id's rows, sorted by sortname (name, modify_time, size; none when empty) and sorttype (asc, desc). */
    private JSONObject getDirList(BackendServer.Req r) {
        List<JSONObject> rows = files(r, f -> State.is(f, "parent_id", r.p("parent_id")));
        String key = r.p("sortname");
        if (!key.isEmpty()) {
            Comparator<JSONObject> order = "name".equals(key)
                    ? Comparator.comparing((JSONObject f) -> f.getString("name"))
                    : Comparator.comparingLong((JSONObject f) -> f.getLongValue(key));
            rows.sort("desc".equals(r.p("sorttype")) ? order.reversed() : order);
        }
        return rows.isEmpty() ? BackendServer.fail("201", "暂无文件") : BackendServer.ok(rows);
    }

    /** The project's files (in any folder) whose name contains name, sorted by name. */
    private JSONObject searchFile(BackendServer.Req r) {
        List<JSONObject> rows = files(r, f -> f.getString("name").contains(r.p("name")));
        rows.sort(Comparator.comparing((JSONObject f) -> f.getString("name")));
        return rows.isEmpty() ? BackendServer.fail("201", "暂无文件") : BackendServer.ok(rows);
    }

    /** The project's shared, associated and locked files, each list as {datas: [...]}. */
    private JSONObject getDirListStatus(BackendServer.Req r) {
        JSONArray urls = new JSONArray(), conns = new JSONArray(), locks = new JSONArray();
        for (JSONObject f : files(r, f -> true)) {
            JSONObject row = new JSONObject(true);
            row.put("pi_id", f.getString("pi_id"));
            row.put("proj_id", f.getString("proj_id"));
            row.put("file_id", f.getString("file_id"));
            if (f.getString("share_url") != null) {
                urls.add(with(row, "url", f.getString("share_url")));
            }
            if (f.getJSONArray("conn_ids") != null && !f.getJSONArray("conn_ids").isEmpty()) {
                conns.add(with(row, "conn_ids", f.getJSONArray("conn_ids")));
            }
            if (f.getString("lock_user") != null) {
                locks.add(with(row, "user_id", f.getString("lock_user")));
            }
        }
        JSONObject reply = BackendServer.ok("");
        reply.put("FileUrlModeldatas", with(new JSONObject(), "datas", urls));
        reply.put("FileConnModeldatas", with(new JSONObject(), "datas", conns));
        reply.put("FileLockModeldatas", with(new JSONObject(), "datas", locks));
        return reply;
    }

    /**
     * createDir (type "0": name, parent_id, create_user) refuses a folder name already there. createFile (type "1"),
     * called back by the OSS stand-in after an upload with name, path, rev, hashcode, size, doc_type, create_user,
     * adds the file, or a new version of the file of that name in that folder.
     */
    private JSONObject create(BackendServer.Req r, String type) {
        JSONObject same = files(r, f -> State.is(f, "parent_id", r.p("parent_id")) && State.is(f, "name", r.p("name"))
                && State.is(f, "type", type)).stream().findFirst().orElse(null);
        if (same != null && "0".equals(type)) {
            return BackendServer.fail("201", "文件夹已存在");
        }
        long now = System.currentTimeMillis();
        JSONObject f = same;
        if (f == null) {
            f = new JSONObject(true);
            for (String k : new String[]{"pi_id", "proj_id", "parent_id", "name", "create_user"}) {
                f.put(k, r.p(k));
            }
            f.put("file_id", st.nextId());
            f.put("type", type);
            f.put("version", "0");
            f.put("create_time", now);
            f.put("del_flag", "0");
            st.arr("files").add(f);
        }
        for (String k : new String[]{"doc_type", "path", "rev", "hashcode"}) {
            f.put(k, r.p(k));
        }
        f.put("size", r.p("size").isEmpty() ? 0 : Long.parseLong(r.p("size")));
        f.put("version", String.valueOf(f.getIntValue("version") + 1));
        f.put("modify_user", r.p("create_user"));
        f.put("modify_time", now);
        if ("1".equals(type)) {
            JSONObject v = new JSONObject(true);
            v.put("file_id", f.getString("file_id"));
            v.put("modify_user", r.p("create_user"));
            v.put("version", f.getIntValue("version"));
            v.put("modify_time", now);
            v.put("size", f.getLongValue("size"));
            st.arr("versions").add(v);
        }
        log(f, r.p("create_user"), same != null ? "上传了新版本V" + f.getString("version") : "0".equals(type) ? "创建了文件夹" : "创建了文件", now);
        JSONObject d = new JSONObject(true);
        d.put("file_id", f.getString("file_id"));
        d.put("parent_id", f.getString("parent_id"));
        d.put("create_time", f.getString("create_time"));
        return BackendServer.ok(d);
    }

    /** file_ids (comma-separated): marks them deleted, a folder with everything in it. */
    private JSONObject deleteFile(BackendServer.Req r) {
        for (String id : r.p("file_ids").split(",")) {
            List<JSONObject> found = files(r, f -> State.is(f, "file_id", id));
            if (found.isEmpty()) {
                return BackendServer.fail("201", "文件不存在");
            }
            delete(r, found.get(0));
            log(found.get(0), r.meId(), "删除了" + ("0".equals(found.get(0).getString("type")) ? "文件夹" : "文件"), System.currentTimeMillis());
        }
        return BackendServer.ok("");
    }

    private void delete(BackendServer.Req r, JSONObject file) {
        file.put("del_flag", "1");
        for (JSONObject child : files(r, f -> State.is(f, "parent_id", file.getString("file_id")))) {
            delete(r, child);
        }
    }

    /** The folder that holds file_id: {file_id, parent_id, parent_name} ("" for the root). */
    private JSONObject getFileParent(BackendServer.Req r) {
        List<JSONObject> found = files(r, f -> State.is(f, "file_id", r.p("file_id")));
        if (found.isEmpty()) {
            return BackendServer.fail("201", "文件不存在");
        }
        String parentId = found.get(0).getString("parent_id");
        List<JSONObject> parent = files(r, f -> State.is(f, "file_id", parentId));
        JSONObject d = new JSONObject(true);
        d.put("file_id", r.p("file_id"));
        d.put("parent_id", parentId);
        d.put("parent_name", parent.isEmpty() ? "" : parent.get(0).getString("name"));
        return BackendServer.ok(d);
    }

    /** The record of file_id, a deleted one too (del_flag "1"). */
    private JSONObject getFileAttr(BackendServer.Req r) {
        JSONObject f = st.first("files", o -> State.is(o, "pi_id", r.p("pi_id")) && State.is(o, "proj_id", r.p("proj_id"))
                && State.is(o, "file_id", r.p("file_id")));
        return f == null ? BackendServer.fail("201", "文件不存在") : BackendServer.ok(f);
    }

    /** file_id's rows of the list ("versions" or "operations"), the latest (by the field order) first. */
    private JSONObject history(BackendServer.Req r, String list, String order) {
        List<JSONObject> rows = st.all(list, o -> State.is(o, "file_id", r.p("file_id")));
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(order)).reversed());
        return BackendServer.ok(rows);
    }

    /** Records an operation the user did on file f. */
    private void log(JSONObject f, String userId, String content, long time) {
        JSONObject o = new JSONObject(true);
        o.put("file_id", f.getString("file_id"));
        o.put("user_id", userId);
        o.put("content", content);
        o.put("opera_time", time);
        st.arr("operations").add(o);
    }

    private static JSONObject with(JSONObject o, String key, Object value) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(o);
        copy.put(key, value);
        return copy;
    }
}
