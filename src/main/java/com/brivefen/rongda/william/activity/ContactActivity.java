package com.brivefen.rongda.william.activity;

import android.view.View;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;

/**
 * 通讯录邀请（选取联系人不在本部分）：显示要邀请加入的项目
 */
public class ContactActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        TextView tv_contact = findView(R.id.tv_contact);
        tv_contact.setText("邀请通讯录联系人加入" + getIntent().getStringExtra("proj_name") + "项目");
    }

    @Override
    public void processClick(View v) {
    }
}
