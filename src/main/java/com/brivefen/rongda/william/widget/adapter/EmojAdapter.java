/*
 * Grid adapter for an emoji panel. Each fixed symbol fills one cell, followed by a delete cell and
 * then a send cell. getItem returns the symbol's name, or the label for the last two cells, and
 * getView shows that text with the suffix stripped.
 */
package com.brivefen.rongda.william.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 表情面板：每格一个表情（名称为"表情.bm"），最后两格为删除和发送
 */
public class EmojAdapter extends BaseAdapter {
    private static final String[] EMOJS = {"☺.bm", "☹.bm", "♥.bm", "☀.bm", "☁.bm", "☂.bm", "☕.bm", "✌.bm", "✊.bm", "✋.bm",
            "★.bm", "✔.bm"};
    private final Context context;

    public EmojAdapter(Context context) {
        this.context = context;
    }

    //面板只有一页，格子的位置即表情的位置
    public int getRealPosition(int position) {
        return position;
    }

    //表情数加删除、发送两格
    public int getFileNum() {
        // The twelve names in EMOJS give 14 cells: positions 0-11 are symbols, 12 is delete and 13
        // is send.
        return EMOJS.length + 2;
    }

    @Override
    public int getCount() {
        return getFileNum();
    }

    @Override
    public Object getItem(int position) {
        int realPosition = getRealPosition(position);
        // Checked before indexing EMOJS, because positions 12 and 13 lie past the end of that
        // array.
        if (realPosition == getFileNum() - 2) {
            return "删除";
        }
        return realPosition == getFileNum() - 1 ? "发送" : EMOJS[realPosition];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(20);
            // 44 dp converted to pixels with the screen density; for example, density 2 gives 88
            // px.
            int height = (int) (44 * context.getResources().getDisplayMetrics().density);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // The text is set on every call, for new and recycled cells alike, so a reused cell never
        // keeps the previous symbol.
        tv.setText(((String) getItem(position)).replace(".bm", ""));
        return tv;
    }
}
