/*
 * Lists project types with a single selection: the selected row shows its mark image and the
 * caller's highlight color, and the others are black with the image gone. Selection lives in each
 * bean's selected flag, and the adapter remembers the last clicked index so a click can clear the
 * old row, mark the new one, refresh both and tell the listener.
 */
package com.brivefen.rongda.william.widget.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.brivefen.rongda.R;
import com.brivefen.rongda.domain.projectMsg.ProjectMsgBean;
import com.brivefen.rongda.william.widget.adapter.viewHolder.ProjTypeViewHolder;

import java.util.ArrayList;

public class ProjTypeAdapter extends RecyclerView.Adapter<ProjTypeViewHolder> {
    /**
     * A color int passed straight to setTextColor, not a resource id.
     */
    private int selectColor=0;
    private ArrayList<ProjectMsgBean.ProjectTypeDataBean> typeList;
    private OnSelectListener listener;
    /**
     * Starts at 0, so the first click clears item 0's flag whichever item was marked selected
     * beforehand.
     */
    private int lastSelectedIndex=0;
    public ProjTypeAdapter(ArrayList<ProjectMsgBean.ProjectTypeDataBean> typeList, OnSelectListener listener, int color){
        this.typeList=typeList;
        this.listener=listener;
        selectColor=color;
    }

    @NonNull
    @Override
    public ProjTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proj_type,parent,false);
        return new ProjTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProjTypeViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ProjectMsgBean.ProjectTypeDataBean pojo=typeList.get(position);
        holder.tv.setText(pojo.getName());
        if(pojo.isSelected()){
            holder.iv.setVisibility(View.VISIBLE);
            holder.tv.setTextColor(selectColor);
        }else{
            holder.iv.setVisibility(View.GONE);
            holder.tv.setTextColor(Color.BLACK);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Clearing comes before setting, so tapping the row already selected clears and
                // then re-marks it and it stays selected; in the other order it would end up
                // unselected.
                typeList.get(lastSelectedIndex).setSelected(false);
                notifyItemChanged(lastSelectedIndex);
                pojo.setSelected(true);
                notifyItemChanged(position);
                listener.onSelect(pojo);
                // Recorded after the callback and taken from the bound position, so the next click
                // clears whichever row was tapped last.
                lastSelectedIndex=position;
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }


    public interface OnSelectListener{
        void onSelect(ProjectMsgBean.ProjectTypeDataBean pojo);
    }
}
