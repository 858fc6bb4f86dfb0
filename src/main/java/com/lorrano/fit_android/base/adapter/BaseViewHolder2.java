/*
 * ViewHolder that caches child views by id in a SparseArray, so each id is found once per holder;
 * setText returns the holder so calls can be chained.
 */
package com.lorrano.fit_android.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    private View rootView;

    public BaseViewHolder2(View rootView) {
        super(rootView);
        this.rootView = rootView;
        this.views = new SparseArray<View>();
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // If findViewById finds nothing, null is cached and the lookup runs again on the next
        // call.
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller with a
        // ClassCastException.
        return (T) view;
    }

    public BaseViewHolder2 setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
