/*
 * Holds one project team's details, with its current and pre-period dates and its space figures.
 * user_space and pre_user_space are Strings while fileSum is a long, so comparing used space with
 * capacity first needs user_space parsed and both values brought to one unit.
 */
package com.brivefen.rongda.domain.projectTeamMsg;

/**
 * 项目团队信息，也带着团队的容量(user_space，单位G)和已用空间(fileSum)
 */
public class ProjectTeamNameBean {
    public String status;
    public String pi_id;
    public String pi_number;
    public String pi_name;
    public String pi_company;
    public String user_id;
    public String create_time;
    public String pi_info;
    public String tip_flag;
    public String store_type;
    public String pay_flag;
    public String start_date;
    public String end_date;
    /**
     * The four pre_ fields sit beside the current dates, user_space and counts as separate
     * Strings, and nothing here checks or orders the dates.
     */
    public String pre_start_date;
    public String pre_end_date;
    public String pre_user_space;
    public String pre_user_number;
    public String user_space;
    /**
     * logo is typed Object, so its getter returns whatever value was assigned without a cast.
     */
    public Object logo;
    /**
     * fileSum is a primitive long and reads 0 when it is never assigned.
     */
    public long fileSum;

    public String getStatus() {
        return status;
    }

    public String getPi_id() {
        return pi_id;
    }

    public String getPi_number() {
        return pi_number;
    }

    public String getPi_name() {
        return pi_name;
    }

    public String getPi_company() {
        return pi_company;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPi_info() {
        return pi_info;
    }

    public String getTip_flag() {
        return tip_flag;
    }

    public String getStore_type() {
        return store_type;
    }

    public String getPay_flag() {
        return pay_flag;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getPre_start_date() {
        return pre_start_date;
    }

    public String getPre_end_date() {
        return pre_end_date;
    }

    public String getPre_user_space() {
        return pre_user_space;
    }

    public String getPre_user_number() {
        return pre_user_number;
    }

    public String getUser_space() {
        return user_space;
    }

    public Object getLogo() {
        return logo;
    }

    public long getFileSum() {
        return fileSum;
    }
}
