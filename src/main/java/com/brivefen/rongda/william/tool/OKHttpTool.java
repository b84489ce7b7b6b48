/*
 * Sends a form POST of the given parameters to the one endpoint Contacts.CREATE_PAGE_URL through
 * OkHttpUtils. The id is handed back to the callback, so one callback can tell several requests
 * apart. The second overload sets a single timeout for the connect, read and write phases alike.
 */
package com.brivefen.rongda.william.tool;

import com.brivefen.rongda.contact.Contacts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

/**
 * 表单POST到Contacts.CREATE_PAGE_URL，id原样交回callback（主线程）
 */
public class OKHttpTool {

    public static void requestData(Map<String, String> params, int id, StringCallback callback) {
        OkHttpUtils.post().url(Contacts.CREATE_PAGE_URL).params(params).id(id).build().execute(callback);
    }

    public static void requestData(Map<String, String> params, int id, StringCallback callback, long timeOut) {
        OkHttpUtils.post().url(Contacts.CREATE_PAGE_URL).params(params).id(id).build()
                .connTimeOut(timeOut).readTimeOut(timeOut).writeTimeOut(timeOut).execute(callback);
    }
}
