/*
 * Forwards a click to onMultiClick at most once per second for each listener instance.
 */
package com.brivefen.rongda.utils;

import android.view.View;

/**
 * 防止重复点击：1秒内的再次点击不处理
 */
public abstract class MyOnClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes; ignored clicks do not reset
        // it, so clicks at t, t+400 and t+1000 ms run the first and the third.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            onMultiClick(v);
        }
    }
}
