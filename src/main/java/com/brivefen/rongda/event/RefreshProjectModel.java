/*
 * Carries the pi_id and proj_id of the project to refresh.
 */
package com.brivefen.rongda.event;

/**
 * 刷新项目
 */
public class RefreshProjectModel {
    public String pi_id;
    public String proj_id;
}
