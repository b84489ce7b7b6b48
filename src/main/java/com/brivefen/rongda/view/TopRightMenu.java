/*
 * Popup menu built from a RecyclerView inside a PopupWindow, configured through chained setters
 * and shown so that its right edge sits at a given point. The item list is shared with
 * MenuAdapter, so adding items and notifying the adapter is enough to refresh it. Showing can dim
 * the Activity window, and the dismiss listener restores full opacity however the popup closes.
 */
package com.brivefen.rongda.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brivefen.rongda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 右上角弹出菜单：PopupWindow中的RecyclerView，条目由MenuAdapter显示
 */
public class TopRightMenu {
    private final Activity mContext;
    private final PopupWindow mPopupWindow;
    private final View content;
    private final MenuAdapter mAdapter;
    /**
     * The same list instance the adapter displays; items are only ever added to it.
     */
    private final List<MenuItem> menuItemList = new ArrayList<>();
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    private int animationStyle;

    public TopRightMenu(Activity context) {
        mContext = context;
        content = LayoutInflater.from(context).inflate(R.layout.popup_top_right_menu, null);
        RecyclerView recyclerView = content.findViewById(R.id.rv_top_right_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MenuAdapter(context, this, menuItemList);
        recyclerView.setAdapter(mAdapter);
        // Focusable popup sized to wrap its content until setWidth or setHeight overrides it.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background together with outside-touchable lets taps outside the menu
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // Restores the alpha for every kind of dismissal, not only for calls to dismiss.
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public TopRightMenu setHeight(int height) {
        mPopupWindow.setHeight(height);
        return this;
    }

    public TopRightMenu setWidth(int width) {
        mPopupWindow.setWidth(width);
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> list) {
        // Appends to the existing items rather than replacing them.
        menuItemList.addAll(list);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        dimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        needAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mAdapter.setOnMenuItemClickListener(listener);
        return this;
    }

    /**
     * 菜单右上角显示在(x, y)
     */
    public void showAtLocation(View parent, int x, int y) {
        // The animation is read at show time, so setters called later take effect on the next
        // show; 0 means no animation.
        mPopupWindow.setAnimationStyle(needAnimationStyle ? animationStyle : 0);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // WRAP_CONTENT is negative, so an unset width falls back to the measured content: x 1080
        // with a 300px menu puts the left edge at 780.
        int width = mPopupWindow.getWidth() > 0 ? mPopupWindow.getWidth() : content.getMeasuredWidth();
        mPopupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, x - width, y);
        if (dimBackground) {
            setBackgroundAlpha(0.75f);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private void setBackgroundAlpha(float alpha) {
        // Window alpha dims the whole Activity, 0.75 while the menu is shown and 1 after it
        // closes.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }
}
