/*
 * Runs the user center screen. It shows an animated badge and wires rows that open reminder
 * settings for a result, open a country-specific link, open the about screen, start a feedback
 * email, start the hidden VIP screen, and a back icon that finishes the activity. onResume
 * rebuilds the reminder description from the cached Hour, Minute and repeat_time values, the first
 * two of which TimePickerPopup saves. When the reminder screen returns hasSet, a rating dialog is
 * requested, at most once per fragment instance.
 */
package com.lorrano.fit_android.module.home.user_center;

import app.base.BaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aube.utils.LogUtils;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.module.home.user_center.about.AboutActivity;
import com.lorrano.fit_android.module.home.user_center.reminderNotification.ReminderSettingActivity;
import com.lorrano.fit_android.module.vip.VipActivity;
import com.lorrano.fit_android.utils.AppUtils;
import com.lorrano.fit_android.utils.EventTracker;
import com.lorrano.fit_android.widget.dialog.RatingDialog;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class HomeUserCenterFragment extends BaseFragment {
    /**
     * These fields are filled by HomeUserCenterFragment_ViewBinding and set to null again by its
     * unbind.
     */
    @BindView(R.id.layer_vip)
    ViewGroup layerVip;
    @BindView(R.id.layer_reminder)
    ViewGroup layerReminder;
    @BindView(R.id.layer_shop)
    ViewGroup layerShop;
    @BindView(R.id.layer_about)
    ViewGroup layerAbout;
    @BindView(R.id.layer_feedback)
    ViewGroup layerFeedback;
    @BindView(R.id.desc_reminder)
    TextView mReminderDesc;
    @BindView(R.id.iv_hot)
    GifImageView ivHot;
    @BindView(R.id.iv_more_back)
    ImageView ivMoreBack;

    @BindView(R.id.tv_settings_title)
    TextView mTitle;


    public static HomeUserCenterFragment newInstance() {
        return new HomeUserCenterFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        try {
            // If the GIF resource can't be read, the IOException is printed and the badge is left
            // without this drawable.
            GifDrawable gifFromResource = new GifDrawable(getAppContext().getResources(), R.drawable.ic_hot);
            gifFromResource.setLoopCount(32767);
            ivHot.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }


        layerReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), ReminderSettingActivity.class);
                // Started for a result so onActivityResult can see whether a reminder was set. The
                // request code 1 is not checked there.
                startActivityForResult(mIntent, 1);
            }
        });
        layerShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openUrl(getContext(), getTrackingUrl());
                EventTracker.getInstance().uploadEvent("SF01", 0, "");
            }
        });

        layerAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), AboutActivity.class);
                getActivity().startActivity(mIntent);
            }
        });

        layerFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.sendEmail(getContext(), "feedback@mail.example");
            }
        });

        // The row is hidden, so its click listener can't fire unless the row is made visible
        // again.
        layerVip.setVisibility(View.GONE);
        layerVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipActivity.start(getActivity());
            }
        });

        ivMoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * The country code from CountryUtil picks one of three URLs: one for "ID", one for an empty
     * code and one for every other code.
     */
    private String getTrackingUrl() {
        String country = com.obviro.country.CountryUtil.getCountryCode(getAppContext());
        LogUtils.d("ORLA", "current country is " + country);
        String url = "";

        if ("ID".equalsIgnoreCase(country)) {
            url = "http://promo-one.example/trace?offer_id=OFFER_ID&aff_id=AFFILIATE_ID&aff_sub=SUB_ID";
        } else if ("".equalsIgnoreCase(country)) {
            url = "http://promo-two.example/?target=TARGET_ID&al=AL_ID&ap=AP_ID&subacc=SUB_ID";
        } else {
            url = "http://promo-three.example/TRACKING_ID";
        }

        return url;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_me;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("pqe", "HomeUserCenterFragment onResume");
        // Refreshing here makes a time saved in the reminder screen show as soon as the user
        // returns.
        updateReminderText();
    }

    /**
     * Missing values fall back to 20, 00 and the everyday text. With nothing cached the text reads
     * "<everyday> 20:00". With Hour "07", Minute "30" and no repeat value it reads "<everyday>
     * 07:30".
     */
    private void updateReminderText() {
        String hour = Global.cacheUtils.getString("Hour");
        String minute = Global.cacheUtils.getString("Minute");
        String time = (TextUtils.isEmpty(hour) ? "20" : hour) + ":" + (TextUtils.isEmpty(minute) ? "00" : minute);
        String repeat = Global.cacheUtils.getString("repeat_time");
        String repeatText = TextUtils.isEmpty(repeat) ? getString(R.string.reminder_everyday) : repeat;
        mReminderDesc.setText(repeatText + " " + time);
    }

    /**
     * Kept only in this fragment instance, so a recreated fragment may request the rating dialog
     * again.
     */
    private boolean reminderDialogShown;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data, such as a cancelled one, counts as nothing set.
        boolean hasSet = data != null && data.getBooleanExtra("hasSet", false);
        LogUtils.d("HomeUserCenterFragment", "harlen hasSet=" + hasSet + ",requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Neither requestCode nor resultCode is checked, so any result with hasSet true can
        // trigger the dialog, and only the first one does.
        if (hasSet && !reminderDialogShown) {
            RatingDialog.showIfNeeded(getActivity(), 2);
            reminderDialogShown = true;
        }
    }
}
