package com.brivefen.rongda.william.activity;

import static com.brivefen.rongda.TestBackend.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.InetAddresses;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.TestBackend;
import com.brivefen.rongda.YunXZApplication;
import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.db.FileTransportBean;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;
import com.brivefen.rongda.db.help.FileUploadOSSInfoHelper;
import com.brivefen.rongda.domain.login.LoginBean;
import com.brivefen.rongda.event.RefreshUploadFileModel;
import com.brivefen.rongda.event.UploadFileToOSSModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.william.ParamsDatas.OnTransferingType;
import com.brivefen.rongda.william.ParamsDatas.PauseType;
import com.brivefen.rongda.william.ParamsDatas.TransferType;
import com.brivefen.rongda.william.tool.aliyun.OssListener;
import com.brivefen.rongda.william.tool.aliyun.OssTool;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.subscribers.TestSubscriber;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import oss.OssServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Transfers as DocumentFragment starts them ("上传": an array of beans, "下载": one bean), against the OSS and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TransportListActivityTest.NumericHosts.class)
public class TransportListActivityTest {
    /** As on a device, only a literal address is numeric (Robolectric resolves names), so the SDK sends localhost as the Host. */
    @Implements(InetAddresses.class)
    public static class NumericHosts {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[\\d.]+|.*:.*");
        }
    }

    private static final int MIB = 1024 * 1024;
    private static final int PART = 40 * MIB;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private OssServer oss;
    private ActivityController<TransportListActivity> screen;
    private File dir;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        oss = OssServer.start(0);
        System.setProperty("rongda.oss_url", oss.endpoint());
        restart();
        FileUploadOSSInfoHelper.deleteAllData();
        GreenDaoManager.getInstance().getSession().getOssPartETagDao().deleteAll();
        String reply = new OkHttpClient().newCall(new Request.Builder().url(Contacts.CREATE_PAGE_URL).post(new FormBody.Builder()
                .add("rd_dms_name", "UserModel").add("rd_dms_method", "login").add("username", "lisi").add("password", "123456")
                .build()).build()).execute().body().string();
        UserManager.getInstance().saveLoginUserInfo(JSON.parseObject(reply).getObject("datas", LoginBean.class), "lisi", "123456");
        dir = new File(Environment.getExternalStorageDirectory(), "RDYunXieZuo");
        dir.mkdirs();
    }

    @After
    public void tearDown() throws IOException {
        // the Wi-Fi-only setting (UserManager's) and the dialogs (static fields) outlive the test's application; the setting's
        // subscriber needs the OssTool, so it goes back first
        UserManager.getInstance().setIsWifi(false);
        restart();
        oss.stop();
        ReflectionHelpers.setStaticField(YunXZApplication.class, "dialog1", null);
        ReflectionHelpers.setStaticField(YunXZApplication.class, "dialog2", null);
    }

    /** As after the app was killed: no screen, no OssTool, no transfer records kept in memory. */
    private void restart() {
        if (screen != null) {
            screen.pause().stop().destroy();
            screen = null;
        }
        ReflectionHelpers.setStaticField(TransportListActivity.class, "ossTool", null);
        GreenDaoManager.getInstance().getSession().getFileTransportBeanDao().detachAll();
    }

    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        new Random(n).nextBytes(b);
        return b;
    }

    /** A transfer record as DocumentFragment builds it (uploadFileData, downLoadFile): key <path>/<rev>.<docType>. */
    private static FileTransportBean bean(String name, String rev, int size) {
        FileTransportBean b = new FileTransportBean();
        b.setFile_name(name);
        b.setType("1");
        b.setDocType();
        b.setPi_id("100");
        b.setProj_id("101");
        b.setProj_name("办公楼");
        b.setParent_id("root");
        b.setPath("rdyxz/100/101/" + rev + "." + b.getDocType());
        b.setObjectKey(b.getPath() + "/" + rev + "." + b.getDocType());
        b.setRev(rev);
        b.setSize(String.valueOf(size));
        b.setCreate_user("2");
        b.setBucket(UserManager.getInstance().getOSSBucketName());
        b.setHashcode("");
        return b;
    }

    private FileTransportBean upload(String name, byte[] data) throws IOException {
        FileTransportBean b = bean(name, "u" + Math.abs(name.hashCode()), data.length);
        b.setLocalPath(tmp.newFile(name).getPath());
        Files.write(new File(b.getLocalPath()).toPath(), data);
        return b;
    }

    private FileTransportBean download(String name, byte[] data) {
        FileTransportBean b = bean(name, "d" + Math.abs(name.hashCode()), data.length);
        b.setFile_id("302");
        b.setVersion("2");
        oss.put(b.getObjectKey(), data);
        return b;
    }

    private TransportListActivity start(String position, Object extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportListActivity.class).putExtra("position", position);
        if (extra instanceof FileTransportBean[]) {
            intent.putExtra(position, (FileTransportBean[]) extra);
        } else if (extra != null) {
            intent.putExtra(position, (FileTransportBean) extra);
        }
        screen = Robolectric.buildActivity(TransportListActivity.class, intent).setup();
        return screen.get();
    }

    private static FileTransportBean first(TransferType type) {
        List<FileTransportBean> rows = FileUploadOSSInfoHelper.queryByTypeIdOrderDESC(type);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The row at i of the shown list, laid out. */
    private View row(int i) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = screen.get().findViewById(R.id.rv_transport);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static JSONObject listed(String name) throws IOException {
        String reply = new OkHttpClient().newCall(new Request.Builder().url(Contacts.CREATE_PAGE_URL).post(new FormBody.Builder()
                .add("rd_dms_name", "FileInfoModel").add("rd_dms_method", "getDirList").add("rd_dms_token", UserManager.getInstance().getToken())
                .add("pi_id", "100").add("proj_id", "101").add("parent_id", "root").build()).build()).execute().body().string();
        return JSON.parseObject(reply).getJSONArray("datas").stream().map(o -> (JSONObject) o)
                .filter(f -> name.equals(f.getString("name"))).findFirst().orElse(null);
    }

    /** The active network becomes Wi-Fi or mobile data, and Android tells the app. */
    private static void network(int type) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An OssTool of its own whose listener notes "<callback>:<currentByte>". */
    private OssTool tool(List<String> calls) {
        OssTool tool = new OssTool.Builder(RuntimeEnvironment.getApplication(), oss.endpoint(), "ak", "sk").build();
        tool.setListener((OssListener) Proxy.newProxyInstance(OssListener.class.getClassLoader(), new Class<?>[]{OssListener.class},
                (proxy, m, args) -> {
                    calls.add(m.getName() + ":" + ((FileTransportBean) args[0]).getCurrentByte());
                    return null;
                }));
        return tool;
    }

    @Test
    public void anUploadOfTwoPartsListsInTheProjectAndRefreshesTheDocuments() throws Exception {
        byte[] data = bytes(PART + 1000);
        TestSubscriber<RefreshUploadFileModel> refreshed = RxBus.getDefault().toFlowable(RefreshUploadFileModel.class).test();
        start("上传", new FileTransportBean[]{upload("总图.dwg", data)});
        await(() -> !refreshed.values().isEmpty());
        assertEquals("root", refreshed.values().get(0).parentId);
        FileTransportBean bean = first(TransferType.上传成功);
        assertArrayEquals(data, oss.get(bean.getObjectKey()));
        JSONObject f = listed("总图.dwg");
        assertEquals(String.valueOf(data.length), f.getString("size"));
        assertEquals(f.getString("file_id"), bean.getFile_id());
        assertEquals("总图.dwg", text(row(0), R.id.tv_file_name));
        assertEquals("40.00MB", text(row(0), R.id.tv_right));
    }

    @Test
    public void aDownloadTakesAFreeNameTellsTheDocumentsAndOpens() throws Exception {
        byte[] data = bytes(3 * MIB + 5);
        Files.write(new File(dir, "施工方案.doc").toPath(), new byte[1]);
        TestSubscriber<UploadFileToOSSModel> ended = RxBus.getDefault().toFlowable(UploadFileToOSSModel.class).test();
        start("下载", download("施工方案.doc", data));
        await(() -> !ended.values().isEmpty());
        assertEquals("downLoad true 302 root", ended.values().get(0).isUploadDown + " " + ended.values().get(0).isSuccess + " "
                + ended.values().get(0).file_id + " " + ended.values().get(0).parent_id);
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "施工方案(1).doc").toPath()));
        assertEquals("施工方案(1).doc", text(row(0), R.id.tv_file_name));
        assertEquals("V2", text(row(0), R.id.tv_version));
        row(0).findViewById(R.id.content).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /** Two downloads of one name queued behind another took the same name and wrote into one file. */
    @Test
    public void twoQueuedDownloadsOfOneNameTakeTwoFreeNames() throws Exception {
        byte[] data = bytes(1000);
        downloadHeldAtFirstMib(bytes(4 * MIB));
        start("下载", download("施工方案.doc", data));
        start("下载", download("施工方案.doc", data));
        oss.line.release(100);
        await(() -> FileUploadOSSInfoHelper.queryByTypeIdOrderDESC(TransferType.下载成功).size() == 3);
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "施工方案.doc").toPath()));
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "施工方案(1).doc").toPath()));
    }

    /** Starts downloading data as 平面图.pdf and returns its row once the line has let through the request with its first MiB alone. */
    private FileTransportBean downloadHeldAtFirstMib(byte[] data) throws Exception {
        oss.line.drainPermits();
        oss.line.release(1);
        start("下载", download("平面图.pdf", data));
        FileTransportBean bean = first(TransferType.正在下载);
        await(() -> bean.getCurrentDownloadSize() == MIB);
        return bean;
    }

    @Test
    public void aRunningDownloadPausesAndResumes() throws Exception {
        byte[] data = bytes(4 * MIB);
        FileTransportBean bean = downloadHeldAtFirstMib(data);
        row(0).findViewById(R.id.ib).performClick();
        oss.line.release(100);
        await(() -> "0K/S".equals(text(row(0), R.id.tv_right)));
        assertEquals(OnTransferingType.传输暂停 + " " + PauseType.手动暂停, bean.getOnTransferingType() + " " + bean.getPauseType());
        long kept = new File(dir, "平面图.pdf").length();
        assertTrue(kept < data.length);
        assertEquals(bean.getCurrentDownloadSize(), kept);
        row(0).findViewById(R.id.ib).performClick();
        await(() -> first(TransferType.下载成功));
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "平面图.pdf").toPath()));
    }

    @Test
    public void deletingADownloadRemovesItsRowAndFile() throws Exception {
        start("下载", download("现场照片.jpg", bytes(1000)));
        await(() -> first(TransferType.下载成功));
        row(0).findViewById(R.id.btn_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, first(TransferType.下载成功));
        assertFalse(new File(dir, "现场照片.jpg").exists());
        assertEquals(0, ((RecyclerView) screen.get().findViewById(R.id.rv_transport)).getAdapter().getItemCount());
    }

    /** The parts' ETags were kept in memory only, so after a restart the upload completed with the later parts alone. */
    @Test
    public void anUploadCutOffByTheNetworkResumesAfterARestartWithAllItsParts() throws Exception {
        byte[] data = bytes(PART + 1000);
        oss.line.drainPermits();
        oss.line.release(2); // initiate and part 1; part 2 waits on the line, then the network goes
        start("上传", new FileTransportBean[]{upload("总图.dwg", data)});
        FileTransportBean bean = first(TransferType.正在上传);
        await(() -> oss.line.hasQueuedThreads());
        oss.down = true;
        oss.line.release(100);
        await(() -> "等待网络...".equals(text(row(0), R.id.tv_left)));
        restart();
        oss.down = false;
        start(null, null);
        await(() -> first(TransferType.上传成功));
        assertArrayEquals(data, oss.get(bean.getObjectKey()));
        assertEquals(String.valueOf(data.length), listed("总图.dwg").getString("size"));
    }

    /** A download resumed with its file already whole appended the whole object again. */
    @Test
    public void aKilledDownloadWhoseFileIsWholeStaysWholeWhenResumed() throws Exception {
        byte[] data = bytes(1000);
        FileTransportBean bean = download("现场照片.jpg", data);
        bean.setTransferType(TransferType.正在下载);
        bean.setOnTransferingType(OnTransferingType.传输中);
        bean.setLocalPath(new File(dir, "现场照片.jpg").getPath());
        FileUploadOSSInfoHelper.insertData(bean);
        Files.write(new File(dir, "现场照片.jpg").toPath(), data);
        restart();
        start(null, null);
        await(() -> first(TransferType.下载成功));
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "现场照片.jpg").toPath()));
    }

    /** An entry without a dot in the download folder, or a file name without one, threw. */
    @Test
    public void aDownloadWorksWithNamesWithoutADot() throws Exception {
        byte[] data = bytes(1000);
        Files.write(new File(dir, "README").toPath(), new byte[1]);
        start("下载", download("说明", data));
        await(() -> first(TransferType.下载成功));
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "说明").toPath()));
    }

    /** lastByte was not reset for a new part, so the first tick of part 2 showed a negative speed. */
    @Test
    public void anUploadNeverShowsANegativeSpeed() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        FileTransportBean bean = upload("总图.dwg", bytes(PART + 1000));
        tool(calls).upload(bean, true, true);
        await(() -> bean.getTransferType() == TransferType.上传成功);
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("onUploadProgress")));
        assertFalse(calls.stream().anyMatch(c -> c.startsWith("onUploadProgress:-")));
    }

    /** A callback answering another status than 200 (the user logged out meanwhile) left the upload running. */
    @Test
    public void anUploadWhoseCallbackIsRefusedFails() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        FileTransportBean bean = upload("总图.dwg", bytes(1000));
        oss.line.drainPermits();
        oss.line.release(1); // initiate; the part waits on the line
        tool(calls).upload(bean, true, true);
        await(() -> oss.line.hasQueuedThreads());
        UserManager.getInstance().clearUserInfo(); // as BaseActivity's logout does
        oss.line.release(100);
        await(() -> calls.stream().anyMatch(c -> c.startsWith("onUploadCompleted")));
        assertEquals(TransferType.上传失败, bean.getTransferType());
    }

    /** A manual pause of a running upload was recorded as a lost network, to be resumed by itself. */
    @Test
    public void aManualPauseOfARunningUploadStaysManual() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        OssTool tool = tool(calls);
        FileTransportBean bean = upload("总图.dwg", bytes(1000));
        oss.line.drainPermits(); // the upload hangs at its first call
        tool.upload(bean, true, true);
        await(() -> oss.line.hasQueuedThreads());
        bean.setPauseType(PauseType.手动暂停);
        tool.stop(bean);
        await(() -> calls.stream().anyMatch(c -> c.startsWith("onUploadCompleted")));
        assertEquals(OnTransferingType.传输暂停 + " " + PauseType.手动暂停, bean.getOnTransferingType() + " " + bean.getPauseType());
        assertTrue(FileUploadOSSInfoHelper.queryKilledAndNetChanged().isEmpty());
    }

    /** A download timing out off Wi-Fi kept no pause type, and binding its row threw. */
    @Test
    public void aStalledDownloadOffWifiWaitsForTheNetwork() throws Exception {
        ReflectionHelpers.setStaticField(TransportListActivity.class, "ossTool",
                new OssTool.Builder(RuntimeEnvironment.getApplication(), oss.endpoint(), "ak", "sk").setSocketTimeout(1000).build());
        oss.line.drainPermits();
        oss.line.release(1); // the request and its first MiB; then the line stalls
        start("下载", download("平面图.pdf", bytes(4 * MIB)));
        await(() -> "等待网络...".equals(text(row(0), R.id.tv_left)));
    }

    /** Nothing reacted to the network, so transfers neither waited for Wi-Fi nor resumed when it came back. */
    @Test
    public void withWifiOnlyTransfersWaitOnMobileDataAndFinishBackOnWifi() throws Exception {
        byte[] data = bytes(4 * MIB);
        UserManager.getInstance().setIsWifi(true);
        network(ConnectivityManager.TYPE_WIFI);
        oss.line.drainPermits();
        oss.line.release(1);
        start("下载", download("平面图.pdf", data));
        FileTransportBean bean = first(TransferType.正在下载);
        await(() -> bean.getCurrentDownloadSize() == MIB);
        network(ConnectivityManager.TYPE_MOBILE);
        oss.line.release(100);
        await(() -> "等待网络...".equals(text(row(0), R.id.tv_left)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("去设置", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_left)).getText().toString());
        network(ConnectivityManager.TYPE_WIFI);
        await(() -> first(TransferType.下载成功));
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "平面图.pdf").toPath()));
    }

    /** The isWiFi subscriber read the stored setting, which setIsWifi stores only after sending. */
    @Test
    public void onMobileDataWifiOnlyHoldsARunningDownloadAndSwitchedOffResumesIt() throws Exception {
        byte[] data = bytes(4 * MIB);
        FileTransportBean bean = downloadHeldAtFirstMib(data);
        network(ConnectivityManager.TYPE_MOBILE);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick(); // dialog1's 开启
        oss.line.release(100);
        await(() -> "等待网络...".equals(text(row(0), R.id.tv_left)));
        UserManager.getInstance().setIsWifi(false); // as SettingActivity's switch does
        await(() -> first(TransferType.下载成功));
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "平面图.pdf").toPath()));
    }

    /**
     * A part's ETag row was stored at once but its number only at the
     * end, so a resume after a kill sent part 1 again; and only running transfers were taken up, a queued one stayed
     * 正在等待... for good.
     */
    @Test
    public void aRunningAndAQueuedUploadBothFinishAfterARestart() throws Exception {
        byte[] a = bytes(PART + 1000), b = bytes(2000);
        FileTransportBean[] beans = {upload("总图.dwg", a), upload("说明.doc", b)};
        oss.line.drainPermits();
        oss.line.release(2); // the first upload's initiate and part 1; part 2 waits on the line, the second upload in the queue, when the app is killed
        start("上传", beans);
        FileTransportBean killed = FileUploadOSSInfoHelper.queryByTypeIdOrderASC(TransferType.正在上传).get(0);
        await(() -> oss.line.hasQueuedThreads());
        ReflectionHelpers.<OssTool>getStaticField(TransportListActivity.class, "ossTool").stopAll(); // the kill ends its queue too
        restart();
        start(null, null);
        await(() -> oss.line.getQueueLength() == 2); // the resumed upload's request waits behind the killed one's
        oss.down = true; // which goes nowhere
        oss.line.release(1);
        await(() -> killed.getPauseType() == PauseType.断网);
        oss.down = false;
        oss.line.release(100);
        await(() -> FileUploadOSSInfoHelper.queryByTypeIdOrderASC(TransferType.上传成功).size() == 2);
        assertArrayEquals(a, oss.get(beans[0].getObjectKey()));
        assertArrayEquals(b, oss.get(beans[1].getObjectKey()));
    }
}
