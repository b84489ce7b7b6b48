/*
 * Clears the saved push message by storing an empty string through UserManager.
 */
package com.brivefen.rongda.push;

import com.brivefen.rongda.user.UserManager;

/**
 * 推送消息数据
 */
public class PushHelper {

    //清空推送消息保存的数据
    public static void clearPushMessage() {
        UserManager.getInstance().savePushMessageData("");
    }
}
