/*
 * Previews a file in a WebView loaded from the look_file_url extra and adds two menu entries that
 * fetch the file's version history and operation log. When the page starts a download, the URL is
 * saved in downloadUrl and handed off at once on wifi; on any other network a confirmation dialog
 * comes first, and its continue button reaches download through
 * NetworkDownloadContinueClickListener. Both menu requests carry the pi_id, proj_id and file_id
 * extras and show their rows through showList.
 */
package com.brivefen.rongda.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivefen.rongda.R;
import com.brivefen.rongda.adapter.FileOperationListAdapter;
import com.brivefen.rongda.adapter.FileVersionListAdapter;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.dialog.MyDialog;
import com.brivefen.rongda.domain.fileBean.FileOperationBean;
import com.brivefen.rongda.domain.fileBean.FileVersionBean;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.NetworkUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 文件预览：在WebView中打开look_file_url（标题为title）。
 * 页面中的下载在非WIFI网络下先询问，继续时交给系统下载。
 * 标题栏的"历史版本"、"操作记录"在对话框中列出该文件（pi_id、proj_id、file_id）的版本和操作。
 */
public class WebLookFileActivity extends BaseActivity {
    private WebView wvLookFile;
    /**
     * Set by the download listener before either path runs and read later by download, so the most
     * recent page download is the one that opens.
     */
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
        // JavaScript is on for the preview page, and a plain WebViewClient keeps followed links
        // loading inside this WebView instead of an outside browser.
        wvLookFile.getSettings().setJavaScriptEnabled(true);
        wvLookFile.setWebViewClient(new WebViewClient());
        wvLookFile.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            downloadUrl = url;
            // Any status other than Contacts.NETWORK_WIFI goes through the confirmation dialog
            // first.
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
        // Reuses a shared dialog layout; only its message text and its two buttons are set here.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_register_layout, null);
        ((TextView) inflate.findViewById(R.id.tv_dialog_text)).setText("当前为非WIFI网络，下载将消耗流量，是否继续？");
        MyDialog dialog = new MyDialog(this, 0, 0, inflate, R.style.DialogTheme);
        // Cancel only dismisses, so its listener holds just the dialog, while continue also needs
        // this activity to call download.
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new NetworkDownloadCancelClickListener(dialog));
        inflate.findViewById(R.id.tv_continue).setOnClickListener(new NetworkDownloadContinueClickListener(this, dialog));
        dialog.show();
    }

    static void onNetworkDownloadCancelClick(MyDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Dismisses first, then opens the saved downloadUrl.
     */
    void onNetworkDownloadContinueClick(MyDialog dialog, View v) {
        dialog.dismiss();
        download();
    }

    private void download() {
        // ACTION_VIEW with the URL leaves the download to whichever installed app handles that
        // link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }

    //标题栏：历史版本、操作记录（菜单项id为0、1）
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 0 and 1 are the values onOptionsItemSelected tests; returning true lets the menu
        // show.
        menu.add(0, 0, 0, "历史版本");
        menu.add(0, 1, 1, "操作记录");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu items send the same three ids, rebuilt from the launch extras on each
        // selection.
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamsData.PI_ID, getIntent().getStringExtra("pi_id"));
        params.put(ParamsData.PROJ_ID, getIntent().getStringExtra("proj_id"));
        params.put(ParamsData.FILE_ID, getIntent().getStringExtra("file_id"));
        // Id 0 fetches versions; any other id takes the operation-log request.
        if (item.getItemId() == 0) {
            request(ParamsData.FILEVERSIONMODEL, ParamsData.GETFILEVERSIONLIST, params, answer -> {
                // A null parse result becomes a null adapter, which showList reports the same way
                // as an empty list.
                List<FileVersionBean> versions = JSON.parseArray(answer.getString("datas"), FileVersionBean.class);
                showList("历史版本", versions == null ? null : new FileVersionListAdapter(versions));
            });
        } else {
            request(ParamsData.LOGMODEL, ParamsData.GETOPERATIONLOG, params, answer -> {
                List<FileOperationBean> operations = JSON.parseArray(answer.getString("datas"), FileOperationBean.class);
                showList("操作记录", operations == null ? null : new FileOperationListAdapter(operations));
            });
        }
        return true;
    }

    /**
     * 在对话框中列出行，没有行时提示"暂无"加标题
     */
    private void showList(String title, BaseAdapter adapter) {
        // Null and zero-row adapters both give the toast, e.g. an empty version list shows 暂无历史版本;
        // otherwise the rows fill a list dialog, where tapping a row just closes it.
        if (adapter == null || adapter.isEmpty()) {
            BIToast.showToast(this, "暂无" + title);
        } else {
            new AlertDialog.Builder(this).setTitle(title).setAdapter(adapter, null).show();
        }
    }

    @Override
    public void processClick(View v) {
    }
}
