/*
 * Row layout that tracks its own checked flag. It shows a selection drawable while checked and a
 * transparent background otherwise.
 */
package com.lorrano.fit_android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.lorrano.fit_android.R;

public class ChoiceItemLayout extends RelativeLayout implements Checkable {
    private boolean checked;

    /**
     * The only constructor takes attributes, so the view is meant to be inflated from XML.
     */
    public ChoiceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            setBackgroundResource(R.drawable.u16_select);
        } else {
            setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Routing through setChecked keeps the background in step with the flag.
        setChecked(!checked);
    }
}
