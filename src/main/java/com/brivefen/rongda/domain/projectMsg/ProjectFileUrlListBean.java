/*
 * Holds the pi_id, proj_id and file_id that identify one file with a shared link. It carries none
 * of the link data itself.
 */
package com.brivefen.rongda.domain.projectMsg;

/**
 * 已分享链接的文件
 */
public class ProjectFileUrlListBean {
    public String pi_id;
    public String proj_id;
    public String file_id;

    public String getPi_id() {
        return pi_id;
    }

    public String getProj_id() {
        return proj_id;
    }

    public String getFile_id() {
        return file_id;
    }
}
