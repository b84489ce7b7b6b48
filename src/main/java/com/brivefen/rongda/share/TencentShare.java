/*
 * Shares an image-and-text link to a QQ friend: the constructor creates the Tencent SDK instance
 * for an app id, and each share call packs its fields into a Bundle for shareToQQ.
 */
package com.brivefen.rongda.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ分享：图文链接分享给QQ好友
 */
public class TencentShare {
    private Activity activity;
    private Tencent mTencent;

    public TencentShare(Activity activity, String appId) {
        this.activity = activity;
        // Uses the application context, so the SDK instance is not tied to this Activity's
        // context.
        mTencent = Tencent.createInstance(appId, activity.getApplicationContext());
    }

    public void tencentQQShareLink(String title, String summary, String imageLocalPath, String targetUrl, int extFlags, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageLocalPath);
        // extFlags is passed through unchanged as the QQShare extra flags, and the listener
        // receives the share result.
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, extFlags);
        mTencent.shareToQQ(activity, params, listener);
    }
}
