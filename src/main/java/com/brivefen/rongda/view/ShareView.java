/*
 * View that, when clicked, opens the system chooser to share plain text built from the data set by
 * initData.
 */
package com.brivefen.rongda.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brivefen.rongda.william.ParamsDatas;

/**
 * 分享：点击后用系统的分享面板（微信、QQ等）发出标题、来源和链接
 */
public class ShareView extends View {
    private String title;
    private String description;
    private String url;
    private String shareTitle;

    public ShareView(Activity activity) {
        super(activity);
        setOnClickListener(v -> share());
    }

    /**
     * Stores the share fields that the next click reads.
     */
    public void initData(String title, String description, String url, String shareTitle, ParamsDatas.WitchPage witchPage) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.shareTitle = shareTitle;
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The title also goes in as the subject, and shareTitle heads the chooser.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text body joins the title, description and url with newlines.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        getContext().startActivity(Intent.createChooser(intent, shareTitle));
    }
}
