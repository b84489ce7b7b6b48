/*
 * Adapter that binds MenuItem labels into rows of the TopRightMenu popup. Tapping a row or its
 * text dismisses the menu, then reports the row position to the listener set through
 * setOnMenuItemClickListener. The divider is hidden under the last row.
 */
package com.brivefen.rongda.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivefen.rongda.R;

import java.util.List;

/**
 * TopRight Menu适配器
 * @description MenuAdapter类
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ItemViewHolder> {

    private Context mContext;
    private TopRightMenu mTopRightMenu;
    private TopRightMenu.OnMenuItemClickListener onMenuItemClickListener;
    private List<MenuItem> menuItemList;

    public MenuAdapter(Context context, TopRightMenu topRightMenu, List<MenuItem> menuItemList) {
        mContext = context;
        mTopRightMenu = topRightMenu;
        this.menuItemList = menuItemList;
    }

    public void setData(List<MenuItem> data){
        menuItemList = data;
        // Replaces the list reference and rebinds every row; passing null shows an empty menu.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popup_menu_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        MenuItem menuItem = menuItemList.get(position);
        holder.text.setText(menuItem.text);
        // Captured at bind time; the click handlers report this value rather than re-reading the
        // position on tap.
        final int pos = holder.getAdapterPosition();
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap neither dismisses the menu nor reports anything.
                // With one set, the menu closes before the callback runs.
                if (onMenuItemClickListener != null) {
                    mTopRightMenu.dismiss();
                    onMenuItemClickListener.onMenuItemClick(pos);
                }
            }
        });
        // The text gets its own handler so taps on the label behave the same as taps elsewhere on
        // the row.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMenuItemClickListener != null) {
                    mTopRightMenu.dismiss();
                    onMenuItemClickListener.onMenuItemClick(pos);
                }
            }
        });

        // In a two-item list, position 1 hides its divider while position 0 shows one, so no line
        // trails the last entry.
        if (position == menuItemList.size()-1) {
            holder.view.setVisibility(View.GONE);
        }else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return menuItemList == null ? 0 : menuItemList.size();
    }

    public void setOnMenuItemClickListener(TopRightMenu.OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        RelativeLayout container;
        View view;

        ItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.relativeLayout);
            text = itemView.findViewById(R.id.item_text);
            view = itemView.findViewById(R.id.view);
        }
    }
}
