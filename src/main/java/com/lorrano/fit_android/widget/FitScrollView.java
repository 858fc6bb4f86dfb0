/*
 * Nested scroll view that reports every scroll-position change to one optional listener.
 */
package com.lorrano.fit_android.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The registered listener receives the view plus the new and old horizontal and vertical offsets.
 */
public class FitScrollView extends NestedScrollView {


    public interface OnScrollViewListener {
        void onScrollChanged(FitScrollView v, int l, int t, int oldl, int oldt);
    }

    private OnScrollViewListener scrollViewListener = null;

    public FitScrollView(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
    }

    public FitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the position after the view has handled
        // the scroll.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * A new listener replaces any earlier one, and passing null stops notifications.
     */
    public void setScrollViewListener(OnScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

}
