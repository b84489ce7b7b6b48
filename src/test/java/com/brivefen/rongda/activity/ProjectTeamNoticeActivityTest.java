/*
 * Drives ProjectTeamNoticeActivity under Robolectric against a backend that setUp starts fresh for
 * each test. The first test follows one session: it lists group 100's notices, accepts an
 * invitation, marks all notices read, opens a file's folder and reloads after a bus event. The
 * second test checks that a rejected token leads to the logout dialog. Each test logs in with
 * TestBackend.loggedInAs before open() builds the screen, and close() tears that screen down
 * afterwards, so every test must call open(). Rows are read through the adapter that the list's
 * header adapter wraps, and server records are looked up by msg_id in the backend's data.
 */
package com.brivefen.rongda.activity;

import static com.brivefen.rongda.TestBackend.await;
import static com.brivefen.rongda.TestBackend.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.TestBackend;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.RedDotInfoHelper;
import com.brivefen.rongda.event.RefreshProjTeamNoticeListModel;
import com.brivefen.rongda.event.rx.RxBus;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** One project group's notices (ProjectTeamNoticeActivity, its presenter and APIDoc) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTeamNoticeActivityTest {
    /**
     * Server whose data() the assertions read and edit; message() searches its "messages" array.
     */
    private BackendServer backend;
    /**
     * Set by open() and torn down by close() after each test.
     */
    private ActivityController<ProjectTeamNoticeActivity> screen;
    private ProjectTeamNoticeActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void close() {
        screen.pause().stop().destroy(); // its RxBus subscriptions end with it
    }

    /** The screen opened for group 100 as the home list and the push notification open it. */
    private ListView open() {
        // pi_id selects group 100, and pi_name is what the test later reads back as the activity
        // title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectTeamNoticeActivity.class)
                .putExtra("pi_id", "100").putExtra("pi_name", "融达一组");
        // setup() runs create, start and resume, so the first notice request is already under way
        // when open() returns.
        screen = Robolectric.buildActivity(ProjectTeamNoticeActivity.class, intent).setup();
        activity = screen.get();
        return activity.findViewById(R.id.list_view);
    }

    private static ListAdapter rows(ListView list) {
        // ListView wraps its adapter in a HeaderViewListAdapter once header or footer views are
        // added; unwrapping it gives notice positions without header offsets.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private View row(ListView list, int position) {
        // Binding with a null convertView builds a fresh row each call, so the row reflects the
        // adapter's current data rather than a recycled view.
        return rows(list).getView(position, null, list);
    }

    private JSONObject message(String msgId) {
        // findFirst().get() throws NoSuchElementException when no message has the id, so a wrong
        // id fails the test at once.
        return (JSONObject) backend.data().getJSONArray("messages").stream()
                .filter(m -> msgId.equals(((JSONObject) m).getString("msg_id"))).findFirst().get();
    }

    @Test
    public void listsTheGroupsNoticesAcceptsTheInvitationMarksReadAndOpensTheFilesFolder() throws Exception {
        loggedInAs("3", "tok-wangwu");
        TestBackend.homeLoad(); // two unread notices of project 101
        ListView list = open();
        // homeLoad has already stored group 100's badge as 2 before the notice list loads.
        assertEquals("2", RedDotInfoHelper.queryPi_Id("100").get(0).getCount());
        assertEquals("融达一组", activity.getTitle().toString());
        // Waits for both notices to arrive; row 0 is the upload notice and row 1 the invitation.
        await(() -> rows(list).getCount() == 2);
        assertEquals("张三上传了平面图.pdf", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());

        // Emptying the project cache first means the wait below only passes once the accept writes
        // project 101 under group 100.
        ProjectInfoHelper.deleteAllData();
        row(list, 1).findViewById(R.id.tv_agree).performClick();
        await(() -> !ProjectInfoHelper.queryProj("100", "101").isEmpty());
        // The accept reaches the server as message 416's type changing to "agree".
        assertEquals("agree", message("416").getString("type"));
        assertEquals("已同意", ((TextView) row(list, 1).findViewById(R.id.tv_state)).getText().toString());
        // Accepting one of the two unread notices lowers the badge from 2 to 1.
        await(() -> "1".equals(RedDotInfoHelper.queryPi_Id("100").get(0).getCount()));

        activity.findViewById(R.id.tv_all_read).performClick();
        await(() -> "0".equals(RedDotInfoHelper.queryPi_Id("100").get(0).getCount()));
        // Mark-all-read clears the badge and sets the status of message 417 to "1" on the server.
        assertEquals("1", message("417").getString("status"));

        row(list, 0).performClick();
        // The upload notice opens folder 301, "设计图纸", with position 304 so that the folder can
        // point at the file.
        Intent folder = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(JumpFileActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("301", folder.getStringExtra("parent_id"));
        assertEquals("设计图纸", folder.getStringExtra("name"));
        assertEquals("304", folder.getStringExtra("position"));

        // Only the server's copy is edited; the row changes only if the posted event makes the
        // screen reload from the backend.
        message("417").put("content", "张三删除了平面图.pdf");
        RefreshProjTeamNoticeListModel pushed = new RefreshProjTeamNoticeListModel();
        // The event names this screen's own group, 100.
        pushed.pi_id = "100";
        RxBus.getDefault().post(pushed);
        await(() -> "张三删除了平面图.pdf".equals(((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString()));
    }

    @Test
    public void aLapsedSessionOpensTheLogoutDialog() throws Exception {
        // The backend does not accept this token, so the first request fails as a lapsed session.
        loggedInAs("3", "lapsed-token");
        open();
        // Checking for tv_off_site tells the logout dialog apart from any other dialog that may be
        // the latest one.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_off_site) != null);
    }
}
