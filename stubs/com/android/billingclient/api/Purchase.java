// Plain stand-in for the billing library's purchase: its order id and the sku bought.
package com.android.billingclient.api;

public class Purchase {

    private final String orderId;
    private final String sku;

    /**
     * The library builds a Purchase from its JSON and signature; this stub builds it from the
     * order id and sku.
     */
    public Purchase(String orderId, String sku) {
        this.orderId = orderId;
        this.sku = sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }
}
