/*
 * Builds a focusable popup with an hour picker for 00 to 23 and a minute picker for 00 to 59, each
 * starting at the value cached under Hour or Minute. Each picker's listener overwrites a field
 * with the chosen text. Nothing is stored until saveTime is called, which writes those fields back
 * to the same cache keys that HomeUserCenterFragment reads. Any key event on the popup dismisses
 * it.
 */
package com.lorrano.fit_android.module.home.user_center;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.widget.PickerSelectView;

import java.util.ArrayList;
import java.util.List;

public class TimePickerPopup extends PopupWindow {
    /**
     * Public so holders of the popup can reach it. This class sets no listener on it.
     */
    public ImageView selectIcon;
    private String selectedHour;
    private String selectedMinute;
    public TimePickerPopup(final Activity context, int width){
        View popupView = context.getLayoutInflater().inflate(R.layout.popupwindoow_time, null);

        PickerSelectView hourPV = (PickerSelectView) popupView.findViewById(R.id.hour_pv);
        PickerSelectView minutePV = (PickerSelectView) popupView.findViewById(R.id.minute_pv);
        selectIcon = (ImageView) popupView.findViewById(R.id.iv_select);

        // 设置弹出窗体的View
        this.setContentView(popupView);
        // 设置弹出窗体的宽
        this.setWidth(width);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // Touches outside the popup don't dismiss it.
        this.setOutsideTouchable(false);

        List<String> hours = new ArrayList<>();
        List<String> minutes  = new ArrayList<>();
        // Labels are zero-padded to two digits, so 5 becomes "05" and 12 stays "12". Each label's
        // numeric value equals its index, which the cached-value lookup below relies on.
        for (int i = 0; i < 24; i++) {
            hours.add((i < 10 ? "0" : "") + i);
        }

        for (int i = 0; i < 60; i++) {
            minutes.add((i < 10 ? "0" : "") + i);
        }

        hourPV.setData(hours);
        int hourIndex = 0;
        selectedHour = Global.cacheUtils.getString("Hour");
        if(selectedHour != null){
            // A stored value such as "07" parses to 7, which is also its index in hours. A
            // non-numeric value throws NumberFormatException.
            hourIndex = Integer.valueOf(selectedHour);
        }
        hourPV.setSelected(hourIndex);
        hourPV.setOnSelectListener(new PickerSelectView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Keeps the picker's padded text, such as "08", so that after saving, the next
                // popup parses it back to index 8.
                selectedHour = text;
            }
        });

        minutePV.setData(minutes);
        int minuteIndex = 0;
        selectedMinute = Global.cacheUtils.getString("Minute");
        if(selectedMinute != null){
            // As with hours, a stored "30" parses to index 30 in minutes.
            minuteIndex = Integer.valueOf(selectedMinute);
        }
        minutePV.setSelected(minuteIndex);
        minutePV.setOnSelectListener(new PickerSelectView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedMinute = text;
            }
        });

        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        // Both key down and key up dismiss the popup. Returning false leaves the event unconsumed,
        // so it still reaches other handlers.
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(context!=null)
                dismiss();
                return  false;
            }
        });
    }

    /**
     * Skips a key whose value is null. That happens only when nothing was cached and the picker
     * was never moved, so the key stays unset and the user center keeps showing its default.
     */
    public void saveTime(){
        if(selectedHour!=null)
            Global.cacheUtils.put("Hour",selectedHour);
        if(selectedMinute!=null)
            Global.cacheUtils.put("Minute",selectedMinute);

    }

}
