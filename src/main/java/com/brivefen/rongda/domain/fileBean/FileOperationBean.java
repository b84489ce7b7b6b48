/*
 * Holds one operation entry on a file: who acted, what was done, and opera_time as a long rather
 * than a String.
 */
package com.brivefen.rongda.domain.fileBean;

/**
 * 文件的一条操作记录：操作人、内容、时间
 */
public class FileOperationBean {
    public String user_id;
    public String content;
    public long opera_time;

    public String getUser_id() {
        return user_id;
    }

    public String getContent() {
        return content;
    }

    public long getOpera_time() {
        return opera_time;
    }
}
