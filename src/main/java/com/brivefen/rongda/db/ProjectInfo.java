/*
 * Caches one project record as a greenDAO row, with one text column per field, keyed by a local id
 * that the database assigns. pi_id and proj_id are plain columns with no uniqueness declared, so
 * the table can hold several rows for the same project if a refresh inserts without clearing or
 * updating. Every field is set and read as it is; nothing is validated or derived here.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 项目信息
 */
@Entity
public class ProjectInfo {
    /**
     * A nullable key: left null it is assigned by the database on insert and copied back; when
     * set, update and delete act on the matching row.
     */
    @Id
    private Long id;
    private String pi_id;
    /**
     * Lookups by project go through this text column; since it is not the key, greenDAO's
     * load-by-key methods cannot find a row by it.
     */
    private String proj_id;
    private String proj_number;
    private String proj_name;
    private String user_id;
    private String logo;
    /**
     * create_time and create_date are separate text columns, with no format check and no link
     * between them.
     */
    private String create_time;
    private String proj_info;
    /**
     * Text, so any status value the caller sets, null included, is stored unchanged.
     */
    private String status;
    private String create_by;
    private String create_date;
    private String update_by;
    private String update_date;
    private String remarks;
    /**
     * del_flag, disturb_flag and top_flag are strings, so every test on them compares text, and a
     * null value matches no flag value in such a comparison.
     */
    private String del_flag;
    private String project_type;
    private String disturb_flag;
    /**
     * Sorting rows by this column in a query uses character order, not numeric order.
     */
    private String top_flag;
    /**
     * A text id like the others, stored on its own; no relation to another entity is declared
     * here.
     */
    private String msg_center_id;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getProj_number() {
        return this.proj_number;
    }

    public void setProj_number(String proj_number) {
        this.proj_number = proj_number;
    }

    public String getProj_name() {
        return this.proj_name;
    }

    public void setProj_name(String proj_name) {
        this.proj_name = proj_name;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getProj_info() {
        return this.proj_info;
    }

    public void setProj_info(String proj_info) {
        this.proj_info = proj_info;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_by() {
        return this.create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getCreate_date() {
        return this.create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getUpdate_by() {
        return this.update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public String getUpdate_date() {
        return this.update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDel_flag() {
        return this.del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getProject_type() {
        return this.project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public String getDisturb_flag() {
        return this.disturb_flag;
    }

    public void setDisturb_flag(String disturb_flag) {
        this.disturb_flag = disturb_flag;
    }

    public String getTop_flag() {
        return this.top_flag;
    }

    public void setTop_flag(String top_flag) {
        this.top_flag = top_flag;
    }

    public String getMsg_center_id() {
        return this.msg_center_id;
    }

    public void setMsg_center_id(String msg_center_id) {
        this.msg_center_id = msg_center_id;
    }
}
