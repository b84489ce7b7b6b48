package com.brivefen.rongda.event;

/**
 * 刷新首页数据
 */
public class RefreshHomeFragmentDateModel {
}
