/*
 * Offers a free-trial subscription for the "year_trial" SKU and closes itself when no trial can be
 * shown. initViews creates the BillingPresenter. onBillingReady queries that one SKU and, if it
 * has a free-trial period, stores it, records when the guide was shown and displays the trial
 * length in days. goActive buys the stored SKU, and onPurchaseResult marks VIP after a non-empty
 * result.
 */
package com.lorrano.fit_android.module.vip;

import app.base.BillingPresenter;
import app.base.RxAppCompatBaseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.aube.commerce.AdsApi;
import com.aube.utils.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.utils.EventTracker;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

public class VipGuideActivity extends RxAppCompatBaseActivity implements BillingPresenter.BillingListener {

    @BindView(R.id.tv_day)
    TextView tvFreeDay;
    @BindView(R.id.tv_desc)
    TextView tvDesc;


    private BillingPresenter billing;
    /**
     * Stays null until the query returns a SKU, and goActive ignores taps until then.
     */
    private SkuDetails skuDetail;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_guide;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        billing = new BillingPresenter(this, this);
    }

    @OnClick
    public void goActive() {
        if (skuDetail == null) return;
        EventTracker.getInstance().uploadEventWithArg("GB01", skuDetail.getSku());
        billing.purchase(skuDetail.getSku(), skuDetail.getType());
    }

    @OnClick
    public void goBack() {
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBillingReady() {
        billing.querySkuDetails("subs", Arrays.asList("year_trial"), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                // Any failure or an empty answer closes the guide, so it never stays open without
                // a SKU.
                if (responseCode == 0 && skuDetailsList != null && skuDetailsList.size() != 0) {
                    skuDetail = skuDetailsList.get(0);
                    String freePeriod = skuDetail.getFreeTrialPeriod();
                    // A SKU that has no free-trial period also closes the guide.
                    if(TextUtils.isEmpty(freePeriod)) {
                        finish();
                    } else {
                        EventTracker.getInstance().uploadEvent("GB03", 0, "");
                        // Stores the current time in milliseconds under "PK_SHOW_GUIDE_TIME",
                        // using the default SPUtils preferences.
                        SPUtils.getInstance().put("PK_SHOW_GUIDE_TIME", System.currentTimeMillis());
                        tvFreeDay.setText(getFreeDays(freePeriod) + "");
                    }
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Reads the period as an ISO 8601 duration such as "P3D" or "P1W", using only the one-digit
     * count at index 1 and the unit at index 2. "P1W" gives 1 × 7 = 7 and "P3D" gives 3.
     */
    private String getFreeDays(String freePeriod) {
        int d = Integer.parseInt("" + freePeriod.charAt(1));
        return "" + ("w".equalsIgnoreCase(String.valueOf(freePeriod.charAt(2))) ? d * 7 : d);
    }

    @Override
    public void onPurchaseResult(List<Purchase> result) {
        LogUtils.i("VIP_GUIDE", MessageFormat.format("result:{0}", result != null ? result.size() : 0));
        // Only a non-empty result counts as success, and the event reports the first purchase's
        // SKU.
        if (result != null && result.size() > 0) {
            LogUtils.i("VIP_GUIDE", "buy succeed,sync buyVIP state");
            AdsApi.buyVipSuc(VipGuideActivity.this, AdsApi.VipType.sub);
            EventTracker.getInstance().uploadEventWithArg("GB02", result.get(0).getSku());

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billing != null) billing.release();
    }

}
