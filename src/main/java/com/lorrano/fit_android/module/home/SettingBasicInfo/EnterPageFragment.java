/*
 * Collects the user's age range and gender on an entry screen, then opens MainActivity. Two cached
 * flags, AgeNext and GenderNext, are reset to "0" in initViews and set to "1" when the matching
 * popup is opened. Next proceeds only when both flags are 1, while Skip always proceeds. Before
 * each SelectPopupWindow is built, the cached SelectAgeOrGender value is set from selectedType. On
 * confirm, the label is refreshed from SELECT_AGE or SELECT_GENDER, and the Next color is
 * recomputed from the flags.
 */
package com.lorrano.fit_android.module.home.SettingBasicInfo;

import app.base.BaseFragment;
import app.base.SelectPopupWindow;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.module.MainActivity;

public class EnterPageFragment extends BaseFragment {

    private String defaultAge = "31-40";
    private String defaultGender = "Male";
    private String[] ages;
    private String[] genders;

    private int selectedType = 0; //0：年龄选择  1：性别选择

    @BindView(R.id.tv_next)
    TextView mNext;

    @BindView(R.id.tv_skip)
    TextView mSkip;

    @BindView(R.id.tv_gender)
    TextView mGender;

    @BindView(R.id.tv_age)
    TextView mAge;

    @BindView(R.id.rl_select_gender)
    RelativeLayout mGenderSelect;

    @BindView(R.id.rl_select_age)
    RelativeLayout mAgeSelect;

    @BindView(R.id.enter_fragmet)
    FrameLayout mEnterfregmet;


    public static EnterPageFragment newInstance() {
        return new EnterPageFragment();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The labels start as ages[1] and genders[0]. Nothing is written to SELECT_AGE or
        // SELECT_GENDER here; those change only when a popup is confirmed.
        ages = new String[] {"0-17","18-22","23-30","31-40","41-50","50以上"};
        mAge.setText(ages[1]);

        genders = new String[] {"Famale","Male"};
        mGender.setText(genders[0]);

        // Both flags are reset each time the views are built, so a selection from an earlier visit
        // doesn't enable Next.
        Global.cacheUtils.put("AgeNext", String.valueOf(0));
        Global.cacheUtils.put("GenderNext", String.valueOf(0));


        initClickListeners();
        setupGenderSelect();
        setupAgeSelect();
    }

    private void initClickListeners() {

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parseInt needs the flags to hold integers, which initViews ensures by writing
                // "0" before any listener can fire.
                int isAgeNext = Integer.parseInt(Global.cacheUtils.getString("AgeNext"));
                int isGenderNext = Integer.parseInt(Global.cacheUtils.getString("GenderNext"));

                // A sum above 1 means both flags are 1. Example: if age was opened but gender
                // wasn't, 1 + 0 = 1, so the gender toast shows instead.
                if (isAgeNext + isGenderNext > 1) {
                    navigateToMain();
                    // 重置标志位
                    Global.cacheUtils.put("GenderNext", String.valueOf(0));
                    Global.cacheUtils.put("AgeNext", String.valueOf(0));
                } else if (isAgeNext > 0) {
                    Toast.makeText(getContext(), "Please check the gender!",Toast.LENGTH_SHORT).show();
                } else if (isGenderNext > 0) {
                    Toast.makeText(getContext(), "Please check the age!",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Please check the age or gender!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Skip ignores the flags and leaves them unchanged.
        mSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToMain();
            }
        });
    }

    private void navigateToMain() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().startActivity(intent);
        // finish() removes this activity, so pressing Back in MainActivity doesn't return to the
        // entry screen.
        getActivity().finish();
    }

    private void setupAgeSelect() {

        mAgeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 0;
                Global.cacheUtils.put("SelectAgeOrGender", String.valueOf(selectedType));
                // The flag is set when the popup opens, not when it is confirmed, so it is already
                // 1 before confirm is tapped.
                Global.cacheUtils.put("AgeNext", String.valueOf(1));

                // The popup takes the enter frame's current width and is shown centered
                // horizontally over the activity's container view.
                SelectPopupWindow popupWindow = new SelectPopupWindow(getActivity(), mEnterfregmet.getWidth());
                popupWindow.showAtLocation((View) getActivity().findViewById(R.id.container), Gravity.CENTER_HORIZONTAL | Gravity.CLIP_VERTICAL, 0, 0);

                popupWindow.confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Next color depends only on the two flags, so calling it before or
                        // after restoreAge gives the same result.
                        updateNextColor(); // 更新颜色
                        restoreAge();
                        popupWindow.dismiss();
                    }
                });

            }
        });
    }

    private void setupGenderSelect() {

        mGenderSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 1;
                Global.cacheUtils.put("SelectAgeOrGender", String.valueOf(selectedType));
                Global.cacheUtils.put("GenderNext", String.valueOf(1));

                SelectPopupWindow popupWindow = new SelectPopupWindow(getActivity(), mEnterfregmet.getWidth());
                popupWindow.showAtLocation((View) getActivity().findViewById(R.id.container), Gravity.CENTER_HORIZONTAL | Gravity.CLIP_VERTICAL, 0, 0);

                popupWindow.confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        restoreGender();
                        updateNextColor(); // 更新颜色
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }
    private void restoreAge() {
        // 恢复选择的 Age
        if (Global.cacheUtils.getString("SELECT_AGE") != null && Global.cacheUtils.getString("IS_SELECT_AGE", "0").equals("1")) {
            String selectedAge = Global.cacheUtils.getString("SELECT_AGE");
            mAge.setText(selectedAge);
            Global.cacheUtils.put("IS_SELECT_AGE", 0);
        } else {
            // Otherwise the default "31-40" is both cached and shown, so SELECT_AGE holds a value
            // after every confirm.
            Global.cacheUtils.put("SELECT_AGE", defaultAge);
            mAge.setText(defaultAge);
        }
    }

    private void restoreGender() {
        // 恢复选择的 Gender
        if (Global.cacheUtils.getString("SELECT_GENDER") != null && Global.cacheUtils.getString("IS_SELECT_GENDER", "0").equals("1")) {
            String selectedGender = Global.cacheUtils.getString("SELECT_GENDER");
            mGender.setText(selectedGender);
            Global.cacheUtils.put("IS_SELECT_GENDER", 0);
        } else {
            Global.cacheUtils.put("SELECT_GENDER", defaultGender);
            mGender.setText(defaultGender);
        }
    }

    private void updateNextColor() {

        // 两个标志位都为 1 时，mNext 显示为高亮颜色
        int isAgeNext = Integer.parseInt(Global.cacheUtils.getString("AgeNext"));
        int isGenderNext = Integer.parseInt(Global.cacheUtils.getString("GenderNext"));

        // Both values are opaque ARGB colors. Example: AgeNext 1 and GenderNext 0 sum to 1, so
        // Next stays gray.
        if (isAgeNext + isGenderNext > 1) {
            mNext.setTextColor(0xFFF35E46); // 高亮颜色
        } else {
            mNext.setTextColor(0xFF8A909A); // 灰色
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settingbasicinfo_enter;
    }
}
