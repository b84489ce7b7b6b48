package com.brivefen.rongda.base;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 记录当前打开的页面，BaseActivity在onCreate中加入、onDestroy中移除
 */
public class ActivityCollector {
    private static final Map<Class<?>, Activity> activities = new LinkedHashMap<>();

    public static void addActivity(Activity activity, Class<?> clz) {
        activities.put(clz, activity);
    }

    public static void removeActivity(Activity activity) {
        if (activities.get(activity.getClass()) == activity) {
            activities.remove(activity.getClass());
        }
    }
}
