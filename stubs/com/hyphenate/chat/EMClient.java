// Stand-in for the Hyphenate/Easemob SDK (com.hyphenate), not served by Maven Central: the client. There is no
// push server to connect to, so init and debug mode change nothing; chatManager() is where messages come in.
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
