/*
 * Builds a popup from the select layout, sizes it to the given width and its content's height,
 * fills its picker with age ranges or genders, and writes every pick straight to
 * Global.cacheUtils. Which list is used is decided once, at construction, so a later change to the
 * cached choice does not affect an existing popup.
 */
package app.base;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.widget.PickerSelectView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Age or gender picker: the cached "SelectAgeOrGender" ("0" age, "1" gender) chooses the list. A
 * pick is cached under SELECT_AGE or SELECT_GENDER, with IS_SELECT_AGE or IS_SELECT_GENDER set to
 * "1"; the caller reads them when confirmButton is pressed.
 */
public class SelectPopupWindow extends PopupWindow {
    public Button confirmButton;

    public SelectPopupWindow(Activity context, int width) {
        // Inflated with no parent, so the layout's root drops its own layout params; the popup's
        // size comes from setWidth and setHeight below.
        View popupView = context.getLayoutInflater().inflate(R.layout.popupwindow_select, null);
        PickerSelectView pickerView = (PickerSelectView) popupView.findViewById(R.id.select_pv);
        confirmButton = (Button) popupView.findViewById(R.id.btn_confirm);

        this.setContentView(popupView);
        this.setWidth(width);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);

        // Anything but "1", including a missing entry, selects the age list.
        final boolean gender = "1".equals(Global.cacheUtils.getString("SelectAgeOrGender"));
        // setData rotates the list it is given, so each popup gets its own.
        List<String> data = gender
                ? new ArrayList<>(Arrays.asList("Famale", "Male"))
                : new ArrayList<>(Arrays.asList("0-17", "18-22", "23-30", "31-40", "41-50", "50以上"));
        pickerView.setData(data);
        pickerView.setOnSelectListener(new PickerSelectView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Runs on each pick, so the cache always holds the latest selection; both keys are
                // written even if confirmButton is never pressed.
                Global.cacheUtils.put(gender ? "SELECT_GENDER" : "SELECT_AGE", text);
                Global.cacheUtils.put(gender ? "IS_SELECT_GENDER" : "IS_SELECT_AGE", "1");
            }
        });
    }
}
