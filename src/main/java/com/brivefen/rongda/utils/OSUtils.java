/*
 * Identifies the phone maker from Build.MANUFACTURER.
 */
package com.brivefen.rongda.utils;

import android.os.Build;

import java.util.Locale;

/**
 * 判断手机系统
 */
public class OSUtils {

    /**
     * @return 小米手机返回"xiaomi"，华为手机返回"huawei"，其它返回""
     */
    public static String isMIUI() {
        // Lowercasing with Locale.ROOT keeps the match independent of the device language, and a
        // null manufacturer becomes empty.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        if (manufacturer.contains("xiaomi")) {
            return "xiaomi";
        }
        // Honor devices are grouped with Huawei.
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            return "huawei";
        }
        return "";
    }
}
