/*
 * Carries one system message's fields, plus the message center id, so the home list can show it.
 */
package com.brivefen.rongda.event;

/**
 * 刷新首页系统消息（EventBus）
 */
public class RefreshHomeListSystemDataModel {
    public String pi_id;
    public String proj_id;
    public String send_id;
    public String msgCenter;
    public String content;
    public String opera_id;
    public String file_name;
    public String send_name;
    public String send_time;
    public String type;
}
