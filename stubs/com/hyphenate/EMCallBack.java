// Stand-in for the Hyphenate/Easemob SDK (com.hyphenate), not served by Maven Central: the callback of a call
// such as EMClient.login.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
