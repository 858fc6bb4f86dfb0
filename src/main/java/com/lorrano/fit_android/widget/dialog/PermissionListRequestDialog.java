package com.lorrano.fit_android.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrano.fit_android.R;

public class PermissionListRequestDialog extends BaseDialog{

    private Unbinder unbinder;
    private int layoutId;
    private View rootView;

    protected PermissionListRequestDialog(Context context){
        super(context);
    }

    @Override
    protected View createContentView(Context context) {
        // Runs from the BaseDialog constructor, before this class's constructor body, so fields
        // still hold their defaults here and the layout is set in this hook.
        layoutId = R.layout.dialog_permission_list;
        rootView = LayoutInflater.from(context).inflate(layoutId,null,true);
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    protected void adjustWindow(Activity activity) {
        Window localWindow = dialog.getWindow();
        if (localWindow != null) {
            localWindow.setBackgroundDrawableResource(R.drawable.ad_dialog_background);
            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            WindowManager localWindowManager = activity.getWindowManager();
            Display localDisplay = localWindowManager.getDefaultDisplay();
            Point localPoint = new Point();
            localDisplay.getSize(localPoint);
            // Width is 85% of the display width, e.g. 918 px on a 1080 px screen.
            localLayoutParams.width = ((int) (0.85F * localPoint.x));
            localLayoutParams.gravity = Gravity.CENTER;
            localWindow.setAttributes(localLayoutParams);
            localWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @OnClick(R.id.iv_close)
    void close(){
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // unbinder is set only once createContentView has run. Unbinding after dismissing clears
        // the close button's listener, once: a second dismiss finds it cleared.
        if (unbinder!=null){
            unbinder.unbind();
            unbinder = null;
        }
    }
}
