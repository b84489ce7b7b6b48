/*
 * Names the two network-change dialogs; each constant's name serves as an RxBus key, as
 * TransportListActivity.onNetChanged uses it.
 */
package com.brivefen.rongda.william.tool;

/**
 * 全局对话框：以枚举名为RxBus的key，发送true显示、false隐藏（见YunXZApplication）
 */
public class DialogTool {
    public enum Dialog {
        netSettingChangedDialog1, netSettingChangedDialog2
    }
}
