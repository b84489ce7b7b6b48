// Part of the backend stand-in (see BackendServer): rd_dms_name=FileConnModel, the files associated with a file
// (the file row's conn_ids, associated at its conn_time).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class FileConnModel implements BackendServer.Model {
    private final State st;

    FileConnModel(State st) {
        this.st = st;
    }

    @Override
    public JSONObject call(String method, BackendServer.Req r) {
        if (State.member(st.project(r.p("pi_id"), r.p("proj_id")), r.meId()) == null) {
            return BackendServer.fail("201", "您已不在该项目");
        }
        return "getFileConnList".equals(method) ? getFileConnList(r) : null;
    }

    /** The live files that file_id is associated with: file_id, name, path, version, size, conn_time. */
    private JSONObject getFileConnList(BackendServer.Req r) {
        JSONObject file = st.first("files", f -> State.is(f, "file_id", r.p("file_id")));
        JSONArray rows = new JSONArray();
        JSONArray ids = file == null ? null : file.getJSONArray("conn_ids");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            String id = ids.getString(i);
            JSONObject c = st.first("files", f -> State.is(f, "file_id", id) && !State.is(f, "del_flag", "1"));
            if (c != null) {
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"file_id", "name", "path", "version", "size"}) {
                    row.put(k, c.get(k));
                }
                row.put("conn_time", file.getLongValue("conn_time"));
                rows.add(row);
            }
        }
        return rows.isEmpty() ? BackendServer.fail("201", "没有关联文件") : BackendServer.ok(rows);
    }
}
