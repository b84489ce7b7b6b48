/*
 * Builds a dialog with the given style and content view, centered on screen, with its window width
 * and height in pixels optionally forced.
 */
package com.brivefen.rongda.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义布局的对话框，宽高为0时按布局自身大小显示
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Only positive values are applied, so 0 and constants such as MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) leave the window's existing size untouched.
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        window.setAttributes(params);
    }
}
