/*
 * Stores one permission row as a greenDAO entity, linking file_id, user_id, pi_id and proj_id to a
 * perms_type. The table key is the nullable id that the database assigns, while perms_id is an
 * ordinary column.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 文件权限
 */
@Entity
public class FilePerms {
    @Id
    private Long id;
    /**
     * As a primitive long this can never be null and is 0 on any row where it was never set. It is
     * not the table key, so several rows may share a perms_id.
     */
    private long perms_id;
    private String file_id;
    private String pi_id;
    private String proj_id;
    private String user_id;
    /**
     * This is text rather than a number or enum, so any value the caller sets, null included, is
     * stored unchanged.
     */
    private String perms_type;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getPerms_id() {
        return this.perms_id;
    }

    public void setPerms_id(long perms_id) {
        this.perms_id = perms_id;
    }

    public String getFile_id() {
        return this.file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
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

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPerms_type() {
        return this.perms_type;
    }

    public void setPerms_type(String perms_type) {
        this.perms_type = perms_type;
    }
}
