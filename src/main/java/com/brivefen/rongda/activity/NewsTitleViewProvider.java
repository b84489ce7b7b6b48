/*
 * Builds one clickable, centered TextView per title and keeps them in titleViews. A click recolors
 * every kept title, highlighting the chosen one, and asks NewsActivity to show the fragment at the
 * same position.
 */
package com.brivefen.rongda.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivefen.rongda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心的标签标题：点击标题切换到对应的Fragment，选中的标题高亮
 */
class NewsTitleViewProvider {
    private final NewsActivity activity;
    private final String[] titles;
    private final List<TextView> titleViews = new ArrayList<>();

    NewsTitleViewProvider(NewsActivity activity, String[] titles) {
        this.activity = activity;
        this.titles = titles;
    }

    int getCount() {
        return titles.length;
    }

    View getTitleView(Context context, int index) {
        TextView titleView = new TextView(context);
        titleView.setText(titles[index]);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.news_title_padding);
        titleView.setPadding(padding, padding, padding, padding);
        // Each title's listener carries its own index, which becomes the position passed back on
        // click.
        titleView.setOnClickListener(new NewsActivityTitleClickListener(this, index, context));
        // titleViews grows by one per call, so its order matches call order; calling this twice
        // for one index would color two views for it.
        titleViews.add(titleView);
        return titleView;
    }

    void onTitleViewClicked(int position, Context context, View v) {
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setTextColor(ContextCompat.getColor(context, i == position ? R.color.big_view_color : R.color.text_directory_color));
        }
        activity.showFragment(position);
    }
}
