/*
 * The home screen loads the user's cache data from the server, rebuilds the local tables when that
 * data has changed, and shows one list: the message centre first, then every cached project group,
 * then every cached project. Each row carries an unread count and the intent it opens. Unread
 * counts come from two stores: RedDotInfo rows, rebuilt by saveRedDots, and per-project counts in
 * HomeListMsgCacheInfo, updated by chat events. RxBus and EventBus subscriptions, along with
 * onStart, reload the data or call showList, so the list follows changes made elsewhere while this
 * screen sits below others. The toolbar menu joins or creates a project, and posted notifications
 * open the page their message belongs to.
 */
package com.brivefen.rongda.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.adapter.HomeListAdapter;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.HomeListMsgCacheInfo;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.RedDotInfo;
import com.brivefen.rongda.db.help.ChatMsgInfoHelper;
import com.brivefen.rongda.db.help.ExprojItemInfoHelper;
import com.brivefen.rongda.db.help.FilePermsHelper;
import com.brivefen.rongda.db.help.HomeListMsgInfoHelper;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.ProjectTeamCacheInfoHelper;
import com.brivefen.rongda.db.help.RedDotInfoHelper;
import com.brivefen.rongda.db.help.RoleInfoHelper;
import com.brivefen.rongda.db.help.SystemCacheInfoHelper;
import com.brivefen.rongda.db.help.UserInfoHelper;
import com.brivefen.rongda.domain.HomeMain.HomeClientCacheBean;
import com.brivefen.rongda.domain.projectMsg.ProjectInfoBean;
import com.brivefen.rongda.event.CloseMainActivityModel;
import com.brivefen.rongda.event.HandoverProjectModel;
import com.brivefen.rongda.event.InvitationDialogShowModel;
import com.brivefen.rongda.event.RefHomeMainFragmentEvent;
import com.brivefen.rongda.event.RefreshHomeFragmentDateModel;
import com.brivefen.rongda.event.RefreshHomeListItemData;
import com.brivefen.rongda.event.RefreshHomeListSystemDataModel;
import com.brivefen.rongda.event.RefreshHomeListSystemItemData;
import com.brivefen.rongda.event.RefreshMainDateModel;
import com.brivefen.rongda.event.RefreshPayIconModel;
import com.brivefen.rongda.event.RefreshPiInfoAndProjInfoModel;
import com.brivefen.rongda.event.RefreshProjInfoModel;
import com.brivefen.rongda.event.RefreshProjItemInfoModel;
import com.brivefen.rongda.event.RefreshProjTeamRedDotModel;
import com.brivefen.rongda.event.RefreshProjectModel;
import com.brivefen.rongda.event.RefreshRedDot;
import com.brivefen.rongda.event.RefreshSystemRedDotModel;
import com.brivefen.rongda.event.RefreshUserModel;
import com.brivefen.rongda.event.SendNotificationModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.push.MyEMMessageListener;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.DaoInsertDataUtils;
import com.brivefen.rongda.view.HomeToolBar;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 首页：注册环信消息监听，加载用户的缓存数据，列出消息中心、项目组和项目；
 * 右上角菜单加入或创建项目；接收关闭、邀请对话框、通知和刷新首页的事件
 */
public class MainActivity extends BaseActivity {
    /**
     * One channel id serves every notification; on API 26 and up it is registered before each
     * notify.
     */
    private static final String CHANNEL_ID = "push";
    /**
     * Set in initViews; it holds the most recently created home screen.
     */
    private static MainActivity instance;
    /**
     * A static counter shared by all instances. Each notification uses its current value as both
     * the PendingIntent request code and the notification id, then increments it, so a new
     * notification neither replaces an earlier one nor reuses its intent.
     */
    private static int notificationId;
    /**
     * Holds every RxBus subscription so that onDestroy can drop them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MyEMMessageListener messageListener;
    private final HomeListAdapter adapter = new HomeListAdapter();

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        instance = this;
        ImageView ivGuide = findView(R.id.iv_guide);
        // The guide image shows until tapping it stores saveWelcome(true).
        ivGuide.setVisibility(UserManager.getInstance().getWelcome() ? View.GONE : View.VISIBLE);
        ivGuide.setOnClickListener(new MainActivityImageClickListener(this, ivGuide));
        ListView lvHome = findView(R.id.lv_home);
        lvHome.setAdapter(adapter);
        // Each row carries its own Intent, built in showList, so a tap only has to start it.
        lvHome.setOnItemClickListener((parent, view, position, id) -> startActivity(adapter.getItem(position).intent));
    }

    @Override
    public void initListener() {
        // Kept in a field so that removeMessageListener removes the same object that was added.
        messageListener = MyEMMessageListener.getInstance(getApplicationContext());
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        ((HomeToolBar) findView(R.id.home_toolbar)).setOnMenuItemClickListener(this::onMenuItemClick);
        //首页在其他页面下面时也要收到新消息和红点的变化
        EventBus.getDefault().register(this);
        RxBus bus = RxBus.getDefault();
        disposables.add(bus.toFlowable(CloseMainActivityModel.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> finish()));
        disposables.add(bus.toFlowable(InvitationDialogShowModel.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> showInvitationDialog(this, model)));
        disposables.add(bus.toFlowable(SendNotificationModel.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showNotification));
        //服务端数据有变：重新加载
        for (Class<?> type : new Class<?>[]{RefreshMainDateModel.class, RefreshUserModel.class}) {
            // Both event types trigger a full server reload through loadHomeData.
            disposables.add(bus.toFlowable(type).observeOn(AndroidSchedulers.mainThread()).subscribe(model -> loadHomeData()));
        }
        // Only the named group's projects are refetched.
        disposables.add(bus.toFlowable(RefreshProjectModel.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> loadProjects(model.pi_id)));
        //缓存已更新：重新显示
        for (Class<?> type : new Class<?>[]{RefreshHomeFragmentDateModel.class, RefreshProjItemInfoModel.class,
                HandoverProjectModel.class, RefreshPayIconModel.class, RefreshSystemRedDotModel.class, RefreshProjTeamRedDotModel.class}) {
            // These events mean the local tables are already updated, so the list is rebuilt from
            // them without a request.
            disposables.add(bus.toFlowable(type).observeOn(AndroidSchedulers.mainThread()).subscribe(model -> showList()));
        }
    }

    @Override
    public void initData() {
        loadHomeData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list is rebuilt on every return to the screen, so changes made in other screens
        // appear even without an event.
        showList();
    }

    @Override
    public void processClick(View v) {
    }

    //新手引导图：点击后隐藏，不再显示
    void onImageViewClicked(ImageView imageView, View v) {
        imageView.setVisibility(View.GONE);
        UserManager.getInstance().saveWelcome(true);
    }

    public void removeMessageListener() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * 首页数据：用户相关的人员、项目组、项目、角色和消息（全量缓存key为空时全部，有变化时重新缓存），及客服人员
     */
    private void loadHomeData() {
        HashMap<String, String> params = new HashMap<>();
        // The stored key lets the server reply with empty datas when nothing changed.
        params.put(ParamsData.FULLCACHEKEY, UserManager.getInstance().getFullCacheKey());
        params.put(ParamsData.MODELMETHOD, ParamsData.MODELMETHOD_TYPE);
        request(ParamsData.CLIENTCACHEMODEL, ParamsData.GETCLIENTCACHEDATA, params, this::setHomeData);
    }

    private void setHomeData(JSONObject answer) {
        // The staff list is requested on every reply, even when the cache is unchanged, and is
        // stored separately from the rest.
        request(ParamsData.ONLINESERVEMODEL, ParamsData.GETNODEANDSTAFFDATAS, new HashMap<>(), DaoInsertDataUtils::updateStaffInfoData);
        String datas = answer.getString("datas");
        if (TextUtils.isEmpty(datas)) {//与缓存key相同，没有变化
            return;
        }
        JSONObject data = JSON.parseObject(datas);
        // Every cached table is cleared before inserting, so groups and projects the user no
        // longer belongs to disappear; RedDotInfo is cleared inside saveRedDots.
        UserInfoHelper.deleteAllData();
        ExprojItemInfoHelper.deleteAllData();
        RoleInfoHelper.deleteAllData();
        ProjectInfoHelper.deleteAllData();
        FilePermsHelper.deleteAllData();
        ChatMsgInfoHelper.deleteAllData();
        ProjectTeamCacheInfoHelper.deleteAllData();
        SystemCacheInfoHelper.deleteAllData();
        HomeListMsgInfoHelper.deleteAllData();
        DaoInsertDataUtils.insertUserInfoData(data);
        DaoInsertDataUtils.insertExprojItemInfoDatas(data);
        // personMsgs and commonMsgs are kept in variables because they also feed saveRedDots.
        List<HomeClientCacheBean.PersonMsgData> personMsgs = data.getJSONArray("personMsgDatas").toJavaList(HomeClientCacheBean.PersonMsgData.class);
        List<HomeClientCacheBean.CommonMsgData> commonMsgs = data.getJSONArray("commonMsgDatas").toJavaList(HomeClientCacheBean.CommonMsgData.class);
        DaoInsertDataUtils.insertChatMsgInfoData(data.getJSONArray("chatMsgDatas").toJavaList(HomeClientCacheBean.ChatMsgData.class));
        DaoInsertDataUtils.insertPersonMsgInfoData(personMsgs);
        DaoInsertDataUtils.insertCommonMsgInfoData(commonMsgs);
        saveRedDots(personMsgs, commonMsgs);
        // The new key is saved only after all tables have been rewritten.
        UserManager.getInstance().saveFullCacheKey(answer.getJSONObject("extend").getString(ParamsData.FULLCACHEKEY));
        showList();
    }

    /**
     * 未读数：系统消息计入"system"的com_count和消息中心项，项目组消息计入其项目（没有项目时proj_id为"null"）的count
     */
    private static void saveRedDots(List<HomeClientCacheBean.PersonMsgData> personMsgs, List<HomeClientCacheBean.CommonMsgData> commonMsgs) {
        RedDotInfoHelper.deleteAllData();
        // Only messages with status "0" count as unread.
        int systemCount = 0;
        for (HomeClientCacheBean.CommonMsgData msg : commonMsgs) {
            systemCount += TextUtils.equals(msg.status, "0") ? 1 : 0;
        }
        // Keyed by "pi_id/proj_id" and kept in insertion order, so each group/project pair gets
        // one row and the system row stays first.
        Map<String, RedDotInfo> redDots = new LinkedHashMap<>();
        RedDotInfo system = new RedDotInfo();
        system.setPi_id("system");
        system.setCom_count(String.valueOf(systemCount));
        redDots.put("system", system);
        for (HomeClientCacheBean.PersonMsgData msg : personMsgs) {
            if (!TextUtils.equals(msg.status, "0")) {
                continue;
            }
            // Example: two unread messages for group A with no project and one for A/P1 give row
            // A/null with count 2 and row A/P1 with count 1.
            String projId = TextUtils.isEmpty(msg.proj_id) ? "null" : msg.proj_id;
            RedDotInfo redDot = redDots.get(msg.pi_id + "/" + projId);
            if (redDot == null) {
                redDot = new RedDotInfo();
                redDot.setPi_id(msg.pi_id);
                redDot.setProj_id(projId);
                redDot.setCount("0");
                redDots.put(msg.pi_id + "/" + projId, redDot);
            }
            // Counts are stored as strings, so each increment parses the value and formats it
            // again.
            redDot.setCount(String.valueOf(Integer.parseInt(redDot.getCount()) + 1));
        }
        RedDotInfoHelper.insertData(new ArrayList<>(redDots.values()));
        // The message centre row is also given the system count, overwriting any earlier value.
        HomeListMsgCacheInfo msgCenter = listMsg(null, null);
        msgCenter.setRedDotNumber(systemCount);
        HomeListMsgInfoHelper.updateData(msgCenter);
    }

    /**
     * 重新缓存项目组pi_id中的项目
     */
    private void loadProjects(String piId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamsData.PI_ID, piId);
        request(ParamsData.PROJECTMODEL, ParamsData.GETALLPROJLISTBYPIID, params, answer -> {
            // Only this group's cached projects are deleted before the fresh ones are inserted, so
            // projects of other groups are untouched.
            ProjectInfoHelper.deleteData(ProjectInfoHelper.queryList(piId));
            for (ProjectInfoBean project : answer.getJSONArray("datas").toJavaList(ProjectInfoBean.class)) {
                DaoInsertDataUtils.insertProjectInfoData(project);
            }
            showList();
        });
    }

    /**
     * 首页列表项的缓存行，没有时建立（projId为null时为消息中心，msgCenter为"msgCenter"）
     */
    private static HomeListMsgCacheInfo listMsg(String piId, String projId) {
        // When projId is null this reads the message centre row, and piId is not used.
        List<HomeListMsgCacheInfo> list = projId == null ? HomeListMsgInfoHelper.queryHomeListMsgCache()
                : HomeListMsgInfoHelper.queryHomeListMsgCacheInfoList(piId, projId);
        if (!list.isEmpty()) {
            // When several rows match, the first one is used.
            return list.get(0);
        }
        HomeListMsgCacheInfo info = new HomeListMsgCacheInfo();
        info.setPi_id(piId);
        info.setProj_id(projId);
        info.setMsgCenter(projId == null ? "msgCenter" : null);
        // A new row is inserted right away so that later updateData calls have a stored row to
        // change.
        HomeListMsgInfoHelper.insertData(info);
        return info;
    }

    /**
     * system selects com_count, otherwise count; empty values add 0. Example: "2", "" and "1" sum
     * to 3.
     */
    private static int count(List<RedDotInfo> redDots, boolean system) {
        int count = 0;
        for (RedDotInfo redDot : redDots) {
            String number = system ? redDot.getCom_count() : redDot.getCount();
            count += TextUtils.isEmpty(number) ? 0 : Integer.parseInt(number);
        }
        return count;
    }

    /**
     * 消息中心，各项目组（其通知），各项目（其群聊）
     */
    private void showList() {
        List<HomeListAdapter.Row> rows = new ArrayList<>();
        // The message centre row always comes first and opens NewsActivity.
        rows.add(new HomeListAdapter.Row("系统消息", listMsg(null, null).getContent(),
                count(RedDotInfoHelper.queryPi_Id("system"), true), new Intent(this, NewsActivity.class)));
        for (ExprojItemInfo group : ExprojItemInfoHelper.querySelect()) {
            //没有简介的项目组缓存的是"null"
            rows.add(new HomeListAdapter.Row(group.getPi_name(), TextUtils.equals(group.getPi_info(), "null") ? null : group.getPi_info(),
                    count(RedDotInfoHelper.queryPi_Id(group.getPi_id()), false), noticeIntent(this, group.getPi_id(), group.getPi_name())));
        }
        for (ProjectInfo project : ProjectInfoHelper.queryAll()) {
            List<HomeListMsgCacheInfo> chats = HomeListMsgInfoHelper.queryHomeListMsgCacheInfoList(project.getPi_id(), project.getProj_id());
            // A project without a cached chat row gets a new empty object here, which is not
            // stored.
            HomeListMsgCacheInfo chat = chats.isEmpty() ? new HomeListMsgCacheInfo() : chats.get(0);
            rows.add(new HomeListAdapter.Row(project.getProj_name(), chat.getContent(),
                    chat.getRedDotNumber() + count(RedDotInfoHelper.queryPi_IdAndProjId(project.getPi_id(), project.getProj_id()), false),
                    chatIntent(this, project.getPi_id(), project.getProj_id(), project.getProj_name())));
        }
        adapter.setRows(rows);
    }

    /**
     * 项目的群聊页，参数同消息中心的"进入群聊"
     */
    static Intent chatIntent(Context context, String piId, String projId, String projName) {
        Intent intent = new Intent(context, GroupChatDocumentActivity.class);
        // A type of EnterGroupChat makes GroupChatDocumentActivity open on its chat page.
        intent.putExtra("type", ParamsData.ENTERGROUPCHAT);
        intent.putExtra("pi_id", piId);
        intent.putExtra("proj_id", projId);
        intent.putExtra("proj_name", projName);
        return intent;
    }

    /**
     * 项目组的通知页
     */
    static Intent noticeIntent(Context context, String piId, String piName) {
        Intent intent = new Intent(context, ProjectTeamNoticeActivity.class);
        intent.putExtra("pi_id", piId);
        intent.putExtra("pi_name", piName);
        return intent;
    }

    /**
     * This handler and the three below it only rebuild the list from the tables.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshHomeListSystemItemData event) {
        showList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefHomeMainFragmentEvent event) {
        showList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPiInfoAndProjInfoModel event) {
        showList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshProjInfoModel event) {
        showList();
    }

    //新的系统消息：消息中心项显示其内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshHomeListSystemDataModel event) {
        // listMsg creates the message centre row if it is missing, so the new content is always
        // stored.
        HomeListMsgCacheInfo msgCenter = listMsg(null, null);
        msgCenter.setContent(event.content);
        msgCenter.setSend_time(event.send_time);
        HomeListMsgInfoHelper.updateData(msgCenter);
        showList();
    }

    //新的聊天消息：项目项显示其内容，他人的消息计入未读
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshHomeListItemData event) {
        HomeListMsgCacheInfo chat = listMsg(event.piId, event.projId);
        chat.setContent(event.content);
        chat.setSend_id(event.send_id);
        chat.setSend_time(event.send_time);
        // Messages whose send_id equals userId leave the count unchanged; e.g. 3 unread plus one
        // message from someone else gives 4.
        chat.setRedDotNumber(chat.getRedDotNumber() + (TextUtils.equals(event.send_id, userId) ? 0 : 1));
        HomeListMsgInfoHelper.updateData(chat);
        showList();
    }

    //已进入群聊：清除其未读
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshRedDot event) {
        // listMsg creates the row if it is missing, so the reset is stored even for a project that
        // has no chat row yet.
        HomeListMsgCacheInfo chat = listMsg(event.piId, event.projId);
        chat.setRedDotNumber(0);
        HomeListMsgInfoHelper.updateData(chat);
        showList();
    }

    //右上角菜单：0加入项目，1创建项目
    private void onMenuItemClick(int position) {
        // Position 1 opens CreateProjectActivity; any other position shows the join dialog.
        if (position == 1) {
            startActivity(new Intent(this, CreateProjectActivity.class));
            return;
        }
        EditText etNumber = new EditText(this);
        etNumber.setId(R.id.et_proj_number);
        etNumber.setHint("请输入项目编号");
        new AlertDialog.Builder(this).setTitle("加入项目").setView(etNumber).setNegativeButton("取消", null)
                .setPositiveButton("申请加入", (dialog, which) -> applyJoinProject(etNumber.getText().toString().trim())).show();
    }

    private void applyJoinProject(String projNumber) {
        if (TextUtils.isEmpty(projNumber)) {
            BIToast.showToast(this, "请输入项目编号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamsData.PROJ_NUMBER, projNumber);
        // Success only shows a toast; no cache or list changes here.
        request(ParamsData.PROJECTMODEL, ParamsData.APPLYJOINPROJECT, params, answer -> BIToast.showToast(this, "已申请，等待项目负责人审核"));
    }

    /**
     * 通知打开其消息所在的页面：系统消息为消息中心，聊天消息为项目群聊，项目组消息为项目组的通知
     */
    private void showNotification(SendNotificationModel model) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating a channel that already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // This screen is the target when none of the cases below match.
        Intent intent = new Intent(this, MainActivity.class);
        // The system-message flag is checked before mqModule; "2" opens the project chat and "1"
        // opens the group notices.
        if (model.isGoToSystemMsgPage()) {
            intent = new Intent(this, NewsActivity.class);
        } else if (TextUtils.equals(model.getMqModule(), "2")) {
            intent = chatIntent(this, model.getPi_id(), model.getProj_id(), model.getProj_name());
        } else if (TextUtils.equals(model.getMqModule(), "1")) {
            intent = noticeIntent(this, model.getPi_id(), model.getPi_name());
        }
        // FLAG_UPDATE_CURRENT together with a distinct request code per notification keeps each
        // notification's own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(model.getTitle_content())
                .setContentText(model.getContent())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(notificationId++, notification);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions, the EventBus registration and the chat listener are all dropped before
        // super.onDestroy, so no further events reach this screen.
        disposables.clear();
        EventBus.getDefault().unregister(this);
        removeMessageListener();
        super.onDestroy();
    }
}
