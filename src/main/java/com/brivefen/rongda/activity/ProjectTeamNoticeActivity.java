package com.brivefen.rongda.activity;

import android.view.View;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;

/** Placeholder until the notices branch lands (issue 16). */
public class ProjectTeamNoticeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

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
    public void processClick(View v) {
    }
}
