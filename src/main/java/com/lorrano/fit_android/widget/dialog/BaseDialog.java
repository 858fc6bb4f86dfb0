/*
 * Base for dialogs whose content and window setup come from subclass hooks. The constructor builds
 * the Dialog with getThemeResId's style, or the default theme when it returns 0, then calls
 * createContentView and then adjustWindow. Both run before any subclass constructor body or field
 * initializer, so subclasses cannot rely on their own fields being set there. The context is cast
 * to Activity, so it must be one. show, dismiss and isShowing forward to the wrapped Dialog.
 */
package com.lorrano.fit_android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorrano.fit_android.R;

public abstract class BaseDialog {

    protected Dialog dialog;

    public BaseDialog(Context context) {

        WindowManager localWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window service the constructor stops here and dialog stays null.
        if (localWindowManager == null) {
            return;
        }
        localWindowManager.getDefaultDisplay();
        if (getThemeResId() == 0) {
            dialog = new Dialog(context);
        } else {
            dialog = new Dialog(context, getThemeResId());
        }
        View view = createContentView(context);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        this.adjustWindow((Activity) context);
    }

    protected void adjustWindow(Activity context){
        final Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        Rect localRect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        // The height is the screen height minus the top of the visible frame, which leaves out the
        // status area; the width is the full screen width.
        localLayoutParams.height = localDisplayMetrics.heightPixels - localRect.top;
        localLayoutParams.width = localDisplayMetrics.widthPixels;
        window.setBackgroundDrawableResource(R.drawable.ad_dialog_background);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void show(){
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    protected int getThemeResId() {
        return R.style.CustomDialog;
    }

    protected abstract View createContentView(Context context);
}
