/*
 * Carries the pi_id whose project team notice list should be refreshed.
 */
package com.brivefen.rongda.event;

/**
 * 刷新项目团队通知列表
 */
public class RefreshProjTeamNoticeListModel {
    public String pi_id;
}
