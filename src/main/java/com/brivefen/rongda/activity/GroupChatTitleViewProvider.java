/*
 * Keeps a row of equal-width title views in step with a ViewPager: tapping a title switches pages,
 * and every page change marks only the matching title as selected. The constructor registers the
 * provider as the pager's page-change listener, and setTitles must be called to create the title
 * views.
 */
package com.brivefen.rongda.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivefen.rongda.R;

import java.util.List;

/**
 * 群聊/文档页的标题栏：每页一个标题，点标题切到该页，当前页的标题为选中状态
 */
public class GroupChatTitleViewProvider extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPager viewPager;
    private final LinearLayout titleLayout;

    public GroupChatTitleViewProvider(ViewPager viewPager, LinearLayout titleLayout) {
        this.viewPager = viewPager;
        this.titleLayout = titleLayout;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 按各页的标题重建标题栏
     */
    public void setTitles(List<String> titles) {
        // Old views are removed first so that calling setTitles again does not duplicate titles.
        titleLayout.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView titleView = getTitleView(titleLayout.getContext(), i);
            titleView.setText(titles.get(i));
            // A width of 0 with weight 1 gives every title an equal share of the row.
            titleLayout.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Page changes made before this call found no children to mark, so the current page's
        // title is marked here.
        onPageSelected(viewPager.getCurrentItem());
    }

    public TextView getTitleView(Context context, int index) {
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        // A colour state list, so the text colour follows the selected flag set in onPageSelected.
        titleView.setTextColor(context.getResources().getColorStateList(R.color.group_chat_title_text));
        titleView.setOnClickListener(new TitleViewClickListener(this, index, context));
        return titleView;
    }

    void onTitleViewClicked(int position, Context context, View v) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageSelected(int position) {
        // Selection goes by child index, which matches the page index because titles are added in
        // page order.
        for (int i = 0; i < titleLayout.getChildCount(); i++) {
            titleLayout.getChildAt(i).setSelected(i == position);
        }
    }
}
