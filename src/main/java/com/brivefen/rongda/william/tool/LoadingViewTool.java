/*
 * Swaps a view in place within its parent. showLayout removes whichever of target or the last
 * shown view is attached and inserts the new one at the same index with target's layout params;
 * restoreView puts target back.
 */
package com.brivefen.rongda.william.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * 在目标view的位置上显示另一个view（如加载失败页），restoreView换回目标view
 */
public class LoadingViewTool {
    private final View target;
    private View shown;

    //showLoading为true时先显示加载中
    public LoadingViewTool(View target, boolean showLoading) {
        this.target = target;
        if (showLoading) {
            showLayout(new ProgressBar(target.getContext()));
        }
    }

    public void showLayout(View view) {
        // Tracking shown lets repeated calls replace the previous substitute rather than the
        // detached target, e.g. the loading spinner and then an error page.
        View current = shown != null ? shown : target;
        ViewGroup parent = (ViewGroup) current.getParent();
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        parent.addView(view, index, target.getLayoutParams());
        shown = view;
    }

    public void restoreView() {
        if (shown != null) {
            showLayout(target);
            // Cleared after showLayout has just set shown to target, so later calls start from
            // target again.
            shown = null;
        }
    }
}
