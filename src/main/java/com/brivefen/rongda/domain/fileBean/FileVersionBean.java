/*
 * Holds one file version record. version and size are ints and modify_time is a long, unlike
 * FileBean, which keeps version as a String.
 */
package com.brivefen.rongda.domain.fileBean;

/**
 * 文件的一个版本：修改人、版本号、修改时间、大小
 */
public class FileVersionBean {
    public String modify_user;
    public int version;
    public long modify_time;
    public int size;

    public String getModify_user() {
        return modify_user;
    }

    public int getVersion() {
        return version;
    }

    public long getModify_time() {
        return modify_time;
    }

    public int getSize() {
        return size;
    }
}
