// Plain stand-in for the app store's billing service. There is no store here, and it answers
// unpaid: until a test's own call gives it products (setProducts), every product query and
// purchase answers BILLING_UNAVAILABLE; a purchase of a product it has succeeds only with a
// purchase that a test gave it (setPurchases), else the buyer cancels. Answers come on the main
// thread, as the store's do.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;

    private static List<j> sProducts;
    private static List<h> sPurchases;

    public interface PurchaseListener {
        void onPurchaseResult(int responseCode, List<h> purchases);
    }

    private final Handler handler;
    private final PurchaseListener purchaseListener;

    public BillingClient(Context context, PurchaseListener purchaseListener) {
        handler = new Handler(context.getMainLooper());
        this.purchaseListener = purchaseListener;
    }

    /**
     * The store's products; null means no store.
     */
    public static void setProducts(List<j> products) {
        sProducts = products;
    }

    /**
     * The purchases the store completes; any other purchase is cancelled. Null means none.
     */
    public static void setPurchases(List<h> purchases) {
        sPurchases = purchases;
    }

    public void startConnection(Runnable onReady) {
        handler.post(onReady);
    }

    public void querySkuDetails(final String type, final List<String> skus, final l listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sProducts == null) {
                    listener.a(BILLING_UNAVAILABLE, null);
                    return;
                }
                List<j> found = new ArrayList<>();
                for (j product : sProducts) {
                    if (product.b().equals(type) && skus.contains(product.a())) {
                        found.add(product);
                    }
                }
                listener.a(OK, found);
            }
        });
    }

    public void launchBillingFlow(final String sku, final String type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sProducts == null) {
                    purchaseListener.onPurchaseResult(BILLING_UNAVAILABLE, null);
                    return;
                }
                boolean sold = false;
                for (j product : sProducts) {
                    sold |= product.a().equals(sku) && product.b().equals(type);
                }
                if (!sold) {
                    purchaseListener.onPurchaseResult(ITEM_UNAVAILABLE, null);
                    return;
                }
                List<h> bought = new ArrayList<>();
                for (h purchase : sPurchases == null ? Collections.<h>emptyList() : sPurchases) {
                    if (purchase.b().equals(sku)) {
                        bought.add(purchase);
                    }
                }
                purchaseListener.onPurchaseResult(bought.isEmpty() ? USER_CANCELED : OK,
                        bought.isEmpty() ? null : bought);
            }
        });
    }

    /**
     * Drops the answers not yet given.
     */
    public void endConnection() {
        handler.removeCallbacksAndMessages(null);
    }
}
