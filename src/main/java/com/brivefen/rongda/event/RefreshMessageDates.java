package com.brivefen.rongda.event;

/**
 * 刷新消息数据
 */
public class RefreshMessageDates {
}
