// Plain stand-in for the billing library's product details, as the store gives them.
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    private final String type;
    private final String price;
    private final String freeTrialPeriod;

    /**
     * The library builds SkuDetails from the store's JSON; this stub takes the four fields
     * directly.
     */
    public SkuDetails(String sku, String type, String price, String freeTrialPeriod) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The free trial period, such as "P3D" or "P1W"; empty when there is none.
     */
    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }
}
