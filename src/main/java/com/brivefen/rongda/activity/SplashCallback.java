/*
 * Receives the outcome of a YYBCallback for SplashActivity, logging each result. On failure it
 * schedules the activity's own initialization; on success it finishes the activity.
 */
package com.brivefen.rongda.activity;

import android.content.Context;

import cn.magicwindow.mlink.YYBCallback;

import com.orhanobut.logger.Logger;

class SplashCallback implements YYBCallback {
    final SplashActivity activity;
    SplashCallback(SplashActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFailed(Context context) {
        Logger.d("SplashActivityonFailed: 失败了");
        // Runs on the activity's handler after 3000 ms, so initData happens later on that handler,
        // not inside this callback.
        activity.handler.postDelayed(() -> activity.initData("sharefile", ""), 3000);
    }

    @Override
    public void onSuccess() {
        Logger.d("SplashActivityonFailed: 成功了");
        // Success ends the splash screen directly, with no initData call.
        activity.finish();
    }
}
