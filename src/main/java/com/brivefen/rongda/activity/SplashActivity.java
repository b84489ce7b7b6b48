/*
 * Startup screen: initData hands a SplashCallback built on this activity to the deep-link API's
 * checkYYB, and the two-argument initData picks the next screen from the stored login flag. It
 * starts MainActivity when logged in and LoginActivity otherwise, then finishes itself so Back
 * doesn't return here.
 */
package com.brivefen.rongda.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import cn.magicwindow.MLinkAPIFactory;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.user.UserManager;

/**
 * 启动页：魔窗延迟深度链接没有打开页面时，已登录进入MainActivity，否则进入LoginActivity
 */
public class SplashActivity extends BaseActivity {
    final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        MLinkAPIFactory.createAPI(this).checkYYB(this, new SplashCallback(this));
    }

    void initData(String type, String value) {
        boolean login = UserManager.getInstance().getLogin();
        if (login) {//环信不自动登录，用保存的环信账号重新登录
            LoginActivity.loginHX(UserManager.getInstance().getHX_UserName(), UserManager.getInstance().getHX_pwd());
        }
        // A logged-in user first gets the saved HX account signed in again, and only then is the
        // next screen started.
        Class<?> next = login ? MainActivity.class : LoginActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    public void processClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Drops any posts still queued on handler so none of them runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
