/*
 * Carries the piId and projId of the home project group to refresh.
 */
package com.brivefen.rongda.event;

/**
 * 刷新首页项目组（EventBus）
 */
public class RefHomeMainFragmentEvent {
    public String piId;
    public String projId;
}
