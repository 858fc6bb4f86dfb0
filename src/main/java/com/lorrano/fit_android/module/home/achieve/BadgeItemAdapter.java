/*
 * Adapter for one section's grid. It reports 10 cells and inflates each one from item_grid_item,
 * holding the badge name and icon views. The category given at construction is the owning
 * section's row position.
 */
package com.lorrano.fit_android.module.home.achieve;

import app.base.BaseRecyclerAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrano.fit_android.R;

public class BadgeItemAdapter extends BaseRecyclerAdapter {

    /**
     * Row position of the owning section, set once in the constructor.
     */
    private int category;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on category.
        return 10;
    }

    private class ItemViewHolder extends BaseViewHolder2 {

        public TextView nameView;
        public ImageView iconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) findView(R.id.tv_badge_name_item);
            iconView = (ImageView) findView(R.id.iv_badge_item);
        }
    }

    public BadgeItemAdapter(RecyclerView into,int position) {
        super(into);
        category = position;
    }
    public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int type) {
        // Context is taken from the parent so that getContext works for the inflate below.
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_item, parent, false);
        return new ItemViewHolder(view);
    }
}
