/*
 * Extends the string-list adapter with one selected position, marking that row selected on each
 * bind so a state-based background or text color can highlight it.
 */
package com.brivefen.rongda.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 排序方式列表，选中的一项高亮
 */
public class SortAdapter extends NewFileAdapter {
    /**
     * Starts at the first row; setSelectItem doesn't redraw, so a new choice shows on the next
     * bind.
     */
    private int selectItem = 0;

    public SortAdapter(Context context, ArrayList<String> list) {
        super(context, list);
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Every row's selected state is set, not only the chosen one, so a recycled view loses an
        // old highlight.
        view.setSelected(position == selectItem);
        return view;
    }
}
