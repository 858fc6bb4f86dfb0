/*
 * Reports VIP features as disabled: isVipEnabled ignores its context and always returns false.
 */
package com.lorrano.fit_android.module.vip;

import android.content.Context;

public class VipFeatureGate {
    public static boolean isVipEnabled(Context context) {
        return false;
    }
}
