// Stand-in for the MagicWindow SDK (cn.magicwindow), not served by Maven Central: the deep-link API. No
// routes are registered and no deferred deep link ever waits, so router does nothing and checkYYB(ctx, cb)
// answers cb.onFailed(ctx) on the main thread, letting the caller go on.
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.magicwindow.mlink.YYBCallback;

public class MLink {
    public void router(Uri uri) {
    }

    public void checkYYB() {
    }

    public void checkYYB(Context context, YYBCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(context));
    }
}
