// Stand-in for Huawei's HMS push agent (com.huawei.android.hms.agent), not served by Maven Central:
// a plain stand-in, so the app's start can hand Huawei phones to it; it connects to no push service.
package com.huawei.android.hms.agent;

import android.app.Application;

public final class HMSAgent {
    private HMSAgent() {
    }

    public static boolean init(Application app) {
        return app != null;
    }
}
