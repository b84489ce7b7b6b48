/*
 * Carries a home list item's newest message fields, all as Strings, keyed by piId and projId.
 */
package com.brivefen.rongda.event;

/**
 * 刷新首页列表项（EventBus）
 */
public class RefreshHomeListItemData {
    public String piId;
    public String projId;
    public String content;
    public String send_id;
    public String opera_id;
    public String file_name;
    public String send_name;
    public String send_time;
    public String type;
}
