/*
 * Shows the subscription upgrade screen and runs a Play Billing purchase for the product the user
 * selects. initViews creates a BillingPresenter, and its onBillingReady callback sets up the
 * adapter and grid and then queries "subs" SKUs. The query answer arrives in onSkuDetailsResponse,
 * which refills products and preselects an item. Item clicks move the selection, the upgrade
 * button buys the selected SKU, and onPurchaseResult marks VIP on success. The billing presenter
 * is released in onDestroy.
 */
package com.lorrano.fit_android.module.vip;

import app.base.BillingPresenter;
import app.base.RxAppCompatBaseActivity;
import app.base.SkuUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.aube.commerce.AdsApi;
import com.aube.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.UpgradeProductInfo;
import com.lorrano.fit_android.utils.EventTracker;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class VipActivity extends RxAppCompatBaseActivity implements BillingPresenter.BillingListener, SkuDetailsResponseListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.list_upgrade_product)
    RecyclerView listUpgradeProduct;
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;

    private BillingPresenter billing;
    private UpgradeItemAdapter adapter;
    private ArrayList<UpgradeProductInfo> products;

    /**
     * -1 means nothing is selected. Otherwise it is an index into products, set by an item click
     * or by the SKU response.
     */
    private int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billing != null) billing.release();
    }

    @OnClick
    public void upgrade(View view) {
        // Ignores taps until a product is selected, which also covers the time before
        // onBillingReady, when products is still null.
        if (selectedPosition == -1) return;

        UpgradeProductInfo itemProduct = products.get(selectedPosition);
        billing.purchase(itemProduct.getProductId(), itemProduct.getType());
        EventTracker.getInstance().uploadEventWithArgs("FC02", 0, "", "", itemProduct.getProductId());
        LogUtils.i("VIP", "go buy product:" + itemProduct);
    }

    @OnClick
    public void goBack(View view) {
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // This activity is the listener, so billing readiness and purchase results come back
        // through onBillingReady and onPurchaseResult.
        billing = new BillingPresenter(this, this);
        EventTracker.getInstance().uploadEvent("FC01", 0, "");
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBillingReady() {
        // The list starts empty. onSkuDetailsResponse fills it and then calls notifyDataSetChanged
        // on this adapter.
        products = new ArrayList<>();
        adapter = new UpgradeItemAdapter(products);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag except the clicked position's, so at most one item is ever
                // selected.
                for (int i = 0; i < products.size(); i++) {
                    products.get(i).setSelect(position == i);
                }
                selectedPosition = position;
                VipActivity.this.adapter.notifyDataSetChanged();
            }
        });
        // If the list view has already been unbound, setup stops here and no SKU query is sent.
        if (listUpgradeProduct == null) return;
        listUpgradeProduct.setAdapter(adapter);
        listUpgradeProduct.setLayoutManager(new GridLayoutManager(this, 3));
        // Passing this activity routes the result to onSkuDetailsResponse.
        billing.querySkuDetails("subs", SkuUtils.getSkuList("subs"), VipActivity.this);

    }

    @Override
    public void onPurchaseResult(List<Purchase> result) {
        LogUtils.i("VIP", MessageFormat.format("result:{0}", result != null ? result.size() : 0));
        // Only a non-empty result counts as success. The event reports the order id and SKU of the
        // first purchase.
        if (result != null && result.size() > 0) {
            LogUtils.i("VIP", "buy succeed,sync buyVIP state");
            AdsApi.buyVipSuc(VipActivity.this, AdsApi.VipType.sub);
            EventTracker.getInstance().uploadEventWithArgs("FC03", 0, "", result.get(0).getOrderId(), result.get(0).getSku() + "");
        }

    }

    @Override
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
        // Response code 0 is treated as success. Any other code is only logged.
        if (responseCode == 0) {
            // List.set returns the element it replaced, so the inner call puts the old second item
            // at index 2 and returns the old third item for index 1. With fewer than three SKUs or
            // a null list this throws, and the catch leaves products unchanged.
            try {
                // swap the second and third products
                skuDetailsList.set(1, skuDetailsList.set(2, skuDetailsList.get(1)));

                // Clearing first means a repeated response replaces the items instead of adding to
                // them.
                products.clear();
                for (SkuDetails sku : skuDetailsList) {
                    LogUtils.i("VIP", sku.toString());
                    products.add(new UpgradeProductInfo(sku.getPrice(), sku.getSku(), sku.getType()));
                }
                // Preselects index 1, which after the swap holds the SKU that came third in the
                // response.
                selectedPosition = 1;
                products.get(selectedPosition).setSelect(true);
                adapter.notifyDataSetChanged();

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            LogUtils.e("VIP", "get sku detail list failed,errorcode:" + responseCode);
        }
    }
}
