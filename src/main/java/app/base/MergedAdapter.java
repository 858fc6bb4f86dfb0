/*
 * Wraps a BaseRecyclerAdapter so fixed header views come before its rows. Positions below the
 * header count belong to headers; the rest are shifted down by that count and handed to the root
 * adapter.
 */
package app.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the header views first, in the order they were added, then the rows of the root adapter.
 */
public class MergedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Header i has view type HEADER_TYPE + i, apart from the root adapter's types. */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    private final BaseRecyclerAdapter rootAdapter;
    private final List<View> headerViews = new ArrayList<>();

    public MergedAdapter(BaseRecyclerAdapter rootAdapter) {
        this.rootAdapter = rootAdapter;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + rootAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return HEADER_TYPE + position;
        }
        // Position 3 with two headers becomes root position 1.
        return rootAdapter.getItemViewType(position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types run from MIN_VALUE up by the header count, e.g. with two headers MIN_VALUE
        // and MIN_VALUE + 1.
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headerViews.size()) {
            // The same header view is reused as the holder's item view, so each header has one
            // holder.
            return new RecyclerView.ViewHolder(headerViews.get(viewType - HEADER_TYPE)) {
            };
        }
        return rootAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers need no binding; their views are already filled in.
        if (position >= headerViews.size()) {
            rootAdapter.onBindViewHolder(holder, position - headerViews.size());
        }
    }
}
