/*
 * Holds only the file_id of one file that has linked files.
 */
package com.brivefen.rongda.domain.projectMsg;

/**
 * 有关联文件的文件
 */
public class ProjectFileConnListBean {
    public String file_id;

    public String getFile_id() {
        return file_id;
    }
}
