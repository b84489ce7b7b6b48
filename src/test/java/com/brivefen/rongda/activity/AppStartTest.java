/*
 * Robolectric tests of start-up and session handling against the test backend. They cover
 * launching to login or home, login validation and success, the logout dialog after an expired
 * token, both answers to the invitation dialog, and the network setting dialogs. setUp resets the
 * backend and clears the saved login before each test, and the Screens rule closes whatever a test
 * opened. The helpers run the launcher screen, read the next started activity, count chat pushes
 * carried on the RxBus, build invitation events and look up messages in the backend's data.
 */
package com.brivefen.rongda.activity;

import static com.brivefen.rongda.TestBackend.await;
import static com.brivefen.rongda.TestBackend.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.Screens;
import com.brivefen.rongda.TestBackend;
import com.brivefen.rongda.adapter.HomeListAdapter;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.event.InvitationDialogShowModel;
import com.brivefen.rongda.event.MQModuleTwoModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.william.tool.DialogTool;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import backend.BackendServer;

import java.time.Duration;
import java.util.Collections;

import in.srain.cube.util.LocalDisplay;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private BackendServer backend;
    private Application app;
    /**
     * As a JUnit rule, its after() runs once each test ends, even a failing one, so no screen
     * outlives its test.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        // Resets the backend's data before each test, so changes one test makes to messages or
        // sessions never reach the next.
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Cleared so a test starts logged out unless it calls loggedInAs.
        UserManager.getInstance().saveLogin(false);
    }

    private MainActivity startMain() {
        // A null intent lets Robolectric start MainActivity with a default intent.
        return screens.open(MainActivity.class, null).get();
    }

    private String nextScreen() {
        // Takes the next queued start off the application's list, so each call consumes one start;
        // two calls see two different starts.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The launcher screen as Android starts it, run until the splash has gone on. */
    private String startApp() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails here if the manifest's launcher is not the splash screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        screens.open(SplashActivity.class, launch);
        // Advances the clock three seconds so the splash's delayed hand-off runs before the next
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return nextScreen();
    }

    private static int chatPushesSeen(Runnable deliver) {
        // Subscribes before the delivery, so only events posted while deliver runs are counted;
        // test() returns a subscriber that records each value.
        TestSubscriber<MQModuleTwoModel> seen = RxBus.getDefault().toFlowable(MQModuleTwoModel.class).test();
        deliver.run();
        // Disposed before counting, so a later event cannot change this result.
        seen.dispose();
        return seen.values().size();
    }

    private static void pushChatMessage() {
        // The text body carries the push fields as JSON. chatPushesSeen counts it only if a
        // registered listener turns it into an MQModuleTwoModel on the RxBus.
        String msg = "{mq_module:'2',pi_id:'100',proj_id:'101',msg_id:'9001',send_id:'3',content:'你好',type:'chat'}";
        EMClient.getInstance().chatManager().deliver(Collections.singletonList(EMMessage.createTxtSendMessage(msg, "3")));
    }

    /**
     * sendId and acceptId are fixed, and acceptId is the user 3 that the tests log in as.
     */
    private static InvitationDialogShowModel invitation(String msgId, String piId, String projId, String text) {
        InvitationDialogShowModel m = new InvitationDialogShowModel();
        m.msgId = msgId;
        m.piId = piId;
        m.projId = projId;
        m.sendId = "1";
        m.acceptId = "3";
        m.titleContent = text;
        return m;
    }

    private JSONObject message(int msgId) {
        // Reads the backend's live data, so a change caused by the app shows up; get() throws if
        // no message has that id.
        return backend.data().getJSONArray("messages").stream().map(o -> (JSONObject) o)
                .filter(m -> m.getIntValue("msg_id") == msgId).findFirst().get();
    }

    @Test
    public void appStartsToTheLoginScreen() {
        // With the login cleared in setUp, the splash goes on to the login screen.
        assertEquals(LoginActivity.class.getName(), startApp());
        assertTrue(LocalDisplay.dp2px(20) > 0);
    }

    @Test
    public void loginRefusesAnEmptyField() {
        LoginActivity login = screens.open(LoginActivity.class, null).get();
        ((EditText) login.findViewById(R.id.et_account)).setText("wangwu");
        // Only the account is filled, so the password check must refuse the tap.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Idles the looper so that any start the tap queued would show up in nextScreen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextScreen());
        assertFalse(UserManager.getInstance().getLogin());
    }

    @Test
    public void loginWithGoodInputSavesTheSessionAndOpensMain() throws Exception {
        LoginActivity login = screens.open(LoginActivity.class, null).get();
        ((EditText) login.findViewById(R.id.et_account)).setText("wangwu");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // The tap sends the login to the backend, and await keeps running the looper until
        // MainActivity is started.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), await(this::nextScreen));
        assertTrue(UserManager.getInstance().getLogin());
        assertTrue(UserManager.getInstance().getHXLogin());
        assertEquals("3", UserManager.getInstance().getUserId());
        // The backend's sessions map keys tokens to user ids, so the saved token must belong to
        // user 3.
        assertEquals("3", backend.data().getJSONObject("sessions").getString(UserManager.getInstance().getToken()));
        // After a successful login, the login screen finishes itself.
        assertTrue(login.isFinishing());
    }

    @Test
    public void loggedInStartReachesMainWithTheMessageListenerRegistered() {
        // A stored login makes the splash go to the home page instead.
        loggedInAs("3", "tok-wangwu");
        assertEquals(MainActivity.class.getName(), startApp());
        MainActivity activity = startMain();
        assertSame(activity, MainActivity.getInstance());
        // Exactly one push arriving on the RxBus shows that MainActivity registered its message
        // listener.
        assertEquals(1, chatPushesSeen(AppStartTest::pushChatMessage));
        // Tapping the guide overlay hides it and saves that the welcome was seen.
        activity.findViewById(R.id.iv_guide).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_guide).getVisibility());
        assertTrue(UserManager.getInstance().getWelcome());
        activity.findViewById(R.id.iv_menu).performClick();
        // The menu icon opens a popup window.
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void logoutDialogAfterA206ClearsTheSessionClosesEveryScreenAndOpensLogin() throws Exception {
        // The backend answers this token with code 206, which ends the session on the app side.
        loggedInAs("3", "expired-token");
        assertEquals(MainActivity.class.getName(), startApp()); // which logs in to Easemob
        MainActivity activity = startMain();
        SettingActivity setting = screens.open(SettingActivity.class, null).get();
        // Waits for the dialog that holds tv_off_site, since a different dialog may be the latest
        // one before it appears.
        Dialog out = await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog(); // null until the home load's 206 is handled
            return latest != null && latest.findViewById(R.id.tv_off_site) != null ? latest : null;
        });
        out.findViewById(R.id.tv_off_site).performClick();
        // Opened before the looper runs the logout, so the checks below show that it finishes
        // older screens but not this new login screen.
        LoginActivity login = screens.open(LoginActivity.class, null).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().getLogin());
        assertEquals("", UserManager.getInstance().getToken());
        assertEquals("", UserManager.getInstance().getPwd());
        assertFalse(out.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen());
        // No push reaches the RxBus after logout, so the message listener is no longer registered.
        assertEquals(0, chatPushesSeen(AppStartTest::pushChatMessage));
    }

    @Test
    public void invitationDialogIgnoreMarksItReadAndAgreeJoinsTheProject() throws Exception {
        loggedInAs("3", "tok-wangwu");
        // An empty cache key forces the home page's full load; the key becoming non-empty signals
        // that the load is done.
        UserManager.getInstance().saveFullCacheKey("");
        ListAdapter home = ((ListView) startMain().findViewById(R.id.lv_home)).getAdapter();
        await(() -> !UserManager.getInstance().getFullCacheKey().isEmpty()); // the home load is in
        // Row 0 is the system message row, and its two unread invitations give a count of 2.
        assertEquals(2, ((HomeListAdapter.Row) home.getItem(0)).count); // 系统消息: 401 and 402 unread
        // Posting this event is what makes the home page show the invitation dialog.
        RxBus.getDefault().post(invitation("402", "200", "201", "张三邀请你加入仓库项目"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("张三邀请你加入仓库项目", ((TextView) dialog.findViewById(R.id.tv_dialog_text)).getText().toString());
        // Cancel is the ignore answer: the backend marks message 402 read (status 1) but keeps its
        // type.
        dialog.findViewById(R.id.tv_cancel).performClick();
        await(() -> "1".equals(message(402).getString("status")));
        assertEquals("inv_jion", message(402).getString("type"));
        // The count drops from 2 to 1 once the home page redraws its list.
        await(() -> ((HomeListAdapter.Row) home.getItem(0)).count == 1); // the badge redrawn

        RxBus.getDefault().post(invitation("401", "100", "101", "张三邀请你加入办公楼项目"));
        shadowOf(Looper.getMainLooper()).idle();
        // tv_continue is the agree answer: the backend sets the message type to agree and the
        // project is added to the local database.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        assertEquals("加入项目成功", await(ShadowToast::getTextOfLatestToast));
        assertEquals("agree", message(401).getString("type"));
        // Polls the local project table, because the project may be stored after the toast shows.
        await(() -> !ProjectInfoHelper.queryProj("100", "101").isEmpty());
    }

    @Test
    public void netSettingDialogsAndTheWifiSwitch() {
        // Sending true under the dialog's enum name makes DialogTool show
        // netSettingChangedDialog1.
        com.michaelflisar.rxbus2.RxBus.get().withKey(DialogTool.Dialog.netSettingChangedDialog1.name()).send(true);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // The right button turns the Wi-Fi-only setting on, shows a toast and dismisses the
        // dialog.
        first.findViewById(R.id.btn_right).performClick();
        assertTrue(UserManager.getInstance().getIsWifi());
        assertEquals("已开启", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isShowing());

        String second = DialogTool.Dialog.netSettingChangedDialog2.name();
        com.michaelflisar.rxbus2.RxBus.get().withKey(second).send(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending false under the same key hides the dialog again.
        com.michaelflisar.rxbus2.RxBus.get().withKey(second).send(false);
        assertFalse(dialog.isShowing());
        // The dialog is shown again before its left button is tapped, and that button opens the
        // settings screen.
        com.michaelflisar.rxbus2.RxBus.get().withKey(second).send(true);
        dialog.findViewById(R.id.btn_left).performClick();
        Intent setting = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // Started with FLAG_ACTIVITY_NEW_TASK, which a start from outside an activity needs.
        assertTrue((setting.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        CompoundButton wifiOnly = screens.open(SettingActivity.class, setting).get().findViewById(R.id.sw_wifi);
        // The switch starts checked because the first dialog turned the setting on.
        assertTrue(wifiOnly.isChecked());
        // Tapping flips the switch and saves the setting as off.
        wifiOnly.performClick();
        assertFalse(UserManager.getInstance().getIsWifi());
    }
}
