package com.brivefen.rongda.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.adapter.DocumentFragmentListViewAdapter;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.domain.projectMsg.FileBean;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.UIHelper;
import com.brivefen.rongda.william.tool.OKHttpTool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 文件夹中的文件：由pi_id、proj_id、name（标题）、parent_id（文件夹id）、position（要选中的文件id，"0"为无）启动，
 * 点文件夹进入下一层。
 */
public class JumpFileActivity extends BaseActivity implements DocumentFragmentListViewAdapter.CallBack {
    protected String pi_id;
    protected String proj_id;
    protected final List<FileBean> fileList = new ArrayList<>();
    protected DocumentFragmentListViewAdapter adapter;
    protected ListView lvFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jump_file;
    }

    @Override
    public void initViews() {
        lvFile = findView(R.id.lv_file);
        setTitle(getIntent().getStringExtra("name"));
    }

    @Override
    public void initListener() {
        adapter = new DocumentFragmentListViewAdapter(fileList, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), this);
        lvFile.setAdapter(adapter);
    }

    @Override
    public void initData() {
        pi_id = getIntent().getStringExtra("pi_id");
        proj_id = getIntent().getStringExtra("proj_id");
        HashMap<String, String> params = params("FileInfoModel", "getDirList");
        params.put("parent_id", getIntent().getStringExtra("parent_id"));
        params.put("pageIndex", "0");
        params.put("sortname", "name");
        params.put("sorttype", "asc");
        params.put("list_obj", "3");
        requestFileList(params);
    }

    /**
     * 本项目的请求参数
     */
    protected HashMap<String, String> params(String model, String method) {
        HashMap<String, String> params = new HashMap<>();
        params.put("login_type", "android");
        params.put("rd_dms_name", model);
        params.put("rd_dms_method", method);
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);
        return params;
    }

    protected void requestFileList(HashMap<String, String> params) {
        UIHelper.showLoadingDialog(this);
        OKHttpTool.requestData(params, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIHelper.dismissLoadingDialog();
                BIToast.showToast(JumpFileActivity.this, getString(R.string.toast_net_error));
            }

            @Override
            public void onResponse(String response, int id) {
                UIHelper.dismissLoadingDialog();
                JSONObject jsonObject = JSON.parseObject(response);
                if (TextUtils.equals(jsonObject.getString("status"), "206")) {
                    showOutDialog(JumpFileActivity.this);
                } else {
                    setFileListData(jsonObject);
                }
            }
        }, 10000);
    }

    /**
     * 200时为datas中的文件，其它为空列表
     */
    protected void setFileListData(JSONObject jsonObject) {
        fileList.clear();
        if (TextUtils.equals(jsonObject.getString("status"), "200")) {
            fileList.addAll(JSON.parseArray(jsonObject.getString("datas"), FileBean.class));
        }
        for (int i = 0; i < fileList.size(); i++) {
            if (TextUtils.equals(fileList.get(i).getFile_id(), getIntent().getStringExtra("position"))) {
                adapter.setSelectItem(i);
                lvFile.setSelection(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clickItem(View view) {
        FileBean fileBean = fileList.get((int) view.getTag());
        if (TextUtils.equals(fileBean.getType(), "0")) {
            Intent intent = new Intent(this, JumpFileActivity.class);
            intent.putExtra("pi_id", pi_id);
            intent.putExtra("proj_id", proj_id);
            intent.putExtra("name", fileBean.getName());
            intent.putExtra("parent_id", fileBean.getFile_id());
            intent.putExtra("position", "0");
            startActivity(intent);
        }
    }

    @Override
    public void clickChat(View view) {
    }

    @Override
    public void clickFileAdmin(View view) {
    }

    @Override
    public void processClick(View v) {
    }
}
