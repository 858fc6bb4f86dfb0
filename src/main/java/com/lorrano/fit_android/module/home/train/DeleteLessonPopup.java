/*
 * Full-screen popup that inflates the delete-lesson confirmation layout and exposes its two choice
 * rows so the caller can attach click handlers.
 */
package com.lorrano.fit_android.module.home.train;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lorrano.fit_android.R;

public class DeleteLessonPopup extends PopupWindow{

    /**
     * These rows are public so the caller can set listeners on the confirm and retry rows.
     */
    public RelativeLayout yesLayout;
    public RelativeLayout againLayout;

    public DeleteLessonPopup(final Activity context) {
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.popupwindoow_delete_lesson,null);

        yesLayout = view.findViewById(R.id.rl_yes);
        againLayout = view.findViewById(R.id.rl_again);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is focusable so that it, not the activity below, receives key events, and
        // touches outside it do not dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(false);

        //当前窗口捕获返回键
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        // Any key event, down or up, dismisses the popup, and returning false leaves the event
        // unconsumed.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (context!=null){
                    dismiss();
                }
                return false;
            }
        });
    }
}
