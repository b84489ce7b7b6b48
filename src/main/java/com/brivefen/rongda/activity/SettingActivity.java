/*
 * Shows one switch that mirrors the stored wifi-only preference in UserManager and writes each
 * toggle straight back to it, so the choice applies with no separate save step.
 */
package com.brivefen.rongda.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.user.UserManager;

/**
 * 设置：仅在WIFI下上传/下载
 */
public class SettingActivity extends BaseActivity {
    private CompoundButton swWifi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        swWifi = findView(R.id.sw_wifi);
    }

    @Override
    public void initListener() {
        // The stored value is applied before the listener is attached, so loading it doesn't call
        // setIsWifi and write the same value back.
        swWifi.setChecked(UserManager.getInstance().getIsWifi());
        swWifi.setOnCheckedChangeListener((buttonView, isChecked) -> UserManager.getInstance().setIsWifi(isChecked));
    }

    @Override
    public void initData() {
    }

    @Override
    public void processClick(View v) {
    }
}
