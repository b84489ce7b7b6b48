/*
 * Holds one project team entry as twenty-four public String fields, each with a plain getter and
 * no setter. Nothing in the class assigns the fields, so outside code must fill them. Any field
 * never assigned stays null, and its getter returns that null. Dates, flags and counts are all
 * kept as text, so callers must parse them.
 */
package com.brivefen.rongda.domain.HomeMain;

/**
 * 首页初始化datas_ProjItemList中的项目团队
 */
public class ExprojItemBean {
    /**
     * Defaults to null until assigned; this and every other getter return the field as it is, with
     * no default substituted.
     */
    public String pi_id;
    public String pi_number;
    public String pi_name;
    public String pi_company;
    public String user_id;
    public String logo;
    public String create_time;
    public String pi_info;
    public String tip_flag;
    public String store_type;
    public String pay_flag;
    public String start_date;
    public String end_date;
    /**
     * The old_ and pre_ groups each carry a start date, end date, user space and user number: the
     * same four kinds of value twice, all as strings.
     */
    public String old_start_date;
    public String old_end_date;
    public String old_user_space;
    public String old_user_number;
    public String pre_start_date;
    public String pre_end_date;
    public String pre_user_space;
    public String pre_user_number;
    public String remark_name;
    public String disturb_flag;
    public String topdatetime;

    /**
     * Getters only read the public fields, so a direct assignment to a field shows up in the next
     * getter call.
     */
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

    public String getLogo() {
        return logo;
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

    public String getOld_start_date() {
        return old_start_date;
    }

    public String getOld_end_date() {
        return old_end_date;
    }

    public String getOld_user_space() {
        return old_user_space;
    }

    public String getOld_user_number() {
        return old_user_number;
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

    public String getRemark_name() {
        return remark_name;
    }

    public String getDisturb_flag() {
        return disturb_flag;
    }

    public String getTopdatetime() {
        return topdatetime;
    }
}
