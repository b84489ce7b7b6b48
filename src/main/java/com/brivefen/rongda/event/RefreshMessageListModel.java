package com.brivefen.rongda.event;

/**
 * 刷新消息列表
 */
public class RefreshMessageListModel {
}
