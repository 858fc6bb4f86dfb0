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

    private static List<SkuDetails> sProducts;
    private static List<Purchase> sPurchases;

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }

    private final Handler handler;
    private final PurchasesUpdatedListener purchaseListener;

    public BillingClient(Context context, PurchasesUpdatedListener purchaseListener) {
        handler = new Handler(context.getMainLooper());
        this.purchaseListener = purchaseListener;
    }

    /**
     * The store's products; null means no store.
     */
    public static void setProducts(List<SkuDetails> products) {
        sProducts = products;
    }

    /**
     * The purchases the store completes; any other purchase is cancelled. Null means none.
     */
    public static void setPurchases(List<Purchase> purchases) {
        sPurchases = purchases;
    }

    /**
     * The billing library's startConnection takes a BillingClientStateListener and reports a setup
     * response code; this stub takes a Runnable and always runs it, posted, as if setup succeeded.
     */
    public void startConnection(Runnable onReady) {
        handler.post(onReady);
    }

    public void querySkuDetails(final String type, final List<String> skus, final SkuDetailsResponseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sProducts == null) {
                    listener.onSkuDetailsResponse(BILLING_UNAVAILABLE, null);
                    return;
                }
                List<SkuDetails> found = new ArrayList<>();
                for (SkuDetails product : sProducts) {
                    if (product.getType().equals(type) && skus.contains(product.getSku())) {
                        found.add(product);
                    }
                }
                listener.onSkuDetailsResponse(OK, found);
            }
        });
    }

    /**
     * The library's launchBillingFlow takes an Activity and flow parameters and shows the store's
     * purchase screen; this stub shows nothing and answers only from the lists the test set.
     */
    public void launchBillingFlow(final String sku, final String type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sProducts == null) {
                    purchaseListener.onPurchasesUpdated(BILLING_UNAVAILABLE, null);
                    return;
                }
                boolean sold = false;
                for (SkuDetails product : sProducts) {
                    sold |= product.getSku().equals(sku) && product.getType().equals(type);
                }
                if (!sold) {
                    purchaseListener.onPurchasesUpdated(ITEM_UNAVAILABLE, null);
                    return;
                }
                List<Purchase> bought = new ArrayList<>();
                for (Purchase purchase : sPurchases == null ? Collections.<Purchase>emptyList() : sPurchases) {
                    if (purchase.getSku().equals(sku)) {
                        bought.add(purchase);
                    }
                }
                purchaseListener.onPurchasesUpdated(bought.isEmpty() ? USER_CANCELED : OK,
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
