/*
 * Carries the team and project ids with the project name, creation time and a type String.
 */
package com.brivefen.rongda.event;

/**
 * 刷新项目组和项目信息（EventBus）
 */
public class RefreshPiInfoAndProjInfoModel {
    public String pi_id;
    public String proj_id;
    public String create_time;
    public String proj_name;
    public String type;
}
