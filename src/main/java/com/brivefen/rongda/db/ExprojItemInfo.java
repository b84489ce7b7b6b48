/*
 * Caches one project-team record from the server as a greenDAO entity, in a table named after the
 * class, with one text column per field plus a numeric topTime. Rows are keyed by a local id that
 * the database assigns, not by pi_id, so the table itself does not stop two rows carrying the same
 * pi_id; code that refreshes the cache has to update or delete old rows. Callers fill the object
 * through the setters and read it back through the getters, and no method here derives or checks a
 * value.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 项目团队
 */
@Entity
public class ExprojItemInfo {
    /**
     * A nullable key: an object with a null id gets a new row id from the database on insert, and
     * greenDAO writes that id back into this field. With the id set, update and delete target the
     * row that has that id.
     */
    @Id
    private Long id;
    /**
     * No unique constraint is declared on pi_id, so inserting the same record twice leaves two
     * rows with equal pi_id.
     */
    private String pi_id;
    private String pi_number;
    private String pi_name;
    private String pi_company;
    private String user_id;
    private String logo;
    /**
     * create_time and create_date are separate text columns, and no format is checked when either
     * is set.
     */
    private String create_time;
    private String pi_info;
    private String create_by;
    private String create_date;
    private String update_by;
    private String update_date;
    private String remarks;
    /**
     * tip_flag, del_flag, pay_flag and disturb_flag are strings rather than booleans, so each
     * holds whatever text the caller passes, null included, and any test on them has to compare
     * strings.
     */
    private String tip_flag;
    private String del_flag;
    private String store_type;
    private String pay_flag;
    private String remark_name;
    private String disturb_flag;
    /**
     * start_date, end_date and now_date are text, so sorting or comparing them in a query goes
     * character by character. That matches time order only when every value has the same
     * fixed-width format; for example "9" sorts after "10".
     */
    private String start_date;
    private String end_date;
    private String now_date;
    /**
     * The old_ fields and the pre_ fields each hold a start date, an end date, a user space and a
     * user number as four separate text columns. Nothing here ties them to start_date and
     * end_date, so keeping them consistent is up to the code that sets them.
     */
    private String old_start_date;
    private String old_end_date;
    /**
     * The user space and user number values are text as well, so any arithmetic needs a parse
     * first, and that parse throws on null or non-numeric text.
     */
    private String old_user_space;
    private String old_user_number;
    private String pre_start_date;
    private String pre_end_date;
    private String pre_user_space;
    private String pre_user_number;
    /**
     * This is the only numeric column besides the key. As a primitive long it can never be null
     * and reads 0 on any object where it was never set, so a row stored without a topTime keeps 0.
     */
    private long topTime;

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

    public String getPi_number() {
        return this.pi_number;
    }

    public void setPi_number(String pi_number) {
        this.pi_number = pi_number;
    }

    public String getPi_name() {
        return this.pi_name;
    }

    public void setPi_name(String pi_name) {
        this.pi_name = pi_name;
    }

    public String getPi_company() {
        return this.pi_company;
    }

    public void setPi_company(String pi_company) {
        this.pi_company = pi_company;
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

    public String getPi_info() {
        return this.pi_info;
    }

    public void setPi_info(String pi_info) {
        this.pi_info = pi_info;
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

    public String getTip_flag() {
        return this.tip_flag;
    }

    public void setTip_flag(String tip_flag) {
        this.tip_flag = tip_flag;
    }

    public String getDel_flag() {
        return this.del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getStore_type() {
        return this.store_type;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
    }

    public String getPay_flag() {
        return this.pay_flag;
    }

    public void setPay_flag(String pay_flag) {
        this.pay_flag = pay_flag;
    }

    public String getRemark_name() {
        return this.remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getDisturb_flag() {
        return this.disturb_flag;
    }

    public void setDisturb_flag(String disturb_flag) {
        this.disturb_flag = disturb_flag;
    }

    public String getStart_date() {
        return this.start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return this.end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getNow_date() {
        return this.now_date;
    }

    public void setNow_date(String now_date) {
        this.now_date = now_date;
    }

    public String getOld_start_date() {
        return this.old_start_date;
    }

    public void setOld_start_date(String old_start_date) {
        this.old_start_date = old_start_date;
    }

    public String getOld_end_date() {
        return this.old_end_date;
    }

    public void setOld_end_date(String old_end_date) {
        this.old_end_date = old_end_date;
    }

    public String getOld_user_space() {
        return this.old_user_space;
    }

    public void setOld_user_space(String old_user_space) {
        this.old_user_space = old_user_space;
    }

    public String getOld_user_number() {
        return this.old_user_number;
    }

    public void setOld_user_number(String old_user_number) {
        this.old_user_number = old_user_number;
    }

    public String getPre_start_date() {
        return this.pre_start_date;
    }

    public void setPre_start_date(String pre_start_date) {
        this.pre_start_date = pre_start_date;
    }

    public String getPre_end_date() {
        return this.pre_end_date;
    }

    public void setPre_end_date(String pre_end_date) {
        this.pre_end_date = pre_end_date;
    }

    public String getPre_user_space() {
        return this.pre_user_space;
    }

    public void setPre_user_space(String pre_user_space) {
        this.pre_user_space = pre_user_space;
    }

    public String getPre_user_number() {
        return this.pre_user_number;
    }

    public void setPre_user_number(String pre_user_number) {
        this.pre_user_number = pre_user_number;
    }

    /**
     * Returns the stored number as it is; a value of 0 cannot be told apart from a topTime that
     * was never set.
     */
    public long getTopTime() {
        return this.topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }
}
