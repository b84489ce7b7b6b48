/*
 * Reports one transfer's direction and outcome as Strings, together with the file and parent ids.
 */
package com.brivefen.rongda.event;

/**
 * 文件上传/下载结束
 */
public class UploadFileToOSSModel {
    public String isUploadDown;
    public String isSuccess;
    public String file_id;
    public String parent_id;
}
