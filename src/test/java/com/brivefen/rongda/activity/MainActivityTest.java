/*
 * Tests the home page against the test backend. loginAndHome logs a test account in through the
 * login screen and opens the started MainActivity, taking a non-empty full cache key as the sign
 * that the home load finished. rows(), row() and tap() read and click the home ListView through
 * its HomeListAdapter.Row items. files(), preview() and listed() go from a project row to its
 * document list, then to a file preview, then to its version or operation dialog. menu() and
 * applyToJoin() are static so other test classes can drive the top-right popup.
 */
package com.brivefen.rongda.activity;

import static com.brivefen.rongda.TestBackend.await;
import static com.brivefen.rongda.TestBackend.loggedInAs;
import static com.brivefen.rongda.TestBackend.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.Screens;
import com.brivefen.rongda.TestBackend;
import com.brivefen.rongda.activity.web.WebLookFileActivity;
import com.brivefen.rongda.adapter.HomeListAdapter;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.RoleInfoHelper;
import com.brivefen.rongda.db.help.StaffInfoHelper;
import com.brivefen.rongda.db.help.UserInfoHelper;
import com.brivefen.rongda.domain.projectMsg.FileBean;
import com.brivefen.rongda.event.RefreshMainDateModel;
import com.brivefen.rongda.event.SendNotificationModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.push.PushMessageTest;
import com.brivefen.rongda.user.UserManager;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home page: its data load, its list and where each row, menu item and notification leads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer backend;
    private Application app;
    /**
     * Set by loginAndHome or directly by a test; every list helper reads the home page through it.
     */
    private ActivityController<MainActivity> main;
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // An empty key makes the next home load a full one, and the helpers wait for the key to be
        // set again.
        UserManager.getInstance().saveFullCacheKey("");
    }

    /** The home page of a user logged in through the login screen, once its list shows the user's projects. */
    private MainActivity loginAndHome(String account) throws Exception {
        LoginActivity login = screens.open(LoginActivity.class, null).get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // await returns the started intent once the login answer has arrived.
        Intent home = await(() -> shadowOf(app).getNextStartedActivity());
        // Opened with the exact intent that login started, so its extras reach MainActivity.
        main = screens.open(MainActivity.class, home);
        await(() -> !UserManager.getInstance().getFullCacheKey().isEmpty());
        return main.get();
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        ListView list = main.get().findViewById(R.id.lv_home);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            HomeListAdapter.Row row = (HomeListAdapter.Row) list.getAdapter().getItem(i);
            // Each row renders as its title plus the unread count in brackets when that count is
            // above zero; a title with count 2 gives title(2).
            rows.add(row.title + (row.count > 0 ? "(" + row.count + ")" : ""));
        }
        return rows;
    }

    private HomeListAdapter.Row row(String title) {
        ListView list = main.get().findViewById(R.id.lv_home);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((HomeListAdapter.Row) list.getAdapter().getItem(i)).title.equals(title)) {
                return (HomeListAdapter.Row) list.getAdapter().getItem(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + rows());
    }

    /** The notification that shows text, once it is shown. */
    private Notification notification(String text) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Matches on the notification's EXTRA_TEXT. String.valueOf turns a missing text into the
        // string null, which never equals a real message text.
        return await(() -> shadowOf(manager).getAllNotifications().stream()
                .filter(shown -> text.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)))).findFirst().orElse(null));
    }

    /** Taps the row whose title starts with text and returns the screen it starts. */
    private Intent tap(String title) {
        ListView list = main.get().findViewById(R.id.lv_home);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches by prefix on the rendered label, so a title with a count suffix still
            // matches; the first match wins.
            if (rows().get(i).startsWith(title)) {
                // performItemClick calls the list's item click listener with this position, so no
                // row view is needed.
                list.performItemClick(null, i, i);
                // The row's click is expected to start an activity; a null here means it started
                // none.
                return shadowOf(app).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + title + " in " + rows());
    }

    /** Taps the top-right menu's item at position. */
    static void menu(MainActivity main, int position) {
        // Opens the popup whose content view is the RecyclerView of menu items.
        main.findViewById(R.id.iv_menu).performClick();
        RecyclerView items = (RecyclerView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        // Measured and laid out by hand because the popup is never drawn here; without this,
        // getChildAt would find no item views to click.
        items.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        items.layout(0, 0, 600, 400);
        items.getChildAt(position).performClick();
    }

    /** 加入项目: types the project number into the menu's dialog and confirms. */
    static void applyToJoin(MainActivity main, String projNumber) {
        // Item 0 of the menu is the join-by-number entry, which shows an AlertDialog with a
        // project number field.
        menu(main, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_proj_number)).setText(projNumber);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so that the request, or the empty-field toast, is handled before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginLoadsTheUsersDataAndListsItsGroupsAndProjects() throws Exception {
        // Emptied first, so the later staff check proves the staff data came from this load.
        StaffInfoHelper.deleteAllData();
        // The second group loses its info, which the list shows as a row without content.
        backend.data().getJSONArray("groups").getJSONObject(1).put("pi_info", "");
        loginAndHome("zhangsan");
        // The system row comes first, then the groups, then the projects, each with its unread
        // count when it has one.
        assertEquals("[系统消息(1), 融达一组(2), 融达二组, 办公楼(2), 仓库]", rows().toString());
        assertEquals("办公楼项目组", row("融达一组").content);
        assertNull(row("融达二组").content); // a group without info
        assertEquals("李四", UserInfoHelper.query("2").get(0).getName());
        assertEquals("张三", UserInfoHelper.query("1").get(0).getName());
        assertEquals("1", RoleInfoHelper.queryPermType("100", "101"));
        // The staff answer arrives after the cache answer, so this must be polled rather than
        // checked at once.
        await(() -> StaffInfoHelper.queryUserIsService("3")); // the staff answer follows the cache answer
        String key = UserManager.getInstance().getFullCacheKey();
        assertTrue(!key.isEmpty());

        // a reload with the same data keeps the key; a change on the server is loaded again
        JSONObject group = backend.data().getJSONArray("groups").getJSONObject(0);
        // Renaming a group changes the server's data, so the reload must fetch everything again
        // and produce a new cache key.
        group.put("pi_name", "融达一组(新)");
        RxBus.getDefault().post(new RefreshMainDateModel());
        await(() -> rows().contains("融达一组(新)(2)"));
        assertTrue(!key.equals(UserManager.getInstance().getFullCacheKey()));
        // Still five rows: the reload replaced the group's row rather than adding one.
        assertEquals(5, rows().size());
    }

    @Test
    public void eachRowAndTheProjectScreensLeadOn() throws Exception {
        loginAndHome("zhangsan");
        // Each tap returns the intent it started; the extras carry the ids and names the next
        // screen needs.
        assertEquals(NewsActivity.class.getName(), tap("系统消息").getComponent().getClassName());
        Intent notices = tap("融达一组");
        assertEquals(ProjectTeamNoticeActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("100", notices.getStringExtra("pi_id"));
        assertEquals("融达一组", notices.getStringExtra("pi_name"));
        Intent chat = tap("办公楼");
        assertEquals(GroupChatDocumentActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("EnterGroupChat|100|101|办公楼", chat.getStringExtra("type") + "|" + chat.getStringExtra("pi_id")
                + "|" + chat.getStringExtra("proj_id") + "|" + chat.getStringExtra("proj_name"));

        GroupChatDocumentActivity project = screens.open(GroupChatDocumentActivity.class, chat).get();
        // The project screen's first menu item opens the project info screen.
        shadowOf(project).clickMenuItem(0);
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(ProjectInfoActivity.class.getName(), info.getComponent().getClassName());
        ProjectInfoActivity infoScreen = screens.open(ProjectInfoActivity.class, info).get();
        // The invite button passes on the same project ids and name to the invitation screen.
        infoScreen.findViewById(R.id.btn_invite_members).performClick();
        Intent invite = shadowOf(app).getNextStartedActivity();
        assertEquals(InvitationMembersActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("100|101|办公楼", invite.getStringExtra("pi_id") + "|" + invite.getStringExtra("proj_id") + "|" + invite.getStringExtra("proj_name"));
    }

    @Test
    public void aFilesPreviewListsItsVersionsAndOperationsWithTheUsersNames() throws Exception {
        loginAndHome("lisi");
        // The project's document list, returned only once it shows 3 files.
        ListView files = files("办公楼", 3);
        WebLookFileActivity doc = preview(files, "施工方案.doc");
        // Versions are listed newest first, each with the name of the user who made it.
        assertEquals("[\"李四\"生成[ V2 ], \"张三\"生成[ V1 ]]", listed(doc, 0).toString());
        assertEquals("[\"李四\"锁定了文件, \"李四\"上传了新版本V2, \"张三\"创建了文件]", listed(doc, 1).toString());
        // A file with no history: its first menu item only shows a toast that there are no
        // versions.
        shadowOf(preview(files, "现场照片.jpg")).clickMenuItem(0);
        await(() -> "暂无历史版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVersionOrOperationOfAnUncachedUserShowsNoOtherRowsName() throws Exception {
        loginAndHome("zhangsan");
        WebLookFileActivity doc = preview(files("仓库", 1), "仓库图纸.pdf");
        // A version by a user who is not cached locally shows no name, rather than the name left
        // in the recycled row view by the previous row.
        assertEquals("[\"张三\"生成[ V2 ], 生成[ V1 ]]", listed(doc, 0).toString());
        assertEquals("[\"张三\"上传了新版本V2, 创建了文件]", listed(doc, 1).toString());
    }

    /** Taps the project's row and returns its document list once it shows count files. */
    private ListView files(String project, int count) throws Exception {
        ListView files = screens.open(GroupChatDocumentActivity.class, tap(project)).get().documentFragment.getView().findViewById(R.id.lv_document_fragment);
        // The list fills asynchronously from the backend, so its count is polled.
        await(() -> files.getAdapter().getCount() == count);
        return files;
    }

    /** Taps the file's row in the document list and opens the preview it starts. */
    private WebLookFileActivity preview(ListView files, String name) {
        int i = 0;
        // Walks forward until the name matches, so the name must be in the list.
        while (!name.equals(((FileBean) files.getAdapter().getItem(i)).getName())) {
            i++;
        }
        // The click listener sits on the row's rl_item view, so the row view is built and that
        // view is clicked directly.
        files.getAdapter().getView(i, null, files).findViewById(R.id.rl_item).performClick();
        return screens.open(WebLookFileActivity.class, shadowOf(app).getNextStartedActivity()).get();
    }

    /**
     * Taps the screen's menu item and returns the first line of each row of the dialog it opens, each row bound into
     * the previous row's view as a scrolling list recycles it.
     */
    private static List<String> listed(Activity screen, int item) throws Exception {
        // Remembered so the await below waits for a new dialog, not an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(screen).clickMenuItem(item);
        ListView list = await(() -> ShadowDialog.getLatestDialog() != before ? ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() : null);
        List<String> rows = new ArrayList<>();
        View row = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing the previous row back as convertView imitates recycling, so stale text from
            // one row would show in the next.
            row = list.getAdapter().getView(i, row, list);
            rows.add(((TextView) row.findViewById(R.id.tv_file_version)).getText().toString());
        }
        return rows;
    }

    @Test
    public void createAddsAProjectInAGroupTheUserManages() throws Exception {
        loginAndHome("zhangsan");
        // Menu item 1 opens the create-project screen.
        menu(main.get(), 1);
        Intent create = shadowOf(app).getNextStartedActivity();
        CreateProjectActivity screen = screens.open(CreateProjectActivity.class, create).get();
        // The group is preselected as the one this user manages.
        assertEquals("项目组：融达一组", ((TextView) screen.findViewById(R.id.tv_proj_group)).getText().toString());
        screen.findViewById(R.id.btn_create_project).performClick();
        // Without a name, the screen refuses the tap with a toast.
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_proj_name)).setText("食堂");
        RecyclerView types = screen.findViewById(R.id.rv_proj_type);
        // Selects the second project type, which the backend stores as project_type 2.
        types.getChildAt(1).performClick();
        Thread.sleep(310); // BaseActivity takes one tap per 300 ms
        screen.findViewById(R.id.btn_create_project).performClick();
        // The screen finishes once the backend confirms the project.
        await(screen::isFinishing);
        await(() -> rows().contains("食堂"));
        // The new project is the third entry in the backend's projects.
        JSONObject project = (JSONObject) backend.data().getJSONArray("projects").get(2);
        assertEquals("100|食堂|2|1", project.getString("pi_id") + "|" + project.getString("proj_name") + "|"
                + project.getString("project_type") + "|" + project.getString("user_id"));
        // The project is also stored in the local database under its group id and the id the
        // backend gave it.
        assertEquals("食堂", ProjectInfoHelper.queryProj("100", project.getString("proj_id")).get(0).getProj_name());
    }

    @Test
    public void joinByNumberNeedsANumber() throws Exception {
        loginAndHome("wangwu");
        // An empty number is refused locally with a toast.
        applyToJoin(main.get(), "");
        assertEquals("请输入项目编号", ShadowToast.getTextOfLatestToast());
        // An unknown number goes to the backend, which answers that the project does not exist.
        applyToJoin(main.get(), "P999");
        await(() -> "项目不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNotificationOpensTheScreenOfItsMessage() throws Exception {
        loggedInAs("1", "tok-zhangsan");
        // Not started through login, so no home load is awaited; only the notification handling is
        // exercised.
        main = screens.open(MainActivity.class, null);
        // Each case gives the module, whether to go to the system message page, and the screen the
        // notification must open. Module 2 opens the project chat, module 1 opens the group
        // notices, and module 1 with the flag opens the message centre.
        String[][] cases = {{"2", "false", GroupChatDocumentActivity.class.getName()}, {"1", "false", ProjectTeamNoticeActivity.class.getName()},
                {"1", "true", NewsActivity.class.getName()}};
        for (String[] c : cases) {
            SendNotificationModel model = new SendNotificationModel();
            model.setMqModule(c[0]);
            model.setGoToSystemMsgPage(Boolean.parseBoolean(c[1]));
            model.setPi_id("100");
            model.setProj_id("101");
            model.setTitle_content("融达一组");
            // Putting the screen's class name in the text makes each case's notification unique,
            // so notification() finds the one for this case.
            String text = "李四上传了现场照片.jpg " + c[2];
            model.setContent(text);
            RxBus.getDefault().post(model);
            Notification n = notification(text);
            assertEquals("融达一组", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // The content intent is a PendingIntent; its saved intent names the screen that a tap
            // opens.
            assertEquals(c[2], shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void anotherMembersChatMessageReachesTheCoveredHomeRowAndNotifiesWithItsProject() throws Exception {
        loginAndHome("zhangsan");
        // Marks the app as not in front, so the message is shown as a notification.
        PushMessageTest.appInFront(false);
        screens.open(NewsActivity.class, tap("系统消息"));
        // Paused and stopped as if covered by the message centre.
        main.pause().stop(); // under the message centre
        // Another user sends a chat message to the project through the backend's entrance
        // endpoint.
        post("tok-lisi", "rd_dms_name", "MsgInfoModel", "rd_dms_method", "sendChatMsg", "pi_id", "100", "proj_id", "101", "content", "图纸已更新");
        Notification n = notification("图纸已更新");
        assertEquals("办公楼", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("办公楼", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("proj_name"));
        // Brought back to the front, where the home row shows the new message and its count rises
        // to 3.
        main.restart().resume();
        await(() -> "图纸已更新".equals(row("办公楼").content));
        assertEquals(3, row("办公楼").count);
    }

    @Test
    public void aProjectsChatMessagesCountAsReadOnceTheUserHasBeenInItsChat() throws Exception {
        loginAndHome("zhangsan");
        post("tok-lisi", "rd_dms_name", "MsgInfoModel", "rd_dms_method", "sendChatMsg", "pi_id", "100", "proj_id", "101", "content", "图纸已更新");
        // The message raises the project's row count to 3.
        await(() -> row("办公楼").count == 3);
        ActivityController<GroupChatDocumentActivity> chat = screens.open(GroupChatDocumentActivity.class, tap("办公楼"));
        // Sent while the project's chat screen is open.
        post("tok-lisi", "rd_dms_name", "MsgInfoModel", "rd_dms_method", "sendChatMsg", "pi_id", "100", "proj_id", "101", "content", "明天验收");
        await(() -> "明天验收".equals(row("办公楼").content));
        // Leaving the chat marks its chat messages read, so the row count falls back to 2.
        screens.close(chat);
        assertEquals(2, row("办公楼").count); // the group's notices alone
    }
}
