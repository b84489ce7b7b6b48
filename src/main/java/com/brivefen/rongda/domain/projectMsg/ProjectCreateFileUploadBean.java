/*
 * Holds the reply to a file creation after upload: the new file_id, its parent_id and create_time,
 * all as Strings.
 */
package com.brivefen.rongda.domain.projectMsg;

/**
 * 上传完成后服务器回调(FileInfoModel/createFile)返回的文件信息
 */
public class ProjectCreateFileUploadBean {
    public String file_id;
    public String parent_id;
    public String create_time;

    public String getFile_id() {
        return file_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getCreate_time() {
        return create_time;
    }
}
