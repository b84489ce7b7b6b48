package com.brivefen.rongda.event;

/**
 * 关闭所有页面
 */
public class CloseAllActivityModel {
}
