/*
 * Holds the account record of a user from unified authentication as a greenDAO entity. Every
 * column has a field and a getter/setter pair, and nothing is computed, checked or normalised
 * here. Three identifiers coexist and no code here keeps them in step: the nullable Long id is the
 * local @Id, user_id is a separate primitive long, and account_id is a String. Dates and flags are
 * plain Strings in whatever format the writer supplied.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 统一用户认证的人员信息
 */
@Entity
public class UserInfo {
    /**
     * Local database key, independent of user_id. To find a user by user_id, query that column
     * instead of loading by key.
     */
    @Id
    private Long id;
    /**
     * Primitive long, so an unset value reads as 0 and cannot be told apart from a real id of 0.
     */
    private long user_id;
    private String account_id;
    private String email;
    /**
     * password and md5 are held as ordinary String fields and returned exactly as stored. No
     * hashing or comparison happens in this class.
     */
    private String password;
    private String name;
    private String sex;
    private String phone;
    private String company;
    private String dept;
    private String job;
    /**
     * valid_flag, del_flag and user_flag are Strings, so checks against them must compare text
     * exactly, case included.
     */
    private String valid_flag;
    private String md5;
    private String user_img;
    private String create_by;
    /**
     * create_date is unparsed text, like the other date fields.
     */
    private String create_date;
    private String update_by;
    private String remarks;
    private String del_flag;
    private String user_flag;
    private String pi_id;
    /**
     * start_date and end_date have no enforced format. Comparing them as text gives date order
     * only for a single fixed-width layout such as yyyy-MM-dd.
     */
    private String start_date;
    private String end_date;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getAccount_id() {
        return this.account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDept() {
        return this.dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getJob() {
        return this.job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getValid_flag() {
        return this.valid_flag;
    }

    public void setValid_flag(String valid_flag) {
        this.valid_flag = valid_flag;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUser_img() {
        return this.user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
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

    public String getUser_flag() {
        return this.user_flag;
    }

    public void setUser_flag(String user_flag) {
        this.user_flag = user_flag;
    }

    public String getPi_id() {
        return this.pi_id;
    }

    public void setPi_id(String pi_id) {
        this.pi_id = pi_id;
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
}
