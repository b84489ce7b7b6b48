/*
 * Shows one folder of a project's files by placing a DocumentFragment built from the launching
 * intent's extras. showFiles is also the hook FindProjectFileActivity uses to rebuild the list
 * with a search term.
 */
package com.brivefen.rongda.activity;

import android.os.Bundle;
import android.view.View;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.fragment.DocumentFragment;

/**
 * 文件夹中的文件：由pi_id、proj_id、proj_name、name（标题）、parent_id（文件夹id）、position（要选中的文件id，"0"为无）启动，
 * 列表及各行的操作（预览、讨论、分享、删除、下载、关联文件）与根目录相同，由DocumentFragment列出parent_id文件夹。
 */
public class JumpFileActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_jump_file;
    }

    @Override
    public void initViews() {
        setTitle(getIntent().getStringExtra("name"));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // A null search name lists the whole folder.
        showFiles(null);
    }

    /**
     * 以本页的pi_id、proj_id、proj_name、parent_id、position显示DocumentFragment；searchName不为null时列出名称含它的文件
     */
    protected void showFiles(String searchName) {
        Bundle bundle = new Bundle();
        for (String key : new String[]{"pi_id", "proj_id", "proj_name", "parent_id", "position"}) {
            bundle.putString(key, getIntent().getStringExtra(key));
        }
        // Always set, so a search replaces the plain list and a later plain list replaces a
        // search.
        bundle.putString("search_name", searchName);
        DocumentFragment documentFragment = new DocumentFragment();
        documentFragment.setArguments(bundle);
        // replace swaps out any earlier list, and commitNow attaches the new fragment before
        // showFiles returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_file, documentFragment).commitNow();
    }

    @Override
    public void processClick(View v) {
    }
}
