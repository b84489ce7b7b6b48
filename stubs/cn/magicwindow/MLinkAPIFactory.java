// Stand-in for the MagicWindow SDK (cn.magicwindow), not served by Maven Central: gives the deep-link API.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {
    public static MLink createAPI(Context context) {
        return new MLink();
    }
}
