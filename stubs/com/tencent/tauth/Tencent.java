// Stand-in for the QQ SDK (com.tencent.tauth), not served by Maven Central: hands a share to the QQ client as a send
// Intent carrying the share's keys; QQ answers nothing back, so the listener is not called.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq").setType("text/plain")
                .putExtras(params).putExtra("appId", appId).putExtra(Intent.EXTRA_TEXT,
                        params.getString(QQShare.SHARE_TO_QQ_SUMMARY) + " " + params.getString(QQShare.SHARE_TO_QQ_TARGET_URL)));
    }
}
