package com.brivefen.rongda.event;

/**
 * 刷新用户信息
 */
public class RefreshUserModel {
}
