package com.brivefen.rongda.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.brivefen.rongda.mvp.base.BaseParams;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.UIHelper;
import com.brivefen.rongda.william.tool.OKHttpTool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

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
        connAdapter = new FileConnListViewAdapter(connList, this);
        ((ListView) findView(R.id.lv_file)).setAdapter(connAdapter);
    }

    @Override
    public void initData() {
        pi_id = getIntent().getStringExtra("pi_id");
        proj_id = getIntent().getStringExtra("proj_id");
        HashMap<String, String> params = BaseParams.getBaseParams();
        params.put("rd_dms_name", ParamsData.FILECONNMODEL);
        params.put("rd_dms_method", ParamsData.GETFILECONNLIST);
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);
        params.put("file_id", getIntent().getStringExtra("file_id"));
        UIHelper.showLoadingDialog(this);
        OKHttpTool.requestData(params, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIHelper.dismissLoadingDialog();
                BIToast.showToast(ViewAssociatedFilesActivity.this, getString(R.string.toast_net_error));
            }

            @Override
            public void onResponse(String response, int id) {
                UIHelper.dismissLoadingDialog();
                JSONObject jsonObject = JSON.parseObject(response);
                if (TextUtils.equals(jsonObject.getString("status"), "206")) {
                    showOutDialog(ViewAssociatedFilesActivity.this);
                } else {
                    setFileListData(jsonObject);
                }
            }
        }, 10000);
    }

    /**
     * 200时为datas中的关联文件，其它为空列表
     */
    private void setFileListData(JSONObject jsonObject) {
        connList.clear();
        if (TextUtils.equals(jsonObject.getString("status"), "200")) {
            connList.addAll(JSON.parseArray(jsonObject.getString("datas"), ProjectFileConnBean.class));
        }
        connAdapter.notifyDataSetChanged();
    }

    @Override
    public void clickItem(View view) {
        ProjectFileConnBean connBean = connList.get((int) view.getTag());
        Intent intent = new Intent(this, WebLookFileActivity.class);
        intent.putExtra("fileLook", "fileLook");
        intent.putExtra("isViewAssociatedFile", ParamsData.ISVIEWASSOCIATEDFILE);
        intent.putExtra("pi_id", pi_id);
        intent.putExtra("proj_id", proj_id);
        intent.putExtra("file_id", connBean.getFile_id());
        intent.putExtra("title", connBean.getName());
        intent.putExtra("look_file_url", String.format(ParamsData.lookAssociatedFileUrl, connBean.getPath(), connBean.getVersion()));
        intent.putExtra("version", connBean.getVersion());
        startActivity(intent);
    }

    @Override
    public void processClick(View v) {
    }
}
