/*
 * Adapter for the outer badge list, whose rows are titled sections that each hold a 3-column grid.
 * Binding goes from onBindViewHolder to bindListeners. bindListeners fills a CategoryViewHolder
 * through bindCategoryViewHolder and then calls the base class's bindListeners. With getItemCount
 * fixed at 0 it adds no rows of its own; the detail activity uses it as the base of a
 * MergedAdapter whose headers carry the sections.
 */
package com.lorrano.fit_android.module.home.achieve;

import app.base.BaseRecyclerAdapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.AchievementModel;

import java.util.ArrayList;
import java.util.List;

public class BadgeCategoryAdapter extends BaseRecyclerAdapter {
    public BadgeCategoryAdapter(RecyclerView into) {
        super(into);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createCategoryViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindListeners((BaseViewHolder2) holder, position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    private class CategoryViewHolder extends BaseViewHolder2 {

        public TextView titleView;
        public RecyclerView itemGrid;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // Finds the grid and title inside item_achieve_workout_badge, the same layout the
            // detail activity inflates for its section headers.
            itemGrid = (RecyclerView) findView(R.id.item_grid);
            titleView = (TextView) findView(R.id.tv_badge_title);
        }
    }

    public List<AchievementModel> achievements = new ArrayList<AchievementModel>();

    public BaseViewHolder2 createCategoryViewHolder(ViewGroup parent, int type) {
        // Context comes from the parent before inflating, so getContext is set both for this
        // inflate and for bindCategoryViewHolder.
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_achieve_workout_badge, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void bindListeners(BaseViewHolder2 holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            bindCategoryViewHolder((CategoryViewHolder) holder, position);
        }
        // The base handling runs after the section is filled, and it runs for every holder type.
        super.bindListeners(holder, position);
    }

    private void bindCategoryViewHolder(CategoryViewHolder holder, int position) {
        holder.itemGrid.setHasFixedSize(true);
        holder.itemGrid.setNestedScrollingEnabled(false);
        holder.itemGrid.setLayoutManager(new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false));
        // A fresh item adapter is made on every bind, with the row position passed as its
        // category; for example, row 2 gets category 2.
        BadgeItemAdapter itemAdapter = new BadgeItemAdapter(holder.itemGrid,position);
        holder.itemGrid.setAdapter(itemAdapter);

    }
}
