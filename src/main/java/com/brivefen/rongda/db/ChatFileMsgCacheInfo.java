/*
 * greenDAO entity for cached discussion messages about a file: one table row per message, keyed by
 * msg_id, with every other stored field kept as a string and reached through plain getters and
 * setters. send_name is held only in memory, so it is null on each object loaded from the table
 * until a caller sets it. Because send_time is stored as text, ordering rows by it in SQL compares
 * characters rather than numbers.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 文件讨论消息缓存
 */
@Entity
public class ChatFileMsgCacheInfo {
    private String accept_id;
    private String content;
    private String file_name;
    private String is_multi;
    private String is_pub;
    /**
     * msg_id is the primary key; as a primitive long it can't be null and is 0 until set, and a
     * second message with the same id clashes with the row already stored, failing a plain insert
     * or overwriting the row on a replace.
     */
    @Id
    private long msg_id;
    private String msg_pid;
    private String opera_id;
    private String pi_id;
    private String proj_id;
    private String scontent;
    private String send_id;
    private String send_time;
    private String status;
    private String type;
    private String remark;
    /**
     * Left out of the table, so it is never saved and comes back null on every loaded row until
     * set.
     */
    @Transient
    private String send_name;

    public String getAccept_id() {
        return this.accept_id;
    }

    public void setAccept_id(String accept_id) {
        this.accept_id = accept_id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile_name() {
        return this.file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getIs_multi() {
        return this.is_multi;
    }

    public void setIs_multi(String is_multi) {
        this.is_multi = is_multi;
    }

    public String getIs_pub() {
        return this.is_pub;
    }

    public void setIs_pub(String is_pub) {
        this.is_pub = is_pub;
    }

    public long getMsg_id() {
        return this.msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_pid() {
        return this.msg_pid;
    }

    public void setMsg_pid(String msg_pid) {
        this.msg_pid = msg_pid;
    }

    public String getOpera_id() {
        return this.opera_id;
    }

    public void setOpera_id(String opera_id) {
        this.opera_id = opera_id;
    }

    public String getPi_id() {
        return this.pi_id;
    }

    public void setPi_id(String pi_id) {
        this.pi_id = pi_id;
    }

    public String getProj_id() {
        return this.proj_id;
    }

    public void setProj_id(String proj_id) {
        this.proj_id = proj_id;
    }

    public String getScontent() {
        return this.scontent;
    }

    public void setScontent(String scontent) {
        this.scontent = scontent;
    }

    public String getSend_id() {
        return this.send_id;
    }

    public void setSend_id(String send_id) {
        this.send_id = send_id;
    }

    public String getSend_time() {
        return this.send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSend_name() {
        return this.send_name;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }
}
