/*
 * Builds the two parameters every request carries: the current user's token from UserManager and
 * the fixed Contacts.LOGIN_TYPE.
 */
package com.brivefen.rongda.mvp.base;

import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.user.UserManager;

import java.util.LinkedHashMap;

/**
 * 功能：每个请求都带的参数（token和登录类型）
 */
public class BaseParams {

    public static LinkedHashMap<String, String> getBaseParams() {
        // LinkedHashMap keeps insertion order, and each call returns a new map that callers can
        // extend with their own keys.
        LinkedHashMap<String, String> baseParams = new LinkedHashMap<String, String>();
        baseParams.put("rd_dms_token", UserManager.getInstance().getToken());
        baseParams.put("login_type", Contacts.LOGIN_TYPE);
        return baseParams;
    }
}
