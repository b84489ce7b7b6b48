/*
 * Feeds JSON text messages into the chat manager's deliver method after MainActivity has started
 * as account 3, then checks the rows the receiving code leaves in the greenDAO cache and the
 * events it posts. setUp waits for the home load to write staff rows, then empties every DAO, so
 * each test starts with only the rows it inserts through row(). It also subscribes onEvent to both
 * RxBus and EventBus, so the events list gathers posts from either bus in arrival order. The
 * helpers seen and last filter that list by type. appInFront sets the process importance that
 * decides whether a push raises a notification. tearDown drops both subscriptions before
 * destroying the activity.
 */
package com.brivefen.rongda.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivefen.rongda.R;
import com.brivefen.rongda.TestBackend;
import com.brivefen.rongda.activity.MainActivity;
import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.FileListInfo;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.StaffInfo;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;
import com.brivefen.rongda.db.help.ChatFileMsgInfoHelper;
import com.brivefen.rongda.db.help.ChatMsgInfoHelper;
import com.brivefen.rongda.db.help.ExprojItemInfoHelper;
import com.brivefen.rongda.db.help.FileListInfoHelper;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.StaffInfoHelper;
import com.brivefen.rongda.db.help.ProjectTeamCacheInfoHelper;
import com.brivefen.rongda.db.help.RedDotInfoHelper;
import com.brivefen.rongda.db.help.RoleInfoHelper;
import com.brivefen.rongda.db.help.SystemCacheInfoHelper;
import com.brivefen.rongda.event.*;
import com.brivefen.rongda.event.rx.RxBus;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Pushes delivered through the Easemob stand-in to the listener MainActivity registers: the cache and the events. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * A copy-on-write list tolerates adds from any thread while a test streams over it.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private ActivityController<MainActivity> main;
    private Disposable rx;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // Logs in as account 3, the same account push() addresses every message to.
        main = TestBackend.startedAs("3", "tok-wangwu");
        TestBackend.await(() -> !StaffInfoHelper.queryAll().isEmpty()); // the staff answer follows the home load
        // The wipe runs only after the staff rows appear, so writes from the home load cannot
        // arrive afterwards and refill a table.
        for (AbstractDao<?, ?> dao : GreenDaoManager.getInstance().getSession().getAllDaos()) {
            dao.deleteAll();
        }
        // Subscribing RxBus with Object.class receives every post. The same method is also an
        // EventBus subscriber, so an event posted on both buses is recorded twice.
        rx = RxBus.getDefault().toFlowable(Object.class).subscribe(this::onEvent);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Both subscriptions are released, so this instance's list stops receiving events once the
        // test ends.
        EventBus.getDefault().unregister(this);
        rx.dispose();
        main.pause().stop().destroy();
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    private void push(String... messages) {
        // Each string becomes the body of a text message to account 3, and all of them are handed
        // over in a single deliver call.
        List<EMMessage> list = new ArrayList<>();
        for (String m : messages) {
            list.add(EMMessage.createTxtSendMessage(m, "3"));
        }
        EMClient.getInstance().chatManager().deliver(list);
    }

    private <T> List<T> seen(Class<T> type) {
        // isInstance and cast keep subclasses of the requested type as well.
        return events.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    private <T> T last(Class<T> type) {
        List<T> all = seen(type);
        // Throws IndexOutOfBoundsException when no event of that type was seen, which fails the
        // test.
        return all.get(all.size() - 1);
    }

    /** Whether Android counts the app as in front, where pushes raise no notification. */
    public static void appInFront(boolean front) {
        // The list holds a single process, this app's package under pid 1; FOREGROUND counts as in
        // front and CACHED as in the background.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        app.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(app));
    }

    private static <T> T row(Class<T> type, String json) {
        // fastjson builds the entity from the JSON, and the session inserts it into the DAO for
        // that class.
        T row = JSON.parseObject(json, type);
        GreenDaoManager.getInstance().getSession().insert(row);
        return row;
    }

    @Test
    public void systemMessagesCountCacheAndActOnTheirType() {
        appInFront(false);
        row(ExprojItemInfo.class, "{pi_id:'100'}");
        row(ExprojItemInfo.class, "{pi_id:'200'}");
        row(ProjectInfo.class, "{pi_id:'100',proj_id:'101'}");
        row(ProjectInfo.class, "{pi_id:'100',proj_id:'102'}");
        row(ProjectInfo.class, "{pi_id:'200',proj_id:'201'}");
        String delProject = "{mq_module:'1',system_msg_type:'1',msg_id:'1',pi_id:'100',proj_id:'101',type:'delPorject'}";
        // The delete-project message is pushed twice with the same msg_id.
        push(delProject, delProject,
                "{mq_module:'1',system_msg_type:'1',msg_id:'2',pi_id:'100',proj_id:'102',type:'delPorjMember'}",
                "{mq_module:'1',system_msg_type:'1',msg_id:'3',pi_id:'200',type:'deletePiMember'}",
                "{mq_module:'1',system_msg_type:'1',msg_id:'4',pi_id:'',opera_id:'300',type:'notice'}",
                "{mq_module:'1',system_msg_type:'1',msg_id:'5',pi_id:'100',type:'reload'}");

        // Six pushes bring the system red-dot count to 6, duplicate included, while the cache
        // holds only 5 rows, one per distinct msg_id.
        assertEquals("6", RedDotInfoHelper.queryPi_Id("system").get(0).getCom_count());
        assertEquals(5, SystemCacheInfoHelper.queryAll().size());
        assertEquals(6, seen(RefreshHomeListSystemDataModel.class).size());
        assertEquals(6, seen(RefreshSystemRedDotModel.class).size());
        assertEquals(6, seen(SendNotificationModel.class).size());
        // The two project messages remove projects 101 and 102, and deletePiMember clears every
        // project and the group row of 200, while group 100's row stays.
        assertTrue(ProjectInfoHelper.queryProj("100", "101").isEmpty());
        assertTrue(ProjectInfoHelper.queryProj("100", "102").isEmpty());
        assertTrue(ProjectInfoHelper.queryList("200").isEmpty());
        assertTrue(ExprojItemInfoHelper.queryExprojItemInfo("200").isEmpty());
        assertEquals(1, ExprojItemInfoHelper.queryExprojItemInfo("100").size());
        // The notice's pi_id is empty, and 300 appears here as its opera_id; the reload message
        // adds no home-refresh event.
        assertEquals("[100, 100, 100, 200, 300]", seen(RefHomeMainFragmentEvent.class).stream().map(e -> e.piId).collect(Collectors.toList()).toString());
        assertEquals("[100, 100, 100, 200]", seen(RefreshNoticeFragmentDateModel.class).stream().map(e -> e.piId).collect(Collectors.toList()).toString());
        assertEquals(3, seen(RefreshPiInfoAndProjInfoModel.class).size());
        assertEquals("100", last(RefreshMainDateModel.class).piId);
    }

    @Test
    public void anInvitationRaisesTheDialogOnlyForAServiceAccount() {
        appInFront(false);
        // %s is filled with the msg_id, so each invitation is a distinct message.
        String invite = "{mq_module:'1',system_msg_type:'1',msg_id:'%s',pi_id:'100',proj_id:'101',send_id:'1',accept_id:'3',type:'inv_jion',content:'张三邀请你加入办公楼项目'}";
        push(String.format(invite, "401"));
        // No StaffInfo row exists for account 3 yet, so the first invitation raises no dialog
        // event.
        assertTrue(seen(InvitationDialogShowModel.class).isEmpty());
        row(StaffInfo.class, "{acct_id:'3'}");
        push(String.format(invite, "402"));
        assertEquals("402", last(InvitationDialogShowModel.class).msgId);
        // Idling runs the posted work that shows the dialog before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_text);
        assertEquals("张三邀请你加入办公楼项目", text.getText().toString());
        // Both invitations notify, including the one that raised no dialog.
        assertEquals(2, seen(SendNotificationModel.class).size());
    }

    @Test
    public void projectTeamMessagesCountPerProjectAndHandOverADeletedProject() {
        appInFront(false);
        row(ProjectInfo.class, "{pi_id:'100',proj_id:'101'}");
        push("{mq_module:'1',system_msg_type:'2',msg_id:'7',pi_id:'100',proj_id:'101',type:'comment'}",
                "{mq_module:'1',system_msg_type:'2',msg_id:'8',pi_id:'100',proj_id:'101',type:'delPorject'}");
        // Both team messages land in one red-dot row for project 101 with count 2, and each also
        // gets its own cache row.
        assertEquals("2", RedDotInfoHelper.queryPi_IdAndProjId("100", "101").get(0).getCount());
        assertEquals(2, ProjectTeamCacheInfoHelper.queryPorjectTeamCacheInfoList("100").size());
        assertEquals("100", last(RefreshProjTeamNoticeListModel.class).pi_id);
        // A team delPorject both posts a handover for the project and deletes its cached row.
        assertEquals("101", last(HandoverProjectModel.class).projID);
        assertTrue(ProjectInfoHelper.queryProj("100", "101").isEmpty());
        assertEquals(2, seen(SendNotificationModel.class).size());
    }

    @Test
    public void aGroupLevelRedDotCountsUpInOneRow() {
        appInFront(false);
        // proj_id is empty, so both messages are group-level.
        push("{mq_module:'1',system_msg_type:'2',msg_id:'7',pi_id:'100',proj_id:'',type:'comment'}",
                "{mq_module:'1',system_msg_type:'2',msg_id:'8',pi_id:'100',proj_id:'',type:'comment'}");
        assertEquals(1, RedDotInfoHelper.queryPi_Id("100").size());
        // Group-level counts are stored under proj_id "null" and are found by querying with that
        // string; one row holds both counts.
        assertEquals("2", RedDotInfoHelper.queryPi_IdAndProjId("100", "null").get(0).getCount());
        assertTrue(seen(SendNotificationModel.class).isEmpty());
    }

    @Test
    public void chatMessagesReachTheOpenChatAndTheCacheAndNotifyUnlessOwn() {
        appInFront(false);
        String chat = "{mq_module:'2',pi_id:'100',proj_id:'101',msg_id:'9001',send_id:'4',sendname:'赵六',content:'你好',type:'chat'}";
        // The second message reuses msg_id 9001 and adds file_name, so it replaces the cached text
        // and adds a file row. The third comes from send_id 3, the logged-in account.
        push(chat, "{mq_module:'2',pi_id:'100',proj_id:'101',msg_id:'9001',send_id:'4',content:'文件',file_name:'a.pdf',opera_id:'55'}",
                "{mq_module:'2',pi_id:'100',proj_id:'101',msg_id:'9002',send_id:'3',content:'好的'}");
        // The first message's raw JSON is passed along unchanged in mq_string.
        assertEquals(chat, seen(MQModuleTwoModel.class).get(0).mq_string);
        assertEquals("赵六", seen(RefreshHomeListItemData.class).get(0).send_name);
        assertEquals(3, seen(RefreshHomeListItemData.class).size());
        assertEquals("文件", ChatMsgInfoHelper.queryChatMsgCacheInfo("100", 9001L).get(0).getContent());
        // Two chat rows remain, 9001 and 9002, because the duplicate id updated its row instead of
        // adding one.
        assertEquals(2, ChatMsgInfoHelper.queryAll().size());
        assertEquals("a.pdf", ChatFileMsgInfoHelper.queryAll().get(0).getFile_name());
        assertEquals(1, ChatFileMsgInfoHelper.queryAll().size());
        // All three messages refresh the home list, but only two notify: the one sent by account 3
        // itself raises none.
        assertEquals(2, seen(SendNotificationModel.class).size());
    }

    @Test
    public void permissionMessagesStoreTheRoleAndDocumentMessagesRefreshTheList() {
        String role = "{mq_module:'3',perm_msg_type:'%s',role_id:'7',pi_id:'100',proj_id:'',role_name:'管理员',perm_type:'%s'}";
        // Three role messages for role 7 in group 100 with an empty proj_id, then a login message.
        push(String.format(role, "4", "1"), String.format(role, "5", "2"), String.format(role, "1", "3"),
                "{mq_module:'6',login_msg_type:'1'}");
        assertEquals(1, RoleInfoHelper.query("100", "null").size());
        // A single role row results, stored under proj_id "null", and its perm type is 2, the
        // value from the second message.
        assertEquals("2", RoleInfoHelper.queryPermType("100", "null"));
        // None of these four messages posted anything on either bus.
        assertTrue(events.isEmpty());
        push("{mq_module:'4',file_msg_type:'9',pi_id:'100',proj_id:'101',parent_id:'5',file_id:'6'}");
        RefreshFileListModel file = last(RefreshFileListModel.class);
        // Every id from the message is copied into the event, and file_msg_type becomes
        // fileMsgType.
        assertEquals("100 101 5 6 9", String.join(" ", file.pi_id, file.proj_id, file.parent_id, file.file_id, file.fileMsgType));
        assertEquals(1, events.size());
    }

    @Test
    public void otherMessagesRenameDeletePayAndAddGroupsAndProjects() {
        row(ExprojItemInfo.class, "{pi_id:'100',pi_name:'一组',pay_flag:'1'}");
        row(ProjectInfo.class, "{pi_id:'100',proj_id:'101',proj_name:'办公楼',user_id:'1'}");
        row(ProjectInfo.class, "{pi_id:'100',proj_id:'102'}");
        push("{mq_module:'5',other_msg_type:'1',pi_id:'100',pi_name:'二组'}",
                "{mq_module:'5',other_msg_type:'2',pi_id:'100',proj_id:'101',proj_name:'新楼'}",
                "{mq_module:'5',other_msg_type:'13',pi_id:'100',proj_id:'101',accept_id:'4'}",
                "{mq_module:'5',other_msg_type:'5',pi_id:'100',proj_id:'102'}",
                "{mq_module:'5',other_msg_type:'7',pi_id:'100'}",
                "{mq_module:'5',other_msg_type:'10'}",
                "{mq_module:'5',other_msg_type:'14',datas:{type:'add',piInfo:{pi_id:'300',pi_name:'三组'},"
                        + "projInfo:{pi_id:'300',proj_id:'301',proj_name:'仓库'}}}");
        ExprojItemInfo group = ExprojItemInfoHelper.queryExprojItemInfo("100").get(0);
        // The group took the new name from type 1, and its pay_flag moved from 1 to 2.
        assertEquals("二组 2", group.getPi_name() + " " + group.getPay_flag());
        ProjectInfo project = ProjectInfoHelper.queryProj("100", "101").get(0);
        // Type 2 renamed project 101, and type 13 set its user_id to that message's accept_id, 4.
        assertEquals("新楼 4", project.getProj_name() + " " + project.getUser_id());
        assertTrue(ProjectInfoHelper.queryProj("100", "102").isEmpty());
        // The type 14 "add" message inserts both the new group and its project into the cache.
        assertEquals("三组", ExprojItemInfoHelper.queryExprojItemInfo("300").get(0).getPi_name());
        assertEquals("仓库", ProjectInfoHelper.queryProj("300", "301").get(0).getProj_name());
        assertEquals("100", last(RefreshProjItemInfoModel.class).pi_id);
        assertEquals("新楼", seen(RefreshProjInfoModel.class).get(0).proj_name);
        assertEquals(4, seen(RefreshProjInfoModel.class).size()); // 2 on both buses, 13, 14
        assertEquals("102", last(RefreshProjectModel.class).proj_id);
        assertEquals("100", last(RefreshPayIconModel.class).pi_id);
        assertEquals(1, seen(RefreshUserModel.class).size());
        assertEquals("add", last(RefreshPiInfoAndProjInfoModel.class).type);
    }

    @Test
    public void userCentreMessagesNotifyAndRenameOrDeleteCachedFiles() {
        appInFront(false);
        row(FileListInfo.class, "{pi_id:'100',proj_id:'101',parent_id:'5',file_id:'6',name:'a.pdf'}");
        String rename = "{mq_module:'7',user_center_msg_type:'3',pi_id:'100',proj_id:'101',parent_id:'5',file_id:'%s',name:'%s'}";
        // Type 1 notifies. Type 3 renames cached file 6 to b.pdf, and for file 7, which has no
        // cached row, it stores a new row named c.pdf.
        push("{mq_module:'7',user_center_msg_type:'1',user_center_datas:{pi_id:'100',proj_id:'101',file_id:'6',name:'a.pdf'}}",
                String.format(rename, "6", "b.pdf"), String.format(rename, "7", "c.pdf"));
        assertEquals("b.pdf", FileListInfoHelper.queryFileListInfoList("100", "101", "5", "6").get(0).getName());
        assertEquals("c.pdf", FileListInfoHelper.queryFileListInfoList("100", "101", "5", "7").get(0).getName());
        // All three user-centre messages in the first batch notify.
        assertEquals(3, seen(SendNotificationModel.class).size());
        push("{mq_module:'7',user_center_msg_type:'9',pi_id:'100',proj_id:'101',parent_id:'5',file_id:'6'}");
        // Type 9 deletes file 6, leaving only the row for file 7.
        assertEquals(1, FileListInfoHelper.queryAll().size());
    }

    @Test
    public void theNotificationGate() {
        String notice = "{mq_module:'1',system_msg_type:'1',msg_id:'%s',pi_id:'100',type:'comNotice',titlecontent:'系统消息',"
                + "content:'<b>明天停电</b>'%s}";
        // A push that arrives while the app is in front raises no notification.
        appInFront(true);
        push(String.format(notice, "1", ""));
        appInFront(false);
        // In the background, noTipTag '1' or msgDisturb '1' still suppresses the notification.
        push(String.format(notice, "2", ",noTipTag:'1'"), String.format(notice, "3", ",msgDisturb:'1'"));
        assertTrue(seen(SendNotificationModel.class).isEmpty());

        // msgDisturb '0' lets the notification through.
        push(String.format(notice, "4", ",msgDisturb:'0'"));
        // The notification text is the content with its HTML tags stripped.
        assertEquals("明天停电", last(SendNotificationModel.class).getContent());
    }
}
