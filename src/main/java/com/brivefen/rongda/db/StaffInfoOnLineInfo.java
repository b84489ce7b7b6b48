/*
 * Holds one cached online customer-service staff record as a greenDAO entity. The @Entity
 * annotation maps each field to a column, and its DAO reads and writes the fields only through
 * these getters and setters. No logic or validation runs here, so any value, null included, passes
 * through unchanged.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 在线客服人员，id为服务端人员id
 */
@Entity
public class StaffInfoOnLineInfo {
    @Id
    private Long id;
    /**
     * acct_id is a separate String and no code here ties it to id.
     */
    private String acct_id;
    private String name;
    private String username;
    private String company;
    private String sex;
    private String user_img;
    private String area_id;
    /**
     * The status and deletion flag are free-form Strings, and nothing here checks their values.
     */
    private String offline_status;
    private String del_flag;
    private String phone;
    /**
     * Unlike the other fields this is a primitive int, so an unset node reads back as 0 and can
     * never be null.
     */
    private int nodeId;
    private String nodeName;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAcct_id() {
        return this.acct_id;
    }

    public void setAcct_id(String acct_id) {
        this.acct_id = acct_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUser_img() {
        return this.user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getArea_id() {
        return this.area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getOffline_status() {
        return this.offline_status;
    }

    public void setOffline_status(String offline_status) {
        this.offline_status = offline_status;
    }

    public String getDel_flag() {
        return this.del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getNodeId() {
        return this.nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return this.nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }
}
