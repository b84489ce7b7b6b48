/*
 * Reports whether the top activity of the most recent running task has the given fully qualified
 * class name.
 */
package com.brivefen.rongda.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 判断某个页面是否在应用任务的栈顶
 */
public class ActivityIsForeground {

    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // A null or empty task list, or a null topActivity, gives false.
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && TextUtils.equals(tasks.get(0).topActivity.getClassName(), className);
    }
}
