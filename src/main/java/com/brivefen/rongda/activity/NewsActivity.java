/*
 * Runs a message center whose tab titles, built by NewsTitleViewProvider, switch between the
 * fragments in fragments by showing one and hiding the rest. Tapping the all-read text opens a
 * confirm dialog. Its continue button sends one updateMsgStatus request covering every system
 * message. On status 200 the local system red dot and the first home-list cache entry are zeroed
 * and refresh events are posted; 206 opens the sign-out dialog, and any other status shows a retry
 * toast.
 */
package com.brivefen.rongda.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.db.HomeListMsgCacheInfo;
import com.brivefen.rongda.db.RedDotInfo;
import com.brivefen.rongda.db.help.HomeListMsgInfoHelper;
import com.brivefen.rongda.db.help.RedDotInfoHelper;
import com.brivefen.rongda.dialog.MyDialog;
import com.brivefen.rongda.event.RefreshHomeListSystemItemData;
import com.brivefen.rongda.event.RefreshProjTeamRedDotModel;
import com.brivefen.rongda.event.RefreshSystemRedDotModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.fragment.MessageFragment;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.william.tool.OKHttpTool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心：以show/hide切换标签下的Fragment；“一键已读”经对话框确认后把全部系统消息置为已读
 */
public class NewsActivity extends BaseActivity {
    /**
     * One fragment per title; index i here must match title index i, because showFragment and the
     * title clicks share positions.
     */
    private final Fragment[] fragments = {new MessageFragment()};
    private NewsTitleViewProvider titleViewProvider;
    private TextView tvAllRead;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initViews() {
        tvAllRead = findView(R.id.tv_all_read);
        LinearLayout llNewsTitle = findView(R.id.ll_news_title);
        titleViewProvider = new NewsTitleViewProvider(this, new String[]{"系统消息"});
        for (int i = 0; i < titleViewProvider.getCount(); i++) {
            llNewsTitle.addView(titleViewProvider.getTitleView(this, i), i);
        }
    }

    @Override
    public void initListener() {
        setOnClick(tvAllRead);
    }

    @Override
    public void initData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_news_content, fragment);
        }
        // commitNow attaches the fragments synchronously, so the show/hide transaction started by
        // the next line finds them already added.
        transaction.commitNow();
        // Selects the first tab: colors its title and shows fragments[0]; the view argument is
        // null because no click happened.
        titleViewProvider.onTitleViewClicked(0, this, null);
    }

    void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // Every fragment gets either show or hide, so exactly one stays visible; with position 0
        // and one fragment, that fragment is simply shown.
        transaction.commit();
    }

    @Override
    public void processClick(View v) {
        if (v.getId() == R.id.tv_all_read) {
            showAllReadDialog();
        }
    }

    private void showAllReadDialog() {
        // Reuses the register dialog layout, replacing only its text; its cancel and continue
        // views get the listeners below.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_register_layout, null);
        ((TextView) inflate.findViewById(R.id.tv_dialog_text)).setText("确定将全部系统消息标为已读？");
        MyDialog dialog = new MyDialog(this, 0, 0, inflate, R.style.DialogTheme);
        // The cancel listener holds only the dialog, while the continue listener also holds this
        // activity.
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new NewsActivityCancelClickListener(dialog));
        inflate.findViewById(R.id.tv_continue).setOnClickListener(new NewsActivityContinueClickListener(this, dialog));
        dialog.show();
    }

    static void onAllReadDialogCancelClick(MyDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 一键已读：allMsg/type为admin时更新全部系统消息（upCommonOneMsg为当前一条）
     */
    void onAllReadDialogContinueClick(MyDialog dialog, View v) {
        // Dismissed before the request, so the dialog is gone whether the call succeeds or fails.
        dialog.dismiss();
        HashMap<String, String> params = new HashMap<>();
        // rd_dms_name and rd_dms_method name the server model and method; empty pi_id, proj_id and
        // msg_id, with allMsg and type set to admin, cover every system message instead of one.
        params.put("rd_dms_name", "MsgInfoModel");
        params.put("rd_dms_method", "updateMsgStatus");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        params.put("login_type", "android");
        params.put("pi_id", "");
        params.put("proj_id", "");
        params.put("msg_id", "");
        params.put("accept_id", userId);
        params.put("allMsg", "admin");
        params.put("type", "admin");
        params.put("user_id", userId);
        OKHttpTool.requestData(params, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                BIToast.showToast(NewsActivity.this, getResources().getString(R.string.toast_net_error));
            }

            @Override
            public void onResponse(String response, int id) {
                setAllReadData(JSON.parseObject(response).getString("status"));
            }
        }, 5 * 1000);
    }

    private void setAllReadData(String status) {
        if (TextUtils.equals(status, "200")) {
            // Reuses the first stored system red-dot row or starts a new one, so afterwards a row
            // for pi_id system exists with com_count 0.
            List<RedDotInfo> redDotInfos = RedDotInfoHelper.queryPi_Id("system");
            RedDotInfo redDotInfo = redDotInfos.isEmpty() ? new RedDotInfo() : redDotInfos.get(0);
            redDotInfo.setPi_id("system");
            redDotInfo.setCom_count("0");
            RedDotInfoHelper.saveData(redDotInfo);
            List<HomeListMsgCacheInfo> homeListMsgCacheInfoList = HomeListMsgInfoHelper.queryHomeListMsgCache();
            // With no cached home-list entry, only the two red-dot events below are posted, not
            // the home-list refresh.
            if (!homeListMsgCacheInfoList.isEmpty()) {
                HomeListMsgCacheInfo homeListMsgCacheInfo = homeListMsgCacheInfoList.get(0);
                homeListMsgCacheInfo.setRedDotNumber(0);
                HomeListMsgInfoHelper.updateData(homeListMsgCacheInfo);
                RefreshHomeListSystemItemData refreshHomeListSystemItemData = new RefreshHomeListSystemItemData();
                refreshHomeListSystemItemData.msgCenter = "msgCenter";
                // This event goes through EventBus while the two below go through RxBus, so
                // listeners on both buses are reached.
                EventBus.getDefault().post(refreshHomeListSystemItemData);
            }
            //刷新红点与消息列表
            RxBus.getDefault().post(new RefreshProjTeamRedDotModel());
            RxBus.getDefault().post(new RefreshSystemRedDotModel());
        } else if (TextUtils.equals(status, "206")) {
            showOutDialog(this);
        } else {
            BIToast.showToast(this, "网络异常,请重新再试");
        }
    }
}
