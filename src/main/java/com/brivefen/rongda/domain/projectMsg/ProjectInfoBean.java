/*
 * Holds one project's details, keyed by pi_id and proj_id. Its fields match ProjListBean's, except
 * that it adds del_flag and lacks disturb_flag. All fields are Strings with getter-only access.
 */
package com.brivefen.rongda.domain.projectMsg;

/**
 * 项目信息
 */
public class ProjectInfoBean {
    public String pi_id;
    public String proj_id;
    public String user_id;
    public String create_time;
    public String proj_name;
    public String proj_number;
    public String logo;
    public String proj_info;
    public String status;
    /**
     * del_flag is a String, and nothing here filters out deleted projects, so readers check it
     * themselves.
     */
    public String del_flag;
    public String project_type;
    public String top_flag;
    public String msg_center_id;

    public String getPi_id() {
        return pi_id;
    }

    public String getProj_id() {
        return proj_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getProj_name() {
        return proj_name;
    }

    public String getProj_number() {
        return proj_number;
    }

    public String getLogo() {
        return logo;
    }

    public String getProj_info() {
        return proj_info;
    }

    public String getStatus() {
        return status;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public String getProject_type() {
        return project_type;
    }

    public String getTop_flag() {
        return top_flag;
    }

    public String getMsg_center_id() {
        return msg_center_id;
    }
}
