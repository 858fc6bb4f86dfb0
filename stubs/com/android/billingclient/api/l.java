// Plain stand-in for the billing library's answer to a product query.
package com.android.billingclient.api;

import java.util.List;

public interface l {

    void a(int responseCode, List<j> skuDetailsList);
}
