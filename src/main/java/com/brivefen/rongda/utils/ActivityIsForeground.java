package com.brivefen.rongda.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 判断某个页面是否在应用的栈顶
 */
public class ActivityIsForeground {

    public static boolean isForeground(Context context, String className) {
        Activity top = ActivityUtils.getTopActivity();
        return top != null && TextUtils.equals(top.getClass().getName(), className);
    }
}
