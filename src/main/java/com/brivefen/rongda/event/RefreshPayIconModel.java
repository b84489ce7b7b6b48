/*
 * Carries the pi_id of the team whose pay icon should be refreshed.
 */
package com.brivefen.rongda.event;

/**
 * 刷新付费图标
 */
public class RefreshPayIconModel {
    public String pi_id;
}
