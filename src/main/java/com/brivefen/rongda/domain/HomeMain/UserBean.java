/*
 * Holds one user record from unified authentication, with password and md5 stored as plain Strings
 * beside the profile fields. There are no setters, so fields are written directly. UserinfoBean in
 * LoginBean carries similar fields but with different types.
 */
package com.brivefen.rongda.domain.HomeMain;

/**
 * 统一用户认证的人员
 */
public class UserBean {
    public String user_id;
    public String email;
    public String password;
    public String name;
    public String sex;
    public String company;
    public String dept;
    public String job;
    public String valid_flag;
    public String md5;
    public String user_img;
    public String create_date;
    public String remarks;
    public String del_flag;
    public String username_phone;
    /**
     * phone and create_by are typed Object, so their getters return whatever value was assigned
     * without a cast, and callers must check the runtime type before they use it.
     */
    public Object phone;
    public Object create_by;

    public String getUser_id() {
        return user_id;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getCompany() {
        return company;
    }

    public String getDept() {
        return dept;
    }

    public String getJob() {
        return job;
    }

    public String getValid_flag() {
        return valid_flag;
    }

    public String getMd5() {
        return md5;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public String getUsername_phone() {
        return username_phone;
    }

    public Object getPhone() {
        return phone;
    }

    public Object getCreate_by() {
        return create_by;
    }
}
