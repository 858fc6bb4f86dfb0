/*
 * Full-height popup with seven day rows, each made of a label and a checkbox. Tapping a label
 * toggles its checkbox through performClick. Every dismissal, whether by the confirm button, an
 * outside tap or dismissPopup, runs the dismiss listener, which sums the checked boxes into a mask
 * (Monday 1 up to Sunday 64) and sends it to the listener as a decimal string with type 7.
 * showPopup pre-checks boxes from the comma-separated "weekend" cache value before showing.
 * setCycleListener must be called before the first dismissal, because the dismiss listener calls
 * it without a null check.
 */
package com.lorrano.fit_android.module.home.user_center.reminderNotification;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Global;

public class WeekdayPickerPopup implements View.OnClickListener {
    private Context context;
    private TextView monLabel, tueLabel, wedLabel, thuLabel, friLabel, satLabel, sunLabel, titleLabel;
    private ImageView confirmButton;
    private CheckBox monBox, tueBox, wedBox, thuBox, friBox, satBox, sunBox;
    /**
     * Set through setCycleListener and called from the dismiss listener on every dismissal.
     */
    private OnCycleSelectedListener cycleListener;
    public PopupWindow popupWindow;

    public interface OnCycleSelectedListener {
        public void onCycleSelected(int type, String msg);
    }

    public WeekdayPickerPopup(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(LayoutParams.FILL_PARENT);
        //popup的高度是屏幕高度-status_bar_height
        int window_height = context.getResources().getDisplayMetrics().heightPixels;
        int status_bar_height = 0;
        int statusBarHeightId = this.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, and in that case the full screen
        // height is kept.
        if (statusBarHeightId > 0) {
            status_bar_height = this.context.getResources().getDimensionPixelSize(statusBarHeightId);
            window_height = window_height - status_bar_height;
        }
        popupWindow.setHeight(window_height);
        // 设置弹出窗体可点击
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //设置点击窗体外侧可以消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // The checkbox fields are assigned here, and the dismiss listener below reads them.
        popupWindow.setContentView(createContentView());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //发送选中的周期
                int repeat = (monBox.isChecked() ? 1 : 0) * 1
                        + (tueBox.isChecked() ? 1 : 0) * 2
                        + (wedBox.isChecked() ? 1 : 0) * 4
                        + (thuBox.isChecked() ? 1 : 0) * 8
                        + (friBox.isChecked() ? 1 : 0) * 16
                        + (satBox.isChecked() ? 1 : 0) * 32
                        + (sunBox.isChecked() ? 1 : 0) * 64;
                cycleListener.onCycleSelected(7, String.valueOf(repeat));
            }
        });
        // A touch that reaches the content view itself, rather than one of its children, turns
        // focusable off and is consumed by returning true.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.setFocusable(false);
                return true;
            }
        });
    }

    /**
     * Label and checkbox ids _1 to _7 correspond to Monday through Sunday, the same order as the
     * mask bits.
     */
    public View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.selectremindcycle_pop_window, null);
        monLabel = (TextView) contentView.findViewById(R.id.tv_drugcycle_1);
        tueLabel = (TextView) contentView.findViewById(R.id.tv_drugcycle_2);
        wedLabel = (TextView) contentView.findViewById(R.id.tv_drugcycle_3);
        thuLabel = (TextView) contentView.findViewById(R.id.tv_drugcycle_4);
        friLabel = (TextView) contentView.findViewById(R.id.tv_drugcycle_5);
        satLabel = (TextView) contentView.findViewById(R.id.tv_drugcycle_6);
        sunLabel = (TextView) contentView.findViewById(R.id.tv_drugcycle_7);
        confirmButton = (ImageView) contentView.findViewById(R.id.tv_drugcycle_sure);
       titleLabel = (TextView) contentView.findViewById(R.id.tv_train_reminder_title);


        monBox = (CheckBox) contentView.findViewById(R.id.iv_drugcycle_1);
        tueBox = (CheckBox) contentView.findViewById(R.id.iv_drugcycle_2);
        wedBox = (CheckBox) contentView.findViewById(R.id.iv_drugcycle_3);
        thuBox = (CheckBox) contentView.findViewById(R.id.iv_drugcycle_4);
        friBox = (CheckBox) contentView.findViewById(R.id.iv_drugcycle_5);
        satBox = (CheckBox) contentView.findViewById(R.id.iv_drugcycle_6);
        sunBox = (CheckBox) contentView.findViewById(R.id.iv_drugcycle_7);

        // Only the labels and the confirm button get this listener. The checkboxes toggle on their
        // own when tapped directly.
        monLabel.setOnClickListener(this);
        tueLabel.setOnClickListener(this);
        wedLabel.setOnClickListener(this);
        thuLabel.setOnClickListener(this);
        friLabel.setOnClickListener(this);
        satLabel.setOnClickListener(this);
        sunLabel.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_drugcycle_1:
                // performClick toggles the box just as a direct tap would.
                monBox.performClick();
                break;
            case R.id.tv_drugcycle_2:
                tueBox.performClick();
                break;
            case R.id.tv_drugcycle_3:
                wedBox.performClick();
                break;
            case R.id.tv_drugcycle_4:
                thuBox.performClick();
                break;
            case R.id.tv_drugcycle_5:
                friBox.performClick();
                break;
            case R.id.tv_drugcycle_6:
                satBox.performClick();
                break;
            case R.id.tv_drugcycle_7:
                sunBox.performClick();
                break;
            case R.id.tv_drugcycle_sure:
                // Confirm only dismisses. The mask is reported by the dismiss listener.
                dismissPopup();
                break;
        }
    }

    public void setCycleListener(OnCycleSelectedListener cycleListener) {
        this.cycleListener = cycleListener;
    }

    /**
     * Dismisses only when the popup exists and is showing, so repeated calls have no further
     * effect.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Only ever checks boxes, never unchecks them. Unknown tokens, and a null or empty value,
     * leave the boxes as they are.
     */
    public void showPopup(View parent) {
        String weekend = Global.cacheUtils.getString("weekend");
        if (!TextUtils.isEmpty(weekend)) {
            String[] weekends = weekend.split(",");
            for (String tip : weekends) {
                CheckBox checkBox = null;
                if ("Mon".equals(tip)) {
                    checkBox = monBox;
                } else if ("Tue".equals(tip)) {
                    checkBox = tueBox;
                } else if ("Wed".equals(tip)) {
                    checkBox = wedBox;
                } else if ("Thu".equals(tip)) {
                    checkBox = thuBox;
                } else if ("Fri".equals(tip)) {
                    checkBox = friBox;
                } else if ("Sat".equals(tip)) {
                    checkBox = satBox;
                } else if ("Sun".equals(tip)) {
                    checkBox = sunBox;
                }
                if (checkBox != null) {
                    checkBox.setChecked(true);
                }
            }
        }
        int status_bar_height = 0;
        int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            status_bar_height = context.getResources().getDimensionPixelSize(statusBarHeightId);
        }
        // The y offset equals the status-bar height, so the popup starts just below the status bar
        // and fills the height computed in the constructor.
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, status_bar_height);
    }
}
