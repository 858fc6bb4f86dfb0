/*
 * Base adapter for the achievements tab's MergedAdapter. It reports zero items of its own, leaving
 * the list's content to the headers that the fragment adds. Its view holder factory returns null,
 * and bindListeners defers to the base class.
 */
package com.lorrano.fit_android.module.home.achieve;

import app.base.BaseRecyclerAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class PlaceholderBadgeAdapter extends BaseRecyclerAdapter {
    public PlaceholderBadgeAdapter(RecyclerView into) {
        super(into);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createPlaceholderViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindListeners((BaseViewHolder2) holder, position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    private class PlaceholderViewHolder extends BaseViewHolder2 {
        protected PlaceholderViewHolder() {
            super((View) null);
        }
    }

    @Override
    public void bindListeners(BaseViewHolder2 holder, int position) {
        if (holder instanceof PlaceholderViewHolder) {
            PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;

        }
        // The base class's listener binding runs for every holder, placeholder or not.
        super.bindListeners(holder, position);
    }


    public BaseViewHolder2 createPlaceholderViewHolder(ViewGroup parent, int type) {
        return null;
    }
}
