/*
 * Runs resumable uploads and downloads between local files and OSS buckets through an OSS client,
 * each on a fixed-size thread pool. A Builder gathers the endpoint, key pair, timeouts and pool
 * sizes, and the private constructor turns them into a client configuration and the pools.
 * download() picks a free local name, records the FileTransportBean and submits a DownloadTask,
 * which appends to the file with a ranged GET. upload() submits an UploadTask, which sends the
 * file in fixed-size parts, saves each part's ETag and finishes with a server callback. stop,
 * waitForNet and delete act through the Future kept on the bean, and resumeTSs submits unfinished
 * transfers again without a new insert.
 */
package com.brivefen.rongda.william.tool.aliyun;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.Range;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;
import com.orhanobut.logger.Logger;
import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.db.FileTransportBean;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;
import com.brivefen.rongda.db.help.FileUploadOSSInfoHelper;
import com.brivefen.rongda.domain.projectMsg.ProjectCreateFileUploadBean;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.william.ParamsDatas;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * OSS工具类
 *
 * 使用同步方法
 */
public class OssTool {

    private static final String TAG = "OssTool";

    private Context applicationContext;
    /**
     * Client shared by every task; all requests on it are the synchronous SDK calls, so each one
     * blocks the pool thread that runs the task.
     */
    private OSS oss;

    /**
     * Receives ready, progress, completed and delete events. stop(), waitForNet(), delete() and
     * both tasks call it without a null check, so it must be set before any of them runs; only
     * download progress checks for null.
     */
    private OssListener listener;

    // 文件保存根目录
    private String dir = Environment.getExternalStorageDirectory().getPath()+"/RDYunXieZuo/";

    private ThreadPoolExecutor downloadExecutor;
    private ThreadPoolExecutor uploadExecutor;
    private ThreadPoolExecutor imgExecutor;

    /**
     * Unbounded queues; the pools have a fixed thread count, so every task beyond it waits here.
     * The same queue objects are handed to any pool re-created later, and stopAll() clears the
     * download and upload queues.
     */
    private LinkedBlockingQueue<Runnable> downloadQueue = new LinkedBlockingQueue<>();
    private LinkedBlockingQueue<Runnable> uploadQueue = new LinkedBlockingQueue<>();
    private LinkedBlockingQueue<Runnable> imgQueue = new LinkedBlockingQueue<>();

    /**
     * Thread counts per pool. Each defaults to 1 and is replaced only by a Builder value above
     * zero; their sum also caps the client's concurrent requests.
     */
    private int downloadNum = 1;
    private int uploadNum = 1;
    private int imgloadNum = 1;

    private boolean isWifiOn;

    /**
     * 41,943,040 bytes per part. Upload offsets are derived as (part number - 1) times this size,
     * so a stored part number is only valid for the size it was saved with.
     */
    private long partSize = 1024 * 1024 * 40;

    /**
     * Collects settings for OssTool. A timeout left at zero keeps the ClientConfiguration default,
     * and a pool size of zero or less keeps the default of one thread.
     */
    public static final class Builder {

        private Context applicationContext;
        private String endpoint;
        private String accessKeyId;
        private String accessKeySecret;
        private int ConnectionTimeout;
        private int SocketTimeout;
        private int maxDownloadRequest;
        private int maxUploadRequest;
        private int maxImgRequest;
        private int MaxErrorRetry;
        private boolean enableLog;

        private boolean isSetConf;

        /**
         * The context is passed on to the OSSClient; the endpoint and key pair are fixed for the
         * client's lifetime.
         */
        public Builder(Context context ,String endpoint, String accessKeyId, String accessKeySecret) {
            this.applicationContext = context;
            this.endpoint = endpoint;
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
        }

        public Builder setConnectionTimeout(int val) {
            ConnectionTimeout = val;
            isSetConf = true;
            return this;
        }

        public Builder setSocketTimeout(int val) {
            SocketTimeout = val;
            isSetConf = true;
            return this;
        }

        public Builder setMaxDownloadRequest(int val) {
            maxDownloadRequest = val;
            isSetConf = true;
            return this;
        }

        public Builder setMaxUploadRequest(int val) {
            maxUploadRequest = val;
            isSetConf = true;
            return this;
        }

        public Builder setMaxImgRequest(int val) {
            maxImgRequest = val;
            isSetConf = true;
            return this;
        }

        public Builder MaxErrorRetry(int val) {
            MaxErrorRetry = val;
            isSetConf = true;
            return this;
        }

        public Builder enableLog(boolean val) {
            enableLog = val;
            isSetConf = true;
            return this;
        }

        /**
         * Each call creates a separate OssTool with its own client and pools.
         */
        public OssTool build() {
            return new OssTool(this);
        }
    }

    public void setListener(OssListener listener) {
        this.listener = listener;
    }

    public void setWifiOn(boolean wifiOn) {
        isWifiOn = wifiOn;
    }

    /**
     * Builds the configuration before the client, since OSSClient takes the finished
     * configuration; the pools are created here as well, so a new OssTool is ready to accept
     * tasks.
     */
    private OssTool(Builder builder) {
        this.applicationContext = builder.applicationContext;

        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(builder.accessKeyId, builder.accessKeySecret);
        if(builder.enableLog) {
            OSSLog.enableLog();
        }

        ClientConfiguration conf = new ClientConfiguration();
        if(builder.ConnectionTimeout != 0) {
            conf.setConnectionTimeout(builder.ConnectionTimeout);
        }
        if(builder.SocketTimeout != 0) {
            conf.setSocketTimeout(builder.SocketTimeout);
        }
        if(builder.maxDownloadRequest > 0) {
            downloadNum = builder.maxDownloadRequest;
        }
        if(builder.maxUploadRequest > 0) {
            uploadNum = builder.maxUploadRequest;
        }
        if(builder.maxImgRequest > 0) {
            imgloadNum = builder.maxImgRequest;
        }

        // Example: pool sizes 2, 3 and 1 allow 6 concurrent requests, one for each pool thread.
        conf.setMaxConcurrentRequest(downloadNum + uploadNum + imgloadNum); // 总请求数
        initExecutor(downloadNum, uploadNum, imgloadNum);   // 创建线程池
        // With no retries a dropped connection ends the request at once, and the tasks turn that
        // into a paused state that can be resumed later.
        conf.setMaxErrorRetry(0);   // 关闭重连

        oss = new OSSClient(applicationContext, builder.endpoint, credentialProvider, conf);
    }

    private void initExecutor(int downloadNum, int uploadNum, int imgloadNum) {
        initDownloadExecutor(downloadNum);
        initUploadExecutor(uploadNum);
        initImgloadExecutor(imgloadNum);
    }

    private void initDownloadExecutor(int downloadNum) {
        // Core and maximum sizes are equal, so the pool keeps exactly downloadNum threads, and the
        // 1000 ms keep-alive has no effect on them.
        downloadExecutor = new ThreadPoolExecutor(downloadNum,
                downloadNum, 1000, TimeUnit.MILLISECONDS,
                downloadQueue);
    }

    private void initUploadExecutor(int uploadNum) {
        uploadExecutor = new ThreadPoolExecutor(uploadNum,
                uploadNum, 1000, TimeUnit.MILLISECONDS,
                uploadQueue);
    }

    private void initImgloadExecutor(int imgloadNum) {
        imgExecutor = new ThreadPoolExecutor(imgloadNum,
                imgloadNum, 1000, TimeUnit.MILLISECONDS,
                imgQueue);
    }

    /**
     * isNewTask runs the duplicate-name check, the database insert and file creation; a resumed
     * task keeps its stored name. canTransfer false still submits the task, which then ends as a
     * network pause.
     */
    public void download(FileTransportBean bean, boolean isNewTask, boolean canTransfer) {
        bean.setTransferType(ParamsDatas.TransferType.正在下载);
        bean.setOnTransferingType(ParamsDatas.OnTransferingType.等待传输);

        // For a resumed task this name is the one stored when the task was first created.
        String targetFileName = bean.getFile_name();

        // 判重
        if(isNewTask) {
            // The base name is cut at the last dot; a name without one is its own base name.
            String singleName = targetFileName.contains(".") ? targetFileName.substring(0, targetFileName.lastIndexOf(".")) : targetFileName;
            // The document type serves as the extension of every name built below.
            String suffix = bean.getDocType();

            File parent = new File(dir);
            if(!parent.exists()) {
                // mkdir creates only the last directory level, so its parent must already exist.
                parent.mkdir();
            }
            // The filter keeps names whose base contains the target base and whose suffix equals
            // the document type; a name without a dot counts whole as its suffix, since
            // lastIndexOf gives -1. Extra matches such as "ba.doc" for base "a" do no harm,
            // because only exact equality counts below.
            String[] fileNames = parent.list((dir, name) -> {
                String listedSingleName = name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name;
                String listedSuffix = name.substring(name.lastIndexOf(".") + 1, name.length());
                return listedSingleName.contains(singleName) && listedSuffix.equals(suffix);
            });

            // Number of the last suffix tried. Example: with "report.doc" and "report(1).doc"
            // listed, the loop moves to "report(1).doc" and then "report(2).doc", which is free.
            int repeatId = 0;
            // The loop repeats against the same listing until the name is unused. If "a.doc"
            // exists it tries "a(1).doc", then "a(2).doc", and so on. The suffix comes from the
            // document type, not from the original extension. A listing that fails (null) holds no
            // names.
            while(true) {
                boolean isRepeat = false;
                for(int i=0; fileNames != null && i<fileNames.length; i++) {
                    if (targetFileName.equals(fileNames[i])) {
                        isRepeat = true;
                        repeatId++;
                        targetFileName = String.format("%s(%d).%s", singleName, repeatId, suffix);
                        break;
                    }
                }
                if(!isRepeat) {
                    // The bean is renamed, given its local path and inserted only after a free
                    // name is found, so the database row and the file agree.
                    bean.setFile_name(targetFileName);
                    bean.setLocalPath(dir+targetFileName);
                    FileUploadOSSInfoHelper.insertData(bean);
                    break;
                }
            }
        }

        // The same File object goes to the task, which checks containment again before writing.
        File file = new File(dir, targetFileName);
        // A new task's file is created now, so a new download of the same name queued before this
        // task starts takes the next free name. If that fails, the task reports it.
        try {
            if(isNewTask && isInsideDir(file)) {
                file.createNewFile();
            }
        } catch (IOException e) {
        }
        DownloadTask downloadTask = new DownloadTask(bean, file, canTransfer);

        // A pool that was shut down is re-created with the configured size and the shared queue.
        if(downloadExecutor == null || downloadExecutor.isShutdown()) {
            initDownloadExecutor(downloadNum);
        }
        // The Future is kept on the bean; stop, waitForNet and resumeTSs use it to tell queued,
        // running and finished tasks apart.
        Future future = downloadExecutor.submit(downloadTask);
        bean.setFuture(future);
    }

    /**
     * Same contract as download(): isNewTask controls the database insert, and canTransfer false
     * makes the task end as a network pause before any request is sent.
     */
    public void upload(FileTransportBean bean, boolean isNewTask, boolean canTransfer) {
        bean.setTransferType(ParamsDatas.TransferType.正在上传);
        bean.setOnTransferingType(ParamsDatas.OnTransferingType.等待传输);

        if(isNewTask) {
            FileUploadOSSInfoHelper.insertData(bean);
        }
        UploadTask uploadTask = new UploadTask(bean, canTransfer);

        if(uploadExecutor == null || uploadExecutor.isShutdown()) {
            initUploadExecutor(uploadNum);
        }
        Future future  = uploadExecutor.submit(uploadTask);
        bean.setFuture(future);
    }

    /**
     * Returns true when the task will no longer run: it has no Future, it was cancelled or
     * finished already, or cancel succeeds now. cancel(true) also interrupts a running pool
     * thread.
     */
    public boolean stop(FileTransportBean bean) {
        // A task still waiting in the queue is marked as manually paused and reported through
        // onDownloadCompleted. This happens for uploads as well.
        if(bean.getOnTransferingType() == ParamsDatas.OnTransferingType.等待传输) {
            bean.setOnTransferingType(ParamsDatas.OnTransferingType.传输暂停);
            bean.setPauseType(ParamsDatas.PauseType.手动暂停);
            FileUploadOSSInfoHelper.updateData(bean);
            listener.onDownloadCompleted(bean);
        }

        Future<Boolean> future = bean.getFuture();
        // The conditions are checked left to right, so cancel is attempted only for a live task.
        return future == null || future.isCancelled() || future.isDone() || future.cancel(true);
    }

    /**
     * 等待网络：排队或进行中的任务停下，记为断网暂停（不是手动暂停），网络恢复后由
     * queryKilledAndNetChanged找回。排队的如stop()当即记下，进行中的由任务被中断时记下。
     */
    public void waitForNet(List<FileTransportBean> list) {
        for(FileTransportBean bean : list) {
            Future future = bean.getFuture();
            // Tasks without a Future or already finished are left as they are.
            if(future == null || future.isDone()) {
                continue;
            }
            // The pause type is set before cancelling, so a running task whose catch keeps only a
            // manual pause records 断网 rather than leaving an older value.
            bean.setPauseType(ParamsDatas.PauseType.断网);
            bean.setErorInfo("等待网络...");
            if(bean.getOnTransferingType() == ParamsDatas.OnTransferingType.等待传输) {
                bean.setOnTransferingType(ParamsDatas.OnTransferingType.传输暂停);
                FileUploadOSSInfoHelper.updateData(bean);
                listener.onDownloadCompleted(bean);
            }
            future.cancel(true);
        }
    }

    /**
     * Only queued upload and download tasks are dropped; running tasks continue and the image
     * queue is left as it is.
     */
    public void stopAll() {
        downloadQueue.clear();
        uploadQueue.clear();
    }

    public void delete(FileTransportBean bean, boolean deleteFile) {
        // The database row is removed only when stop() reports that the task will not run. The
        // listener's onDelete is called in either case.
        Boolean result = stop(bean);
        if(result)
            FileUploadOSSInfoHelper.deleteData(bean);
        if(deleteFile) {
            // The file is looked up by the bean's current name under the root directory and is
            // deleted only when it resolves inside that directory.
            File file = new File(dir, bean.getFile_name());
            Log.e("执行到了delete", "result: " + result + "\t+文件是否存在：" + file.exists());
            if(isInsideDir(file)) {
                file.delete();
            }
        }
        listener.onDelete(bean);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator
     * stops a sibling such as "/RDYunXieZuo2/x" from matching "/RDYunXieZuo". A path that cannot
     * be resolved counts as outside.
     */
    private boolean isInsideDir(File file) {
        try {
            String base = new File(dir).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only in-progress uploads and downloads are resubmitted, and every other transfer type is
     * skipped. isNewTask is false, so no duplicate check or insert happens. A task still queued or
     * running (a network change finds these too) is not submitted again.
     */
    public void resumeTSs(List<FileTransportBean> list, boolean canTransfer) {
        for(FileTransportBean bean : list) {
            // A null Future means the task was never submitted in this process, so it counts as
            // resumable.
            if(bean.getFuture() != null && !bean.getFuture().isDone()) {
                continue;
            }
            switch (bean.getTransferType()) {
                case 正在上传:
                    upload(bean, false, canTransfer);
                    break;
                case 正在下载:
                    download(bean, false, canTransfer);
                    break;
            }
        }
    }

    /**
     * Runs one multipart upload. call() always returns null; a failure is either stored on the
     * bean or rethrown to the Future. The three long fields are shared with the progress callback
     * that runs during each part.
     */
    class UploadTask implements Callable {

        private FileTransportBean bean;
        private boolean canUpload;

        /**
         * currentUploadLength is the number of bytes confirmed before the current part;
         * currentByte is the growth since the previous callback; lastByte is the size at that
         * callback within the current part.
         */
        private long currentUploadLength;
        private long currentByte;
        private long lastByte;

        public UploadTask(FileTransportBean bean, boolean canUpload) {
            this.bean = bean;
            this.canUpload = canUpload;
        }

        @Override
        public Object call() throws Exception {

            // The ready state is saved and reported before any file access, so the listener sees
            // it even when the file is missing.
            bean.setOnTransferingType(ParamsDatas.OnTransferingType.准备传输);
            FileUploadOSSInfoHelper.updateData(bean);
            listener.onUploadReady(bean);

            String bucket = bean.getBucket();
            String object = bean.getObjectKey();

            // 已上传的部分信息
            List<OssPartETag> ossPartETags = bean.getOssPartETagList();
            // Rebuilt from the stored ETags, because the completing request must list every part,
            // including those sent before a pause.
            ArrayList<PartETag> partETags = new ArrayList<>();
            for(OssPartETag ossPartETag : ossPartETags) {
                partETags.add(new PartETag(ossPartETag.getPartNumber(), ossPartETag.getETag()));
            }

            // Resuming starts from the saved part number; the byte offset follows from it, as every
            // part before it is partSize long. The number is saved with each part's ETag, so a
            // failed part is sent again with the same number.
            int currentUploadIndex = bean.getUploadedPartIndex();
            // Example: stored part number 3 gives an offset of (3 - 1) * 41,943,040 = 83,886,080
            // bytes; part 1 gives 0.
            currentUploadLength = (currentUploadIndex - 1) * partSize;

            InputStream in = null;
            try {
                File uploadFile = new File(bean.getLocalPath());
                if(!uploadFile.exists()) {
                    throw new FileNotFoundException();
                }
                // The size is taken from the file at each run and is sent later as the x:size
                // variable.
                long fileLength = uploadFile.length();
                bean.setSize(String.valueOf(fileLength));
                String uploadId = bean.getUploadId();

                // A disallowed transfer is thrown as ClientException, before any upload id is
                // requested. It ends as a network pause, so resumeTSs can pick it up later.
                if(!canUpload) {
                    throw new ClientException("");
                }

                // An upload id is requested only when none is stored. A resumed task continues the
                // same multipart upload. The id reaches the database as the first part starts.
                if(TextUtils.isEmpty(uploadId)) {
                    InitiateMultipartUploadRequest init = new InitiateMultipartUploadRequest(bucket, object);
                    // A blocking call; a ServiceException or ClientException raised here goes to
                    // the catches below like any part failure.
                    InitiateMultipartUploadResult initResult = oss.initMultipartUpload(init);
                    uploadId = initResult.getUploadId();
                    bean.setUploadId(uploadId);
                }

                // TODO check OSS partnumber
                int totalPartNum = (int)(fileLength/partSize) + (fileLength%partSize==0?0:1);

                in = new FileInputStream(uploadFile);
                // The part count rounds up: a 104,857,600-byte file has 2 full parts and a
                // remainder, so 3 parts. Only a negative skip result counts as a failure here.
                if (in.skip(currentUploadLength) < 0) {
                    throw new IOException("Skip failed! [fileLength]: "+fileLength +" [needSkip]: "+currentUploadLength);
                }

                // 上传剩余部分
                while (currentUploadIndex <= totalPartNum) {
                    // 设置传输中标识
                    if(bean.getOnTransferingType() != ParamsDatas.OnTransferingType.传输中) {
                        // The in-transfer state is written only once per run, not for every part.
                        bean.setOnTransferingType(ParamsDatas.OnTransferingType.传输中);
                        FileUploadOSSInfoHelper.updateData(bean);
                    }

                    UploadPartRequest uploadPart = new UploadPartRequest(bucket, object, uploadId, currentUploadIndex);
                    // Reset for each part, since the callback reports sizes counted from the start
                    // of its own part.
                    lastByte = 0;

                    uploadPart.setProgressCallback(new OSSProgressCallback<UploadPartRequest>() {
                        @Override
                        public void onProgress(UploadPartRequest request, long currentSize, long totalSize) {
                            // Example: callbacks at 1,000 and 5,000 bytes give deltas of 1,000 and
                            // 4,000, while the bean's total is the earlier parts plus 5,000.
                            currentByte = currentSize - lastByte;
                            bean.setCurrentUploadSize(currentUploadLength + currentSize);
                            bean.setCurrentByte(currentByte);
                            listener.onUploadProgress(bean);
                            lastByte = currentSize;
                        }
                    });
                    // Only the last part is shorter: in the 3-part example it is 104,857,600 -
                    // 83,886,080 = 20,971,520 bytes.
                    int uploadSize = (int)Math.min(partSize, fileLength-currentUploadLength);
                    uploadPart.setPartContent(IOUtils.readStreamAsBytesArray(in, uploadSize));
                    // Blocks until the part is stored; the returned ETag identifies the part when
                    // the upload is completed.
                    UploadPartResult uploadPartResult = oss.uploadPart(uploadPart);
                    PartETag partETag = new PartETag(currentUploadIndex, uploadPartResult.getETag());

                    partETags.add(partETag);
                    // Links the ETag to this bean's id, so the saved parts can be loaded when the
                    // upload resumes.
                    OssPartETag ossPartETag = new OssPartETag(bean.getId(), partETag);
                    bean.getOssPartETagList().add(ossPartETag);

                    // The offset advances only after the part succeeds, so a failed part is not
                    // counted.
                    currentUploadLength += uploadSize;
                    bean.setCurrentUploadSize(currentUploadLength);
                    currentUploadIndex ++;
                    bean.setUploadedPartIndex(currentUploadIndex);
                    // The ETag row and the next part number are stored together, so a resume after
                    // the app was killed starts at the next part.
                    GreenDaoManager.getInstance().getSession().runInTx(() -> {
                        GreenDaoManager.getInstance().getSession().getOssPartETagDao().insert(ossPartETag);
                        FileUploadOSSInfoHelper.updateData(bean);
                    });

                    Logger.d("UploadPartIndex",String.valueOf(currentUploadIndex-1));
                    Logger.d("UploadPartSize",String.valueOf(currentUploadLength));
                }

                //2 完成分片上传
                CompleteMultipartUploadRequest complete = new CompleteMultipartUploadRequest(bucket, object, uploadId, partETags);

                // 设置server callback
                complete.setCallbackParam(new HashMap<String, String>(){{
                    // OSS posts the callbackBody to this address after completion, replacing each
                    // ${x:...} placeholder with the variable of the same name set below.
                    put("callbackUrl", Contacts.CREATE_PAGE_URL);
                    put("callbackBody",
                            "login_type=${x:login_type}&rd_dms_name=${x:rd_dms_name}&rd_dms_method=${x:rd_dms_method}&rd_dms_token=${x:rd_dms_token}" +
                                    "&pi_id=${x:pi_id}&proj_id=${x:proj_id}&parent_id=${x:parent_id}&name=${x:name}&path=${x:path}" +
                                    "&rev=${x:rev}&hashcode=${x:hashcode}&size=${x:size}&doc_type=${x:doc_type}&create_user=${x:create_user}");
                }});
                // Every value is read from the bean or the user session at completion time, so the
                // name, path and size sent are the current ones.
                HashMap<String, String> map = new HashMap<String, String>(){{
                    put("x:login_type", "android");
                    put("x:rd_dms_name", "FileInfoModel");
                    put("x:rd_dms_method", "createFile");
                    put("x:rd_dms_token", UserManager.getInstance().getToken());
                    put("x:pi_id", bean.getPi_id());
                    put("x:proj_id", bean.getProj_id());
                    put("x:parent_id", bean.getParent_id());
                    put("x:name", bean.getFile_name());
                    put("x:path", bean.getPath());
                    put("x:rev", bean.getRev());
                    put("x:hashcode", bean.getHashcode());
                    put("x:size", bean.getSize());
                    put("x:doc_type", bean.getDocType());
                    put("x:create_user", bean.getCreate_user());
                }};
                complete.setCallbackVars(map);
                // The result carries the body that the callback endpoint returned to OSS.
                CompleteMultipartUploadResult completeResult = oss.completeMultipartUpload(complete);

                String responseBody = completeResult.getServerCallbackReturnBody();
                // The callback body is parsed as JSON. The status is compared as the string "200";
                // any other status, or a body that is no JSON, is recorded as an upload failure.
                JSONObject jsonObject = JSON.parseObject(responseBody);
                // A body that parses to null leaves status null, so it takes the failure branch.
                String status = jsonObject == null ? null : jsonObject.getString("status");

                // 后台返回的status
                if(TextUtils.equals(status, "200")) {
                    // datas is a nested JSON string and is parsed a second time into
                    // ProjectCreateFileUploadBean.
                    String datas = jsonObject.getString("datas");
                    Logger.d(datas);

                    if(!TextUtils.isEmpty(datas)) {
                        ProjectCreateFileUploadBean projectCreateFileUpload = JSON.parseObject(datas, ProjectCreateFileUploadBean.class);

                        if(projectCreateFileUpload != null) {
                            String parentID = projectCreateFileUpload.getParent_id();
                            bean.setFile_id(projectCreateFileUpload.getFile_id());
                            bean.setParent_id(parentID);
                            bean.setCreate_time(projectCreateFileUpload.getCreate_time());

                            bean.setUpload_time();
                            // Only this path marks the upload as successful; it also stores the
                            // server's file id, parent id and creation time.
                            bean.setTransferType(ParamsDatas.TransferType.上传成功);
                        }
                        else {
                            // Each of these throws sends the task to the IOException catch, which
                            // marks the upload as failed.
                            throw new IOException();
                        }
                    }
                    else {
                        throw new IOException();
                    }
                }
                else {
                    throw new IOException();
                }

            }
            catch (IOException | JSONException e) {
                // The file and response failures share one message. The exception is rethrown, so
                // the Future completes exceptionally, but the finally block still saves the bean
                // and notifies the listener.
                bean.setTransferType(ParamsDatas.TransferType.上传失败);
                bean.setErorInfo("找不到文件");
                throw e;
            } catch(ServiceException e) {
                // A service error marks the upload as failed and is not rethrown; the stored
                // upload id and parts stay on the bean.
                bean.setTransferType(ParamsDatas.TransferType.上传失败);
                bean.setErorInfo("服务异常，请稍后重试");
            }
            catch(ClientException e) {
                Log.e("切换时", bean.getTransferType()+"\t"+bean.getOnTransferingType()+"\t"+bean.getPauseType());
                // Client-side failures, including a disallowed transfer, pause the task; a manual
                // pause set by stop() keeps its own type and message.
                bean.setOnTransferingType(ParamsDatas.OnTransferingType.传输暂停);
                if(bean.getPauseType() != ParamsDatas.PauseType.手动暂停) {
                    bean.setPauseType(ParamsDatas.PauseType.断网);
                    bean.setErorInfo("等待网络...");
                }
            } finally {
                // Runs in every outcome, so the stream is closed and the final state is saved and
                // reported exactly once per run.
                IOUtils.safeClose(in);
                FileUploadOSSInfoHelper.updateData(bean);
                listener.onUploadCompleted(bean);
            }
            return null;
        }
    }

    /**
     * Downloads one object by appending to the local file from its current length. call() always
     * returns null, and every outcome is stored on the bean.
     */
    class DownloadTask implements Callable {

        private FileTransportBean bean;
        private File file;
        private boolean canDownload;

        public DownloadTask(FileTransportBean bean, File file, boolean canDownload) {
            this.bean = bean;
            this.file = file;
            this.canDownload = canDownload;
        }

        @Override
        public Object call() {

            bean.setOnTransferingType(ParamsDatas.OnTransferingType.准备传输);
            FileUploadOSSInfoHelper.updateData(bean);
            listener.onDownloadReady(bean);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Containment is checked again when the task runs, because the file name on the
                // bean can change between submission and start.
                if(!isInsideDir(file)) {
                    throw new FileNotFoundException();
                }
                if(!file.exists()) {
                    file.createNewFile();
                }

                // The existing length is the resume point. Example: with 3,000,000 bytes on disk
                // the request asks for byte 3,000,000 to the end.
                long fileCurrentSize = file.length();
                // Append mode keeps the bytes already on disk.
                outputStream = new FileOutputStream(file, true);
                if(canDownload) {
                    GetObjectRequest get = new GetObjectRequest(bean.getBucket(), bean.getObjectKey());
                    get.setRange(new Range(fileCurrentSize, Range.INFINITE));

                    // 同步执行
                    GetObjectResult getResult = oss.getObject(get);
                    // 获取输入流
                    inputStream = getResult.getObjectContent();

                    // 指定写入缓存的大小
                    byte[] bytes = new byte[1024*1024];
                    int byteCount;
                    // Stops when the local size reaches the bean's size or the stream ends. A size
                    // that does not parse as a long raises NumberFormatException, which none of
                    // the catches handles, though the finally block still runs.
                    while (fileCurrentSize < Long.parseLong(bean.getSize()) && (byteCount = inputStream.read(bytes)) != -1) {
                        // A file deleted during the download, as delete() does, ends the task as
                        // 文件已被删除.
                        if(!file.exists()) {
                            throw new FileNotFoundException();
                        }
                        if(bean.getOnTransferingType() != ParamsDatas.OnTransferingType.传输中) {
                            bean.setOnTransferingType(ParamsDatas.OnTransferingType.传输中);
                            FileUploadOSSInfoHelper.updateData(bean);
                        }
                        // Only the bytes read in this call are written, since the last read
                        // usually fills less than the 1 MiB buffer.
                        outputStream.write(bytes, 0, byteCount);

                        fileCurrentSize += byteCount;
                        bean.setCurrentDownloadSize(fileCurrentSize);
                        bean.setCurrentByte(byteCount);
                        if (listener != null) {
                            listener.onDownloadProgress(bean);
                        }
                        // Flushing after each chunk keeps the file length current, and that length
                        // is the resume point of the next run.
                        outputStream.flush();
                    }
                    // Success is set whether the loop ended at the expected size or at the end of
                    // the stream.
                    bean.setTransferType(ParamsDatas.TransferType.下载成功);
                    bean.setDownLoadTime();
                }
                else {
                    throw new ClientException("");
                }
            }
            catch (SocketException | InterruptedIOException e) {
                // 下载服务异常
                bean.setOnTransferingType(ParamsDatas.OnTransferingType.传输暂停);
                // A manual pause set by stop() keeps its pause type and message. Other
                // interruptions and timeouts are recorded as network loss.
                if(bean.getPauseType() != ParamsDatas.PauseType.手动暂停) {
                    bean.setPauseType(ParamsDatas.PauseType.断网);
                    bean.setErorInfo("等待网络...");
                }
            }
            catch(ClientException e) {
                // 下载服务异常
                bean.setOnTransferingType(ParamsDatas.OnTransferingType.传输暂停);
                // A disallowed transfer or a client error is always recorded as a network pause.
                bean.setPauseType(ParamsDatas.PauseType.断网);
                bean.setErorInfo("等待网络...");
            }
            catch(ServiceException e) {
                // A server-side error fails the download; the partial file stays for a later run.
                bean.setTransferType(ParamsDatas.TransferType.下载失败);
                bean.setErorInfo("服务器异常，请稍后重试");
            }
            catch (FileNotFoundException e) {
                Log.e("执行到了stop", "文件是否存在："+file.exists());
                bean.setTransferType(ParamsDatas.TransferType.下载失败);
                bean.setErorInfo("文件已被删除");
            }
            catch (IOException e) {
                // Any other I/O failure, such as a failed write, is reported as a full device.
                bean.setTransferType(ParamsDatas.TransferType.下载失败);
                bean.setErorInfo("设备内存已满");
            }
            finally {
                try {
                    // The output stream is closed first so that buffered bytes are written before
                    // the input is released.
                    if(outputStream != null) {
                        outputStream.close();
                    }
                    if(inputStream != null) {
                        inputStream.close();
                    }
                }
                catch (FileNotFoundException e) {
                }
                catch (IOException e) {
                    // A failure while closing overrides any earlier outcome and marks the download
                    // as failed.
                    bean.setTransferType(ParamsDatas.TransferType.下载失败);
                    bean.setErorInfo("磁盘空间不足");
                }
                finally {
                    // Runs even when closing fails, so the state is saved and reported once per
                    // run.
                    FileUploadOSSInfoHelper.updateData(bean);
                    listener.onDownloadCompleted(bean);
                }
            }
            return null;
        }
    }
}
