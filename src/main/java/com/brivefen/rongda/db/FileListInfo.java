/*
 * Caches one entry of a file listing as a greenDAO row, with one text column per field, keyed by a
 * local id that the database assigns rather than by file_id. Because the key is not file_id,
 * storing the same file twice gives two rows unless the writer updates or removes the old one. No
 * field is checked or computed here, so every value is stored exactly as the caller set it.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 文件列表缓存
 */
@Entity
public class FileListInfo {
    /**
     * This is null until insert; the database then assigns a fresh key and greenDAO copies it back
     * here, and later update and delete calls go by this key.
     */
    @Id
    private Long id;
    /**
     * The schema does not make this unique, so two entries may share a file_id.
     */
    private String file_id;
    private String pi_id;
    private String proj_id;
    private String parent_id;
    private String name;
    /**
     * size is text, so comparing or summing sizes needs a numeric parse first; a text sort puts
     * "100" before "20".
     */
    private String size;
    private String create_user;
    /**
     * create_time and modify_time are text, and no format is enforced on either of them.
     */
    private String create_time;
    private String modify_user;
    private String modify_time;
    private String doc_type;
    private String type;
    /**
     * del_flag is a string column, and a row stays in the table whatever it holds, so filtering on
     * it is left to whoever reads the rows.
     */
    private String del_flag;
    private String path;
    /**
     * version and rev are both text and are kept independently; nothing here keeps them in step.
     */
    private String version;
    private String rev;
    private String remark1;
    private String remark2;
    /**
     * Stored as given; nothing here computes it from the file's bytes, and it has no link to
     * Java's Object.hashCode.
     */
    private String hashcode;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCreate_user() {
        return this.create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getModify_user() {
        return this.modify_user;
    }

    public void setModify_user(String modify_user) {
        this.modify_user = modify_user;
    }

    public String getModify_time() {
        return this.modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getDoc_type() {
        return this.doc_type;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDel_flag() {
        return this.del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRev() {
        return this.rev;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public String getRemark1() {
        return this.remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return this.remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getHashcode() {
        return this.hashcode;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }
}
