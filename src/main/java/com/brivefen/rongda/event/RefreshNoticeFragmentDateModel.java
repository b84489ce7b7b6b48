/*
 * Carries the piId and projId whose notice page data should be refreshed.
 */
package com.brivefen.rongda.event;

/**
 * 刷新通知页数据
 */
public class RefreshNoticeFragmentDateModel {
    public String piId;
    public String projId;
}
