/*
 * Carries the pi_id of the project group whose info should be refreshed.
 */
package com.brivefen.rongda.event;

/**
 * 刷新项目组信息
 */
public class RefreshProjItemInfoModel {
    public String pi_id;
}
