/*
 * Carries a project's ids with its new name, logo, info, template type and user_id.
 */
package com.brivefen.rongda.event;

/**
 * 刷新项目信息
 */
public class RefreshProjInfoModel {
    public String pi_id;
    public String proj_id;
    public String proj_name;
    public String logo;
    public String projInfo;
    public String projTempType;
    public String user_id;
}
