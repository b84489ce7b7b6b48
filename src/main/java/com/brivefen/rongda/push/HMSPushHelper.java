/*
 * Eagerly created singleton that starts the Huawei HMS agent by passing the Application to
 * HMSAgent.init.
 */
package com.brivefen.rongda.push;

import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;

/**
 * 华为推送初始化
 */
public class HMSPushHelper {
    private static final HMSPushHelper INSTANCE = new HMSPushHelper();

    private HMSPushHelper() {
    }

    public static HMSPushHelper getInstance() {
        return INSTANCE;
    }

    public void initHMSAgent(Application application) {
        HMSAgent.init(application);
    }
}
