package com.brivefen.rongda.event;

/**
 * 关闭MainActivity
 */
public class CloseMainActivityModel {
}
