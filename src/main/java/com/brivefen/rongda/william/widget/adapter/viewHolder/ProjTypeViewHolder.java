/*
 * Holds the two views of one project-type row: the name text and the selection image. They are
 * looked up once from the row layout, so binding code can reach them without repeated findViewById
 * calls.
 */
package com.brivefen.rongda.william.widget.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivefen.rongda.R;

/**
 * 项目类型的一行：类型名称和选中标记
 */
public class ProjTypeViewHolder extends RecyclerView.ViewHolder {
    public TextView tv;
    public ImageView iv;

    public ProjTypeViewHolder(View itemView) {
        super(itemView);
        tv = itemView.findViewById(R.id.tv_proj_type);
        iv = itemView.findViewById(R.id.iv_proj_type);
    }
}
