/*
 * Keeps a static list of live activities and, once the class is loaded, subscribes to
 * CloseAllActivityModel events on RxBus, finishing each listed activity except LoginActivity on
 * the main thread.
 */
package com.brivefen.rongda.base;

import android.app.Activity;

import com.brivefen.rongda.activity.LoginActivity;
import com.brivefen.rongda.event.CloseAllActivityModel;
import com.brivefen.rongda.event.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 记录当前打开的页面，BaseActivity在onCreate中加入、onDestroy中移除；
 * 收到CloseAllActivityModel（强制下线）时关闭除登录页外记录的所有页面
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    static {
        // The subscription is made in the static initializer, so it exists only after something
        // first touches this class, such as addActivity.
        RxBus.getDefault().toFlowable(CloseAllActivityModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(closeAllActivityModel -> {
                    // Iterates over a copy so removals from the list can't disturb the loop.
                    for (Activity activity : new ArrayList<>(activities)) {
                        if (!(activity instanceof LoginActivity)) {
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * Adds without checking for duplicates; removeActivity removes a single occurrence.
     */
    public static void addActivity(Activity activity, Class<?> clz) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
