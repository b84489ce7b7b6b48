// Stand-in for the MagicWindow SDK (cn.magicwindow), not served by Maven Central: session tracking, which
// records nothing here.
package cn.magicwindow;

import android.app.Activity;

public class Session {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
