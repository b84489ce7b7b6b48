/*
 * Holds one project entry from the home-page project list, keyed by pi_id and proj_id. Every field
 * is a String, including create_time and the flags, so callers parse or compare them themselves.
 * There are no setters, so values arrive by writes to the public fields.
 */
package com.brivefen.rongda.domain.HomeMain;

/**
 * 首页初始化datas_<pi_id>_ProjList中的项目
 */
public class ProjListBean {
    public String pi_id;
    public String proj_id;
    public String proj_number;
    public String proj_name;
    public String user_id;
    public String logo;
    public String create_time;
    public String proj_info;
    public String status;
    /**
     * project_type, status, disturb_flag and top_flag are plain Strings, and nothing here checks
     * their values.
     */
    public String project_type;
    public String disturb_flag;
    public String top_flag;
    public String msg_center_id;

    public String getPi_id() {
        return pi_id;
    }

    public String getProj_id() {
        return proj_id;
    }

    public String getProj_number() {
        return proj_number;
    }

    public String getProj_name() {
        return proj_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getProj_info() {
        return proj_info;
    }

    public String getStatus() {
        return status;
    }

    public String getProject_type() {
        return project_type;
    }

    public String getDisturb_flag() {
        return disturb_flag;
    }

    public String getTop_flag() {
        return top_flag;
    }

    public String getMsg_center_id() {
        return msg_center_id;
    }
}
