/*
 * RecyclerView decoration that spaces items vertically by a fixed gap.
 */
package com.lorrano.fit_android.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the last, gets the gap below it, in the same units Rect offsets
        // use.
        outRect.bottom = space;
    }
}
