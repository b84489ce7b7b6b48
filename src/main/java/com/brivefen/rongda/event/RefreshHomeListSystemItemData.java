/*
 * Carries a message center id and the red-dot count to show for it.
 */
package com.brivefen.rongda.event;

/**
 * 刷新首页消息中心项的红点数（EventBus）
 */
public class RefreshHomeListSystemItemData {
    public String msgCenter;
    public int redDotNumber;
}
