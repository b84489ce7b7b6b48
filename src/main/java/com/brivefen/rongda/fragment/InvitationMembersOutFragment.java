/*
 * Lets the signed-in user invite someone from outside a project in four ways: by looking up an
 * email or 11-character phone number, by picking from the device contacts, or by sharing a link
 * through WeChat or QQ. onAttach reads the pi_id, proj_id and proj_name arguments, loads the
 * project number and name from the local database, and saves the share icon to a file for the
 * share links. A search sends a getUserInfoByEmail request. If the user is found, the list shows a
 * one-row adapter whose callback, click, sends projInvMember. If not, a dialog offers an email or
 * SMS invitation. All four requests share one callback object, which routes each reply by its
 * integer request id. The fields pi_id, proj_id, mEmail and adapterMapData carry state from the
 * search to the later requests.
 */
package com.brivefen.rongda.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;
import com.brivefen.rongda.R;
import com.brivefen.rongda.activity.InvitationMembersActivity;
import com.brivefen.rongda.adapter.InvitationOutAdapter;
import com.brivefen.rongda.base.BaseFragment;
import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.dialog.MyDialog;
import com.brivefen.rongda.event.CloseAllActivityModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.share.TencentShare;
import com.brivefen.rongda.share.WXShare;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.AppFileUtils;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.CheckWChatIsHave;
import com.brivefen.rongda.utils.PermissionsChecker;
import com.brivefen.rongda.utils.PowerJudgeUtils;
import com.brivefen.rongda.utils.UIHelper;
import com.brivefen.rongda.view.ClearEditText;
import com.brivefen.rongda.william.activity.ContactActivity;
import com.brivefen.rongda.william.tool.IntentTool;
import com.brivefen.rongda.william.tool.OKHttpTool;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 加入项目时 -外部成员
 */

@NBSInstrumented
public class InvitationMembersOutFragment extends BaseFragment implements View.OnClickListener, InvitationOutAdapter.CallBack, IUiListener {
    /**
     * Request ids go to OKHttpTool.requestData and come back as the id argument of
     * MyStringCallBack, whose switch statements route each reply to its handler, so the four
     * values must stay distinct.
     */
    private static final int REQUEST_NET_PROJ_INVMEMBER = 0;
    private static final int REQUEST_NET_SEND_EMAIL = 1;
    private static final int REQUEST_NET_SEND_SMS_FOR_PROJ = 2;
    private static final int REQUEST_NET_GET_USER_INFO_BY_EMAIL = 3;
    /**
     * Search box for the email or phone number. It gets the keyboard when the fragment starts or
     * is shown again.
     */
    private ClearEditText cet_find_project_id_number;
    private ImageButton ib_find_project_search;
    private ListView lv_find_imo;
    private ImageView iv_find_project_empty;
    /**
     * Entry points for inviting from the device contacts, WeChat and QQ.
     */
    private LinearLayout btnInviteByContact, btnInviteByWechat, btnInviteByQQ;
    /**
     * projNumber and projName come from the local project row in onAttach and stay null when no
     * row matches. shareFile is the path of the saved share icon. All three feed the share links.
     */
    private String projNumber, projName, shareFile;
    private String userName;
    private TencentShare mTencentShareManager;
    /**
     * The contacts flow needs only READ_CONTACTS, so the permission result arrays hold a single
     * entry.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
    /**
     * Holds the DialogPlus built most recently by showPermissionDialog or showAlert.
     * onActivityResult dismisses it after the user returns from the settings page.
     */
    private DialogPlus dialog;
    /**
     * pi_id and proj_id identify the project in every request and database query. They stay null
     * when the fragment has no arguments.
     */
    private String proj_id;
    private String pi_id;
    /**
     * Argument value used as the project name when the local database has no row for the ids.
     */
    private String proj_name;
    /**
     * Host activity, cast in onAttach. It is used for toasts, dialogs and the sign-out prompt, and
     * it is finished when a close-all event arrives.
     */
    private InvitationMembersActivity activity;
    private Disposable disposableCloseAllActivityModel;
    /**
     * Data of the user found by the latest successful lookup. It is null until a lookup returns
     * status 200, and the invitation request reads user_id and email from it.
     */
    private Map<String, String> adapterMapData;
    Context context;
    private WXShare mWXShareManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invitation_members_out;
    }

    @Override
    public void initViews() {
        cet_find_project_id_number = findView(R.id.cet_find_project_id_number);
        ib_find_project_search = findView(R.id.ib_find_project_search);
        lv_find_imo = findView(R.id.lv_find_imo);
        iv_find_project_empty = findView(R.id.iv_find_project_empty);
        btnInviteByContact = findView(R.id.invite_contact);
        //微信
        btnInviteByWechat = findView(R.id.invite_wechat);
        //QQ
        btnInviteByQQ = findView(R.id.invite_qq);
    }

    @Override
    public void initListener() {
        ib_find_project_search.setOnClickListener(this);
        //点击后到联系人列表中选取联系人
        btnInviteByContact.setOnClickListener(this);
        //微信
        btnInviteByWechat.setOnClickListener(this);
        //QQ
        btnInviteByQQ.setOnClickListener(this);
    }

    /**
     * One callback instance serves every request. mEmail keeps the text last looked up, because
     * the reply handler only receives the response body and needs the typed value to choose
     * between an email and an SMS invitation.
     */
    private MyStringCallBack myStringCallBack = new MyStringCallBack();
    private String mEmail;


    @Override
    public void initData() {
        // Opens the keyboard on the search box after a 200 ms delay, then subscribes to close-all
        // events. The subscription is released in onDestroy.
        openInputMethod(cet_find_project_id_number);
        initSubscription();

        userName = UserManager.getInstance().getUserName();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the fragment is hosted by any other activity.
        activity = (InvitationMembersActivity) getActivity();

        this.context = context;
        // Missing arguments leave all three ids null, and the query and requests below then run
        // with nulls.
        Bundle arguments = getArguments();
        if (arguments != null) {
            pi_id = arguments.getString("pi_id");
            proj_id = arguments.getString("proj_id");
            proj_name = arguments.getString("proj_name");
        }
        //通过pi_id,proj_id,查询projNumber、projName
        List<ProjectInfo> projectInfoList = ProjectInfoHelper.queryProj(pi_id, proj_id);
        if (!projectInfoList.isEmpty()) {
            ProjectInfo projectInfo = projectInfoList.get(0);
            projNumber = projectInfo.getProj_number();
            projName = projectInfo.getProj_name();
        }


        // Decodes the bundled share image once and writes it to a file. The returned path is
        // passed as the thumbnail to both share helpers.
        Bitmap shareIcon = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.share_icon_photo);
        shareFile = AppFileUtils.saveShareBitmap(shareIcon);

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Every path, including the early returns, calls onClickEventExit, so each
        // onClickEventEnter has a matching exit.
        switch (v.getId()) {
            case R.id.ib_find_project_search:
                MobclickAgent.onEvent(context, "Click_Search_Invitation");
                String number = cet_find_project_id_number.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    BIToast.showToast(activity, "请输入用户邮箱/手机号");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (number.contains("@")) {
                    //邮箱
                    closeInputMethods(ib_find_project_search);
                    requestNetGetUserInfoByEmail(number);
                } else if (number.length() == 11) {
                    //手机号
                    closeInputMethods(ib_find_project_search);
                    requestNetGetUserInfoByEmail(number);
                } else {
                    BIToast.showToast(activity, "请输入正确的用户邮箱/手机号");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }


                break;
            case R.id.invite_contact:
                // The permission is checked again on each tap. Request code 1 is not checked in
                // onRequestPermissionsResult, so any permission result there leads to contacts or
                // to the settings dialog.
                PermissionsChecker mPermissionsChecker = new PermissionsChecker(context);
                if (mPermissionsChecker.lacksPermissions(permissions)) {
                    //权限没有通过, 请求权限
                    requestPermissions(permissions, 1);
                } else {
                    // 全部权限通过，跳转联系人
                    gotoContactActivity();
                }

                break;
            case R.id.invite_wechat:

                // Both share buttons pass the icon path saved in onAttach.
                goToWeiXin(shareFile);

                break;
            case R.id.invite_qq:

                goToQQ(shareFile);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * 直接跳转QQ
     */
    private void goToQQ(String shareFile) {
        // The manager is created on first use and reused afterwards. If projNumber is empty,
        // nothing is shared and no message is shown. This fragment is passed as the IUiListener,
        // and its listener callbacks below do nothing.
        if (CheckWChatIsHave.isQQClientAvailable(activity)) {
            if (mTencentShareManager == null) {
                mTencentShareManager = new TencentShare(activity, "YOUR_QQ_APP_ID");
            }
            // The link is SHARE_URL followed by projNumber and the URL-encoded names. With projNumber
            // "1024", userName "u1" and projName "Demo" it ends in "1024&name=u1&proj_name=Demo".
            if (!TextUtils.isEmpty(projNumber)) {
                mTencentShareManager.tencentQQShareLink("示例办公APP", "您的好友" + userName + "邀请你加入\"示例办公APP\"，项目ID\"" + projNumber + "\"。",
                        shareFile, ParamsData.SHARE_URL + projNumber + "&name=" + Uri.encode(userName) + "&proj_name=" + Uri.encode(projName), 0x02, this);
            }
            return;
        }
        BIToast.showToast(activity, "请先安装QQ客户端");
    }

    /**
     * 直接跳转微信
     */
    private void goToWeiXin(String shareFile) {
        // Same flow as goToQQ. The WXShare manager is created once, and nothing happens without a
        // project number. The final false is passed straight to weixinShareLink.
        if (CheckWChatIsHave.isWeiXinAvailable(context)) {
            if (mWXShareManager == null) {
                mWXShareManager = new WXShare(context, "YOUR_WECHAT_APP_ID");
            }
            if (!TextUtils.isEmpty(projNumber)) {
                // Uses the same title, message and link as the QQ share. Uri.encode keeps names
                // with spaces or Chinese characters valid inside the query string.
                mWXShareManager.weixinShareLink("示例办公APP", "您的好友" + userName + "邀请你加入\"示例办公APP\"，项目ID\"" + projNumber + "\"。",
                        shareFile, ParamsData.SHARE_URL + projNumber + "&name=" + Uri.encode(userName) + "&proj_name=" + Uri.encode(projName), false);
            }
            return;
        }
        BIToast.showToast(context, "请先安装微信客户端");
    }

    /**
     * Passes the same three project values to ContactActivity, so an invitation made there targets
     * this project.
     */
    private void gotoContactActivity() {
        //跳转联系人界面
        HashMap<String, String> params = new HashMap<>();
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);
        params.put("proj_name", proj_name);
        IntentTool.goTo(context, params, ContactActivity.class);
    }

    /**
     * 权限被拒绝时弹出提示，引导用户去设置中开启权限
     */
    private void showPermissionDialog() {
        // The dialog cannot be cancelled, so only its buttons close it. "Go to settings" opens
        // this app's details page with request code 100, which onActivityResult checks to re-test
        // the permission.
        View contentHolder = View.inflate(context, R.layout.layout_invite_contact, null);
        ViewHolder viewHolder = new ViewHolder(contentHolder);
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setCancelable(false)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_go_to_setting:
                                //去设置
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package:" URI with this app's package name makes the settings
                                // screen open on this app.
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                startActivityForResult(intent, 100);
                                break;
                            case R.id.btn_cancel:
                                //直接取消
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setContentBackgroundResource(R.drawable.dialog_background)
                .setGravity(Gravity.CENTER)
                .create();
        dialog.show();
    }

    //提示框，取消后跳转联系人
    private void showAlert() {
        // Only btn_cancel is handled. It closes the dialog and then opens the contacts screen.
        // Taps on any other view are ignored.
        View contentHolder = View.inflate(context, R.layout.layout_made_in_china_alert, null);
        ViewHolder viewHolder = new ViewHolder(contentHolder);
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setCancelable(false)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_cancel:
                                //直接取消
                                dialog.dismiss();
                                //跳转联系人
                                gotoContactActivity();
                                break;
                        }
                    }
                })
                .setContentBackgroundResource(R.drawable.dialog_background)
                .setGravity(Gravity.CENTER)
                .create();
        dialog.show();
    }

    /**
     * 权限请求后的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checking only index 0 covers the single requested permission. An empty array, as
        // returned when the request is interrupted, counts as a denial and shows the settings
        // dialog.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //权限都已经获取到了
            gotoContactActivity();
        } else {
            //否则弹出dialog
            showPermissionDialog();
        }
    }

    /**
     * 从设置页返回后重新检查权限
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 matches the code used when opening settings. If the permission is still missing, the
        // dialog stays open so the user can try again or cancel.
        if (requestCode == 100) {
            PermissionsChecker mPermissionsChecker = new PermissionsChecker(context);
            if (!mPermissionsChecker.lacksPermissions(permissions)) {
                // 关闭dialog
                dialog.dismiss();
                // 全部权限通过，跳转联系人
                gotoContactActivity();
            }
        }

    }


    /**
     * 关闭软键盘
     */
    public void closeInputMethods(final ImageView searchButton) {
        // A one-shot Timer runs the task 100 ms later on its own thread. It hides the keyboard
        // bound to the button's window, then cancels the timer so the thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 关闭软键盘
                InputMethodManager inputManager = (InputMethodManager) searchButton.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
                timer.cancel();
            }
        }, 100);
    }

    //接收关闭当前所有页面
    private void initSubscription() {
        // Listens on RxBus for CloseAllActivityModel events. Because they are observed on the main
        // thread, finish runs on the UI thread and closes the whole host activity, not just this
        // fragment.
        disposableCloseAllActivityModel = RxBus.getDefault()
                .toFlowable(CloseAllActivityModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CloseAllActivityModel>() {
                    @Override
                    public void accept(@NonNull CloseAllActivityModel closeAllActivityModel) throws Exception {
                        Logger.d("接收关闭当前页面");

                        activity.finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog a pending request left open, and hides the keyboard.
        UIHelper.dismissLoadingDialog();

        closeInputMethod(cet_find_project_id_number);

        // The disposable may be null if initData never ran, and disposing twice is avoided by
        // checking isDisposed.
        if (disposableCloseAllActivityModel != null && !disposableCloseAllActivityModel.isDisposed()) {
            disposableCloseAllActivityModel.dispose();
        }

    }

    /**
     * 接口名 :	UserModel
     * 方法名 :	getUserInfoByEmail
     * 描述 :	根据邮箱地址或手机号获取用户信息
     */
    private void requestNetGetUserInfoByEmail(String email) {
        //1.创建集合，封装数据
        mEmail = email;
        HashMap<String, String> params = new HashMap<>();
        params.put("login_type", "android");
        params.put("rd_dms_name", "UserModel");
        params.put("rd_dms_method", "getUserInfoByEmail");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        params.put("email", email);
        // The logged URL masks the token as *** and shows only the other parameters.
        Logger.d("requestNetWork =  " + Contacts.CREATE_PAGE_URL +
                "login_type=android" +
                "&rd_dms_token=***" +
                "&rd_dms_name=UserModel" +
                "&rd_dms_method=getUserInfoByEmail" +
                "&email=" + email);
        //2.使用OKHttp进行网络请求
        OKHttpTool.requestData(params, REQUEST_NET_GET_USER_INFO_BY_EMAIL, myStringCallBack, 5 * 1000);
    }

    //接收网络请求数据
    class MyStringCallBack extends StringCallback {

        /**
         * Every request id gets the same handling: the loading dialog closes and a network-error
         * toast appears. Nothing is retried.
         */
        @Override
        public void onError(Call call, Exception e, int id) {

            switch (id) {
                case REQUEST_NET_PROJ_INVMEMBER:
                    UIHelper.dismissLoadingDialog();
                    BIToast.showToast(activity, "网络异常，请检查网络再试");
                    break;
                case REQUEST_NET_SEND_EMAIL:
                    UIHelper.dismissLoadingDialog();
                    BIToast.showToast(activity, "网络异常，请检查网络再试");
                    break;
                case REQUEST_NET_SEND_SMS_FOR_PROJ:
                    UIHelper.dismissLoadingDialog();
                    BIToast.showToast(activity, "网络异常，请检查网络再试");
                    break;
                case REQUEST_NET_GET_USER_INFO_BY_EMAIL:
                    UIHelper.dismissLoadingDialog();
                    BIToast.showToast(activity, "网络异常，请检查网络再试");
                    break;
            }
        }

        @Override
        public void onResponse(String response, int id) {

            switch (id) {
                case REQUEST_NET_PROJ_INVMEMBER:
                    UIHelper.dismissLoadingDialog();
                    setInvMemberData(response);
                    break;
                case REQUEST_NET_SEND_EMAIL:
                    UIHelper.dismissLoadingDialog();
                    setSendEmailData(response);
                    break;
                case REQUEST_NET_SEND_SMS_FOR_PROJ:
                    UIHelper.dismissLoadingDialog();
                    setSendMessageData(response);
                    break;
                case REQUEST_NET_GET_USER_INFO_BY_EMAIL:
                    UIHelper.dismissLoadingDialog();
                    setNetGetUserInfoByEmailData(response, mEmail);
                    break;

            }
        }

    }


    /**
     * 200：用户已注册，展示用户信息
     * 201：用户未注册，提示发送邮件或短信邀请
     * 206：退出登录
     */
    private void setNetGetUserInfoByEmailData(String response, String email) {
        // An empty reply shows the empty-state image. Otherwise the status field chooses the
        // branch. For example, {"status":"201"} for "13800000000" has no '@', so it opens the SMS
        // dialog with tag 2.
        if (!TextUtils.isEmpty(response)) {
            JSONObject jsonObject = JSON.parseObject(response);
            String status = jsonObject.getString("status");
            if (TextUtils.equals(status, "200")) {
                //用户信息
                lv_find_imo.setVisibility(View.VISIBLE);
                iv_find_project_empty.setVisibility(View.GONE);
                String user_id = jsonObject.getString("user_id");
                String user_img = jsonObject.getString("user_img");
                String name = jsonObject.getString("name");
                String sex = jsonObject.getString("sex");
                //封装集合进行Adapter数据更新
                adapterMapData = new HashMap<>();
                adapterMapData.put("email", email);
                adapterMapData.put("user_img", TextUtils.isEmpty(user_img) ? "null" : user_img);
                adapterMapData.put("name", name);
                adapterMapData.put("sex", sex);
                adapterMapData.put("user_id", user_id);

                // The adapter gets this fragment as its CallBack, so a tap on the row's invite
                // control reaches click.
                InvitationOutAdapter invitationOutAdapter = new InvitationOutAdapter(this, adapterMapData);
                lv_find_imo.setAdapter(invitationOutAdapter);

            } else if (TextUtils.equals(status, "201")) {
                //用户未注册,发送邮件或短信邀请
                lv_find_imo.setVisibility(View.GONE);
                iv_find_project_empty.setVisibility(View.GONE);
                //邀请发送提示
                if (email.contains("@")) {
                    showDialogData(1, email);
                } else {
                    showDialogData(2, email);
                }


            } else if (TextUtils.equals(status, "206")) {
                //退出
                activity.showOutDialog(activity);
            } else {
                //用户信息获取失败的错误提示
                lv_find_imo.setVisibility(View.GONE);
                iv_find_project_empty.setVisibility(View.VISIBLE);

            }
        } else {
            //接口请求失败
            lv_find_imo.setVisibility(View.GONE);
            iv_find_project_empty.setVisibility(View.VISIBLE);
        }


    }

    //展示Dialog提供邀请选项
    private void showDialogData(int tag, String email) {
        // tag 1 sets the email prompt and tag 2 the SMS prompt. Any other tag keeps the layout's
        // default text, and confirming then only closes the dialog. The dialog cannot be
        // cancelled, so the user must tap one of its two buttons.
        final View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_send_msg_layout, null);
        TextView tv_ll_text = inflate.findViewById(R.id.tv_dialog_text);
        if (tag == 1) {
            tv_ll_text.setText("点击确认发送邮箱邀请");
        } else if (tag == 2) {
            tv_ll_text.setText("点击确认发送短信邀请");
        }
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setText("取消");
        TextView tv_continue = inflate.findViewById(R.id.tv_continue);
        tv_continue.setText("添加");

        final MyDialog builder = new MyDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        builder.setCancelable(false);
        builder.show();
        // 取消的点击事件
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                builder.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 添加的点击事件
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Starts the chosen request and then closes the dialog. Each request shows its own
                // loading dialog.
                if (tag == 1) {
                    requestNetSendEmail(email);
                } else if (tag == 2) {
                    requestNetSendSMSForProj(email);
                }
                builder.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * 接口名 :	ProjectModel
     * 方法名 :	sendSMSForProj
     * 描述 :	发送短信项目邀请
     */
    private void requestNetSendSMSForProj(String phone) {
        // The loading dialog shown here is closed in MyStringCallBack on success or error.
        UIHelper.showLoadingDialog(activity);
        //1.创建集合，封装数据
        HashMap<String, String> params = new HashMap<>();
        params.put("login_type", "android");
        params.put("rd_dms_name", "ProjectModel");
        params.put("rd_dms_method", "sendSMSForProj");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        // phone is the typed text passed in from the lookup, which is the same value as mEmail.
        params.put("phone", phone);

        // user_id is the inviting user's own id, not the invitee's.
        params.put("user_id", UserManager.getInstance().getUserId());
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);


        Logger.d("requestNetWork =  " + Contacts.CREATE_PAGE_URL +
                "login_type=android" +
                "&rd_dms_name=ProjectModel" +
                "&rd_dms_method=sendSMSForProj" +
                "&rd_dms_token=***" +
                "&phone=" + phone +
                "&pi_id=" + pi_id +
                "&proj_id=" + proj_id +
                "&user_id=" + UserManager.getInstance().getUserId()
        );
        //2.使用OKHttp进行网络请求
        OKHttpTool.requestData(params, REQUEST_NET_SEND_SMS_FOR_PROJ, myStringCallBack, 5 * 1000);
    }


    private void setSendMessageData(String response) {
        // Status 200 reports success, 206 opens the sign-out dialog, and any other status reports
        // an invalid phone number.
        JSONObject jsonObject = JSON.parseObject(response);
        String status = jsonObject.getString("status");
        if (TextUtils.equals(status, "200")) {
            UIHelper.dismissLoadingDialog();
            BIToast.showToast(context, "发送短信成功");
        } else if (TextUtils.equals(status, "206")) {
            UIHelper.dismissLoadingDialog();
            activity.showOutDialog(activity);
        } else {
            UIHelper.dismissLoadingDialog();
            BIToast.showToast(context, "请输入正确的手机号");
        }


    }

    /**
     * 接口名 :	ProjectModel
     * 方法名 :	sendEmail
     * 描述 :	发送邀请邮件
     *
     * @param email 发送邀请邮箱
     */
    private void requestNetSendEmail(String email) {
        UIHelper.showLoadingDialog(activity);
        //1.创建集合，封装数据
        HashMap<String, String> params = new HashMap<>();
        // Unlike the SMS request, this one sends no user_id. The invitation is identified by the
        // email together with pi_id and proj_id.
        params.put("login_type", "android");
        params.put("rd_dms_name", "ProjectModel");
        params.put("rd_dms_method", "sendEmail");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        params.put("email", email);

        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);

        Logger.d("requestNetWork =  " + Contacts.CREATE_PAGE_URL +
                "login_type=android" +
                "&rd_dms_name=ProjectModel" +
                "&rd_dms_method=sendEmail" +
                "&rd_dms_token=***" +
                "&email=" + email +
                "&pi_id=" + pi_id +
                "&proj_id=" + proj_id
        );
        //2.使用OKHttp进行网络请求
        OKHttpTool.requestData(params, REQUEST_NET_SEND_EMAIL, myStringCallBack, 5 * 1000);
    }


    private void setSendEmailData(String response) {
        // Only status 200 counts as success. Every other status, 206 included, shows the
        // invalid-email toast.
        JSONObject jsonObject = JSON.parseObject(response);
        String status = jsonObject.getString("status");
        if (TextUtils.equals(status, "200")) {
            UIHelper.dismissLoadingDialog();
            BIToast.showToast(context, "发送邮件成功");
        } else {
            UIHelper.dismissLoadingDialog();
            BIToast.showToast(context, "请输入正确的邮箱");
        }

    }


    /**
     * 不做校验,点击邀请成员
     */
    @Override
    public void click(View v) {
        // Called from the adapter row. It records an analytics event and sends the invitation
        // without further checks on the user data.
        MobclickAgent.onEvent(context, "Click_ExternalMembers_Invitation");
        setRequestNetProjInvMember();
    }

    /**
     * 根据pi_id proj_id 加载出项目名称 adapterMapData存储着userid,email 发送项目邀请
     */
    private void setRequestNetProjInvMember() {
        // The request is sent only when both pi_id and proj_id are non-empty.
        UIHelper.showLoadingDialog(activity);
        if (!TextUtils.isEmpty(pi_id)&&!TextUtils.isEmpty(proj_id)){
            // adapterMapData was set by the last status-200 lookup, the same lookup that built the
            // adapter this call comes from.
            String item_user_id = adapterMapData.get("user_id");
            String email = adapterMapData.get("email");
            //项目名称
            List<ProjectInfo> projectInfoList = ProjectInfoHelper.queryProj(pi_id, proj_id);
            // The name comes from the local database, or from the proj_name argument when it has no
            // row for these ids.
            String proj_name = projectInfoList.isEmpty() ? this.proj_name : projectInfoList.get(0).getProj_name();

            //邀请人姓名
            String sender = UserManager.getInstance().getUserName();
            // Example: sender "u1" and project "Demo" give the content "u1邀请你加入Demo项目".
            String content = sender + "邀请你加入" + proj_name + "项目";

            requestNetProjInvMember(item_user_id, email, content);
        }

    }


    /**
     * 接口名 :	ProjectModel
     * 方法名 :	projInvMember
     * 描述 :	发送项目邀请
     */
    private void requestNetProjInvMember(String item_user_id, String email, String content) {
        //1.创建集合，封装数据
        HashMap<String, String> params = new HashMap<>();
        params.put("login_type", "android");
        params.put("rd_dms_name", "ProjectModel");
        params.put("rd_dms_method", "projInvMember");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        //参数
        params.put("email", email);
        //是否是值得关注的人
        params.put("is_server", PowerJudgeUtils.isServicePersonal(item_user_id));
        // The same id as item_user_id, read again from the map.
        params.put("user_id", adapterMapData.get("user_id"));
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);
        // These are fixed values sent unchanged on every invitation. opera_id repeats proj_id, and
        // send_id is the current user's id.
        params.put("status", "0");
        params.put("content", content);
        params.put("send_id", UserManager.getInstance().getUserId());
        params.put("type", "inv_jion");
        params.put("is_pub", "0");
        params.put("opera_id", proj_id);
        params.put("file_name", "");
        params.put("tip_flag", "0");
        Logger.d("requestNetWork =  " + Contacts.CREATE_PAGE_URL +
                "login_type=android" +
                "&rd_dms_name=ProjectModel" +
                "&rd_dms_method=projInvMember" +
                "&rd_dms_token=***" +
                "&email=" + email +
                "&is_server=" + PowerJudgeUtils.isServicePersonal(item_user_id) +
                "&pi_id=" + pi_id +
                "&user_id=" + adapterMapData.get("user_id") +
                "&proj_id=" + proj_id +
                "&status=" + "0" +
                "&content=" + content +
                "&send_id=" + UserManager.getInstance().getUserId() +
                "&type=" + "inv_jion" +
                "&is_pub=" + "0" +
                "&opera_id=" + proj_id +
                "&file_name=" + "" +
                "&tip_flag=" + "0"
        );

        //2.使用OKHttp进行网络请求
        OKHttpTool.requestData(params, REQUEST_NET_PROJ_INVMEMBER, myStringCallBack, 5 * 1000);
    }

    /**
     * status: 200 请求成功，其余状态提示接口返回的 message
     */
    private void setInvMemberData(String response) {
        // Status 200 shows a fixed confirmation. Any other status, 201 included, shows the
        // server's message field.
        UIHelper.dismissLoadingDialog();
        JSONObject jsonObject = JSON.parseObject(response);
        String status = jsonObject.getString("status");
        String message = jsonObject.getString("message");
        if (TextUtils.equals(status, "200")) {
            BIToast.showToast(context, "邀请已发送，请等待对方加入");
        } else if (TextUtils.equals(status, "201")) {
            BIToast.showToast(context, message);
        } else {
            BIToast.showToast(context, jsonObject.getString("message"));
        }
    }


    /**
     * 统计用
     */
    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket the analytics time for this page.
        MobclickAgent.onPageStart("ExternalMembers");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ExternalMembers");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called when the host shows or hides this fragment. It closes any leftover loading
        // dialog, then hides or opens the keyboard to match.
        Logger.d("测试 hidden = " + hidden);
        UIHelper.dismissLoadingDialog();
        if (hidden) {
            closeInputMethod(cet_find_project_id_number);
        } else {
            openInputMethod(cet_find_project_id_number);
        }

    }


    /**
     * 关闭软键盘
     */
    public void closeInputMethod(final EditText editText) {
        // Same delayed hiding as closeInputMethods, but it uses the edit text's window token.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 关闭软键盘
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                timer.cancel();
            }
        }, 100);
    }


    /**
     * 弹出键盘
     *
     * @param editText
     */
    public void openInputMethod(final EditText editText) {
        // Waits 200 ms before showing the keyboard on the edit text, then cancels the one-shot
        // timer so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 弹出软键盘
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 200);
    }

    /**
     * QQ share results are ignored: completion, error and cancellation show nothing.
     */
    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }
}
