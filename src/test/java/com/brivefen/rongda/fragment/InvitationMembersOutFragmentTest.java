/*
 * Drives InvitationMembersActivity under Robolectric against a backend started fresh for each
 * test. The tests cover member search, in-app invitations, email and SMS invitations for unknown
 * people, the contacts-permission flow, sharing through two chat clients, and closing on a
 * broadcast event. setUp logs in user 1, caches one project row and opens the activity with extras
 * that match that row. Each test clicks views, then reads the outcome from toasts, the latest
 * dialog, started intents, or the newest entry the backend recorded in a named table. Results that
 * arrive asynchronously are read through TestBackend.await with a supplier that yields null or
 * false until they are ready.
 */
package com.brivefen.rongda.fragment;

import static com.brivefen.rongda.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.TestBackend;
import com.brivefen.rongda.activity.InvitationMembersActivity;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.domain.login.LoginBean;
import com.brivefen.rongda.event.CloseAllActivityModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.william.activity.ContactActivity;

import backend.BackendServer;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvitationMembersOutFragmentTest {
    /**
     * Kept so that last() can read the tables the backend filled while handling the activity's
     * requests.
     */
    private BackendServer backend;
    private Application app;
    /**
     * Held so close() can walk the activity through pause, stop and destroy after every test.
     */
    private ActivityController<InvitationMembersActivity> controller;
    private InvitationMembersActivity activity;

    @Before
    public void setUp() throws Exception {
        // Started before login and before the activity, so the activity's first requests already
        // reach it.
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // The display name saved here is the sender name the later tests expect inside invitation
        // texts and the share URL's name parameter.
        UserManager.getInstance().saveLoginUserInfo(JSON.parseObject("{userid:'1',rd_dms_token:'tok-zhangsan',"
                + "yxz_global_constant:{},userinfo:{user_id:'1',name:'张三'}}", LoginBean.class), "zhangsan", "");
        ProjectInfoHelper.deleteData(ProjectInfoHelper.queryProj("100", "101")); // other tests may cache it otherwise
        ProjectInfo info = new ProjectInfo();
        info.setPi_id("100");
        info.setProj_id("101");
        info.setProj_number("P101");
        info.setProj_name("办公楼");
        ProjectInfoHelper.insertData(info);
        // These extras name the same project as the cached row, so the screen holds the project
        // name even if the row is deleted later.
        Intent intent = new Intent(app, InvitationMembersActivity.class)
                .putExtra("pi_id", "100").putExtra("proj_id", "101").putExtra("proj_name", "办公楼");
        // setup() carries the activity through create, start and resume, so its views can be found
        // and clicked right away.
        controller = Robolectric.buildActivity(InvitationMembersActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy(); // its RxBus subscription ends with it
    }

    /**
     * setText replaces the field's whole content, so each call searches only the new text.
     */
    private void search(String text) {
        ((EditText) activity.findViewById(R.id.cet_find_project_id_number)).setText(text);
        activity.findViewById(R.id.ib_find_project_search).performClick();
    }

    private TextView dialogText() {
        // Returns null until a dialog has been shown, so it can serve as an await supplier.
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_text);
    }

    private JSONObject last(String table) {
        // The reduce keeps only the final element, so this returns the table's most recently
        // appended entry; get() throws if that table is empty.
        return (JSONObject) backend.data().getJSONArray(table).stream().reduce((a, b) -> b).get();
    }

    private Intent nextScreen() {
        // Consumes the intent it returns, and gives null when no started activity is pending.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void findUserRefusesBadInputShowsTheFoundOneAndOffersAnInvitationForAnUnknownOne() throws Exception {
        // Empty input and a number that is too short are rejected with two different toasts, and
        // both are read at once without await.
        search("");
        assertEquals("请输入用户邮箱/手机号", ShadowToast.getTextOfLatestToast());
        search("1380000");
        assertEquals("请输入正确的用户邮箱/手机号", ShadowToast.getTextOfLatestToast());
        ListView list = activity.findViewById(R.id.lv_find_imo);
        search("13800000004");
        // The supplier yields null until the search result has set an adapter; the row view is
        // then built by calling getView directly.
        View row = await(() -> list.getAdapter() == null ? null : list.getAdapter().getView(0, null, list));
        assertEquals(1, list.getAdapter().getCount());
        // The expected label is the name and the gender joined by two spaces.
        assertEquals("赵六  男", ((TextView) row.findViewById(R.id.tv_invitation_name)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        // An address that matches no account opens a confirm dialog for an email invitation and
        // hides the result list.
        search("nobody@rongda.test");
        assertEquals("点击确认发送邮箱邀请", await(this::dialogText).getText().toString());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void inviteTheFoundUserLeavesThemAnInvitation() throws Exception {
        // An email search also yields a one-row list, and that row has an invite button.
        search("zhaoliu@rongda.test");
        ListView list = activity.findViewById(R.id.lv_find_imo);
        View row = await(() -> list.getAdapter() == null ? null : list.getAdapter().getView(0, null, list));
        row.findViewById(R.id.tv_invitation_invite).performClick();
        assertEquals("邀请已发送，请等待对方加入", await(ShadowToast::getTextOfLatestToast));
        // The invitation is read back from the backend: recipient id 4 and a text built from the
        // sender name and the project name.
        JSONObject m = last("messages");
        assertEquals("4", m.getString("accept_id"));
        assertEquals("张三邀请你加入办公楼项目", m.getString("content"));
    }

    @Test
    public void inviteTheFoundUserWhenTheProjectIsNoLongerCachedNamesItFromTheScreen() throws Exception {
        search("zhaoliu@rongda.test");
        ListView list = activity.findViewById(R.id.lv_find_imo);
        View row = await(() -> list.getAdapter() == null ? null : list.getAdapter().getView(0, null, list));
        ProjectInfoHelper.deleteData(ProjectInfoHelper.queryProj("100", "101")); // as a home reload or a push does
        // The cached row is gone at click time, so the project name in the message can only come
        // from the activity's intent extras.
        row.findViewById(R.id.tv_invitation_invite).performClick();
        assertEquals("邀请已发送，请等待对方加入", await(ShadowToast::getTextOfLatestToast));
        assertEquals("张三邀请你加入办公楼项目", last("messages").getString("content"));
    }

    @Test
    public void inviteAnUnregisteredPersonByEmailAndBySms() throws Exception {
        search("new@rongda.test");
        await(this::dialogText);
        // tv_continue is the dialog's confirm button, which sends the email invitation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        assertEquals("发送邮件成功", await(ShadowToast::getTextOfLatestToast));
        // The backend records each sent email or SMS in its outbox table, with the address under
        // "to" and the channel under "kind".
        assertEquals("new@rongda.test", last("outbox").getString("to"));
        // Clears the recorded dialog, so dialogText() returns null until the SMS dialog appears
        // instead of finding the email one.
        ShadowDialog.reset();
        search("13900000009");
        assertEquals("点击确认发送短信邀请", await(this::dialogText).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        // A boolean supplier that waits for this exact text, because the email toast is still the
        // latest toast until the SMS reply comes back.
        await(() -> "发送短信成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("sms", last("outbox").getString("kind"));
    }

    @Test
    public void contactsAskForThePermissionOfferTheSettingsWhenRefusedAndOpenTheContactScreenWhenGranted() {
        // Robolectric starts with READ_CONTACTS not granted, so the click must request it.
        activity.findViewById(R.id.invite_contact).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // Clears earlier intents so that the null check below shows a denial starts no screen.
        shadowOf(app).clearNextStartedActivities();
        // The denial is simulated by calling the callback directly, with the request code of the
        // recorded request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(nextScreen());
        activity.findViewById(R.id.btn_go_to_setting).performClick();
        // The settings screen is started for a result, so returning from it can be delivered
        // through receiveResult below.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cleared again so that the next nextScreen() can only see the contact screen.
        shadowOf(app).clearNextStartedActivities();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The permission is granted first, so it is already held when the activity handles the
        // result.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        // Runs the main-looper work posted up to one second ahead, after which the settings button
        // is gone and the contact screen has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.findViewById(R.id.btn_go_to_setting));
        Intent contact = nextScreen();
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("100", contact.getStringExtra("pi_id"));
        assertEquals("101", contact.getStringExtra("proj_id"));
        // With the permission already held, a second click goes straight to the contact screen,
        // and that intent also carries the project name.
        activity.findViewById(R.id.invite_contact).performClick();
        assertEquals("办公楼", nextScreen().getStringExtra("proj_name"));
    }

    @Test
    public void theContactScreenListsThePhonesContactsAndInvitesTheTappedOneBySms() throws Exception {
        RoboCursor phones = new RoboCursor();
        phones.setColumnNames(Arrays.asList(Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER));
        // Two fake phone rows: one number containing spaces and one too short to be a mobile
        // number.
        phones.setResults(new Object[][]{{1L, "钱七", "139 0000 0007"}, {2L, "孙八", "12345"}});
        shadowOf(app.getContentResolver()).setCursor(Phone.CONTENT_URI, phones);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.findViewById(R.id.invite_contact).performClick();
        // Built from the intent the invitation screen started, so ContactActivity gets the project
        // extras it passed on.
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, nextScreen()).setup().get();
        ListView list = contacts.findViewById(R.id.lv_contact);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("钱七", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("139 0000 0007", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        // Position 1 is the five-digit number, which is refused with a toast and not sent.
        list.performItemClick(row, 1, 2);
        await(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        // Position 0 is sent, and the outbox shows the spaces stripped: "139 0000 0007" becomes
        // 13900000007.
        list.performItemClick(row, 0, 1);
        await(() -> "发送短信成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sms = last("outbox");
        assertEquals("13900000007", sms.getString("to"));
        assertEquals("张三邀请你加入办公楼项目", sms.getString("content"));
    }

    @Test
    public void shareToWeChatAndQqNeedsTheirClient() {
        // Neither client package is installed yet, so each share button only shows a toast.
        activity.findViewById(R.id.invite_wechat).performClick();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.invite_qq).performClick();
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
        // Registering a PackageInfo under each package name makes the package manager report that
        // client as installed.
        for (String client : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = client;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        activity.findViewById(R.id.invite_qq).performClick();
        Intent qq = nextScreen();
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        // The link is SHARE_URL followed by the project number P101, then the percent-encoded
        // UTF-8 user name and project name as query parameters.
        assertEquals(ParamsData.SHARE_URL + "P101&name=%E5%BC%A0%E4%B8%89&proj_name=%E5%8A%9E%E5%85%AC%E6%A5%BC", qq.getStringExtra("targetUrl"));
        activity.findViewById(R.id.invite_wechat).performClick();
        Intent wx = nextScreen();
        // One share intent targets its client by package and the other by component, and both
        // carry the same link under different extra keys.
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals(qq.getStringExtra("targetUrl"), wx.getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    @Test
    public void closesWhenEveryScreenIsToldToClose() {
        RxBus.getDefault().post(new CloseAllActivityModel());
        // Idling the main looper lets queued main-thread work run before the finishing state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
