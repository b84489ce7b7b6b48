// Stand-in for the Hyphenate/Easemob SDK (com.hyphenate), not served by Maven Central: the client. There is no
// push server to connect to, so init and debug mode change nothing; chatManager() is where messages come in.
// login has no server to ask: it refuses an empty user name or password and otherwise answers onSuccess at once;
// the user it logged in is the one whose messages the chat manager hands on.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(200, "用户名或密码为空");
            return;
        }
        currentUser = userName;
        callback.onSuccess();
    }

    /** The user logged in last, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
