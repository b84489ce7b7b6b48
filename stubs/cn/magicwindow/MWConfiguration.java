// Stand-in for the MagicWindow SDK (cn.magicwindow), not served by Maven Central: the SDK's settings.
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {
    public MWConfiguration(Context context) {
    }

    public MWConfiguration setLogEnable(boolean enable) {
        return this;
    }
}
