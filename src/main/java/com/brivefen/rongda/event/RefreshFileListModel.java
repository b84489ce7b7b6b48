/*
 * Names the file list to refresh by team, project, parent folder and file.
 */
package com.brivefen.rongda.event;

/**
 * 刷新文件列表
 */
public class RefreshFileListModel {
    public String pi_id;
    public String proj_id;
    public String parent_id;
    public String file_id;
    public String fileMsgType;
}
