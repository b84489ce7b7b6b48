/*
 * Lists the files linked to one file and opens a preview of the one tapped. initViews titles the
 * page from the name extra, initListener binds connList to a FileConnListViewAdapter, and initData
 * sends the pi_id, proj_id and file_id extras to the file-connection list endpoint, whose reply
 * fills connList. A tap passes that row's id, name, path and version, with the same pi_id and
 * proj_id, on to WebLookFileActivity.
 */
package com.brivefen.rongda.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.adapter.FileConnListViewAdapter;
import com.brivefen.rongda.activity.web.WebLookFileActivity;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.domain.projectMsg.ProjectFileConnBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件的关联文件：由name（标题）、pi_id、proj_id、file_id启动，点一个关联文件预览它。
 */
public class ViewAssociatedFilesActivity extends BaseActivity implements FileConnListViewAdapter.CallBack {
    private String pi_id;
    private String proj_id;
    private final List<ProjectFileConnBean> connList = new ArrayList<>();
    private FileConnListViewAdapter connAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_associated_files;
    }

    @Override
    public void initViews() {
        setTitle(getIntent().getStringExtra("name"));
    }

    @Override
    public void initListener() {
        // The adapter is created before initData runs, so setFileListData's notifyDataSetChanged
        // always has an adapter to refresh.
        connAdapter = new FileConnListViewAdapter(connList, this);
        ((ListView) findView(R.id.lv_file)).setAdapter(connAdapter);
    }

    @Override
    public void initData() {
        // Kept in fields because clickItem forwards these two ids to the preview page.
        pi_id = getIntent().getStringExtra("pi_id");
        proj_id = getIntent().getStringExtra("proj_id");
        HashMap<String, String> params = new HashMap<>();
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);
        params.put("file_id", getIntent().getStringExtra("file_id"));
        request(ParamsData.FILECONNMODEL, ParamsData.GETFILECONNLIST, params, this::setFileListData);
    }

    /**
     * datas中的关联文件
     */
    private void setFileListData(JSONObject jsonObject) {
        // Appends rather than replaces, so each reply adds its rows after any rows already listed.
        connList.addAll(JSON.parseArray(jsonObject.getString("datas"), ProjectFileConnBean.class));
        connAdapter.notifyDataSetChanged();
    }

    @Override
    public void clickItem(View view) {
        // The view's tag is read as an Integer index into connList, so it must hold the row's
        // position.
        ProjectFileConnBean connBean = connList.get((int) view.getTag());
        Intent intent = new Intent(this, WebLookFileActivity.class);
        intent.putExtra("fileLook", "fileLook");
        intent.putExtra("isViewAssociatedFile", ParamsData.ISVIEWASSOCIATEDFILE);
        intent.putExtra("pi_id", pi_id);
        intent.putExtra("proj_id", proj_id);
        intent.putExtra("file_id", connBean.getFile_id());
        intent.putExtra("title", connBean.getName());
        // Fills the preview URL template with the bean's path first and its version second, in
        // that order.
        intent.putExtra("look_file_url", String.format(ParamsData.lookAssociatedFileUrl, connBean.getPath(), connBean.getVersion()));
        intent.putExtra("version", connBean.getVersion());
        startActivity(intent);
    }

    @Override
    public void processClick(View v) {
    }
}
