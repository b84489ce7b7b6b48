/*
 * Drives GroupChatFragment inside its host activities under Robolectric, against a local HTTP
 * backend, and checks history loading, pushes, sending, mentions, emoji, photo upload, file cards,
 * links, logout and the load-error view. The fragment talks to its WebView page by loading
 * "javascript:fn('arg');" URLs. The RecordingWebView shadow keeps every such URL so awaitJs can
 * wait for the next call of one function after the calls already consumed, whose position is
 * tracked in the awaited field. Tests act as the page through the "android" JavaScript interface
 * (bridge) and through the WebViewClient (link). open must run before any helper that reads host,
 * chat or web.
 */
package com.brivefen.rongda.william.fragment;

import static com.brivefen.rongda.TestBackend.await;
import static com.brivefen.rongda.TestBackend.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.TestBackend;
import com.brivefen.rongda.activity.GroupChatDocumentActivity;
import com.brivefen.rongda.activity.MainActivity;
import com.brivefen.rongda.activity.web.WebLookFileActivity;
import com.brivefen.rongda.activity.web.WebPageActivity;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.db.ChatMsgCacheInfo;
import com.brivefen.rongda.db.help.ChatFileMsgInfoHelper;
import com.brivefen.rongda.db.help.ChatMsgInfoHelper;
import com.brivefen.rongda.db.help.SystemCacheInfoHelper;
import com.brivefen.rongda.db.help.UserInfoHelper;
import com.brivefen.rongda.domain.login.LoginBean;
import com.brivefen.rongda.event.MQModuleTwoModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.william.activity.AlertPersonActivity;
import com.brivefen.rongda.william.activity.BigImageActivity;
import com.brivefen.rongda.william.activity.FileChatActivity;
import com.brivefen.rongda.william.activity.TransportListActivityTest;
import com.zhy.http.okhttp.OkHttpUtils;

import backend.BackendServer;

import oss.OssServer;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * RecordingWebView replaces the shadow of every WebView in every test here, so each URL the
 * fragment loads stays visible, not only the last one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GroupChatFragmentTest.RecordingWebView.class)
public class GroupChatFragmentTest {
    /**
     * The asset the fragment loads first; while js() still equals it, the fragment has made no
     * page call, which tests use to show that nothing was sent.
     */
    private static final String PAGE = "file:///android_asset/chat.html";
    /**
     * Test tests change its live data directly, as when a file is marked deleted, and post
     * requests to it as other users.
     */
    private BackendServer backend;
    private Application app;
    /**
     * Set by open; close tears it down unconditionally, so every test must call open before it
     * ends, and a reopened chat replaces it.
     */
    private ActivityController<? extends BaseActivity> controller;
    /**
     * Set only by tests that call TestBackend.startedAs; it stays null otherwise, and close skips
     * it then.
     */
    private ActivityController<MainActivity> main;
    private BaseActivity host;
    private GroupChatFragment chat;
    private WebView web;
    private int awaited; // the page calls awaitJs has passed

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Logs in user id '1' with the token tok-zhangsan; tests later expect this token in the
        // page data and the member picker intent, and "1" as accept_id of a sent message.
        UserManager.getInstance().saveLoginUserInfo(JSON.parseObject("{userid:'1',rd_dms_token:'tok-zhangsan',"
                + "yxz_global_constant:{},userinfo:{user_id:'1',name:'张三'}}", LoginBean.class), "zhangsan", "");
        // Both message caches, the group chat one and the per-file one, are emptied so that row
        // counts asserted later start from zero; tests that need cached rows insert them after
        // this.
        ChatMsgInfoHelper.deleteAllData();
        ChatFileMsgInfoHelper.deleteAllData();
    }

    @After
    public void close() {
        controller.pause().stop().destroy(); // ends the fragment's RxBus subscription
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /**
     * Extras come as alternating key/value pairs, e.g. "position", "302", "file_name", "施工方案.doc"
     * adds two extras; an odd count fails at extras[i + 1]. Every chat is opened for project pi_id
     * 100 / proj_id 101, which all cache queries and pushes in these tests use.
     */
    private void open(Class<? extends BaseActivity> cls, String... extras) {
        Intent intent = new Intent(app, cls).putExtra("pi_id", "100").putExtra("proj_id", "101")
                .putExtra("proj_name", "办公楼");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() creates, starts and resumes the activity; idling the main looper afterwards runs
        // posted work so the fragment and its view exist before the lookup below.
        controller = Robolectric.buildActivity(cls, intent).setup();
        host = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first GroupChatFragment among the host's fragments; get() throws if the host
        // has none.
        chat = (GroupChatFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GroupChatFragment).findFirst().get();
        web = view(R.id.wv_chat);
        // A newly opened chat has a new WebView whose recorded list starts empty, so the search
        // position must start over at 0.
        awaited = 0;
    }

    private void openGroupChat() {
        open(GroupChatDocumentActivity.class, "type", ParamsData.ENTERGROUPCHAT);
    }

    /**
     * Searches only the fragment's own view, and returns null when the id is not there, which the
     * error-view test relies on.
     */
    private <V extends View> V view(int id) {
        return chat.getView().findViewById(id);
    }

    /**
     * Only the most recent URL; a test that must see an earlier call uses awaitJs instead.
     */
    private String js() {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Keeps every URL a WebView loads, in order, as the page receives them. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        final List<String> loaded = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            loaded.add(url);
            // Calling through keeps ShadowWebView's own bookkeeping, such as the last loaded URL
            // read by js().
            super.loadUrl(url);
        }
    }

    /** The argument of the page function fn, once the fragment has called it after the calls awaited before. */
    private String awaitJs(String fn) throws InterruptedException {
        // The argument is what lies between this prefix and the trailing "');" (three characters),
        // e.g. "javascript:sendMesg('{...}');" yields "{...}".
        String call = "javascript:" + fn + "('";
        List<String> loaded = Shadow.<RecordingWebView>extract(web).loaded;
        // Only indices from awaited onward are searched, so a second call of the same function
        // waits for a new load rather than returning the first match again.
        int at = await(() -> IntStream.range(awaited, loaded.size()).filter(i -> loaded.get(i).startsWith(call)).boxed().findFirst().orElse(null));
        // Moving past the match also skips any other function's calls loaded before it, so a test
        // must await calls in the order the fragment makes them, as getChatMsgForAjax before
        // getNewChat.
        awaited = at + 1;
        return loaded.get(at).substring(call.length(), loaded.get(at).length() - 3);
    }

    private JSONObject pageData(String fn) throws Exception {
        // History arguments are MIME Base64 of UTF-8 JSON; the MIME decoder also accepts line
        // breaks inside the encoded text.
        return JSON.parseObject(new String(Base64.getMimeDecoder().decode(awaitJs(fn)), "UTF-8"));
    }

    /**
     * Message ids in the order the page receives them in "datas".
     */
    private static List<Long> ids(JSONObject page) {
        List<Long> ids = new ArrayList<>();
        page.getJSONArray("datas").forEach(m -> ids.add(((JSONObject) m).getLong("msg_id")));
        return ids;
    }

    /**
     * The object the fragment registered for the page under the name "android".
     */
    private GroupChatFragment.JavaScriptinterface bridge() {
        return (GroupChatFragment.JavaScriptinterface) shadowOf(web).getJavascriptInterface("android");
    }

    /** The page following a link, as a tap on it does. */
    private void link(String url) {
        // Hands the URL straight to the fragment's WebViewClient, as the page's navigation would;
        // the return value is ignored.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    private JSONObject send() throws InterruptedException {
        // The send key on the input triggers the send; its result is read as the JSON argument of
        // the page's sendMesg call.
        this.<EditText>view(R.id.et_input).onEditorAction(EditorInfo.IME_ACTION_SEND);
        return JSON.parseObject(awaitJs("sendMesg"));
    }

    private String nextScreen(String extra) {
        // Takes the next started activity off the application's queue and joins its short class
        // name, which keeps a leading dot, with one string extra, e.g.
        // ".william.activity.FileChatActivity 302".
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getStringExtra(extra);
    }

    /** Opens the card of a file in the chat, taps the action and waits for the card to close. */
    private void fileCard(String fileId, int action) throws InterruptedException {
        // The link carries the file id twice, separated by '&'.
        link("next://FilePreview" + fileId + "&" + fileId);
        // Waits until the card's action view shows up in the host's layout before tapping it.
        await(() -> host.<View>findViewById(action)).performClick();
        // Lets one second of delayed main-thread work run so the card has closed before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theHistoryComesFromTheServerAndIsKeptOnce() throws Exception {
        openGroupChat();
        assertEquals(PAGE, js());
        // An empty first argument asks for the group chat history; the file discussion test passes
        // the file id there instead.
        bridge().getMsgList("", "", "1");
        JSONObject page = pageData("getChatMsgForAjax");
        assertEquals(Arrays.asList(503L, 502L, 501L), ids(page));
        assertEquals("李四", page.getJSONArray("datas").getJSONObject(1).getString("send_name"));
        // Besides the messages, the page data carries the login token and the chat base URL.
        assertEquals("tok-zhangsan", page.getString("rd_dms_token"));
        assertEquals(Contacts.CHAT_BASE_URL, page.getString("base_url_path"));
        // The three fetched messages are now cached for project 100/101.
        assertEquals(3, ChatMsgInfoHelper.queryChatMsgCacheInfoConditionList("", "100", "101").size());
        // The first activity is destroyed before reopening; close then tears down the second one
        // held in controller.
        controller.pause().stop().destroy();
        openGroupChat(); // the reopened page fetches again the messages before the newest cached one
        bridge().getMsgList("", "", "1");
        // Waits until OkHttp has no request in flight, then runs their main-thread callbacks, so
        // the refetch has finished storing; still 3 rows shows nothing was stored twice.
        await(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ChatMsgInfoHelper.queryAlls("100", "101").size());
    }

    @Test
    public void aReopenedChatShowsTheCacheThenTheNewMessages() throws Exception {
        // Preloads twenty cached messages, ids 481 to 500, for the same project.
        List<ChatMsgCacheInfo> cached = new ArrayList<>();
        for (long id = 481; id <= 500; id++) {
            ChatMsgCacheInfo m = new ChatMsgCacheInfo();
            m.setMsg_id(id);
            m.setPi_id("100");
            m.setProj_id("101");
            m.setIs_pub("1");
            m.setSend_id("2");
            // Send times rise with the id, so ordering by time and by id agree.
            m.setSend_time(String.valueOf(1700000000000L + id));
            cached.add(m);
        }
        ChatMsgInfoHelper.insertData(cached);
        openGroupChat();
        bridge().getMsgList("", "", "1");
        // The page first gets the cache, newest (500) first.
        assertEquals(500L, (long) ids(pageData("getChatMsgForAjax")).get(0));
        List<Long> fresh = ids(pageData("getNewChat"));
        // The later getNewChat call starts with the three server messages above the cached 500 and
        // holds 20 messages in all.
        assertEquals(Arrays.asList(503L, 502L, 501L, 500L), fresh.subList(0, 4));
        assertEquals(20, fresh.size());
    }

    @Test
    public void aFileDiscussionHoldsThatFilesMessages() throws Exception {
        open(FileChatActivity.class, "position", "302", "file_name", "施工方案.doc");
        // File id "302" as first argument selects that file's discussion.
        bridge().getMsgList("302", "", "1");
        JSONObject page = pageData("getChatMsgForAjax");
        assertEquals("302", page.getString("chat_or_file"));
        assertEquals(Arrays.asList(502L), ids(page));
        assertEquals(1, ChatFileMsgInfoHelper.queryChatFileMsgCacheInfoConditionList("302", "", "100", "101").size());
        // File messages go only to the per-file cache; the group cache stays empty.
        assertTrue(ChatMsgInfoHelper.queryChatMsgCacheInfoConditionList("", "100", "101").isEmpty());
    }

    @Test
    public void aPushedMessageOfThisProjectIsAdded() throws Exception {
        openGroupChat();
        MQModuleTwoModel push = new MQModuleTwoModel();
        push.mq_string = "{\"pi_id\":\"100\",\"proj_id\":\"101\",\"msg_id\":9001,\"content\":\"I'm here\"}";
        // The push is posted again on every poll until the page has received it, so the test does
        // not depend on when the fragment's subscription becomes active.
        await(() -> {
            RxBus.getDefault().post(push);
            return js().startsWith("javascript:addChatMsgBegin");
        });
        // Pushed messages reach the page as plain JSON, not Base64, with the apostrophe escaped so
        // the single-quoted JavaScript string stays intact.
        assertEquals("javascript:addChatMsgBegin('{\"pi_id\":\"100\",\"proj_id\":\"101\",\"msg_id\":9001,"
                + "\"content\":\"I\\'m here\"}');", js());
        // Resetting the last URL makes a call for the next push visible; it stays about:blank
        // because that push is for another project.
        web.loadUrl("about:blank");
        push.mq_string = "{\"pi_id\":\"200\",\"proj_id\":\"201\",\"msg_id\":9002}";
        RxBus.getDefault().post(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("about:blank", js());
    }

    /**
     * Posts a group message as the holder of the given token and returns the new message's id.
     */
    private static String sendChatMsg(String token, String content) throws IOException {
        return post(token, "rd_dms_name", "MsgInfoModel", "rd_dms_method", "sendChatMsg", "pi_id", "100", "proj_id", "101", "content", content)
                .getJSONObject("datas").getString("msg_id");
    }

    @Test
    public void othersMessagesAndAnswersArePushedToTheUserLoggedInAtTheStart() throws Exception {
        main = TestBackend.startedAs("1", "tok-zhangsan");
        openGroupChat();
        // A message sent by another user through the backend arrives on the open page as an
        // addChatMsgBegin call naming its sender.
        sendChatMsg("tok-lisi", "图纸已更新");
        String pushed = awaitJs("addChatMsgBegin");
        assertTrue(pushed, pushed.contains("\"content\":\"图纸已更新\"") && pushed.contains("\"sendname\":\"李四\""));
        // Another member accepts join request 401; the notice about it is expected in the system
        // message cache.
        post("tok-wangwu", "rd_dms_name", "ProjectModel", "rd_dms_method", "agreeOrRefuseAddProj", "msg_id", "401", "operateType", "agree");
        assertTrue(SystemCacheInfoHelper.queryAll().stream().anyMatch(m -> "王五同意加入办公楼项目".equals(m.getContent())));
    }

    @Test
    public void theUsersOwnMessageIsPushedBackSoTheReopenedChatHoldsIt() throws Exception {
        main = TestBackend.startedAs("1", "tok-zhangsan");
        String own = sendChatMsg("tok-zhangsan", "明天9点开会"); // as the page sends it
        sendChatMsg("tok-lisi", "收到");
        openGroupChat();
        bridge().getMsgList("", "", "1");
        // The message sent with this user's own token is in the history of the chat opened
        // afterwards.
        assertTrue(ids(pageData("getChatMsgForAjax")).contains(Long.parseLong(own)));
    }

    @Test
    public void afterAJoinTheChatNamesItsSenders() throws Exception {
        main = TestBackend.startedAs("3", "tok-wangwu");
        post("tok-wangwu", "rd_dms_name", "ProjectModel", "rd_dms_method", "agreeOrRefuseAddProj", "msg_id", "401", "operateType", "agree");
        await(() -> !UserInfoHelper.query("2").isEmpty()); // the members' apps load the users again
        openGroupChat();
        bridge().getMsgList("", "", "1");
        // Picks the first history message sent by user 2.
        JSONObject byLisi = pageData("getChatMsgForAjax").getJSONArray("datas").toJavaList(JSONObject.class).stream()
                .filter(m -> "2".equals(m.getString("send_id"))).findFirst().get();
        assertEquals("李四", byLisi.getString("send_name"));
    }

    @Test
    public void aTextIsHandedToThePageAndAnEmptyOneIsNot() throws Exception {
        openGroupChat();
        EditText input = view(R.id.et_input);
        // With an empty input the send key makes no page call, so js() still shows the page URL.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(PAGE, js());
        input.setText("明天9点开会");
        JSONObject sent = send();
        assertEquals("明天9点开会", sent.getString("content"));
        assertEquals("100", sent.getString("pi_id"));
        assertEquals("101", sent.getString("proj_id"));
        assertEquals("", sent.getString("file_id"));
        assertEquals("1", sent.getString("accept_id"));
        // A successful send empties the input.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void eachMentionedPersonIsListedOnce() throws Exception {
        openGroupChat();
        // The mentioned name is URL-encoded twice and followed by '&' and the user id.
        link("next://AtPersonal" + URLEncoder.encode(URLEncoder.encode("李四", "UTF-8"), "UTF-8") + "&2");
        link("next://AtPersonal" + URLEncoder.encode(URLEncoder.encode("王五", "UTF-8"), "UTF-8") + "&3");
        assertEquals("@李四@王五", this.<EditText>view(R.id.et_input).getText().toString());
        // idName lists the mentioned people as id_name pairs, comma-separated in the order they
        // were mentioned.
        assertEquals("2_李四,3_王五", send().getString("idName"));
    }

    @Test
    public void typingAtPicksAProjectMember() throws Exception {
        openGroupChat();
        EditText input = view(R.id.et_input);
        // Typing "@" starts the member picker for a result, carrying the login token.
        input.append("@");
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AlertPersonActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("tok-zhangsan", pick.getStringExtra("rd_dms_token"));
        ActivityController<AlertPersonActivity> alert = Robolectric.buildActivity(AlertPersonActivity.class, pick).setup();
        ListView members = alert.get().findViewById(R.id.lv_alert_person);
        // The picker fills its list from the backend; the three entries are the whole-group entry
        // followed by two members.
        await(() -> members.getCount() == 3);
        assertEquals(Arrays.asList("全体成员", "张三", "李四"), Arrays.asList(members.getItemAtPosition(0),
                members.getItemAtPosition(1), members.getItemAtPosition(2)));
        // Position 2 picks the third entry.
        members.performItemClick(null, 2, 2);
        ShadowActivity picked = shadowOf(alert.get());
        // Hands the picker's result code and intent back to the host as Android would on return.
        shadowOf(host).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("@李四", input.getText().toString());
        assertEquals("2_李四", send().getString("idName"));
    }

    @Test
    public void theEmojiPanelTypesDeletesAndSends() throws Exception {
        openGroupChat();
        view(R.id.ib_emoj).performClick();
        // Lets the panel toggle finish before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, view(R.id.layout_media).getVisibility());
        assertEquals(View.GONE, view(R.id.layout_picture).getVisibility());
        GridView emoj = view(R.id.gv_emoj);
        // Grid positions 0 and 2 each type one character.
        emoj.performItemClick(null, 0, 0);
        emoj.performItemClick(null, 2, 2);
        assertEquals("☺♥", this.<EditText>view(R.id.et_input).getText().toString());
        emoj.performItemClick(null, 12, 12); // delete
        emoj.performItemClick(null, 13, 13); // send
        assertEquals("☺", JSON.parseObject(awaitJs("sendMesg")).getString("content"));
        view(R.id.ib_picture).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, view(R.id.layout_picture).getVisibility());
        assertEquals(View.GONE, emoj.getVisibility());
    }

    @Test
    @Config(shadows = TransportListActivityTest.NumericHosts.class)
    public void aPhotoTakenOrPickedGoesToOssThenToThePage() throws Exception {
        OssServer oss = OssServer.start(0);
        oss.line.drainPermits(); // the picture waits on the line until the page shows it being sent
        // Logs in again with a bucket name and the local OSS endpoint as ossUrl, which the upload
        // uses.
        UserManager.getInstance().saveLoginUserInfo(JSON.parseObject("{userid:'1',rd_dms_token:'tok-zhangsan',bucketName:'rongda',"
                + "yxz_global_constant:{ossUrl:'" + oss.endpoint() + "'},userinfo:{user_id:'1'}}", LoginBean.class), "zhangsan", "");
        // Camera and storage permissions are granted up front so the camera path is not stopped by
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openGroupChat();
        view(R.id.tv_camera).performClick();
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo file is the last path segment of the URI handed to the camera, inside the
        // app's external pictures folder; writing twenty bytes there plays the part of the camera.
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getLastPathSegment());
        Files.write(photo.toPath(), new byte[20]);
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, null);
        // startSendImage gives the page the image's id; the sent message later names the uploaded
        // object "rd_msgimg/" + id + ".jpg".
        String id = awaitJs("startSendImage");
        // Releasing permits lets the waiting upload reach the OSS server.
        oss.line.release(1000);
        JSONObject sent = JSON.parseObject(awaitJs("doSendMsgBegin"));
        assertEquals("rd_msgimg/" + id + ".jpg", sent.getString("content"));
        assertEquals("100", sent.getString("pi_id"));
        // The object stored in OSS holds the twenty written bytes.
        assertEquals(20, oss.get(sent.getString("content")).length);
        view(R.id.tv_picture).performClick();
        Intent album = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // A picture chosen from the album, given as a file URI, goes through the same upload.
        shadowOf(host).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(20, oss.get(JSON.parseObject(awaitJs("doSendMsgBegin")).getString("content")).length);
        oss.stop();
    }

    @Test
    public void aFileCardPreviewsLocatesAndDiscussesTheFile() throws Exception {
        openGroupChat();
        fileCard("302", R.id.tv_preview);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(WebLookFileActivity.class.getName(), preview.getComponent().getClassName());
        // The preview URL is built from the file's stored object path and its stored name.
        assertEquals(String.format(ParamsData.lookAssociatedFileUrl, "rdyxz/100/101/5f0c7a1e9b2d4c3e8a6f1b2c3d4e5f60.doc",
                "5f0c7a1e9b2d4c3e8a6f1b2c3d4e5f60"), preview.getStringExtra("look_file_url"));
        assertEquals("办公楼", preview.getStringExtra("proj_name"));
        fileCard("302", R.id.tv_location);
        ViewPager pages = host.findViewById(R.id.vp_group_chat_document);
        // Locating the file switches the host's pager to page 1.
        assertEquals(1, pages.getCurrentItem());
        fileCard("302", R.id.tv_discuss);
        assertEquals(".william.activity.FileChatActivity 302", nextScreen("position"));
        // Marks the fourth file in the backend data as deleted, so previewing file 304 shows the
        // missing-file toast instead of a card.
        backend.data().getJSONArray("files").getJSONObject(3).put("del_flag", "1");
        link("next://FilePreview304&304");
        await(() -> "文件不存在，可能已被删除！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPictureAndALinkInTheChatOpenTheirScreens() {
        openGroupChat();
        link("next://ImagePreview127.0.0.1:8791/rongda/rd_msgimg/a.jpg");
        assertEquals(".william.activity.BigImageActivity http://127.0.0.1:8791/rongda/rd_msgimg/a.jpg", nextScreen("imgUrl"));
        // The hyperlink's target follows the prefix unchanged, query string included.
        link("next://HyperlinkJumphttps://example.com/a?b=1");
        assertEquals(".activity.web.WebPageActivity https://example.com/a?b=1", nextScreen("look_file_url"));
    }

    @Test
    public void thePageLogsOut() {
        openGroupChat();
        // The page asks to log out; the dialog shown afterwards contains tv_off_site.
        bridge().loginOut();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_off_site));
    }

    @Test
    public void aPageThatFailsToLoadShowsTheErrorViewUntilReloaded() {
        openGroupChat();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A load error takes the WebView out of the layout and shows the refresh button.
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "net::ERR_FAILED", PAGE);
        assertNull(web.getParent());
        view(R.id.ib_refresh).performClick();
        // Tapping refresh reloads the page once.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client.onPageStarted(web, PAGE, null);
        // Once a page has started and finished loading, the WebView is back and the refresh button
        // is gone.
        client.onPageFinished(web, PAGE);
        assertNotNull(web.getParent());
        assertNull(view(R.id.ib_refresh));
    }
}
