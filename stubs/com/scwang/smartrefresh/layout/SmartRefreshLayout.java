// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by Maven Central: a plain layout
// with no pull-to-refresh, so it shows no header or footer and the app-wide makers given to it are not called.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        return this;
    }
}
