/*
 * Checks the typed account and password and posts them to the login endpoint. On a "200" status it
 * stores the user, marks the session as logged in, signs in to the chat service and opens
 * MainActivity. The network callback dismisses the loading dialog on both failure and reply before
 * handling either. loginHX is package-visible, so other code in this package can sign in to the
 * chat service with stored credentials.
 */
package com.brivefen.rongda.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.domain.login.LoginBean;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.DaoInsertDataUtils;
import com.brivefen.rongda.utils.UIHelper;
import com.brivefen.rongda.william.tool.OKHttpTool;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 登录：UserModel/login成功后保存用户信息，登录环信，进入MainActivity
 */
public class LoginActivity extends BaseActivity {
    /**
     * Passed as the request id to OKHttpTool.requestData; the callbacks below do not read it.
     */
    private static final int REQUEST_LOGIN = 0;
    private EditText etAccount;
    private EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        etAccount = findView(R.id.et_account);
        etPassword = findView(R.id.et_password);
    }

    @Override
    public void initListener() {
        setOnClick(findView(R.id.btn_login));
    }

    @Override
    public void initData() {
    }

    @Override
    public void processClick(View v) {
        if (v.getId() == R.id.btn_login) {
            login();
        }
    }

    private void login() {
        // Both fields are trimmed, so leading or trailing spaces in the password are dropped
        // before sending.
        String userName = etAccount.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        // The account is checked before the password, so when both are empty only the account
        // prompt shows.
        if (TextUtils.isEmpty(userName)) {
            BIToast.showToast(this, "请输入邮箱/手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            BIToast.showToast(this, "请输入密码");
            return;
        }
        UIHelper.showLoadingDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("login_type", "android");
        params.put("rd_dms_name", "UserModel");
        params.put("rd_dms_method", "login");
        params.put("username", userName);
        params.put("password", pwd);
        // onError shows the generic network-error text; onResponse hands the raw body to
        // setLoginData together with the typed credentials.
        OKHttpTool.requestData(params, REQUEST_LOGIN, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIHelper.dismissLoadingDialog();
                BIToast.showToast(LoginActivity.this, getResources().getString(R.string.toast_net_error));
            }

            @Override
            public void onResponse(String response, int id) {
                UIHelper.dismissLoadingDialog();
                setLoginData(response, userName, pwd);
            }
        }, 5000);
    }

    private void setLoginData(String response, String userName, String pwd) {
        JSONObject jsonObject = JSON.parseObject(response);
        // Status is compared as text, so any other value or a missing status shows the server's
        // message and stops.
        if (!TextUtils.equals("200", jsonObject.getString("status"))) {
            BIToast.showToast(this, jsonObject.getString("message"));
            return;
        }
        // "datas" is read twice: once whole into LoginBean, and again below to pull out only its
        // userinfo string for the user table.
        LoginBean loginBean = JSON.parseObject(jsonObject.getString("datas"), LoginBean.class);
        UserManager.getInstance().saveLoginUserInfo(loginBean, userName, pwd);
        UserManager.getInstance().saveLogin(true);
        JSONObject userInfo = new JSONObject();
        // The user info string is wrapped under a "datas" key for insertUserInfoOneData.
        userInfo.put("datas", jsonObject.getJSONObject("datas").getString("userinfo"));
        DaoInsertDataUtils.insertUserInfoOneData(userInfo);
        // The chat sign-in is asynchronous; MainActivity opens without waiting for it, and its
        // outcome only updates the stored flag.
        loginHX(loginBean.getHx_username(), loginBean.getHx_password());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /** 登录环信（推送消息只发给登录的用户），登录时和带着保存的登录启动时 */
    static void loginHX(String hxUserName, String hxPwd) {
        // onSuccess and onError each record the outcome through saveHXLogin; progress updates are
        // ignored.
        EMClient.getInstance().login(hxUserName, hxPwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                UserManager.getInstance().saveHXLogin(true);
            }

            @Override
            public void onError(int code, String error) {
                UserManager.getInstance().saveHXLogin(false);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
