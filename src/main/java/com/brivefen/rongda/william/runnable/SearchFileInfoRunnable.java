/*
 * Fetches one file's attributes from the server and reports back through a Handler. The request
 * names the FileInfoModel service and the getFileAttr method and carries the user token and the
 * project and file ids. The callback posts either the parsed FilePojo or an empty failure message.
 * The project name is not requested; it is copied from the constructor into the result so that
 * fileLocal can pass it on.
 */
package com.brivefen.rongda.william.runnable;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.william.pojo.FilePojo;
import com.brivefen.rongda.william.tool.OKHttpTool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 取聊天中文件的记录（FileInfoModel/getFileAttr）：what 3交回FilePojo，请求失败为what 4
 */
public class SearchFileInfoRunnable implements Runnable {
    private final String pi_id;
    private final String proj_id;
    private final String fileId;
    private final String proj_name;
    private final Handler handler;

    public SearchFileInfoRunnable(String pi_id, String proj_id, String fileId, String proj_name, Handler handler) {
        this.pi_id = pi_id;
        this.proj_id = proj_id;
        this.fileId = fileId;
        this.proj_name = proj_name;
        this.handler = handler;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();
        params.put("rd_dms_name", "FileInfoModel");
        params.put("rd_dms_method", "getFileAttr");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        params.put("login_type", "android");
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);
        params.put("file_id", fileId);
        // Both an error and a non-200 reply map to what 4, so the handler cannot tell a network
        // failure from a server refusal.
        OKHttpTool.requestData(params, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject jsonObject = JSON.parseObject(response);
                // status is read with getString, so a numeric 200 in the JSON matches as well as
                // the string "200".
                if (TextUtils.equals(jsonObject.getString("status"), "200")) {
                    FilePojo pojo = jsonObject.getObject("datas", FilePojo.class);
                    pojo.proj_name = proj_name;
                    handler.obtainMessage(3, pojo).sendToTarget();
                } else {
                    handler.sendEmptyMessage(4);
                }
            }
        });
    }
}
