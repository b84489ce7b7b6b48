// Stand-in for the Tencent X5 browser SDK (com.tencent.smtt.sdk), not served by Maven Central: there is no X5 core
// to load, so initX5Environment calls nothing back.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onViewInitFinished(boolean loaded);

        void onCoreInitFinished();
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
    }
}
