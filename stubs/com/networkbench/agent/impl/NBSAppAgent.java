// Stand-in for the Tingyun/NBS agent (com.networkbench.agent.impl), not served by Maven Central: the agent's start-up
// chain. Nothing is monitored or reported.
package com.networkbench.agent.impl;

import android.content.Context;

public class NBSAppAgent {
    private NBSAppAgent() {
    }

    public static NBSAppAgent setLicenseKey(String key) {
        return new NBSAppAgent();
    }

    public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
        return this;
    }

    public NBSAppAgent enableLogging(boolean enabled) {
        return this;
    }

    public void startInApplication(Context context) {
    }
}
