/*
 * Shows and drives file transfers to and from OSS in two tabs, downloads and uploads, built from
 * the transfer records in FileUploadOSSInfoHelper. One static OssTool is created on first entry.
 * It resumes interrupted transfers and registers app-wide listeners for connectivity changes and
 * for the Wi-Fi-only setting, and each new activity instance points its listener at itself.
 * Transfers handed in through the launch intent are started once. OssTool callbacks arrive off the
 * main thread and are posted back to redraw a row or rebuild both lists. Row buttons pause,
 * resume, retry, delete or open a transfer.
 */
package com.brivefen.rongda.william.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.db.FileTransportBean;
import com.brivefen.rongda.db.help.FileUploadOSSInfoHelper;
import com.brivefen.rongda.event.RefreshUploadFileModel;
import com.brivefen.rongda.event.UploadFileToOSSModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.william.ParamsDatas;
import com.brivefen.rongda.william.tool.DialogTool;
import com.brivefen.rongda.william.tool.aliyun.OssListener;
import com.brivefen.rongda.william.tool.aliyun.OssTool;
import com.brivefen.rongda.william.widget.adapter.FileTransportAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.michaelflisar.rxbus2.RxBusBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * 传输列表：DocumentFragment传来的文件("上传"为数组，"下载"为一条)在此上传、下载到OSS，分下载、上传两栏显示进度
 */
public class TransportListActivity extends BaseActivity implements OssListener, FileTransportAdapter.OnItemEventListener {
    /**
     * Tab ids, also given to each adapter and passed back in item callbacks to pick the downloads
     * or uploads list.
     */
    private static final int DOWNLOAD = 0;
    private static final int UPLOAD = 1;
    /** 关闭页面后传输继续，进程内只建一个；建立时接着做上次被杀死或断网中断的传输 */
    private static OssTool ossTool;
    private TextView tvBack;
    private TextView tvDownload;
    private TextView tvUpload;
    private RecyclerView rvTransport;
    /**
     * Filled only by refresh; these are the same list instances the adapters hold, so clearing,
     * refilling and notifying updates the rows.
     */
    private final ArrayList<FileTransportBean> downloads = new ArrayList<>();
    private final ArrayList<FileTransportBean> uploads = new ArrayList<>();
    private FileTransportAdapter downloadAdapter;
    private FileTransportAdapter uploadAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transport_list;
    }

    @Override
    public void initViews() {
        tvBack = findView(R.id.tv_back);
        tvDownload = findView(R.id.tv_download);
        tvUpload = findView(R.id.tv_upload);
        rvTransport = findView(R.id.rv_transport);
        rvTransport.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {
        setOnClick(tvBack);
        setOnClick(tvDownload);
        setOnClick(tvUpload);
    }

    @Override
    public void initData() {
        // The adapters are rebuilt for each activity instance, while the lists they wrap are
        // reloaded by refresh.
        downloadAdapter = new FileTransportAdapter(this, DOWNLOAD, downloads, this);
        uploadAdapter = new FileTransportAdapter(this, UPLOAD, uploads, this);
        // Only the first instance in the process builds the tool and registers the listeners;
        // later instances go straight to setListener.
        if (ossTool == null) {
            ossTool = new OssTool.Builder(getApplicationContext(), UserManager.getInstance().getKeyOssUrl(),
                    ParamsData.accessKeyId, ParamsData.accessKeySecret).build();
            ossTool.setListener(this);
            // Wi-Fi state and canTransfer are read at build time, so the transfers resumed here
            // proceed only if the Wi-Fi-only setting allows the current network.
            ossTool.setWifiOn(NetworkUtils.isWifiConnected());
            ossTool.resumeTSs(FileUploadOSSInfoHelper.queryKilledAndNetChanged(), canTransfer());
            // 传输不随页面结束，网络或设置的变化也在应用里一直听着
            getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onNetChanged();
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            // The setting change arrives as a Boolean on the isWiFi key, and the subscription is
            // bound to the Application's lifetime rather than this activity's.
            RxBusBuilder.create(Boolean.class).withKey(ParamsDatas.RxBusKey.isWiFi.ordinal()).withBound(getApplication())
                    .subscribe(isWifi -> resumeOrWait(isWifi));
        }
        // Set again on every entry so that callbacks from the static tool reach this instance and
        // not a finished one.
        ossTool.setListener(this);
        String position = getIntent().getStringExtra("position");
        if ("上传".equals(position)) {
            // Each parcelable in the upload array is cast to FileTransportBean and started with
            // true; retries in onItemBtnClick call the same method with false.
            for (Parcelable bean : getIntent().getParcelableArrayExtra("上传")) {
                ossTool.upload((FileTransportBean) bean, true, canTransfer());
            }
        } else if ("下载".equals(position)) {
            ossTool.download(getIntent().getParcelableExtra("下载"), true, canTransfer());
        }
        // 页面重建时不再重复开始这些传输
        getIntent().removeExtra("position");
        refresh();
        // Opens on the upload tab only when uploads were passed in; a download or no position
        // selects the download tab.
        showList("上传".equals(position) ? UPLOAD : DOWNLOAD);
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_download:
                showList(DOWNLOAD);
                break;
            case R.id.tv_upload:
                showList(UPLOAD);
                break;
        }
    }

    /** 设置了仅在WIFI下传输时，只有连着WIFI才传 */
    private static boolean canTransfer() {
        // E.g. with the setting on and only mobile data this gives false; with the setting off it
        // gives true on any network.
        return !UserManager.getInstance().getIsWifi() || NetworkUtils.isWifiConnected();
    }

    /** 不能传时排队和进行中的传输停下等网络；能传又有网络时接着做断网暂停和被杀死中断的传输。按传来的设置定：发送时还没存下 */
    private static void resumeOrWait(boolean isWifi) {
        // With no network at all neither branch runs, and transfers stay in their current state.
        if (isWifi && !NetworkUtils.isWifiConnected()) {
            ossTool.waitForNet(FileUploadOSSInfoHelper.queryByTypeIdOrderDESC(ParamsDatas.TransferType.正在上传));
            ossTool.waitForNet(FileUploadOSSInfoHelper.queryByTypeIdOrderDESC(ParamsDatas.TransferType.正在下载));
        } else if (NetworkUtils.isConnected()) {
            ossTool.resumeTSs(FileUploadOSSInfoHelper.queryKilledAndNetChanged(), true);
        }
    }

    /** 网络变了：用着移动数据又有传输时，提示可开启"仅在WIFI下上传/下载"，已开启的提示等待WIFI */
    private static void onNetChanged() {
        resumeOrWait(UserManager.getInstance().getIsWifi());
        // netSettingChangedDialog2 is chosen when the Wi-Fi-only setting is on and dialog1
        // otherwise; the enum name is the RxBus key, and true asks for the dialog to be shown.
        if (NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected() && FileUploadOSSInfoHelper.queryCountOfTransfering() > 0) {
            DialogTool.Dialog dialog = UserManager.getInstance().getIsWifi()
                    ? DialogTool.Dialog.netSettingChangedDialog2 : DialogTool.Dialog.netSettingChangedDialog1;
            com.michaelflisar.rxbus2.RxBus.get().withKey(dialog.name()).send(true);
        }
    }

    private void showList(int id) {
        // Switching tabs swaps the adapter and colours the selected tab's label with
        // big_view_color and the other with start_text_color.
        rvTransport.setAdapter(id == DOWNLOAD ? downloadAdapter : uploadAdapter);
        tvDownload.setTextColor(ContextCompat.getColor(this, id == DOWNLOAD ? R.color.big_view_color : R.color.start_text_color));
        tvUpload.setTextColor(ContextCompat.getColor(this, id == UPLOAD ? R.color.big_view_color : R.color.start_text_color));
    }

    /** 两栏依次列出进行中、失败、成功的传输，新的在前 */
    private void refresh() {
        downloads.clear();
        downloads.addAll(FileUploadOSSInfoHelper.queryByTypeIdOrderDESC(ParamsDatas.TransferType.正在下载));
        downloads.addAll(FileUploadOSSInfoHelper.queryByTypeIdOrderDESC(ParamsDatas.TransferType.下载失败));
        downloads.addAll(FileUploadOSSInfoHelper.queryByTypeIdOrderDESC(ParamsDatas.TransferType.下载成功));
        uploads.clear();
        uploads.addAll(FileUploadOSSInfoHelper.queryByTypeIdOrderDESC(ParamsDatas.TransferType.正在上传));
        uploads.addAll(FileUploadOSSInfoHelper.queryByTypeIdOrderDESC(ParamsDatas.TransferType.上传失败));
        uploads.addAll(FileUploadOSSInfoHelper.queryByTypeIdOrderDESC(ParamsDatas.TransferType.上传成功));
        // Both adapters are notified because one refresh can change rows in either list.
        downloadAdapter.notifyDataSetChanged();
        uploadAdapter.notifyDataSetChanged();
    }

    /** OssTool的回调在线程池中，到主线程刷新该行 */
    private void showProgress(FileTransportBean bean) {
        runOnUiThread(() -> {
            // Lookup uses contains and indexOf, so it depends on FileTransportBean equality; a
            // bean not yet in either list is ignored until the next refresh adds it.
            if (downloads.contains(bean)) {
                downloadAdapter.notifyItemChanged(downloads.indexOf(bean));
            } else if (uploads.contains(bean)) {
                uploadAdapter.notifyItemChanged(uploads.indexOf(bean));
            }
        });
    }

    @Override
    public void onUploadReady(FileTransportBean bean) {
        showProgress(bean);
    }

    @Override
    public void onUploadProgress(FileTransportBean bean) {
        showProgress(bean);
    }

    @Override
    public void onUploadCompleted(FileTransportBean bean) {
        // Only a successful upload posts RefreshUploadFileModel with its parent folder id; every
        // completion then rebuilds both lists on the main thread.
        if (bean.getTransferType() == ParamsDatas.TransferType.上传成功) {
            RefreshUploadFileModel model = new RefreshUploadFileModel();
            model.parentId = bean.getParent_id();
            RxBus.getDefault().post(model);
        }
        runOnUiThread(this::refresh);
    }

    @Override
    public void onDownloadReady(FileTransportBean bean) {
        showProgress(bean);
    }

    @Override
    public void onDownloadProgress(FileTransportBean bean) {
        showProgress(bean);
    }

    @Override
    public void onDownloadCompleted(FileTransportBean bean) {
        // Success and failure both post UploadFileToOSSModel, with isSuccess as the string "true"
        // or "false" and the file and parent ids.
        if (bean.getTransferType() == ParamsDatas.TransferType.下载成功 || bean.getTransferType() == ParamsDatas.TransferType.下载失败) {
            UploadFileToOSSModel model = new UploadFileToOSSModel();
            model.isUploadDown = "downLoad";
            model.isSuccess = String.valueOf(bean.getTransferType() == ParamsDatas.TransferType.下载成功);
            model.file_id = bean.getFile_id();
            model.parent_id = bean.getParent_id();
            RxBus.getDefault().post(model);
        }
        runOnUiThread(this::refresh);
    }

    @Override
    public void onDelete(FileTransportBean bean) {
        runOnUiThread(this::refresh);
    }

    /** 下载行的按钮暂停、继续；失败行的按钮重试 */
    @Override
    public void onItemBtnClick(int id, int position) {
        // id picks the list and position the row, so position must index the list of the tab that
        // raised the click.
        FileTransportBean bean = (id == DOWNLOAD ? downloads : uploads).get(position);
        // A failed upload is retried and a failed or paused download is resumed; anything else is
        // marked as a manual pause and stopped.
        if (bean.getTransferType() == ParamsDatas.TransferType.上传失败) {
            ossTool.upload(bean, false, canTransfer());
        } else if (bean.getTransferType() == ParamsDatas.TransferType.下载失败
                || bean.getOnTransferingType() == ParamsDatas.OnTransferingType.传输暂停) {
            ossTool.download(bean, false, canTransfer());
        } else {
            bean.setPauseType(ParamsDatas.PauseType.手动暂停);
            ossTool.stop(bean);
        }
        // The row is redrawn right away so its button reflects the new state.
        showProgress(bean);
    }

    /** 删除任务，下载的连同本地文件 */
    @Override
    public void onItemDeleteClick(int id, EasySwipeMenuLayout menu, int position) {
        // resetStatus closes the opened swipe menu; the row leaves the list when onDelete triggers
        // a refresh.
        menu.resetStatus();
        ossTool.delete((id == DOWNLOAD ? downloads : uploads).get(position), id == DOWNLOAD);
    }

    /** 没有地方设置newVersionRev，更新按钮不会显示 */
    @Override
    public void onItemUpdateClick(FileTransportBean fileTransportBean) {
    }

    /** 打开传完的文件 */
    @Override
    public void onItemClick(int id, int position) {
        FileTransportBean bean = (id == DOWNLOAD ? downloads : uploads).get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The local file is exposed through the app's FileProvider authority, package name plus
        // ".fileprovider", and the MIME type comes from the docType extension; an unknown
        // extension yields a null type.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(bean.getLocalPath())),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(bean.getDocType()));
        // Read permission is granted so the chosen viewer can open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "打开文件"));
    }
}
