/*
 * Keeps one static loading dialog, and showing a new one dismisses the old one first.
 */
package com.brivefen.rongda.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.brivefen.rongda.R;
import com.brivefen.rongda.dialog.MyDialog;

/**
 * 加载中对话框，同一时间只有一个
 */
public class UIHelper {
    private static Dialog loadingDialog;

    public static void showLoadingDialog(Context context) {
        dismissLoadingDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        loadingDialog = new MyDialog(context, 0, 0, view, R.style.DialogTheme);
        // Touches outside the dialog do not cancel it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so the next show always
        // starts fresh.
        loadingDialog = null;
    }
}
