// Stand-in for the MagicWindow SDK (cn.magicwindow), not served by Maven Central: the answer of a
// deferred deep-link check.
package cn.magicwindow.mlink;

import android.content.Context;

public interface YYBCallback {
    void onFailed(Context context);

    void onSuccess();
}
