// Plain stand-in for the billing library's purchase: its order id and the sku bought.
package com.android.billingclient.api;

public class h {

    private final String orderId;
    private final String sku;

    public h(String orderId, String sku) {
        this.orderId = orderId;
        this.sku = sku;
    }

    public String a() {
        return orderId;
    }

    public String b() {
        return sku;
    }
}
