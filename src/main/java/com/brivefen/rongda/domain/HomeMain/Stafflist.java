/*
 * Holds one staff member inside a StaffListBean group. id is an int while acct_id is a String.
 * offline_status and del_flag are kept as Strings with no check on their values. Every field is
 * public and is read through getter-only access.
 */
package com.brivefen.rongda.domain.HomeMain;

/**
 * 客服人员
 */
public class Stafflist {
    public int id;
    public String acct_id;
    public String name;
    public String username;
    public String company;
    public String sex;
    public String user_img;
    public String area_id;
    public String offline_status;
    public String del_flag;
    public String phone;

    public int getId() {
        return id;
    }

    public String getAcct_id() {
        return acct_id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getCompany() {
        return company;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getOffline_status() {
        return offline_status;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public String getPhone() {
        return phone;
    }
}
