package com.brivefen.rongda.activity;

import android.view.View;

import com.brivefen.rongda.base.BaseActivity;

/**
 * 项目群聊与文档（空壳：由其issue完成）
 */
public class GroupChatDocumentActivity extends BaseActivity {

    @Override
    public void initViews() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void processClick(View v) {
    }
}
