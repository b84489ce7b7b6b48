package com.brivefen.rongda.event;

/**
 * 刷新系统消息红点
 */
public class RefreshSystemRedDotModel {
}
