/*
 * Shows the about screen: the app name, a version line, and three tappable rows whose taps go to
 * AppUtils helpers for sending an email, opening a policy URL and rating the app. initViews fills
 * the text, sends the back arrow to onBackPressed, and registers this activity as the click
 * listener for the three rows, which onClick then tells apart by view id.
 */
package com.lorrano.fit_android.module.home.user_center.about;

import app.base.RxAppCompatBaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.utils.AppUtils;

import java.text.MessageFormat;

public class AboutActivity extends RxAppCompatBaseActivity implements View.OnClickListener {

    /**
     * Holds this activity as the Context passed to the AppUtils calls in onClick.
     */
    private Context context = this;
    @BindView(R.id.iv_reminder_back)
    ImageView mBack;
    @BindView(R.id.about_version)
    TextView mVersion;
    @BindView(R.id.about_app_name)
    TextView mAppName;
    @BindView(R.id.about_call_me)
    RelativeLayout mCallMe;
    @BindView(R.id.about_secret)
    RelativeLayout mSecret;
    @BindView(R.id.about_grade)
    RelativeLayout mGrade;
    @BindView(R.id.tv_about_title)
    TextView mAboutTitle;

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mAppName.setText(R.string.app_name);
        // The second placeholder is always the fixed 13. A version name of "1.2" would display as
        // "v1.2(13)".
        mVersion.setText(MessageFormat.format("v{0}({1})", AppUtils.getVersionName(this), 13));
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        
        mCallMe.setOnClickListener(this);
        mSecret.setOnClickListener(this);
        mGrade.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three row ids are handled. A click from any other view falls through the switch
        // and does nothing.
        switch (v.getId()) {
            case R.id.about_call_me:
                AppUtils.sendEmail(context, "contact@mail.example");
                break;
            case R.id.about_secret:
                AppUtils.openUrl(context, "http://policy.example/Fit_Private_Policy.html");
                break;
            case R.id.about_grade:
                AppUtils.rateApp(context);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
