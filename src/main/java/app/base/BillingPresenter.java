/*
 * Wraps a BillingClient for one screen. The constructor connects at once and reports readiness
 * through onBillingReady; after that the screen may query products and launch purchases, and
 * results come back through onPurchaseResult. release ends the connection and nothing here
 * reconnects.
 */
package app.base;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * A screen's link to the store: tells the screen when the store is ready, queries products, buys
 * one and hands the purchases on.
 */
public class BillingPresenter {

    public interface BillingListener {
        /**
         * The store is ready: the screen may query its products.
         */
        void onBillingReady();

        /**
         * The purchases made, or null when nothing was paid.
         */
        void onPurchaseResult(List<Purchase> purchases);
    }

    private final BillingClient client;

    public BillingPresenter(Activity activity, final BillingListener listener) {
        client = new BillingClient(activity, new BillingClient.PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                // Every response code other than OK becomes null, so a cancelled purchase and a
                // failed one look the same to the screen.
                listener.onPurchaseResult(responseCode == BillingClient.OK ? purchases : null);
            }
        });
        client.startConnection(new Runnable() {
            @Override
            public void run() {
                // Runs once the connection is set up; query and purchase calls depend on that.
                listener.onBillingReady();
            }
        });
    }

    public void purchase(String sku, String skuType) {
        // Returns nothing; the outcome arrives later through onPurchasesUpdated.
        client.launchBillingFlow(sku, skuType);
    }

    public void querySkuDetails(String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        client.querySkuDetails(skuType, skus, listener);
    }

    public void release() {
        client.endConnection();
    }
}
