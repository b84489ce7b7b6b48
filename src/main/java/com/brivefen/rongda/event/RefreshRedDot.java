/*
 * Carries the piId and projId of the project whose red dot changes.
 */
package com.brivefen.rongda.event;

/**
 * 项目有未读的聊天消息，刷新其红点（EventBus）
 */
public class RefreshRedDot {
    public String piId;
    public String projId;
}
