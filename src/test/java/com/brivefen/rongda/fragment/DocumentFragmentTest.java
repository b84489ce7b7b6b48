/*
 * Exercises DocumentFragment in three hosts: GroupChatDocumentActivity, JumpFileActivity for a
 * sub-folder and FindProjectFileActivity for search. It also covers the preview, chat, transfer,
 * share and associated-files screens the fragment starts, all against the test backend's files for
 * group 100, project 101. setUp starts the backend, empties the role, project, team and transfer
 * caches, grants storage and camera permissions and logs in as user 1. Tests that need the
 * creator's rights call TestBackend.homeLoad before open(). The helpers find rows by file name
 * through the list adapter, drive the sort and new-file popups and the row action sheet, and
 * advance the main looper so RxBus events and backend replies land before the assertions. Started
 * screens are checked through the Intents the application records, and tearDown destroys both
 * controllers so their bus subscriptions end.
 */
package com.brivefen.rongda.fragment;

import static com.brivefen.rongda.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.TestBackend;
import com.brivefen.rongda.activity.FindProjectFileActivity;
import com.brivefen.rongda.activity.GroupChatDocumentActivity;
import com.brivefen.rongda.activity.JumpFileActivity;
import com.brivefen.rongda.activity.ViewAssociatedFilesActivity;
import com.brivefen.rongda.activity.web.WebLookFileActivity;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.db.FileTransportBean;
import com.brivefen.rongda.db.help.ExprojItemInfoHelper;
import com.brivefen.rongda.db.help.FileUploadOSSInfoHelper;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.RoleInfoHelper;
import com.brivefen.rongda.db.help.UserInfoHelper;
import com.brivefen.rongda.domain.projectMsg.FileBean;
import com.brivefen.rongda.event.CloseAllActivityModel;
import com.brivefen.rongda.event.RefreshFileListModel;
import com.brivefen.rongda.event.RefreshProjInfoModel;
import com.brivefen.rongda.event.RefreshUploadFileModel;
import com.brivefen.rongda.event.UploadFileToOSSModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.william.ParamsDatas;
import com.brivefen.rongda.william.activity.FileChatActivity;
import com.brivefen.rongda.william.activity.TransportListActivity;
import com.brivefen.rongda.william.pojo.FilePojo;
import com.galvarix.jtfilepicker.FilePickerActivity;

import backend.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The project file list (DocumentFragment in GroupChatDocumentActivity) and the screens it opens, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DocumentFragmentTest {
    /**
     * Granted in setUp and denied again in the permission test; the order matches the two grant
     * results passed there.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Server whose data() tests read and edit; file() looks records up in its "files" array.
     */
    private BackendServer backend;
    private Application app;
    private ActivityController<GroupChatDocumentActivity> host;
    private ActivityController<? extends JumpFileActivity> folder; // a sub-folder or the search screen
    /**
     * Reassigned to a sub-folder's or the search screen's fragment, so list(), row() and popup()
     * follow the screen opened last.
     */
    private DocumentFragment df;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // With these tables empty, cached rights and finished transfers come only from what a test
        // loads or inserts.
        RoleInfoHelper.deleteAllData();
        ProjectInfoHelper.deleteAllData();
        ExprojItemInfoHelper.deleteAllData();
        FileUploadOSSInfoHelper.deleteAllData();
        // Granting storage and camera up front lets the upload flows reach their pickers without a
        // prompt; the denial test revokes storage later.
        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        TestBackend.loggedInAs("1", "tok-zhangsan");
    }

    @After
    public void tearDown() {
        // Either controller may be null: most tests never open a folder, and the associated-files
        // test never builds a host.
        for (ActivityController<?> screen : new ActivityController<?>[]{host, folder}) {
            if (screen != null) {
                screen.pause().stop().destroy(); // the DocumentFragment's RxBus subscriptions end with it
            }
        }
    }

    private Intent hostIntent(String position) {
        // The type, group, project and project name are what the host passes to its fragment;
        // position is a file id to highlight, or null.
        return new Intent(app, GroupChatDocumentActivity.class).putExtra("type", "EnterGroupChat")
                .putExtra("pi_id", "100").putExtra("proj_id", "101").putExtra("proj_name", "办公楼").putExtra("position", position);
    }

    /** Starts the host and waits for the list and its badges. */
    private GroupChatDocumentActivity open(String position) throws Exception {
        host = Robolectric.buildActivity(GroupChatDocumentActivity.class, hostIntent(position)).setup();
        // The fragment is read from the activity's documentFragment field rather than looked up in
        // the fragment manager.
        df = host.get().documentFragment;
        // Waiting for the lock badge on 施工方案.doc as well as the row makes every test start after
        // the badges are bound, not just the names.
        await(() -> index("施工方案.doc") > -1 && row("施工方案.doc").findViewById(R.id.iv_file_is_lock).getVisibility() == View.VISIBLE);
        return host.get();
    }

    private ListView list() {
        // Looked up on each call because df changes when a folder or search screen opens.
        return df.getView().findViewById(R.id.lv_document_fragment);
    }

    private int index(String name) {
        // Linear scan by name over the adapter's FileBeans; -1 means absent, which the delete
        // tests rely on.
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            if (name.equals(((FileBean) list().getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** A freshly bound row of the list, with its listeners. */
    private View row(String name) {
        // The name must already be listed; the row is bound at the file's current index with a
        // null convertView, so it reflects the adapter's current data.
        return list().getAdapter().getView(index(name), null, list());
    }

    private Intent next() {
        // Each call removes and returns the next recorded start, so successive calls give Intents
        // in start order and null when none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void post(Class<?> event, String json) {
        // fastjson builds the event from the JSON text, filling its fields by name; idle() then
        // lets subscribers on the main looper run.
        RxBus.getDefault().post(JSON.parseObject(json, event));
        idle();
    }

    private static void idle() {
        // Advancing the main looper's clock by one second runs tasks already posted and those
        // delayed within that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Item i of the sort (left) or new-file (right) popup. */
    private void popup(int button, int i) {
        df.getView().findViewById(button).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_group)).performItemClick(null, i, i);
        idle();
    }

    /** Item id of the row's action sheet. */
    private void sheet(String name, int id) {
        // The row's more button opens an action sheet in the activity's window, where the item is
        // found by id.
        row(name).findViewById(R.id.iv_delete_file).performClick();
        df.getActivity().getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

    private JSONObject file(String id) {
        // Returns the backend's own record, so a put on it changes what the backend serves to
        // later requests.
        return backend.data().getJSONArray("files").stream().map(o -> (JSONObject) o).filter(f -> id.equals(f.getString("file_id"))).findFirst().get();
    }

    private File localFile(String name, int size) throws Exception {
        File f = new File(app.getCacheDir(), name);
        // Writes a zero-filled file of the given size, so the queued upload's size matches; a
        // 100-byte file gives size "100".
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    private FileTransportBean[] queuedUploads(Intent transfer) {
        // The transfer screen must open on the upload tab; the queued beans are read from the
        // extra of the same name, in order.
        assertEquals(TransportListActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("上传", transfer.getStringExtra("position"));
        return Arrays.stream(transfer.getParcelableArrayExtra("上传")).toArray(FileTransportBean[]::new);
    }

    @Test
    public void listShowsTheRootFilesWithTheirBadges() throws Exception {
        open(null);
        // Three root entries: the folder 设计图纸 and the files 施工方案.doc and 现场照片.jpg.
        assertEquals(3, list().getAdapter().getCount());
        assertEquals(View.VISIBLE, row("施工方案.doc").findViewById(R.id.iv_file_is_share).getVisibility());
        assertEquals(View.GONE, row("施工方案.doc").findViewById(R.id.iv_file_is_correlation).getVisibility());
        assertEquals(View.VISIBLE, row("现场照片.jpg").findViewById(R.id.iv_file_is_correlation).getVisibility());
        // Folders show no size.
        assertEquals(View.GONE, row("设计图纸").findViewById(R.id.tv_file_size).getVisibility());
        assertEquals("V2", ((TextView) row("施工方案.doc").findViewById(R.id.tv_file_version)).getText().toString());
        assertEquals(View.VISIBLE, row("施工方案.doc").findViewById(R.id.iv_delete_file).getVisibility());
        // Uses the attached child instead of a freshly bound row because the image loader fills in
        // that view later.
        await(() -> ((ImageView) list().getChildAt(index("施工方案.doc")).findViewById(R.id.iv_file_logo)).getDrawable()); // Glide's type icon
    }

    @Test
    public void offlineShowsTheFailViewWhoseRetryReloads() throws Exception {
        // With no active network the fragment shows the toast and the fail view instead of the
        // list.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host = Robolectric.buildActivity(GroupChatDocumentActivity.class, hostIntent(null)).setup();
        df = host.get().documentFragment;
        assertEquals("网络异常，请检查网络再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, df.getView().findViewById(R.id.rl_fail).getVisibility());
        // The retry button reloads the list from the backend, which replaces the fail view with
        // the list.
        df.getView().findViewById(R.id.iv_fail_refresh).performClick();
        await(() -> list().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, df.getView().findViewById(R.id.rl_fail).getVisibility());
        assertEquals(3, list().getAdapter().getCount());
    }

    @Test
    public void theGivenFileAndTheChatsLocatedFilesAreHighlighted() throws Exception {
        // Position 303 is the file id of 现场照片.jpg, so that row opens highlighted.
        GroupChatDocumentActivity activity = open("303");
        int selected = app.getResources().getColor(R.color.item_message_color);
        assertEquals(selected, ((ColorDrawable) row("现场照片.jpg").findViewById(R.id.rl_item).getBackground()).getColor());
        FilePojo pojo = JSON.parseObject("{file_id:'302',parent_id:'root',pi_id:'100',proj_id:'101',name:'施工方案.doc',type:'1',doc_type:'doc'}", FilePojo.class);
        pojo.setPosition("302");
        // For a file whose parent is root, fileLocal highlights the row in place and starts no
        // screen.
        activity.fileLocal(pojo);
        assertEquals(selected, ((ColorDrawable) row("施工方案.doc").findViewById(R.id.rl_item).getBackground()).getColor());
        // Discussion opens the file chat keyed by the pojo's position.
        activity.showFileDiscuss(pojo);
        Intent chat = next();
        assertEquals(FileChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("302", chat.getStringExtra("position"));
        // A parent other than root makes fileLocal open that folder and pass the position along,
        // instead of highlighting.
        pojo.parent_id = "301";
        pojo.setPosition("304");
        activity.fileLocal(pojo);
        Intent folder = next();
        assertEquals(JumpFileActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("301", folder.getStringExtra("parent_id"));
        assertEquals("304", folder.getStringExtra("position"));
    }

    @Test
    public void sortBySizeReordersTheList() throws Exception {
        open(null);
        // The folder starts last of the three.
        assertEquals(2, index("设计图纸"));
        // Entry 2 of the sort popup orders by size, which moves the folder from last to first and
        // 现场照片.jpg to last.
        popup(R.id.ib_document_fragment_left, 2);
        await(() -> index("设计图纸") == 0);
        assertEquals(2, index("现场照片.jpg"));
    }

    @Test
    public void searchOpensFindProjectFileWhichSearchesTheWholeProject() throws Exception {
        open(null);
        df.getView().findViewById(R.id.ll_search).performClick();
        Intent search = next();
        assertEquals("file", search.getStringExtra("search"));
        // The search starts from the root, so it covers the whole project.
        assertEquals("root", search.getStringExtra("parent_id"));
        assertEquals("办公楼", search.getStringExtra("proj_name"));
        folder = Robolectric.buildActivity(FindProjectFileActivity.class, search).setup();
        ((EditText) folder.get().findViewById(R.id.et_search)).setText("平面");
        folder.get().findViewById(R.id.tv_search).performClick();
        // FindProjectFileActivity hosts its own DocumentFragment in fl_file; pointing df at it
        // makes list() read the results.
        df = (DocumentFragment) folder.get().getSupportFragmentManager().findFragmentById(R.id.fl_file);
        // "平面" matches only 平面图.pdf, which sits in folder 301, so the results include sub-folders.
        await(() -> list().getAdapter().getCount() == 1);
        row("平面图.pdf").findViewById(R.id.rl_item).performClick();
        // A result opens its preview with the file's id.
        assertEquals("304", next().getStringExtra("file_id"));
    }

    @Test
    public void newFolderRefusesAnEmptyNameThenShowsInTheList() throws Exception {
        TestBackend.homeLoad(); // the user (1) is the project's creator
        open(null);
        // Entry 0 of the new-file popup creates a folder.
        popup(R.id.ib_document_fragment_right, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With an empty name the dialog stays open and only a toast is shown.
        dialog.findViewById(R.id.tv_continue).performClick();
        assertEquals("请输入文件夹的名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText(" 合同 ");
        dialog.findViewById(R.id.tv_continue).performClick();
        await(() -> index("合同") > -1);
        assertEquals(4, list().getAdapter().getCount());
    }

    @Test
    public void picturesAndDocumentsGoToTheTransferListAfterTheCapacityCheck() throws Exception {
        TestBackend.homeLoad(); // the user (1) is the project's creator
        GroupChatDocumentActivity activity = open(null);
        // Entry 1 picks a picture through a GET_CONTENT request.
        popup(R.id.ib_document_fragment_right, 1);
        Intent pick = next();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returns a 100-byte local file as the picker's result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(localFile("a.jpg", 100))));
        // The transfer list starts only after the capacity check succeeds, hence the wait.
        FileTransportBean image = queuedUploads(await(this::next))[0];
        assertEquals("a.jpg", image.getFile_name());
        assertEquals("100", image.getSize());
        assertEquals("root", image.getParent_id());
        assertEquals("办公楼", image.getProj_name());
        // The object key ends with group 100, project 101 and the rev, followed by <rev>.jpg
        // twice.
        assertTrue(image.getObjectKey().endsWith("/100/101/" + image.getRev() + ".jpg/" + image.getRev() + ".jpg"));

        // Entry 2 picks documents through FilePickerActivity, which returns paths as a string
        // list.
        popup(R.id.ib_document_fragment_right, 2);
        pick = next();
        assertEquals(FilePickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(localFile("b.pdf", 10).getPath(), localFile("c.txt", 20).getPath()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        FileTransportBean[] documents = queuedUploads(await(this::next));
        assertEquals("b.pdf", documents[0].getFile_name());
        // Uploads are queued in the order the paths were picked.
        assertEquals("c.txt", documents[1].getFile_name());
    }

    @Test
    public void uploadLargerThanTheFreeSpaceIsRefused() throws Exception {
        // 1073741824 minus 10, 102400 and 51200 gives 1073588214 bytes for file 302.
        file("302").put("size", 1024L * 1024 * 1024 - 10 - 102400 - 51200); // 10 bytes left in the group
        TestBackend.homeLoad(); // the user (1) is the project's creator
        GroupChatDocumentActivity activity = open(null);
        popup(R.id.ib_document_fragment_right, 2);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(localFile("d.pdf", 100).getPath()));
        // The 100-byte pick exceeds the 10 bytes left.
        shadowOf(activity).receiveResult(next(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        assertEquals("项目组空间不充足", await(ShadowToast::getTextOfLatestToast));
        // No transfer screen was started.
        assertNull(next());
    }

    @Test
    public void deniedStorageShowsTheMissingPermissionDialogLeadingToSettings() throws Exception {
        TestBackend.homeLoad(); // the user (1) is the project's creator
        GroupChatDocumentActivity activity = open(null);
        // Denying after open() leaves the listing alone and affects only the next upload request.
        shadowOf(app).denyPermissions(STORAGE);
        popup(R.id.ib_document_fragment_right, 1);
        // RxPermissions asks through a headless fragment tagged "RxPermissions"; the test delivers
        // the system's denial to it directly.
        activity.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(0, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前应用没有权限，请去设置页面设置", ((TextView) dialog.findViewById(R.id.tv_dialog_text)).getText().toString());
        dialog.findViewById(R.id.tv_continue).performClick();
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opens on this app's own package.
        assertEquals("package:com.brivefen.rongda", settings.getDataString());
    }

    @Test
    public void aSubFoldersFilesArePreviewedDiscussedAndDeletedAsAtTheRoot() throws Exception {
        TestBackend.homeLoad(); // the user (1) is the project's creator
        open(null);
        // Clicking a folder row starts JumpFileActivity with the folder's id as parent_id.
        row("设计图纸").findViewById(R.id.rl_item).performClick();
        Intent intoFolder = next();
        assertEquals("301", intoFolder.getStringExtra("parent_id"));
        folder = Robolectric.buildActivity(JumpFileActivity.class, intoFolder).setup();
        assertEquals("设计图纸", folder.get().getTitle().toString());
        df = (DocumentFragment) folder.get().getSupportFragmentManager().findFragmentById(R.id.fl_file);
        await(() -> list().getAdapter().getCount() == 1);
        // The sort, new-file and search tools are hidden inside a sub-folder.
        assertEquals(View.GONE, df.getView().findViewById(R.id.ll_document_tools).getVisibility());
        row("平面图.pdf").findViewById(R.id.rl_item).performClick();
        Intent preview = next();
        assertEquals(WebLookFileActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("304", preview.getStringExtra("file_id"));
        assertEquals("办公楼", preview.getStringExtra("proj_name"));
        row("平面图.pdf").findViewById(R.id.iv_icon_discuss).performClick();
        Intent chat = next();
        assertEquals(FileChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("304", chat.getStringExtra("position"));
        sheet("平面图.pdf", R.id.tv_delete);
        // Deleting needs this confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        assertEquals("删除成功", await(ShadowToast::getTextOfLatestToast));
        assertEquals(0, list().getAdapter().getCount());
        // Deletion sets del_flag to "1" on the server record instead of removing it.
        assertEquals("1", file("304").getString("del_flag"));
    }

    @Test
    public void fileRowsOpenThePreviewWhichAsksBeforeADownloadOffWifi() throws Exception {
        open(null);
        row("现场照片.jpg").findViewById(R.id.rl_item).performClick();
        Intent image = next();
        assertEquals("imgUrl", image.getStringExtra("imgUrl"));
        DisplayMetrics screen = app.getResources().getDisplayMetrics(); // 320 x 470
        // Images open a preview whose URL ends with a resize to the screen's height and width in
        // pixels.
        assertTrue(image.getStringExtra("look_file_url").endsWith("h_" + screen.heightPixels + ",w_" + screen.widthPixels));
        row("施工方案.doc").findViewById(R.id.rl_item).performClick();
        Intent preview = next();
        JSONObject doc = file("302");
        // Documents get an empty imgUrl and a preview URL built from their path and rev.
        assertEquals("", preview.getStringExtra("imgUrl"));
        assertEquals("办公楼", preview.getStringExtra("proj_name"));
        // The first replace puts the file's path into each "%s&", and the second puts the rev into
        // the remaining "%s".
        String url = ParamsData.lookAssociatedFileUrl.replace("%s&", doc.getString("path") + "&").replace("%s", doc.getString("rev"));
        assertEquals(url, preview.getStringExtra("look_file_url"));

        // The preview screen loads that URL and takes the file name as its title.
        WebLookFileActivity look = Robolectric.buildActivity(WebLookFileActivity.class, preview).setup().get();
        WebView web = look.findViewById(R.id.wv_look_file);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("施工方案.doc", look.getTitle().toString());
        // Starting a download in the WebView shows a dialog before anything is opened.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/msword", 20480);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_cancel).performClick();
        // Cancel closes the dialog and starts nothing.
        assertTrue(!ask.isShowing() && next() == null);
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/msword", 20480);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        Intent download = next();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Continue hands the URL to a VIEW intent.
        assertEquals(url, download.getDataString());
    }

    @Test
    public void discussIconOpensTheFileChat() throws Exception {
        open(null);
        row("施工方案.doc").findViewById(R.id.iv_icon_discuss).performClick();
        Intent chat = next();
        assertEquals(FileChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("302", chat.getStringExtra("position"));
        assertEquals("施工方案.doc", chat.getStringExtra("file_name"));
        assertEquals("办公楼", chat.getStringExtra("proj_name"));
        assertEquals("doc", chat.getStringExtra("doc_type"));
    }

    @Test
    public void shareSendsTheFileLinkFromTheUser() throws Exception {
        UserInfoHelper.deleteAllData();
        // homeLoad caches the users, which supplies the sender's name 张三.
        TestBackend.homeLoad(); // it caches the users
        open(null);
        sheet("施工方案.doc", R.id.tv_share);
        // Share starts a chooser whose EXTRA_INTENT is the real SEND intent.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text ends with the sender and shareFileUrl followed by group, project and file ids
        // joined by dashes, then "-1".
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("来自：张三\n" + ParamsData.shareFileUrl + "100-101-302-1"));
    }

    @Test
    public void deleteAsksThenRemovesTheRow() throws Exception {
        TestBackend.homeLoad(); // the user (1) is the project's creator
        open(null);
        sheet("施工方案.doc", R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        assertEquals("删除成功", await(ShadowToast::getTextOfLatestToast));
        assertEquals(-1, index("施工方案.doc"));
        assertEquals("1", file("302").getString("del_flag"));
    }

    @Test
    public void downloadHandsTheFileToTheTransferList() throws Exception {
        TestBackend.homeLoad(); // the user (1) is the project's creator
        open(null);
        sheet("施工方案.doc", R.id.tv_download);
        Intent transfer = next();
        assertEquals("下载", transfer.getStringExtra("position"));
        FileTransportBean bean = transfer.getParcelableExtra("下载");
        JSONObject doc = file("302");
        // The download key is the file's path, then its rev with the .doc extension.
        assertEquals(doc.getString("path") + "/" + doc.getString("rev") + ".doc", bean.getObjectKey());
        assertEquals("302", bean.getFile_id());
        assertEquals("2", bean.getVersion());
        // Version and size come from file 302's record: version 2, 20480 bytes.
        assertEquals("20480", bean.getSize());
    }

    @Test
    public void downloadedMarkShowsWhenTheDownloadEnds() throws Exception {
        TestBackend.homeLoad(); // the user (1) is the project's creator
        open(null);
        FileTransportBean done = new FileTransportBean();
        done.setPi_id("100");
        done.setProj_id("101");
        done.setFile_id("302");
        done.setVersion("2");
        done.setTransferType(ParamsDatas.TransferType.下载成功);
        // Before the event arrives, the transfer table records file 302 at version 2 as
        // downloaded.
        FileUploadOSSInfoHelper.insertData(done);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = host.get().getComponentName();
        // The running-task list reports the host as the top activity when the event is handled.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // The event reports a successful download of file 302 in the root folder.
        post(UploadFileToOSSModel.class, "{isUploadDown:'downLoad',file_id:'302',isSuccess:'true',parent_id:'root'}");
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        // After the event, the row of 施工方案.doc shows the downloaded mark.
        assertEquals(View.VISIBLE, row("施工方案.doc").findViewById(R.id.iv_file_down).getVisibility());
    }

    @Test
    public void associatedFilesOpenOnlyForAFileThatHasThem() throws Exception {
        TestBackend.homeLoad(); // the user (1) is the project's creator
        open(null);
        sheet("施工方案.doc", R.id.tv_associated_file);
        // 施工方案.doc has no associated files, so only a toast is shown.
        assertEquals("没有关联文件", ShadowToast.getTextOfLatestToast());
        sheet("现场照片.jpg", R.id.tv_associated_file);
        Intent conn = next();
        assertEquals(ViewAssociatedFilesActivity.class.getName(), conn.getComponent().getClassName());
        // 现场照片.jpg has associations, so the screen opens with its id and name.
        assertEquals("303", conn.getStringExtra("file_id"));
        assertEquals("现场照片.jpg", conn.getStringExtra("name"));
    }

    @Test
    public void associatedFilesScreenListsThemAndOpensTheirPreview() throws Exception {
        Intent intent = new Intent(app, ViewAssociatedFilesActivity.class).putExtra("name", "现场照片.jpg")
                .putExtra("pi_id", "100").putExtra("proj_id", "101").putExtra("file_id", "303");
        ViewAssociatedFilesActivity conn = Robolectric.buildActivity(ViewAssociatedFilesActivity.class, intent).setup().get();
        ListView files = conn.findViewById(R.id.lv_file);
        // File 303 has a single associated file, 施工方案.doc.
        await(() -> files.getAdapter().getCount() == 1);
        View row = files.getAdapter().getView(0, null, files);
        assertEquals("施工方案.doc", ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString());
        // 20480 bytes divided by 1024 gives 20, shown with two decimals as 20.00KB.
        assertEquals("20.00KB", ((TextView) row.findViewById(R.id.tv_file_size)).getText().toString());
        // In this list every badge and action icon is hidden.
        for (int mark : new int[]{R.id.iv_file_down, R.id.iv_file_is_lock, R.id.iv_file_is_share, R.id.iv_file_is_correlation, R.id.iv_icon_discuss, R.id.iv_delete_file}) {
            assertEquals(View.GONE, row.findViewById(mark).getVisibility());
        }
        row.findViewById(R.id.rl_item).performClick();
        Intent preview = next();
        assertEquals(WebLookFileActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("施工方案.doc", preview.getStringExtra("title"));
        // The preview URL asks for the associated file's version 2.
        assertTrue(preview.getStringExtra("look_file_url").endsWith("&version=2"));
    }

    @Test
    public void theServerIsAskedForPermissionWhenTheCacheHasNone() throws Exception {
        // User 2 has no cached role and no homeLoad, so the permission comes from the server and
        // is cached as type "2".
        TestBackend.loggedInAs("2", "tok-lisi");
        open(null);
        popup(R.id.ib_document_fragment_right, 0);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_file_name) != null);
        assertEquals("2", RoleInfoHelper.queryPermType("100", "101"));

        RoleInfoHelper.deleteAllData();
        // With the cache cleared again and member 1 switched to role 3 on the server, the next
        // fetch returns a role that lacks the right to create folders.
        backend.data().getJSONArray("projects").getJSONObject(0).getJSONArray("members").getJSONObject(1).put("role_id", "3");
        popup(R.id.ib_document_fragment_right, 0);
        assertEquals("您当前没有操作权限", await(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void busEventsReloadRenameAndClose() throws Exception {
        GroupChatDocumentActivity activity = open(null);
        // A copy of file 303 with a new id and name appears only after a reload.
        JSONObject copy = (JSONObject) file("303").clone();
        copy.put("file_id", "399");
        copy.put("name", "新照片.jpg");
        backend.data().getJSONArray("files").add(copy);
        // The upload-refresh event for the root folder makes the list reload.
        post(RefreshUploadFileModel.class, "{parentId:'root'}");
        await(() -> index("新照片.jpg") > -1);

        // A project rename updates the proj_name the fragment passes to search.
        post(RefreshProjInfoModel.class, "{pi_id:'100',proj_id:'101',proj_name:'新办公楼'}");
        df.getView().findViewById(R.id.ll_search).performClick();
        assertEquals("新办公楼", next().getStringExtra("proj_name"));

        // CloseAllActivityModel finishes the host.
        post(CloseAllActivityModel.class, "{}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStatusRefreshLeavesTheListWhereItWas() throws Exception {
        // Thirty copies of file 302 make the list long enough to scroll.
        for (int i = 0; i < 30; i++) {
            JSONObject copy = (JSONObject) file("302").clone();
            copy.put("file_id", "9" + i);
            copy.put("name", "文件" + (10 + i) + ".doc");
            backend.data().getJSONArray("files").add(copy);
        }
        open("0");
        // Scrolls so the first visible row is past the top.
        list().setSelection(20);
        idle();
        int top = list().getFirstVisiblePosition();
        assertTrue(top > 0);
        // File 303 is locked by user 2 on the server, so its lock badge should appear after the
        // refresh.
        file("303").put("lock_user", "2");
        post(RefreshFileListModel.class, "{pi_id:'100',proj_id:'101',fileMsgType:'7'}");
        await(() -> row("现场照片.jpg").findViewById(R.id.iv_file_is_lock).getVisibility() == View.VISIBLE);
        idle();
        // The status refresh rebinds the rows without moving the list back to the top.
        assertEquals(top, list().getFirstVisiblePosition());
    }
}
