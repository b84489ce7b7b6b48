/*
 * Reuses the folder screen from JumpFileActivity and adds a search bar. Nothing is listed on open,
 * and each tap on search rebuilds the file list filtered by the trimmed text.
 */
package com.brivefen.rongda.activity;

import android.view.View;
import android.widget.EditText;

import com.brivefen.rongda.R;

/**
 * 搜索项目文件：由search("file")、pi_id、proj_id、parent_id、proj_name启动，按名称搜索本项目的文件，
 * 结果的各行与文件夹中一样可以打开、讨论和操作。
 */
public class FindProjectFileActivity extends JumpFileActivity {
    private EditText etSearch;

    @Override
    public void initViews() {
        setTitle(getIntent().getStringExtra("proj_name"));
        etSearch = findView(R.id.et_search);
        findView(R.id.ll_search_bar).setVisibility(View.VISIBLE);
        setOnClick(findView(R.id.tv_search));
    }

    /**
     * Left empty so the parent's unfiltered listing is not shown before a search.
     */
    @Override
    public void initData() {
    }

    @Override
    public void processClick(View v) {
        // An empty box passes "" rather than null, so showFiles sends an empty search_name.
        showFiles(etSearch.getText().toString().trim());
    }
}
