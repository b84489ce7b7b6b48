package com.brivefen.rongda.activity;

import android.view.View;
import android.widget.EditText;

import com.brivefen.rongda.R;

import java.util.HashMap;

/**
 * 搜索项目文件：由search("file")、pi_id、proj_id、parent_id、proj_name启动，按名称搜索parent_id下的文件，点文件夹进入。
 */
public class FindProjectFileActivity extends JumpFileActivity {
    private EditText etSearch;

    @Override
    public void initData() {
        pi_id = getIntent().getStringExtra("pi_id");
        proj_id = getIntent().getStringExtra("proj_id");
        setTitle(getIntent().getStringExtra("proj_name"));
        etSearch = findView(R.id.et_search);
        findView(R.id.ll_search_bar).setVisibility(View.VISIBLE);
        setOnClick(findView(R.id.tv_search));
    }

    @Override
    public void processClick(View v) {
        HashMap<String, String> params = params("FileInfoModel", "searchFile");
        params.put("parent_id", getIntent().getStringExtra("parent_id"));
        params.put("name", etSearch.getText().toString().trim());
        requestFileList(params);
    }
}
