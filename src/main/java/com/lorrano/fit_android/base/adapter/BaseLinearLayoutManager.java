/*
 * LinearLayoutManager that catches any Exception thrown while laying out children and logs it
 * instead of letting it crash the app. It also turns off predictive item animations.
 */
package com.lorrano.fit_android.base.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

public class BaseLinearLayoutManager extends LinearLayoutManager {
    /**
     * Only the four-argument constructor exists, which is the signature RecyclerView uses when it
     * builds a layout manager declared in XML.
     */
    public BaseLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A caught exception leaves this layout pass unfinished but keeps the app running, and the
        // error goes to the log under the tag BaseLinearLayoutManager.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            Log.w("BaseLinearLayoutManager", "BaseLinearLayoutManager on LayoutChildren Error");
            Log.w("BaseLinearLayoutManager", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returning false makes RecyclerView skip the pre-layout pass used for predictive add and
     * remove animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
