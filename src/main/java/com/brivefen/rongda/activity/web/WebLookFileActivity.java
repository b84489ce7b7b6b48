package com.brivefen.rongda.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.dialog.MyDialog;
import com.brivefen.rongda.utils.NetworkUtil;

/**
 * 文件预览：在WebView中打开look_file_url（标题为title）。
 * 页面中的下载在非WIFI网络下先询问，继续时交给系统下载。
 */
public class WebLookFileActivity extends BaseActivity {
    private WebView wvLookFile;
    private String downloadUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_look_file;
    }

    @Override
    public void initViews() {
        wvLookFile = findView(R.id.wv_look_file);
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initListener() {
        wvLookFile.getSettings().setJavaScriptEnabled(true);
        wvLookFile.setWebViewClient(new WebViewClient());
        wvLookFile.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            downloadUrl = url;
            if (NetworkUtil.getNetWorkStatus(this) == Contacts.NETWORK_WIFI) {
                download();
            } else {
                showNetworkDownloadDialog();
            }
        });
    }

    @Override
    public void initData() {
        wvLookFile.loadUrl(getIntent().getStringExtra("look_file_url"));
    }

    /**
     * 非WIFI网络下载的提示
     */
    private void showNetworkDownloadDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_register_layout, null);
        ((TextView) inflate.findViewById(R.id.tv_dialog_text)).setText("当前为非WIFI网络，下载将消耗流量，是否继续？");
        MyDialog dialog = new MyDialog(this, 0, 0, inflate, R.style.DialogTheme);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new NetworkDownloadFirstClickListener(dialog));
        inflate.findViewById(R.id.tv_continue).setOnClickListener(new NetworkDownloadSecondClickListener(this, dialog));
        dialog.show();
    }

    static void onNetworkDownloadFirstClick(MyDialog dialog, View v) {
        dialog.dismiss();
    }

    void onNetworkDownloadSecondClick(MyDialog dialog, View v) {
        dialog.dismiss();
        download();
    }

    private void download() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }

    @Override
    public void processClick(View v) {
    }
}
