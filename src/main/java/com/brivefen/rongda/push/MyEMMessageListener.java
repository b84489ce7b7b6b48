/*
 * Receives chat messages through the SDK's EMMessageListener callback and reads each text body as
 * a JSON object whose mq_module field picks a handler. The handlers update local database caches
 * (chat and chat-file messages, red-dot counters, projects, teams, file lists, system and team
 * notices). They then post refresh events on EventBus or RxBus so that screens can reload. A
 * SendNotificationModel is created per message, filled in by the handler, and passed to
 * sendNotification, which drops it for muted or self-sent cases and posts it on RxBus only while
 * the app is not in the foreground. getInstance must run before any message arrives, because it
 * sets the static context that the foreground check reads.
 */
package com.brivefen.rongda.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.orhanobut.logger.Logger;
import com.brivefen.rongda.db.ChatFileMsgCacheInfo;
import com.brivefen.rongda.db.ChatMsgCacheInfo;
import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.FileListInfo;
import com.brivefen.rongda.db.PorjectTeamCacheInfo;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.RedDotInfo;
import com.brivefen.rongda.db.SystemCacheInfo;
import com.brivefen.rongda.db.help.ChatFileMsgInfoHelper;
import com.brivefen.rongda.db.help.ChatMsgInfoHelper;
import com.brivefen.rongda.db.help.ExprojItemInfoHelper;
import com.brivefen.rongda.db.help.FileListInfoHelper;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.ProjectTeamCacheInfoHelper;
import com.brivefen.rongda.db.help.RedDotInfoHelper;
import com.brivefen.rongda.db.help.StaffInfoHelper;
import com.brivefen.rongda.db.help.SystemCacheInfoHelper;
import com.brivefen.rongda.domain.projectMsg.ProjectInfoBean;
import com.brivefen.rongda.domain.projectTeamMsg.ProjectTeamNameBean;
import com.brivefen.rongda.event.HandoverProjectModel;
import com.brivefen.rongda.event.InvitationDialogShowModel;
import com.brivefen.rongda.event.MQModuleTwoModel;
import com.brivefen.rongda.event.RefHomeMainFragmentEvent;
import com.brivefen.rongda.event.RefreshFileListModel;
import com.brivefen.rongda.event.RefreshHomeListItemData;
import com.brivefen.rongda.event.RefreshHomeListSystemDataModel;
import com.brivefen.rongda.event.RefreshMainDateModel;
import com.brivefen.rongda.event.RefreshMessageListModel;
import com.brivefen.rongda.event.RefreshNoticeFragmentDateModel;
import com.brivefen.rongda.event.RefreshPayIconModel;
import com.brivefen.rongda.event.RefreshPiInfoAndProjInfoModel;
import com.brivefen.rongda.event.RefreshProjInfoModel;
import com.brivefen.rongda.event.RefreshProjItemInfoModel;
import com.brivefen.rongda.event.RefreshProjTeamNoticeListModel;
import com.brivefen.rongda.event.RefreshProjTeamRedDotModel;
import com.brivefen.rongda.event.RefreshProjectModel;
import com.brivefen.rongda.event.RefreshSystemRedDotModel;
import com.brivefen.rongda.event.RefreshUserModel;
import com.brivefen.rongda.event.SendNotificationModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.AppIsReceptionUtils;
import com.brivefen.rongda.utils.DaoInsertDataUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Only onMessageReceived acts on messages; the other listener callbacks just log what they
 * receive.
 */
public class MyEMMessageListener implements EMMessageListener {

    /**
     * Static so the singleton can reach it; it is overwritten by each getInstance call and read
     * only by sendNotification for the foreground check.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * Bus used for most RxBus posts in this class; a few methods instead post through
     * RxBus.getDefault() directly.
     */
    private RxBus rxBus = RxBus.getDefault();

    /**
     * 使用静态内部类单例模式
     */
    public static MyEMMessageListener getInstance(Context mContext) {
        // Every call replaces the shared context, even though the instance itself is created only
        // once. sendNotification uses this context for the foreground check, so getInstance must
        // have been called before any message can reach it.
        context=mContext;
        // Reading the holder's field triggers the holder's class initialisation on first use, so
        // the single instance is built lazily, and the JVM's class-init locking keeps it to one
        // instance across threads.
        return MyEMMessageListenerHelper.INSTANCE;
    }

    /**
     * 使用静态内部类单例模式
     */
    private MyEMMessageListener() {
    }

    /**
     * 这个类用于静态内部类单例模式
     */
    private static class MyEMMessageListenerHelper{
        /**
         * Loaded only when getInstance first touches INSTANCE, which is what makes the singleton
         * lazy.
         */
        @SuppressLint("StaticFieldLeak")
        private static final MyEMMessageListener INSTANCE=new MyEMMessageListener();
    }

    /**
     * 收到新消息的回调
     * @param messages
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Messages are handled in list order on the calling thread; an exception from one message,
        // such as a bad cast or a parse failure, leaves the loop and skips the rest of the batch.
        for (int i = 0; i < messages.size(); i++) {
            EMMessage emMessage = messages.get(i);
            // Assumes every incoming message has a text body; any other body type throws
            // ClassCastException here.
            EMTextMessageBody body = (EMTextMessageBody) emMessage.getBody();
            String message = body.getMessage();
            Logger.d("环信收到的在线消息 message = " + message);
            // All routing, caching and notification work happens below, keyed on the JSON carried
            // in the text.
            sendMQModule(message);

        }
    }

    /**
     * 收到新的cmd消息的回调
     * @param messages
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        // Command messages are logged only and never reach sendMQModule.
        Logger.d("onCmdMessageReceived = " +messages);
    }

    /**
     * 收到消息已读的回调
     * @param messages
     */
    @Override
    public void onMessageRead(List<EMMessage> messages) {
        // Read receipts are only logged; no cache or red-dot state changes.
        Logger.d("onMessageRead = " +messages);

    }

    /**
     *
     * 收到消息已送达的回调
     * @param messages
     */
    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        // Delivery receipts are only logged.
        Logger.d("onMessageDelivered = " +messages);

    }

    /**
     * 收到消息已撤回的回调
     * @param messages
     */
    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        // Recalls are only logged, so a recalled chat message stays in the local chat cache.
        Logger.d("onMessageRecalled = " +messages);

    }

    /**
     * 消息状态变动的回调
     * @param message
     * @param object
     */
    @Override
    public void onMessageChanged(EMMessage message, Object object) {
        // Status changes are only logged.
        Logger.d("onMessageChanged = " +message + " ,     change = "+object);
    }

    /**
     * 根据消息类型，将消息进行判断，并处理
     * @param message
     */
    private void sendMQModule(String message) {

        // The text body must be a JSON object; each handler below reads fields from this one
        // parsed object.
        JSONObject jsonObject = JSON.parseObject(message);
        //根据jsonObject里面的mq_module字段，判断是什么类型的消息
        String mq_module = jsonObject.getString("mq_module");

        //通知栏消息的数据
        SendNotificationModel notificationModel = new SendNotificationModel();
        // The module code travels on the notification model so that later consumers can tell which
        // kind of message produced it.
        notificationModel.setMqModule(mq_module);
        // Any non-empty noTipTag makes sendNotification return at once, whatever the module and
        // mute settings.
        String noTipTag = jsonObject.getString("noTipTag");
        notificationModel.setNoTipTag(noTipTag);

        // A string switch throws NullPointerException when mq_module is absent; values other than
        // "1" to "7" fall to default and the message is ignored.
        switch (mq_module) {
            //系统消息
            case "1":
                setMQModuleOneData(jsonObject, notificationModel);
                break;
            //聊天消息
            case "2":
                setMQModuleTwoData(message, jsonObject, notificationModel);
                break;
            //权限消息
            case "3":
                setMQModuleThreeData(jsonObject);
                break;
            //文档消息
            case "4":
                setMQModuleFourData(jsonObject);
                break;
            //其他消息
            case "5":
                setMQModuleFiveData(jsonObject);
                break;
            //登陆消息,此消息还未实现
            case "6":
                setMQModuleSixData(jsonObject);
                break;
            //用户中心消息
            case "7":
                setMQModuleSevenData(jsonObject, notificationModel);
                break;
            default:
                break;
        }

    }

    /**
     * 系统消息，这个消息是对应系统消息的
     * @param jsonObject
     * @param notificationModel
     */
    private void setMQModuleOneData(JSONObject jsonObject, SendNotificationModel notificationModel) {
        // Only the sender id is held in a local; the other fields are copied straight into the
        // model below.
        String send_id = jsonObject.getString("send_id");

        //在处理项目事件消息中的系统消息时，需要把所用到的数据给事件传过去
        RefreshHomeListSystemDataModel model = new RefreshHomeListSystemDataModel();
        model.pi_id = jsonObject.getString("pi_id");
        model.proj_id = jsonObject.getString("proj_id");
        model.send_id = send_id;
        // A fixed marker string rather than a JSON value, set on every system message event.
        model.msgCenter = "msgCenter";
        model.content = jsonObject.getString("content");
        model.opera_id = jsonObject.getString("opera_id");
        model.file_name = jsonObject.getString("file_name");
        model.send_name = jsonObject.getString("sendname");
        model.send_time = jsonObject.getString("send_time");
        model.type = jsonObject.getString("type");
        // Posted before processItemsAndSystemMessages runs, so this event goes out before the
        // red-dot counters and system cache are updated.
        EventBus.getDefault().post(model);
        // The notification model is filled in and possibly sent inside this call, depending on
        // system_msg_type and type.
        processItemsAndSystemMessages(notificationModel, jsonObject);
    }


    /**
     * 聊天消息
     * @param message
     * @param jsonObject
     * @param notificationModel
     */
    private void setMQModuleTwoData(String message, JSONObject jsonObject, SendNotificationModel notificationModel) {

        // Carries the untouched message text for subscribers that parse the payload themselves.
        MQModuleTwoModel allModel = new MQModuleTwoModel();
        allModel.mq_string = message;
        // Posted before any field is read, so it goes out even if later steps throw.
        rxBus.post(allModel);//拿到整个消息流的数据

        // These fields feed both the home-list refresh event and, through the JSON object, the
        // cache inserts below.
        String proj_id = jsonObject.getString("proj_id");//1,获取消息项目id
        String piId = jsonObject.getString("pi_id");//获取piId值

        String type = jsonObject.getString("type");//获取消息的类型

        String operaId = jsonObject.getString("opera_id");//3，操作者Id
        String fileName = jsonObject.getString("file_name");//4，文件名
        String sendName = jsonObject.getString("sendname");//5，发送者姓名
        String sendTime = jsonObject.getString("send_time");//6，发送时间
        String content = jsonObject.getString("content");//7，文件丨空字符串

        final String send_id = jsonObject.getString("send_id");

        /**
         * 向通知栏发送消息
         */

        notificationModel.setNoDisturbingType(3);

        // Type 3 was set just above; if the sender is the current user the model keeps type 3 and
        // is never handed to sendNotification.
        notificationModel.setPi_id(piId);
        notificationModel.setProj_id(proj_id);
        notificationModel.setProj_name(jsonObject.getString("proj_name"));

        //当发送消息的发送人是自己的时候，就不进行通知的显示
        String userId = UserManager.getInstance().getUserId();
        // Messages from anyone else switch to type 0, where a msgDisturb value of "1" suppresses
        // the notification.
        if (!TextUtils.equals(send_id, userId)) {
            notificationModel.setNoDisturbingType(0);
            String noDisturb = jsonObject.getString("msgDisturb");
            notificationModel.setNoDisturb(noDisturb);
            // Sending happens before the caches are written, so a notification can be posted for a
            // message whose cache insert later fails.
            sendNotification(notificationModel, jsonObject);
        }

        // 在主页面刷新对应控件的信息
        RefreshHomeListItemData refreshData = new RefreshHomeListItemData();
        // Mirrors the chat fields so the home list can update its preview row without reading the
        // database.
        refreshData.piId = piId;
        refreshData.projId = proj_id;
        refreshData.content = content;
        refreshData.send_id = send_id;
        refreshData.opera_id = operaId;
        refreshData.file_name = fileName;
        refreshData.send_name = sendName;
        refreshData.send_time = sendTime;
        refreshData.type = type;

        // Posted for every chat message, including ones the current user sent.
        EventBus.getDefault().post(refreshData);

        //将消息缓存到数据库中
        String msg_id = jsonObject.getString("msg_id");
        // msg_id is parsed as a long here, so a missing or non-numeric id throws
        // NumberFormatException and nothing is cached for this message.
        List<ChatMsgCacheInfo> chatMsgCacheInfos = ChatMsgInfoHelper.queryChatMsgCacheInfo(piId, Long.valueOf(msg_id));

        // The file cache is queried with the same msg_id, but as a string.
        List<ChatFileMsgCacheInfo> chatFileMsgCacheInfoList = ChatFileMsgInfoHelper.queryChatMsgCacheInfo(piId,msg_id);

        String file_name = jsonObject.getString("file_name");
        String opera_id = jsonObject.getString("opera_id");
        // Insert on first sight, otherwise update the first matching row, so a message delivered
        // twice keeps one cache row.
        if (chatMsgCacheInfos == null || chatMsgCacheInfos.isEmpty()) {
            DaoInsertDataUtils.insertChatMsgCacheInfoData(jsonObject);
        } else {
            ChatMsgCacheInfo chatMsgCacheInfo = chatMsgCacheInfos.get(0);
            DaoInsertDataUtils.updateChatMsgCacheInfoData(chatMsgCacheInfo, jsonObject);

        }

        // File rows are only written when both file_name and opera_id are non-empty; otherwise an
        // existing file row is left as it was and no new one is added.
        if (chatFileMsgCacheInfoList == null || chatFileMsgCacheInfoList.isEmpty()){
            if (!TextUtils.isEmpty(file_name) && !TextUtils.isEmpty(opera_id))
            DaoInsertDataUtils.insertChatFileMsgCacheInfoData(jsonObject);
        } else {
            ChatFileMsgCacheInfo chatFileMsgCacheInfo = chatFileMsgCacheInfoList.get(0);
            if (!TextUtils.isEmpty(file_name) && !TextUtils.isEmpty(opera_id))
            DaoInsertDataUtils.updateChatFileMsgCacheInfoData(chatFileMsgCacheInfo,jsonObject);
        }
    }

    /**
     * 文档消息
     * @param jsonObject
     */
    private void setMQModuleFourData(JSONObject jsonObject) {
        // These ids locate the folder and file the file-list screen needs to reload.
        String piId = jsonObject.getString("pi_id");
        String proj_id = jsonObject.getString("proj_id");
        String parent_id = jsonObject.getString("parent_id");
        String file_id = jsonObject.getString("file_id");

        String fileMsgType = jsonObject.getString("file_msg_type");
        RefreshFileListModel model = new RefreshFileListModel();
        model.pi_id = piId;
        model.proj_id = proj_id;
        model.parent_id = parent_id;
        model.file_id = file_id;
        model.fileMsgType = fileMsgType;
        // This post is the only effect of a document message; it happens before the type switch.
        rxBus.post(model);

        /**
         * file_msg_type 消息类型(1~16)，目前各类型均不做额外处理
         */

        switch (fileMsgType) {
            // Every branch, default included, only breaks, so file_msg_type changes nothing beyond
            // the fileMsgType value already put on the posted model.
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
            case "5"://删除单个rev的消息
                break;
            case "6"://删除多个rev的消息
                break;
            case "7"://设置主版本
                break;
            case "8":
                break;
            case "9"://添加文件（文件夹）
                break;
            case "10"://删除文件（文件夹），包括删除项目
                break;
            case "11"://剪切文件（文件夹）
                break;
            case "12"://复制文件（文件夹）
                break;
            case "13"://修改文件（文件夹）名称
                break;
            case "14"://编辑文件描述信息
                break;
            case "15"://设置文件（文件夹）可见范围
                break;
            case "16"://移除人员，单一人员不再访问此文件
                break;
            default:
                break;
        }

    }

    /**
     * 其他消息
     */
    private void setMQModuleFiveData(JSONObject jsonObject) {
        // Absent other_msg_type throws NullPointerException in the string switch; unknown values
        // do nothing.
        String other_msg_type = jsonObject.getString("other_msg_type");
        switch (other_msg_type) {
            case "1"://项目信息修改的消息
                // The cached item row is updated before the refresh is posted, so subscribers that
                // reload from the database see the new values.
                DaoInsertDataUtils.updateExprojItemInfo(jsonObject);
                RefreshProjItemInfoModel model = new RefreshProjItemInfoModel();
                model.pi_id = jsonObject.getString("pi_id");
                rxBus.post(model);
                break;

            case "2"://更新项目信息并刷新
                // The database update runs even when the ids checked below are empty; only the
                // refresh events depend on them.
                DaoInsertDataUtils.updateProjInfo(jsonObject);
                String proj_name = jsonObject.getString("proj_name");
                String proj_id = jsonObject.getString("proj_id");
                String pi_id = jsonObject.getString("pi_id");
                String logo = jsonObject.getString("logo");
                String projInfo = jsonObject.getString("proj_info");
                String projTempType = jsonObject.getString("proj_temp_type");
                // Both pi_id and proj_id must be non-empty for any refresh to be posted.
                if (!TextUtils.isEmpty(pi_id) && !TextUtils.isEmpty(proj_id)) {
                    RefreshProjInfoModel projInfoModel = new RefreshProjInfoModel();
                    projInfoModel.pi_id = pi_id;
                    projInfoModel.proj_id = proj_id;
                    projInfoModel.proj_name = proj_name;
                    projInfoModel.logo = logo;
                    projInfoModel.projInfo = projInfo;
                    projInfoModel.projTempType = projTempType;
                    // The same model goes to both buses, so subscribers on either one receive it.
                    EventBus.getDefault().post(projInfoModel);
                    rxBus.post(projInfoModel);
                }
                break;

            // Types 3 and 4 only post a RefreshProjectModel carrying pi_id and proj_id; nothing is
            // cached.
            case "3":
                refreshProjectModelMethod(jsonObject);
                break;
            case "4":
                refreshProjectModelMethod(jsonObject);
                break;
            case "5"://删除本地对应的项目数据并刷新
                // Local rows for the project are deleted first, then the home page and project
                // refresh events go out, even when no row existed.
                String pi_id1 = jsonObject.getString("pi_id");
                String proj_id1 = jsonObject.getString("proj_id");
                List<ProjectInfo> projectInfoList1 = ProjectInfoHelper.queryProj(pi_id1, proj_id1);
                if (projectInfoList1 != null && !projectInfoList1.isEmpty()) {
                    ProjectInfoHelper.deleteData(projectInfoList1);
                }
                EventBus.getDefault().post(new RefHomeMainFragmentEvent());
                refreshProjectModelMethod(jsonObject);
                break;
            // Types 6, 7 and 8 share one path: the first cached team item gets pay_flag "2" and
            // the pay icon refresh is posted for that team.
            case "6":
            case "7":
            case "8"://标记为需续费并刷新付费图标
                String payPiId = jsonObject.getString("pi_id");
                if (!TextUtils.isEmpty(payPiId)) {
                    List<ExprojItemInfo> infos = ExprojItemInfoHelper.queryExprojItemInfo(payPiId);
                    if (!infos.isEmpty()) {
                        ExprojItemInfo infosOnly = infos.get(0);
                        infosOnly.setPay_flag("2");
                        ExprojItemInfoHelper.updateData(infosOnly);
                    }
                    // Posted whenever pi_id is non-empty, whether or not a cached row was found to
                    // update.
                    RefreshPayIconModel itemPayIconModel = new RefreshPayIconModel();
                    itemPayIconModel.pi_id = payPiId;
                    rxBus.post(itemPayIconModel);
                }
                break;
            // Types 9 to 12 only ask the user screens to reload; no local data changes here.
            case "9":
            case "10":
            case "11":
            case "12":
                rxBus.post(new RefreshUserModel());
                break;
            case "13"://更新项目负责人
                // The project's user_id is replaced with accept_id on the first matching row,
                // which moves the project to the accepting user in the local cache.
                String pi_id2 = jsonObject.getString("pi_id");
                String proj_id2 = jsonObject.getString("proj_id");
                String accept_id = jsonObject.getString("accept_id");
                if (!TextUtils.isEmpty(pi_id2) && !TextUtils.isEmpty(proj_id2)) {
                    List<ProjectInfo> projectInfos = ProjectInfoHelper.queryProjectCreate(pi_id2, proj_id2);
                    if (!projectInfos.isEmpty()) {
                        ProjectInfo info = projectInfos.get(0);
                        info.setUser_id(accept_id);
                        ProjectInfoHelper.updateData(info);
                    }
                }
                // Posted even when the ids were empty and nothing was updated, in which case its
                // fields may be empty or null.
                RefreshProjInfoModel model1 = new RefreshProjInfoModel();
                model1.pi_id = pi_id2;
                model1.proj_id = proj_id2;
                rxBus.post(model1);
                break;
            case "14"://缓存datas中的团队和项目信息
                // datas holds a nested JSON object whose piInfo and projInfo strings are each
                // parsed again below.
                String datas = jsonObject.getString("datas");
                JSONObject objectOne = JSON.parseObject(datas);
                String piInfo = objectOne.getString("piInfo");
                String projInfo1 = objectOne.getString("projInfo");
                RefreshProjInfoModel model2 = new RefreshProjInfoModel();
                RefreshPiInfoAndProjInfoModel model3 = new RefreshPiInfoAndProjInfoModel();
                // The team row is inserted only when none exists for its pi_id; an existing row is
                // not refreshed from this data.
                if (!TextUtils.isEmpty(piInfo)) {

                    ProjectTeamNameBean itemInfo = JSON.parseObject(piInfo, ProjectTeamNameBean.class);
                    String piId1 = itemInfo.getPi_id();
                    List<ExprojItemInfo> itemInfos = ExprojItemInfoHelper.queryExprojItemInfo(piId1);
                    if (itemInfos == null || itemInfos.isEmpty()) {
                        DaoInsertDataUtils.insertExprojItemInfoData(itemInfo);
                    }
                }

                // Both refresh models get their ids only from projInfo; without it model3 is never
                // posted and model2 goes out with null fields.
                if (!TextUtils.isEmpty(projInfo1)) {
                    ProjectInfoBean infoBean = JSON.parseObject(projInfo1, ProjectInfoBean.class);
                    String piId1 = infoBean.getPi_id();
                    String projID = infoBean.getProj_id();
                    String user_id = infoBean.getUser_id();


                    model2.pi_id = piId1;
                    model2.proj_id = projID;
                    model2.user_id = user_id;

                    model3.pi_id = piId1;
                    model3.proj_id = projID;
                    model3.create_time = infoBean.getCreate_time();
                    model3.proj_name = infoBean.getProj_name();
                    // type comes from the nested datas object, not from the outer message.
                    model3.type = objectOne.getString("type");
                    EventBus.getDefault().post(model3);

                    // Same insert-if-absent rule as the team row: an existing project row is left
                    // untouched.
                    List<ProjectInfo> projectInfos = ProjectInfoHelper.queryProj(piId1, projID);
                    if (projectInfos == null || projectInfos.isEmpty()) {
                        DaoInsertDataUtils.insertProjectInfoDatas(infoBean);
                    }
                }
                // Posted on every type 14 message, after any inserts above.
                RxBus.getDefault().post(model2);
                break;
            default:
                break;

        }
    }

    /**
     * 登陆方面的消息
     * @param jsonObject
     */
    private void setMQModuleSixData(JSONObject jsonObject) {
        // Every login type only breaks, so login messages have no effect; a missing login_msg_type
        // still throws in the switch.
        String login_msg_type = jsonObject.getString("login_msg_type");
        switch (login_msg_type) {
            case "1"://用户首次登陆
                break;
            case "2"://重新登陆
                break;
            case "3"://超时退出
                break;
        }
    }

    /**
     * 用户中心消息
     */
    private void setMQModuleSevenData(JSONObject jsonObject, SendNotificationModel notificationModel) {
        String user_center_msg_type = jsonObject.getString("user_center_msg_type");

        JSONObject jobject;//jsonObject对象
        // An absent user_center_msg_type throws NullPointerException; values other than those
        // listed fall through with no effect.
        switch (user_center_msg_type) {
            case "1"://打标签

                // For tagging, the ids and file details come from the nested user_center_datas
                // object, while msgDisturb, proj_name and parent_name come from the top level.
                jobject = jsonObject.getJSONObject("user_center_datas");

                // Type 1 means a msgDisturb value of "1" suppresses this notification in
                // sendNotification.
                notificationModel.setNoDisturbingType(1);
                String noDisturb = jsonObject.getString("msgDisturb");
                notificationModel.setNoDisturb(noDisturb);
                notificationModel.setPi_id(jobject.getString("pi_id"));
                notificationModel.setProj_id(jobject.getString("proj_id"));
                notificationModel.setProj_name(jsonObject.getString("proj_name"));

                notificationModel.setFile_id(jobject.getString("file_id"));
                notificationModel.setFile_name(jobject.getString("name"));
                notificationModel.setPath(jobject.getString("path"));
                notificationModel.setRev(jobject.getString("rev"));
                notificationModel.setDoc_type(jobject.getString("doc_type"));
                notificationModel.setParent_id(jobject.getString("parent_id"));
                notificationModel.setParent_name(jsonObject.getString("parent_name"));
                sendNotification(notificationModel, jsonObject);
                break;
            case "2"://取消标签
                break;
            case "3"://文件重命名
                // For renames every field is read from the top level, unlike the tagging case.
                String piId = jsonObject.getString("pi_id");
                String proId = jsonObject.getString("proj_id");
                String fileId = jsonObject.getString("file_id");
                String parentId = jsonObject.getString("parent_id");

                notificationModel.setNoDisturbingType(1);
                String noDisturb1 = jsonObject.getString("msgDisturb");
                notificationModel.setNoDisturb(noDisturb1);
                notificationModel.setPi_id(piId);
                notificationModel.setProj_id(proId);
                notificationModel.setProj_name(jsonObject.getString("proj_name"));

                notificationModel.setFile_id(fileId);
                notificationModel.setFile_name(jsonObject.getString("file_name"));
                notificationModel.setPath(jsonObject.getString("path"));
                notificationModel.setRev(jsonObject.getString("rev"));
                notificationModel.setDoc_type(jsonObject.getString("doc_type"));
                notificationModel.setParent_id(parentId);
                notificationModel.setParent_name(jsonObject.getString("parent_name"));
                // The notification is handed off before the cache is written, so the notification
                // path does not depend on the file cache.
                sendNotification(notificationModel, jsonObject);

                //更新本地缓存的文件信息
                List<FileListInfo> infoList1 = FileListInfoHelper.queryFileListInfoList(piId, proId, parentId, fileId);
                // Holds either the first cached row for these four ids or a new empty row; either
                // way it is fully filled below.
                FileListInfo info;
                if (infoList1 != null && !infoList1.isEmpty()) {
                    info = infoList1.get(0);
                } else {
                    // When nothing is cached, a fresh FileListInfo is filled and passed to
                    // saveData, which inserts it.
                    info = new FileListInfo();
                }
                // Ids come from the arguments and every other field from the message, so the
                // stored row reflects the renamed file.
                setFileListInfoData(jsonObject, piId, proId, parentId, fileId, info);
                FileListInfoHelper.saveData(info);
                break;
            case "4"://文件复制
                break;
            case "5"://文件移动
                break;
            case "6":
                break;
            case "7":
                break;
            case "8"://批量删除硬路径
                break;
            case "9"://批量删除
                // Batch deletes are applied only to the single file named by these ids, and only
                // the first matching cached row is removed.
                String piId2 = jsonObject.getString("pi_id");
                String proId2 = jsonObject.getString("proj_id");
                String fileId2 = jsonObject.getString("file_id");
                String parentId2 = jsonObject.getString("parent_id");
                List<FileListInfo> infoList2 = FileListInfoHelper.queryFileListInfoList(piId2, proId2, parentId2, fileId2);
                if (infoList2 != null && !infoList2.isEmpty()) {
                    FileListInfo infoOnly = infoList2.get(0);
                    FileListInfoHelper.deleteData(infoOnly);
                }
                break;
        }

    }

    /**
     * 设置对应的文件的解析数据
     * @param jsonObject
     * @param pi_id
     * @param proj_id
     * @param parent_id
     * @param file_id
     * @param info
     */
    private void setFileListInfoData(JSONObject jsonObject, String pi_id, String proj_id, String parent_id, String file_id, FileListInfo info) {
        // The four ids are taken from the caller rather than re-read, so the row keeps the keys
        // used to look it up.
        info.setFile_id(file_id);
        info.setPi_id(pi_id);
        info.setProj_id(proj_id);
        info.setParent_id(parent_id);

        // Missing keys become null fields here, overwriting whatever an existing cached row held.
        info.setName(jsonObject.getString("name"));
        // Concatenation turns an absent size into the text "null"; for example a missing size
        // stores "null", while 2048 stores "2048".
        info.setSize(jsonObject.getString("size") + "");
        info.setCreate_user(jsonObject.getString("create_user"));
        info.setCreate_time(jsonObject.getString("create_time"));
        info.setModify_user(jsonObject.getString("modify_user"));
        info.setModify_time(jsonObject.getString("modify_time"));
        info.setDoc_type(jsonObject.getString("doc_type"));
        info.setType(jsonObject.getString("type"));
        info.setDel_flag(jsonObject.getString("del_flag"));
        info.setPath(jsonObject.getString("path"));
        info.setVersion(jsonObject.getString("version"));
        info.setRev(jsonObject.getString("rev"));
        info.setRemark1(jsonObject.getString("remark1"));
        info.setRemark2(jsonObject.getString("remark2"));
        info.setHashcode(jsonObject.getString("hashcode"));
    }

    /**
     * Shared by other-message types 3, 4 and 5 to post one project refresh keyed by pi_id and
     * proj_id.
     */
    private void refreshProjectModelMethod(JSONObject jsonObject) {
        String pi_id;
        String proj_id;
        pi_id = jsonObject.getString("pi_id");
        proj_id = jsonObject.getString("proj_id");

        RefreshProjectModel model = new RefreshProjectModel();

        model.pi_id = pi_id;
        model.proj_id = proj_id;

        rxBus.post(model);
    }

    /**
     * 权限消息
     * @param jsonObject
     */
    private void setMQModuleThreeData(JSONObject jsonObject) {
        // An absent perm_msg_type throws in the string switch.
        String perm_msg_type = jsonObject.getString("perm_msg_type");
        switch (perm_msg_type) {
            // Types 4, 5 and 6 store role data through DaoInsertDataUtils; types 1, 2 and 3 change
            // nothing locally.
            case "4"://流程消息
            case "5"://权限变更审核完成消息
            case "6"://解除关系消息
                //插入对应的角色数据
                insertRoleInfo(jsonObject);
                break;
            case "1"://接受权限消息
            case "2"://权限变更消息
            case "3"://审核权限变更需求
                break;
        }
        String mq_module = jsonObject.getString("mq_module");
        SendNotificationModel notificationModel = new SendNotificationModel();
        notificationModel.setMqModule(mq_module);
    }

    /**
     * Thin wrapper; all role parsing and storage happens inside DaoInsertDataUtils.
     */
    private void insertRoleInfo(JSONObject jsonObject) {
        DaoInsertDataUtils.insertRoleInfos(jsonObject);
    }


    /**
     * 处理项目事件消息中的系统消息
     * @param notificationModel
     * @param jsonObject
     */
    private void processItemsAndSystemMessages(SendNotificationModel notificationModel, JSONObject jsonObject) {

        //系统消息类型
        String system_msg_type = jsonObject.getString("system_msg_type");
        // Only types "1" (system) and "2" (project team) do anything; an absent type throws
        // NullPointerException.
        switch (system_msg_type) {
            case "1"://系统消息
                // The message list is asked to reload before the counters change.
                rxBus.post(new RefreshMessageListModel());
                //系统消息红点计数加一，数据库没有数据则插入数据
                List<RedDotInfo> systemList = RedDotInfoHelper.queryPi_Id("system");
                // The system red dot is a single row keyed by pi_id "system"; com_count is text,
                // so "4" becomes "5", empty becomes "1", and if no row exists one is inserted with
                // "1". A non-numeric count throws.
                if (!systemList.isEmpty()) {
                    RedDotInfo info = systemList.get(0);
                    String com_count = info.getCom_count();
                    if (!TextUtils.isEmpty(com_count)) {
                        int i = Integer.parseInt(com_count);
                        info.setCom_count((i + 1) + "");
                    } else {
                        info.setCom_count("1");
                    }
                    RedDotInfoHelper.updateData(info);
                } else {
                    RedDotInfo info = new RedDotInfo();
                    info.setPi_id("system");
                    info.setCom_count("1");
                    RedDotInfoHelper.insertData(info);

                }
                //刷新系统消息的红点
                rxBus.post(new RefreshSystemRedDotModel());

                // An absent type throws NullPointerException in the switch below; types not listed
                // leave shouldNotify false, so no notification is sent.
                notificationModel.setType(jsonObject.getString("type"));
                boolean shouldNotify = false;//是否发送通知
                // Every listed case opens the system message page and uses mute type 2, so only a
                // msgDisturb of "1" suppresses it.
                switch (notificationModel.getType()) {
                    case "apply_jion":
                        shouldNotify = true;

                        notificationModel.setGoToSystemMsgPage(true);
                        notificationModel.setNoDisturbingType(2);
                        break;
                    case "delPorject":
                        // The local project is removed first, then team and project data are
                        // refreshed, so the refresh runs against the reduced cache.
                        deleteProject(jsonObject);
                        refreshPiInfoAndProjInfo(jsonObject);

                        notificationModel.setGoToSystemMsgPage(true);
                        notificationModel.setNoDisturbingType(2);
                        shouldNotify = true;
                        break;
                    case "reload":
                        refreshPiInfoAndProjInfo(jsonObject);

                        shouldNotify = true;
                        notificationModel.setGoToSystemMsgPage(true);
                        notificationModel.setNoDisturbingType(2);
                        break;
                    case "delPorjMember"://从项目中删除
                        deleteProjMember(jsonObject);

                        notificationModel.setGoToSystemMsgPage(true);
                        shouldNotify = true;
                        notificationModel.setNoDisturbingType(2);
                        break;
                    case "notice":
                        notificationModel.setGoToSystemMsgPage(true);
                        shouldNotify = true;
                        notificationModel.setNoDisturbingType(2);
                        notificationModel.setNoDisturbingType(2);
                        // A notice with no pi_id falls back to opera_id, the same rule
                        // deleteTeamAndProjects applies.
                        String noticePiId = jsonObject.getString("pi_id");
                        if (TextUtils.isEmpty(noticePiId)) {
                            noticePiId = jsonObject.getString("opera_id");
                        }
                        RefHomeMainFragmentEvent noticeEvent = new RefHomeMainFragmentEvent();
                        noticeEvent.piId = noticePiId;
                        EventBus.getDefault().post(noticeEvent);

                        break;
                    case "comNotice":
                        notificationModel.setGoToSystemMsgPage(true);
                        shouldNotify = true;
                        notificationModel.setNoDisturbingType(2);
                        break;
                    case "deletePiMember":
                        // Removal from a team clears that team's cached item and all its projects
                        // before the notification is built.
                        deleteTeamAndProjects(jsonObject);

                        notificationModel.setGoToSystemMsgPage(true);
                        shouldNotify = true;
                        notificationModel.setNoDisturbingType(2);
                        break;

                    case "inv_jion"://邀请加入
                        // The invitation dialog event is posted only when StaffInfoHelper reports
                        // the current user as a service user; the notification is set up for every
                        // user.
                        String currentUserId = UserManager.getInstance().getUserId();
                        boolean serviceTag = StaffInfoHelper.queryUserIsService(currentUserId);
                        if (serviceTag) {
                            String msgId = jsonObject.getString("msg_id");
                            String piId = jsonObject.getString("pi_id");
                            String projId = jsonObject.getString("proj_id");
                            String sendId = jsonObject.getString("send_id");
                            String acceptId = jsonObject.getString("accept_id");
                            String content = jsonObject.getString("content");
                            String titleContent = jsonObject.getString("titlecontent");

                            InvitationDialogShowModel model = new InvitationDialogShowModel();
                            model.piId = piId;
                            model.projId = projId;
                            model.sendId = sendId;
                            model.acceptId = acceptId;
                            model.msgId = msgId;
                            model.titleContent = content;
                            model.content = titleContent;
                            rxBus.post(model);
                        }
                        notificationModel.setGoToSystemMsgPage(true);
                        shouldNotify = true;
                        notificationModel.setNoDisturbingType(2);
                        break;
                }

                //刷新项目团队的红点
                rxBus.post(new RefreshProjTeamRedDotModel());

                //需要时发送通知
                if (shouldNotify) {
                    // These fields are set only when a notification will be sent, so the cache
                    // step below does not depend on them.
                    notificationModel.setNoDisturb(jsonObject.getString("msgDisturb"));
                    notificationModel.setPi_id(jsonObject.getString("pi_id"));
                    notificationModel.setPi_name(jsonObject.getString("pi_name"));
                    sendNotification(notificationModel, jsonObject);

                }
                //向缓存数据库发送缓存数据
                String systemPiId = jsonObject.getString("pi_id");
                // The system cache row is keyed by pi_id and msg_id; a repeated message with the
                // same pair is not inserted again.
                String msg_id = jsonObject.getString("msg_id");

                List<SystemCacheInfo> systemCacheInfos = SystemCacheInfoHelper.querySystemCacheInfo(systemPiId, msg_id);
                if (systemCacheInfos == null || systemCacheInfos.isEmpty()) {
                    // Each field is copied straight from the message, so absent keys are stored as
                    // null.
                    SystemCacheInfo info = new SystemCacheInfo();
                    info.setAccept_id(jsonObject.getString("accept_id"));
                    info.setContent(jsonObject.getString("content"));
                    info.setFile_name(jsonObject.getString("file_name"));
                    info.setIs_multi(jsonObject.getString("is_multi"));
                    info.setIs_pub(jsonObject.getString("is_pub"));
                    info.setMsg_id(msg_id);
                    info.setMsg_pid(jsonObject.getString("msg_pid"));
                    info.setOpera_id(jsonObject.getString("opera_id"));
                    info.setPi_id(systemPiId);
                    info.setProj_id(jsonObject.getString("proj_id"));
                    info.setScontent(jsonObject.getString("scontent"));
                    info.setSend_id(jsonObject.getString("send_id"));
                    info.setSend_time(jsonObject.getString("send_time"));
                    info.setStatus(jsonObject.getString("status"));
                    info.setType(jsonObject.getString("type"));
                    info.setRemark(jsonObject.getString("remark"));
                    SystemCacheInfoHelper.insertData(info);
                }
                break;

            case "2"://项目团队消息
                //刷新项目团队消息列表
                String pi_id = jsonObject.getString("pi_id");
                // proj_id decides below whether the red dot is counted for the whole team or for
                // one project.
                String proj_id = jsonObject.getString("proj_id");
                RefreshProjTeamNoticeListModel model = new RefreshProjTeamNoticeListModel();
                model.pi_id = pi_id;
                // The team notice list refresh carries only pi_id.
                rxBus.post(model);

                //项目团队消息红点计数加一，数据库没有数据则插入数据
                if (TextUtils.isEmpty(proj_id)) {

                    // Team-level red dots, with no project, are looked up using the literal text
                    // "null" as the project id. The row inserted below for that case stores that
                    // proj_id, so the next message finds it and counts up instead of adding a
                    // row.
                    List<RedDotInfo> teamList = RedDotInfoHelper.queryPi_IdAndProjId(pi_id, "null");
                    // Worked example: a stored count of "2" gives i = 1 + 2 = 3 and stores "3"; an
                    // empty count stores "1".
                    if (!teamList.isEmpty()) {
                        RedDotInfo info = teamList.get(0);
                        String count = info.getCount();
                        int i = 1;
                        if (!TextUtils.isEmpty(count)) {
                            i = i + Integer.parseInt(count);
                        }
                        info.setCount(i + "");
                        RedDotInfoHelper.updateData(info);
                    } else {
                        RedDotInfo info = new RedDotInfo();
                        info.setPi_id(pi_id);
                        info.setProj_id("null");
                        info.setCount("1");
                        RedDotInfoHelper.insertData(info);

                    }
                } else {
                    // Project-level counts follow the same rule, keyed by the real proj_id.
                    List<RedDotInfo> teamList = RedDotInfoHelper.queryPi_IdAndProjId(pi_id, proj_id);
                    if (!teamList.isEmpty()) {
                        RedDotInfo info = teamList.get(0);
                        String count = info.getCount();
                        int i = 1;
                        if (!TextUtils.isEmpty(count)) {
                            i = i + Integer.parseInt(count);
                        }
                        info.setCount(i + "");
                        RedDotInfoHelper.updateData(info);
                    } else {
                        RedDotInfo info = new RedDotInfo();
                        info.setPi_id(pi_id);
                        info.setProj_id(proj_id);
                        info.setCount("1");
                        RedDotInfoHelper.insertData(info);

                    }

                    // Only project-level team messages produce a notification; team-level ones
                    // only update the red dot.
                    notificationModel.setPi_id(pi_id);
                    notificationModel.setPi_name(jsonObject.getString("pi_name"));
                    notificationModel.setProj_id(proj_id);
                    notificationModel.setProj_name(jsonObject.getString("proj_name"));
                    // Falls back to the projName key when proj_name is missing or empty.
                    if (TextUtils.isEmpty(notificationModel.getProj_name())) {
                        notificationModel.setProj_name(jsonObject.getString("projName"));
                    }

                    notificationModel.setNoDisturbingType(2);
                    String noDisturb = jsonObject.getString("msgDisturb");
                    notificationModel.setNoDisturb(noDisturb);

                    sendNotification(notificationModel, jsonObject);
                }
                //刷新项目团队的红点
                rxBus.post(new RefreshProjTeamRedDotModel());

                //删除项目时清理本地数据
                String type = jsonObject.getString("type");
                // A second switch on type; an absent type throws NullPointerException, and only
                // delPorject does anything.
                switch (type) {
                    case "delPorject":
                        // The home event goes out before the ids are checked, so it is posted even
                        // when one of them is empty.
                        pi_id = jsonObject.getString("pi_id");
                        proj_id = jsonObject.getString("proj_id");
                        RefHomeMainFragmentEvent event2 = new RefHomeMainFragmentEvent();
                        event2.piId = pi_id;
                        event2.projId = proj_id;
                        EventBus.getDefault().post(event2);
                        if (!TextUtils.isEmpty(proj_id) && !TextUtils.isEmpty(pi_id)) {
                            List<ProjectInfo> infos = ProjectInfoHelper.queryProj(pi_id, proj_id);
                            if (!infos.isEmpty()) {
                                ProjectInfoHelper.deleteData(infos);
                            }
                            // Posted only when both ids are present, after the local project rows
                            // are removed.
                            HandoverProjectModel model1 = new HandoverProjectModel();
                            model1.piID = pi_id;
                            model1.projID = proj_id;
                            rxBus.post(model1);
                        }
                        break;
                    default:
                        break;
                }

                //向缓存数据库发送缓存数据
                pi_id = jsonObject.getString("pi_id");
                // Same dedupe rule as the system cache: one row per pi_id and msg_id.
                String msg_id2 = jsonObject.getString("msg_id");

                List<PorjectTeamCacheInfo> projectCacheInfos = ProjectTeamCacheInfoHelper.queryPorjectTeamCacheInfo(pi_id, msg_id2);
                if (projectCacheInfos == null || projectCacheInfos.isEmpty()) {
                    PorjectTeamCacheInfo info = new PorjectTeamCacheInfo();
                    info.setAccept_id(jsonObject.getString("accept_id"));
                    info.setContent(jsonObject.getString("content"));
                    info.setFile_name(jsonObject.getString("file_name"));
                    info.setIs_multi(jsonObject.getString("is_multi"));
                    info.setIs_pub(jsonObject.getString("is_pub"));
                    info.setMsg_id(msg_id2);
                    info.setMsg_pid(jsonObject.getString("msg_pid"));
                    info.setOpera_id(jsonObject.getString("opera_id"));
                    info.setPi_id(pi_id);
                    info.setProj_id(jsonObject.getString("proj_id"));
                    info.setScontent(jsonObject.getString("scontent"));
                    info.setSend_id(jsonObject.getString("send_id"));
                    info.setSend_time(jsonObject.getString("send_time"));
                    info.setStatus(jsonObject.getString("status"));
                    info.setType(jsonObject.getString("type"));
                    info.setRemark(jsonObject.getString("remark"));
                    // Stored once per pi_id and msg_id pair, whatever the message type.
                    ProjectTeamCacheInfoHelper.insertData(info);
                }
                break;
        }
    }

    /**
     * 删除本地对应团队及其项目的数据并刷新页面
     * @param jsonObject
     */
    private void deleteTeamAndProjects(JSONObject jsonObject) {
        // Falls back to opera_id when pi_id is empty, so the event and the deletes use the same
        // id.
        String pi_id = jsonObject.getString("pi_id");//项目所属的pi_id
        if (TextUtils.isEmpty(pi_id)) {
            pi_id = jsonObject.getString("opera_id");
        }

        RefHomeMainFragmentEvent event = new RefHomeMainFragmentEvent();
        event.piId = pi_id;
        EventBus.getDefault().post(event);

        // Project rows for the team are deleted only when a cached team row was found; with no
        // team row, cached projects stay.
        List<ExprojItemInfo> itemInfos = ExprojItemInfoHelper.queryExprojItemInfo(pi_id);
        if (itemInfos != null && !itemInfos.isEmpty()) {
            ExprojItemInfoHelper.deleteArrayData(itemInfos);
            List<ProjectInfo> infos = ProjectInfoHelper.queryList(pi_id);
            if (infos != null && !infos.isEmpty()) {
                ProjectInfoHelper.deleteData(infos);
            }
        }
        // The notice fragment refresh goes out whether or not anything was deleted.
        RefreshNoticeFragmentDateModel model = new RefreshNoticeFragmentDateModel();
        model.piId = pi_id;
        RxBus.getDefault().post(model);
    }

    /**
     * 从项目中删除
     * @param jsonObject
     */
    private void deleteProjMember(JSONObject jsonObject) {
        // The home event is posted even when ids are empty; the delete and notice refresh need
        // both ids.
        String pi_id = jsonObject.getString("pi_id");
        String proj_id = jsonObject.getString("proj_id");
        RefHomeMainFragmentEvent event = new RefHomeMainFragmentEvent();
        event.piId = pi_id;
        event.projId = proj_id;
        EventBus.getDefault().post(event);
        if (!TextUtils.isEmpty(proj_id) && !TextUtils.isEmpty(pi_id)) {
            List<ProjectInfo> infos = ProjectInfoHelper.queryProj(pi_id, proj_id);
            if (infos != null && !infos.isEmpty()) {
                ProjectInfoHelper.deleteData(infos);
            }
            RefreshNoticeFragmentDateModel model = new RefreshNoticeFragmentDateModel();
            model.piId = pi_id;
            model.projId = proj_id;

            RxBus.getDefault().post(model);
        }
    }

    /**
     * 刷新团队和项目信息
     * @param jsonObject
     */
    private void refreshPiInfoAndProjInfo(JSONObject jsonObject) {
        // Reads only ids and names from the message; nothing is written to the database here.
        String piId = jsonObject.getString("pi_id");
        String projId = jsonObject.getString("proj_id");

        RefreshPiInfoAndProjInfoModel model1 = new RefreshPiInfoAndProjInfoModel();
        model1.pi_id = piId;
        model1.proj_id = projId;
        // The send time of the message is used as the creation time, and the name comes from the
        // projName key.
        model1.create_time = jsonObject.getString("send_time");
        model1.proj_name = jsonObject.getString("projName");
        model1.type = jsonObject.getString("type");
        EventBus.getDefault().post(model1);

        RefreshMainDateModel model = new RefreshMainDateModel();
        model.piId = piId;
        model.projId = projId;
        // The main-data refresh goes to RxBus while the team and project refresh goes to EventBus,
        // so subscribers on both buses are reached.
        RxBus.getDefault().post(model);//刷新我的项目的界面信息
    }

    /**
     * 删除本地对应的项目数据并刷新页面
     * @param jsonObject
     */
    private void deleteProject(JSONObject jsonObject) {
        // Used for delPorject system messages; the project-team path performs its own similar
        // delete inline.
        String pi_id = jsonObject.getString("pi_id");
        String proj_id = jsonObject.getString("proj_id");

        RefHomeMainFragmentEvent event = new RefHomeMainFragmentEvent();
        event.piId = pi_id;
        event.projId = proj_id;
        EventBus.getDefault().post(event);

        // Same rule as deleteProjMember: the home event always goes out, and deletion needs both
        // ids.
        if (!TextUtils.isEmpty(proj_id) && !TextUtils.isEmpty(pi_id)) {
            List<ProjectInfo> infos = ProjectInfoHelper.queryProj(pi_id, proj_id);
            if (!infos.isEmpty()) {
                ProjectInfoHelper.deleteData(infos);
            }

            RefreshNoticeFragmentDateModel model = new RefreshNoticeFragmentDateModel();
            model.piId = pi_id;
            model.projId = proj_id;

            RxBus.getDefault().post(model);
        }
    }

    /**
     * Decides whether to post the model: noTipTag, then the per-type mute rule, then the
     * foreground check; any failed step returns without posting.
     */
    private void sendNotification(SendNotificationModel notificationModel, JSONObject jsonObject) {
        //noTipTag 消息免打扰的开关
        String noTipTag = notificationModel.getNoTipTag();
        // Any non-empty value blocks the notification, regardless of type or msgDisturb.
        if (!TextUtils.isEmpty(noTipTag)) {
            return;
        }
        //根据免打扰类型判断是否需要发送通知
        switch (notificationModel.getNoDisturbingType()) {
            // Types 0, 1 and 2 share one rule: return only when noDisturb is exactly "1"; null,
            // empty or any other value lets it through.
            case 0://聊天消息
                String noDisturb = notificationModel.getNoDisturb();
                if (!TextUtils.isEmpty(noDisturb)) {
                    if (TextUtils.equals("1", noDisturb)) {
                        return;
                    }
                }
                break;
            case 1://用户中心消息
                String noDisturb1 = notificationModel.getNoDisturb();
                if (!TextUtils.isEmpty(noDisturb1)) {
                    if (TextUtils.equals("1", noDisturb1)) {
                        return;
                    }
                }

                break;
            case 2://系统消息与项目团队消息
                String noDisturb2 = notificationModel.getNoDisturb();
                if (!TextUtils.isEmpty(noDisturb2)) {
                    if (TextUtils.equals("1", noDisturb2)) {
                        return;
                    }
                }
                break;
            // Type 3 treats noDisturb as a list of underscore-wrapped user ids. With "_12_34_",
            // user 34 matches "_34_" and returns, while user 5 breaks and continues. A null
            // noDisturb returns.
            case 3://聊天消息，按用户id判断免打扰
                String noDisturb3 = notificationModel.getNoDisturb();
                String userId = UserManager.getInstance().getUserId();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("_");
                stringBuffer.append(userId);
                stringBuffer.append("_");
                if (noDisturb3 != null) {
                    // StringBuffer is a CharSequence, so contains searches for the built "_id_"
                    // text.
                    if (!noDisturb3.contains(stringBuffer)) {
                        break;
                    }
                }
                return;

        }

        // Other type values skip the switch and reach this check; nothing is posted while the app
        // is in the foreground.
        boolean isForeground = AppIsReceptionUtils.isAppForeground(context);
        if (!isForeground) {//应用不在前台时发送通知
            String content = jsonObject.getString("content");
            if (!TextUtils.isEmpty(content)) {
                // Html.fromHtml turns the HTML content into styled text and toString keeps only
                // its plain characters; empty content leaves the model's content unset.
                Spanned spanned = Html.fromHtml(content);
                String s = spanned.toString();
                notificationModel.setContent(s);
            }


            String titleContent = jsonObject.getString("titlecontent");
            String pushContent = jsonObject.getString("pushcontent");
            String send_time = jsonObject.getString("send_time");

            // These three values are copied as they are, so absent keys become null on the model.
            notificationModel.setPush_content(pushContent);
            notificationModel.setTime(send_time);
            notificationModel.setTitle_content(titleContent);

            // The same model object the handler filled in is posted, with content, push text,
            // title and time added here.
            rxBus.post(notificationModel);
        }
    }


}
