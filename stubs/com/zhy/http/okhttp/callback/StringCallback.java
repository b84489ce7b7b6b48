// Stand-in for okhttputils (com.zhy.http.okhttp), not served by Maven Central: the answer of a request, called on
// the main thread with the id the request was built with.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
