/*
 * Adapter whose rows are supplied whole through setRows; each Row carries a title, optional
 * latest-message text, an unread count and an Intent that a caller can read back through getItem
 * to start on a tap. getView fills one item_home_list view per row and hides the parts with
 * nothing to show.
 */
package com.brivefen.rongda.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivefen.rongda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表：消息中心、项目组、项目各一行（名称、最新消息、未读数），行中带点击时打开的页面
 */
public class HomeListAdapter extends BaseAdapter {
    private final List<Row> rows = new ArrayList<>();

    public static class Row {
        public final String title;
        public final String content;
        public final int count;
        public final Intent intent;

        public Row(String title, String content, int count, Intent intent) {
            this.title = title;
            this.content = content;
            this.count = count;
            this.intent = intent;
        }
    }

    /**
     * Copies the given rows into this adapter's own list, so later changes to the caller's list
     * don't show until setRows is called again.
     */
    public void setRows(List<Row> list) {
        rows.clear();
        rows.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Row getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are; every field below is set again for each row, so
        // nothing from an earlier row stays visible.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_list, parent, false);
        Row row = rows.get(position);
        ((TextView) view.findViewById(R.id.tv_home_item_title)).setText(row.title);
        TextView content = view.findViewById(R.id.tv_home_item_content);
        content.setText(row.content);
        // Content is hidden when null or empty, e.g. a row with content "" shows only its title
        // and badge.
        content.setVisibility(row.content == null || row.content.isEmpty() ? View.GONE : View.VISIBLE);
        TextView count = view.findViewById(R.id.tv_home_item_count);
        count.setText(String.valueOf(row.count));
        // The badge shows only for a count above zero; a count of 0 or below hides it even though
        // its text is still set.
        count.setVisibility(row.count > 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
