// Stand-in for the Tingyun/NBS agent (com.networkbench.agent.impl), not served by Maven Central: gives a plain OkHttp
// client builder (no network monitoring).
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public class NBSOkHttp3Instrumentation {
    public static OkHttpClient.Builder builderInit() {
        return new OkHttpClient.Builder();
    }
}
