/*
 * Detects whether WeChat or QQ is installed by looking up their package names.
 */
package com.brivefen.rongda.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查是否安装了微信、QQ客户端
 */
public class CheckWChatIsHave {

    public static boolean isWeiXinAvailable(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is turned into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
