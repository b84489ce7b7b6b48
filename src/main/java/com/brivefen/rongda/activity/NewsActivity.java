package com.brivefen.rongda.activity;

import android.view.View;

import com.brivefen.rongda.base.BaseActivity;

/**
 * 消息中心（空壳：由消息中心的issue完成；MainActivity的系统消息通知打开此页）
 */
public class NewsActivity extends BaseActivity {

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
