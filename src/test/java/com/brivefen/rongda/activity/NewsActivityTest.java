/*
 * Robolectric tests that drive NewsActivity's message list against the BackendServer from
 * TestBackend.start(), covering list contents, paging, read marking, answers to invitations,
 * failure and empty views, the session dialog and entering group chat. Each test logs in through
 * start, which builds the activity and caches its list view. Helpers find rows by msg_id through
 * the adapter wrapped inside the list's HeaderViewListAdapter, and message reads the same message
 * from the backend's JSON so a test can compare both sides. Results that arrive later are checked
 * through await, which steps the main looper and the clock until a condition holds. intercept
 * rebuilds the OkHttpUtils client with an extra interceptor that can fail calls or record the form
 * fields sent.
 */
package com.brivefen.rongda.activity;

import static com.brivefen.rongda.TestBackend.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.TestBackend;
import com.brivefen.rongda.adapter.MessageFragmentListAdapter;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.RedDotInfo;
import com.brivefen.rongda.db.StaffInfo;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.RedDotInfoHelper;
import com.brivefen.rongda.db.help.StaffInfoHelper;
import com.brivefen.rongda.domain.message.SystemMessageBean;
import com.zhy.http.okhttp.OkHttpUtils;

import backend.BackendServer;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.Interceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The message centre: NewsActivity with MessageFragment against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * Tests read and edit its data's "messages" and "projects" arrays directly, sometimes before
     * the activity is started so the first load already sees the change.
     */
    private BackendServer backend;
    /**
     * Set only by start; close ends the lifecycle of whatever start last built.
     */
    private ActivityController<NewsActivity> news;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // The local red-dot, project and staff tables are emptied so rows inserted by one test
        // cannot change counts or lookups in the next.
        backend = TestBackend.start();
        RedDotInfoHelper.deleteAllData();
        ProjectInfoHelper.deleteAllData();
        StaffInfoHelper.deleteAllData();
    }

    @After
    public void close() {
        // Null when a test fails before start is reached; a MainActivity built inside a test is
        // destroyed by that test itself.
        if (news != null) {
            news.pause().stop().destroy();
        }
    }

    private NewsActivity start(String userId, String token) {
        loggedInAs(userId, token);
        // setup() runs create, start and resume, so the views exist before the caller looks them
        // up.
        news = Robolectric.buildActivity(NewsActivity.class).setup();
        list = news.get().findViewById(R.id.list_view);
        return news.get();
    }

    /**
     * Like TestBackend.await, but the clock moves 10 ms a step and a step runs at most 20 tasks: while the
     * pull-to-refresh header moves, its scroller re-posts itself at once, so an idle() at a fixed time never ends.
     */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        // Up to 1000 steps of 10 ms simulated time each, with a 5 ms real sleep per step that
        // gives other threads time to post their results.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int step = 0; step < 1000; step++, Thread.sleep(5)) {
            // Stops early once the looper is idle, so an empty queue costs nothing; the cap of 20
            // keeps a self-reposting task from trapping the loop.
            for (int i = 0; i < 20 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            // Moving the clock releases delayed tasks that are due, such as the scroller's next
            // frame.
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            T t = answer.get();
            // Null and Boolean.FALSE mean keep waiting; any other value is returned, so
            // await(ShadowToast::getTextOfLatestToast) yields the toast text as soon as one
            // exists.
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
        }
        throw new AssertionError("no answer within 1000 steps");
    }

    private MessageFragmentListAdapter adapter() {
        // The list adds header and footer views, so it holds a HeaderViewListAdapter; unwrapping
        // it gives positions and counts of messages only.
        return (MessageFragmentListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private int rows() {
        return adapter().getCount();
    }

    /**
     * Linear search by msg_id; used by tap and bean, so both throw AssertionError when the row is
     * not loaded yet.
     */
    private int index(String msgId) {
        for (int i = 0; i < rows(); i++) {
            if (msgId.equals(((SystemMessageBean) adapter().getItem(i)).msg_id)) {
                return i;
            }
        }
        throw new AssertionError("no row for " + msgId);
    }

    private SystemMessageBean bean(String msgId) {
        return (SystemMessageBean) adapter().getItem(index(msgId));
    }

    /** Taps the view id (0: the row itself) of the row of message msgId. */
    private void tap(String msgId, int id) {
        // A null convertView makes the adapter build a new row for that position, so its click
        // listeners fire even though this view is never attached to the list.
        View row = adapter().getView(index(msgId), null, list);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    private JSONObject message(String msgId) {
        // Returns null when no backend message has that msg_id, which lets a test wait for one to
        // appear.
        return (JSONObject) backend.data().getJSONArray("messages").stream()
                .filter(m -> msgId.equals(((JSONObject) m).getString("msg_id"))).findFirst().orElse(null);
    }

    /** Puts an interceptor before the server: fails the first `failures` calls, records the form fields sent. */
    private Map<String, String> intercept(int failures) {
        Map<String, String> sent = new HashMap<>();
        // One-element array so the lambda can count down; with failures = 1 the first call throws
        // and left drops to 0, and later calls take it negative and pass through.
        int[] left = {failures};
        Interceptor interceptor = chain -> {
            if (left[0]-- > 0) {
                throw new IOException("offline");
            }
            // Fields are copied into one map across calls, so a name sent twice keeps its latest
            // value.
            FormBody body = (FormBody) chain.request().body();
            for (int i = 0; i < body.size(); i++) {
                sent.put(body.name(i), body.value(i));
            }
            return chain.proceed(chain.request());
        };
        // Built from the current client, so interceptors added earlier stay in place and run too.
        OkHttpUtils.initClient(OkHttpUtils.getOkHttpClient().newBuilder().addInterceptor(interceptor).build());
        return sent;
    }

    @Test
    public void listShowsTheSystemMessagesNewestFirst() throws Exception {
        // User 3 sees three messages: the newest is read and shows no unread mark, the oldest is
        // an unread invitation with an agree button.
        start("3", "tok-wangwu");
        await(() -> rows() == 3);
        View first = adapter().getView(0, null, list);
        assertEquals("李四邀请你加入融达一组项目组", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.v_unread).getVisibility());
        View last = adapter().getView(2, null, list);
        assertEquals(View.VISIBLE, last.findViewById(R.id.v_unread).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.tv_agree).getVisibility());
    }

    /**
     * A full first page must leave load-more on. A failed second page is asked
     * for again when the footer is tapped, not the page after it.
     */
    @Test
    public void scrollingToTheEndLoadsThePagesAfterTheFirst40EvenAfterAFailure() throws Exception {
        // Adds 45 messages for user 4 with msg_id 1000 to 1044, so a 40-row first page is full and
        // 5 remain for the second.
        for (int i = 0; i < 45; i++) {
            backend.data().getJSONArray("messages").add(JSONObject.parseObject("{msg_id:" + (1000 + i)
                    + ",mesgtab:'systemMesg',pi_id:'100',proj_id:'',send_id:'1',accept_id:'4',type:'comNotice',status:'1',content:'通知'}"));
        }
        start("4", "tok-zhaoliu");
        await(() -> rows() == 40);
        // Only the next request, the second page, fails.
        intercept(1);
        // ListView does not expose its scroll listener, so it is read by reflection and called
        // directly: first 1 plus 41 visible equals 42 total, so the end is reported, then the idle
        // state follows.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScroll(list, 1, 41, 42);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // With one header and 40 rows, position 41 in the outer adapter is the load-more footer.
        View footer = list.getAdapter().getView(41, null, list);
        await(() -> "加载失败，点击加载更多".equals(((TextView) footer.findViewById(in.srain.cube.R.id.cube_views_load_more_default_footer_text_view)).getText().toString()));
        // Tapping the footer retries; reaching 45 rows shows the failed second page was asked for
        // again and returned the last 5.
        footer.performClick();
        await(() -> rows() == 45);
    }

    @Test
    public void tappingAnUnreadMessageMarksItRead() throws Exception {
        // A system red-dot count of 2 should fall to 1 after one unread message is read.
        RedDotInfo system = new RedDotInfo();
        system.setPi_id("system");
        system.setCom_count("2");
        RedDotInfoHelper.insertData(system);
        start("3", "tok-wangwu");
        await(() -> rows() == 3);
        tap("401", 0);
        // The read state is checked in three places in turn: the backend, the local red-dot table,
        // and the row's bean.
        await(() -> "1".equals(message("401").getString("status")));
        await(() -> "1".equals(RedDotInfoHelper.queryPi_Id("system").get(0).getCom_count()));
        await(() -> "1".equals(bean("401").getStatus()));
    }

    @Test
    public void agreeJoinsTheInvitedProjectUnlessTheGroupIsFull() throws Exception {
        start("3", "tok-wangwu");
        await(() -> rows() == 3);
        // Message 401 invites user 3 into project 100/101, which then appears in the local project
        // table.
        tap("401", R.id.tv_agree);
        await(() -> !ProjectInfoHelper.queryProj("100", "101").isEmpty());
        assertEquals("agree", message("401").getString("type"));
        await(() -> "agree".equals(bean("401").getType()));
        // Message 402's group is full, so the answer is a toast and its backend type stays
        // inv_jion.
        tap("402", R.id.tv_agree);
        assertEquals("项目组人数已达上限，请扩容", await(ShadowToast::getTextOfLatestToast));
        assertEquals("inv_jion", message("402").getString("type"));
    }

    @Test
    public void refuseDeclinesTheInvitation() throws Exception {
        start("3", "tok-wangwu");
        await(() -> rows() == 3);
        tap("402", R.id.tv_refuse);
        await(() -> "refuse".equals(message("402").getString("type")));
        await(() -> "refuse".equals(bean("402").getType()));
        // Project index 1 still has only its one member after the refusal.
        assertEquals(1, backend.data().getJSONArray("projects").getJSONObject(1).getJSONArray("members").size());
    }

    @Test
    public void anApplicationToJoinByNumberIsApprovedByTheProjectsCreator() throws Exception {
        // The application is made from the home screen; the backend records it as message 5000
        // from user 3 to user 1 about project 101.
        loggedInAs("3", "tok-wangwu");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.applyToJoin(home.get(), "P101");
        await(() -> message("5000") != null);
        assertEquals("apply_jion|3|1|101", message("5000").getString("type") + "|" + message("5000").getString("send_id") + "|"
                + message("5000").getString("accept_id") + "|" + message("5000").getString("opera_id"));
        // The home activity is closed before start logs in as user 1, the project's creator.
        home.pause().stop().destroy();
        start("1", "tok-zhangsan");
        await(() -> rows() == 3);
        tap("5000", R.id.tv_agree);
        await(() -> "agree".equals(message("5000").getString("type")));
        await(() -> "agree".equals(bean("5000").getType()));
        // Approval adds user 3 as the third member of project index 0.
        assertEquals("3", backend.data().getJSONArray("projects").getJSONObject(0).getJSONArray("members").getJSONObject(2).getString("user_id"));
    }

    /** is_server tells whether the invitee (the user) is a service person. */
    @Test
    public void answeringAnInvitationSendsWhetherTheUserIsAServicePerson() throws Exception {
        // A staff row whose acct_id matches the logged-in user makes is_server go out as "true".
        StaffInfo staff = new StaffInfo();
        staff.setAcct_id("3");
        StaffInfoHelper.insertData(staff);
        // Zero failures: the interceptor only records fields.
        Map<String, String> sent = intercept(0);
        start("3", "tok-wangwu");
        await(() -> rows() == 3);
        tap("402", R.id.tv_refuse);
        await(() -> "refuse".equals(message("402").getString("type")));
        assertEquals("true", sent.get("is_server"));
    }

    @Test
    public void aNetworkFailureShowsTheRetryViewWhoseTapLoadsAgain() throws Exception {
        // The first load fails, which shows the retry view and the network toast.
        intercept(1);
        NewsActivity activity = start("3", "tok-wangwu");
        View fail = activity.findViewById(R.id.rl_fail);
        await(() -> fail.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检查网络再试", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_fail_refresh).performClick();
        await(() -> rows() == 3);
        assertEquals(View.GONE, fail.getVisibility());
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyImage() throws Exception {
        // User 4 has no messages here, since the 45 extra messages belong to another test.
        NewsActivity activity = start("4", "tok-zhaoliu");
        await(() -> activity.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aLapsedSessionOpensTheLogoutDialog() throws Exception {
        // The backend rejects this token, which should open the dialog holding tv_off_site.
        start("3", "lapsed-token");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_off_site) != null);
    }

    @Test
    public void enterGroupChatOpensTheProjectsChatWhileTheProjectIsKnown() throws Exception {
        // Message 401 is made agreed and read before the first load, so its row offers entering
        // group chat.
        message("401").put("type", "agree");
        message("401").put("status", "1");
        ProjectInfo project = new ProjectInfo();
        project.setPi_id("100");
        project.setProj_id("101");
        project.setProj_name("办公楼");
        ProjectInfoHelper.insertData(project);
        NewsActivity activity = start("3", "tok-wangwu");
        await(() -> rows() == 3);
        tap("401", R.id.tv_enter_group_chat);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupChatDocumentActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("EnterGroupChat", chat.getStringExtra("type"));
        assertEquals("100", chat.getStringExtra("pi_id"));
        assertEquals("101", chat.getStringExtra("proj_id"));
        assertEquals("办公楼", chat.getStringExtra("proj_name"));
        // Removing the local project makes the same tap show the not-in-project toast instead of
        // opening chat.
        ProjectInfoHelper.deleteAllData();
        tap("401", R.id.tv_enter_group_chat);
        assertEquals("您已不在该项目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void markAllReadAsksFirstThenReadsEverySystemMessage() throws Exception {
        NewsActivity activity = start("3", "tok-wangwu");
        await(() -> rows() == 3);
        activity.findViewById(R.id.tv_all_read).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 400 ms passes the 300 ms spacing BaseActivity puts between accepted taps, so the second
        // tap is not dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        activity.findViewById(R.id.tv_all_read).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        await(() -> "1".equals(message("401").getString("status")) && "1".equals(message("402").getString("status")));
        // Reading all sets the system red-dot row to 0, creating it when it was absent.
        await(() -> !RedDotInfoHelper.queryPi_Id("system").isEmpty());
        assertEquals("0", RedDotInfoHelper.queryPi_Id("system").get(0).getCom_count());
        await(() -> "1".equals(bean("401").getStatus()));
    }
}
