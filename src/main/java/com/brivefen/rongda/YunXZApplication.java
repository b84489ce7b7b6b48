/*
 * Sets up process-wide services when the application starts: a default pull-to-refresh header and
 * footer, monitoring and analytics agents, the web view core, silenced logging, one OkHttp client
 * shared with a lazily built Retrofit, the chat client (main process only), a deep-link SDK and
 * push on one device family. Static getters expose the application and its context once onCreate
 * has run. Two bus subscriptions, keyed by enum constant names, show or hide two app-wide
 * network-setting dialogs, and onTerminate releases them. initOkHttpUtils must run before
 * getRetrofit, because Retrofit takes okHttpClient when it is first built.
 */
package com.brivefen.rongda;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.brivefen.rongda.activity.SettingActivity;
import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.push.HMSPushHelper;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.AppSharePrefersManager;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.OSUtils;
import com.brivefen.rongda.william.tool.DialogTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import in.srain.cube.util.LocalDisplay;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 项目初始化相关设置
 */
@NBSInstrumented
public class YunXZApplication extends Application {
    /**
     * Tag handed to Logger.init; the same call sets the level to NONE, so Logger prints nothing.
     */
    private static final String TAG = "LoggerYunXieZuo";
    /**
     * Built in initOkHttpUtils and handed to both OkHttpUtils and Retrofit, so both share one
     * connection pool and the same 10-second timeouts.
     */
    private OkHttpClient okHttpClient;
    /**
     * Null until the first getRetrofit call, which onCreate makes; later calls return that same
     * object.
     */
    private Retrofit retrofit;
    /**
     * Set only inside the synchronized initSDK, after the chat client is initialized, so later
     * calls return true without initializing again.
     */
    private boolean sdkInited = false;

    //global Context
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    /**
     * Set at the start of onCreate; getInstance and getContext return null if called before that.
     */
    @SuppressLint("StaticFieldLeak")
    private static YunXZApplication instance;
    private AppSharePrefersManager mSharedPres;
    /**
     * Created on the first request to show and kept, so later toggles show or dismiss the same
     * dialog object.
     */
    private static Dialog dialog1;
    private static Dialog dialog2;


    static {
        // The static block runs when the class loads, before onCreate, so each refresh layout that
        // sets no header of its own gets this one at height 40.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            layout.setPrimaryColorsId(R.color.big_view_color, R.color.text_directory_color);        //全局设置主题颜色
            layout.setHeaderHeight(40);
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
        // Same defaults for the footer: matching colors, height 40 and translate spinner style.
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> {
            layout.setPrimaryColorsId(R.color.big_view_color, R.color.text_directory_color);        //全局设置主题颜色
            layout.setFooterHeight(40);
            return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
    }

    @Override
    public void onCreate() {
        // Paired with applicationCreateEndIns as the last step, so the monitoring agent times the
        // whole onCreate body.
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        // Assigned before any SDK setup, because later steps such as the push helper receive
        // instance.
        instance =this;
        mContext = this;
        // From API 24, replaces the process VM policy with one built with no detections enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        //初始化透视眼睛
        NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY").withLocationServiceEnabled(true).enableLogging(false).startInApplication(getApplicationContext());
        // 开启调试捕捉模式，在上架时设置为flase
        UMConfigure.setLogEnabled(false);
        // 设置场景，如果不调用此方法，默认为普通统计场景
        MobclickAgent.setScenarioType(this,  MobclickAgent.EScenarioType.E_DUM_NORMAL);
        // 初始化组件化基础库统计SDK
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE, "");

        // Only logs whether the web view core finished loading; the core-finished callback does
        // nothing.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.e("是不是加载成功了" + b);
            }
            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
        //工具类初始化
        Utils.init(this);
        LocalDisplay.init(this);
        // Both logging libraries are switched off here.
        LogUtils.getConfig().setLogSwitch(false);
        Logger.init(TAG).logLevel(LogLevel.NONE);
        //okhttputils初始化
        initOkHttpUtils();
        // Must follow initOkHttpUtils; called any earlier, Retrofit would be given a null client.
        getRetrofit();

        //init EMClient
        initEMClient(this);
        // Turns off the analytics SDK's automatic activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
        initMagicWindow();
        // Registers the two dialog subscriptions.
        subscribe();
        initXiaoMiPushOrHuaWeiSdk();
        NBSAppInstrumentation.applicationCreateEndIns();
    }

    /**
     * A null or empty result skips push setup; only the exact value "huawei" starts the HMS agent,
     * and any other value does nothing here.
     */
    private void initXiaoMiPushOrHuaWeiSdk() {
        String system = OSUtils.isMIUI();
        if (TextUtils.isEmpty(system)){
            return;
        }
        if (TextUtils.equals(system,"huawei")){
            HMSPushHelper.getInstance().initHMSAgent(instance);
        }
    }

    private void initMagicWindow() {
        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(false);
        MagicWindowSDK.initSDK(config);
    }

    /**
     * 获取全局上下文
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 初始化okhttputils
     */
    private void initOkHttpUtils(){
        // 10000 ms is 10 seconds per connect and per read.
        okHttpClient = NBSOkHttp3Instrumentation.builderInit()
                .connectionPool(new ConnectionPool())
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        // Registers the same client with OkHttpUtils, so both HTTP paths behave alike.
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 初始化Retrofit
     */
    public Retrofit getRetrofit(){
        // Not synchronized; the first call happens in onCreate on the main thread, and after that
        // this branch is skipped.
        if(retrofit ==null){
            retrofit = new Retrofit.Builder()
                    .baseUrl(Contacts.BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
    /**
     * @return 返回YunXZApplication实例
     */
    public static YunXZApplication getInstance(){
        return instance;
    }

    /**
     * 初始化环信客户端
     */
    public void initEMClient(Context context) {
        // initSDK returns false in secondary processes, so debug mode is set only where the client
        // was actually initialized.
        EMOptions options = initChatOptions();
        boolean success = initSDK(context, options);
        if (success) {
            EMClient.getInstance().setDebugMode(false);
        }
    }
    /**
     * No auto-accept of invitations, read receipts required, delivery receipts not, and no auto
     * login, so callers must log in explicitly.
     */
    private EMOptions initChatOptions() {
        EMOptions options = new EMOptions();
        // 设置是否自动接受好友邀请
        options.setAcceptInvitationAlways(false);
        // 设置是否需要已读回执
        options.setRequireAck(true);
        // 设置是否需要已送达回执
        options.setRequireDeliveryAck(false);
        // 设置是否自动登录
        options.setAutoLogin(false);
        return options;
    }
    /**
     * Synchronized so two concurrent callers cannot both initialize; the first successful call
     * sets sdkInited.
     */
    public synchronized boolean initSDK(Context context,EMOptions options) {
        if (sdkInited) {
            return true;
        }
        int pid = android.os.Process.myPid();
        // A helper process is named with a suffix after the package name, so the equality check
        // below fails there and the method returns false with sdkInited left false.
        String processAppName = getAppName(pid);
        // 只在主进程中初始化
        if (processAppName == null || !processAppName.equalsIgnoreCase(getPackageName())) {

            return false;
        }
        // With null options, falls back to the defaults from initChatOptions.
        if (options == null) {
            EMClient.getInstance().init(context, initChatOptions());
        } else {
            EMClient.getInstance().init(context, options);
        }
        sdkInited = true;
        return true;
    }
    /**
     * Scans the running processes for the given pid and returns its process name, or null if no
     * entry matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                Logger.e(e,"message");
            }
        }
        return processName;
    }
    /**
     * Created and initialized on first use; not synchronized, so the first calls are expected on
     * one thread.
     */
    public AppSharePrefersManager getSharedPres() {
        if (mSharedPres == null) {
            mSharedPres = new AppSharePrefersManager();
            mSharedPres.init(this);
        }
        return mSharedPres;
    }
    /**
     * false dismisses the dialog only if it exists and is showing; true builds it once, then shows
     * it.
     */
    private void toggleDialog1(Boolean b){
        if(!b){
            if(dialog1!=null&&dialog1.isShowing()){
                dialog1.dismiss();
            }
            return;
        }
        if(dialog1==null){
            View dialog1View =createDialog1View();
            dialog1 = new Dialog(mContext, R.style.dialog);
            dialog1.setContentView(dialog1View);
            // Built on the application context rather than an activity, so the window type is set
            // to TYPE_TOAST before showing.
            dialog1.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
            dialog1.setCanceledOnTouchOutside(false);
        }
        dialog1.show();
    }
    /**
     * The left button stores false and the right stores true via setIsWifi; each shows a toast and
     * dismisses the dialog.
     */
    private View createDialog1View(){
        View dialogView;
        dialogView=View.inflate(this, R.layout.dialog_net_setting_layout,null);
        TextView btnLeft = dialogView.findViewById(R.id.btn_left);
        TextView btnRight = dialogView.findViewById(R.id.btn_right);
        /**
         *关闭监听
         */
        btnLeft.setOnClickListener(v-> {
            UserManager.getInstance().setIsWifi(false);
            BIToast.showToast(mContext,"已关闭");
            dialog1.dismiss();
        });
        /**
         *开启监听
         */
        btnRight.setOnClickListener(v -> {
            UserManager.getInstance().setIsWifi(true);
            BIToast.showToast(mContext,"已开启");
            dialog1.dismiss();
        });
        return dialogView;
    }
    private void toggleDialog2(Boolean b){
        if(!b){
            if(dialog2!=null&&dialog2.isShowing()){
                dialog2.dismiss();
            }
            return;
        }
        if(dialog2==null){
            View dialog2View =createDialog2View();
            dialog2 = new Dialog(mContext, R.style.dialog);
            dialog2.setContentView(dialog2View);
            dialog2.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
            dialog2.setCanceledOnTouchOutside(false);

        }
        dialog2.show();
    }
    @SuppressLint("SetTextI18n")
    private View createDialog2View(){
        View dialogView;
        TextView tv = null;
        dialogView=View.inflate(this, R.layout.dialog_net_setting_layout,null);
        tv = dialogView.findViewById(R.id.tv);
        TextView  btnLeft = dialogView.findViewById(R.id.btn_left);
        TextView btnRight = dialogView.findViewById(R.id.btn_right);
        tv.setText("等待WIFI或你可以去设置关闭\"仅在WIFI下上传/下载\"");
        btnLeft.setText("去设置");
        /**
         * 去设置监听
         */
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SettingActivity.class);
                // Required because startActivity is called on the application context, not on an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog2.dismiss();
            }
        });
        btnRight.setText("知道了");
        /**
         * 知道了监听
         */
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        return dialogView;
    }

    /**
     * Each key is an enum constant's name: posting true shows that dialog and false hides it.
     * withBound ties both subscriptions to this object, so onTerminate can release them together.
     */
    private void subscribe(){
        RxBusBuilder.create(Boolean.class)
                .withKey(DialogTool.Dialog.netSettingChangedDialog1.name())
                .withBound(this)
                .subscribe(b-> toggleDialog1(b));
        RxBusBuilder.create(Boolean.class)
                .withKey(DialogTool.Dialog.netSettingChangedDialog2.name())
                .withBound(this)
                .subscribe(b-> toggleDialog2(b));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases every subscription bound to this object in subscribe.
        RxDisposableManager.unsubscribe(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The begin and end marks around super let the monitoring agent time base-context
        // attachment.
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }


}
