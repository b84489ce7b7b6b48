/*
 * Adapter that shows a list of strings, one item_popup_text view per string, with the string
 * itself as each item.
 */
package com.brivefen.rongda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivefen.rongda.R;

import java.util.ArrayList;

/**
 * 弹出菜单的文字列表（新建文件夹、上传图片、导入文档）
 */
public class NewFileAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> list;

    /**
     * The list is kept by reference, so changes the caller makes to it appear once the adapter is
     * refreshed.
     */
    public NewFileAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of item_popup_text must be a TextView, because both inflated and recycled views
        // are cast to one directly.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_text, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
