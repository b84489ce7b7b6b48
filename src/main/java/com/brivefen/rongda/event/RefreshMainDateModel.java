/*
 * Carries the piId and projId whose home data should be refreshed.
 */
package com.brivefen.rongda.event;

/**
 * 刷新首页数据
 */
public class RefreshMainDateModel {
    public String piId;
    public String projId;
}
