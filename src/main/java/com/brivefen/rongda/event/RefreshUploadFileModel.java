/*
 * Carries the parentId of the folder whose file list should be refreshed.
 */
package com.brivefen.rongda.event;

/**
 * 上传完成，刷新文件列表
 */
public class RefreshUploadFileModel {
    public String parentId;
}
