/*
 * Carries a project file record. fastjson fills the public fields from the getFileAttr response in
 * SearchFileInfoRunnable, and FileChatActivity.fileLocal reads the getters to open the file's
 * folder.
 */
package com.brivefen.rongda.william.pojo;

/**
 * 聊天中提到的项目文件；position为要定位的文件id
 */
public class FilePojo {
    public String file_id;
    public String parent_id;
    public String pi_id;
    public String proj_id;
    /**
     * SearchFileInfoRunnable overwrites this with the project name it was given, whatever the
     * response held.
     */
    public String proj_name;
    public String name;
    public String type;
    public String doc_type;
    public String path;
    public String rev;
    public String del_flag;
    /**
     * fileLocal passes this as position to JumpFileActivity, alongside parent_id for the folder.
     */
    public String position;

    public String getFile_id() {
        return file_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPi_id() {
        return pi_id;
    }

    public String getProj_id() {
        return proj_id;
    }

    public String getProj_name() {
        return proj_name;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public String getPath() {
        return path;
    }

    public String getRev() {
        return rev;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
