/*
 * Callbacks for each stage of an upload or a download (ready, progress, completed) and for a
 * deletion. Each one is handed the FileTransportBean record that the stage concerns.
 */
package com.brivefen.rongda.william.tool.aliyun;

import com.brivefen.rongda.db.FileTransportBean;

/**
 * OssTool的传输回调，在线程池的线程中调用
 */
public interface OssListener {
    void onUploadReady(FileTransportBean bean);

    void onUploadProgress(FileTransportBean bean);

    void onUploadCompleted(FileTransportBean bean);

    void onDownloadReady(FileTransportBean bean);

    void onDownloadProgress(FileTransportBean bean);

    void onDownloadCompleted(FileTransportBean bean);

    void onDelete(FileTransportBean bean);
}
