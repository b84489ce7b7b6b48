/*
 * Opens the URL from the look_file_url extra in a WebView with JavaScript enabled.
 */
package com.brivefen.rongda.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;

/**
 * 打开聊天中的链接（look_file_url）
 */
public class WebPageActivity extends BaseActivity {
    private WebView wvWebPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initViews() {
        wvWebPage = findView(R.id.wv_web_page);
    }

    @Override
    public void initListener() {
        // The default WebViewClient keeps followed links loading inside this WebView rather than
        // opening a browser.
        wvWebPage.getSettings().setJavaScriptEnabled(true);
        wvWebPage.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        wvWebPage.loadUrl(getIntent().getStringExtra("look_file_url"));
    }

    @Override
    public void processClick(View v) {
    }
}
