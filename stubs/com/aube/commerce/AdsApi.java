// Plain stand-in for the ad SDK's account calls: there is no ad network here to tell of a
// purchase, so it only logs it. The app's own purchase check does not read it.
package com.aube.commerce;

import android.content.Context;
import android.util.Log;

public final class AdsApi {

    public enum VipType {
        sub
    }

    public static void buyVipSuc(Context context, VipType type) {
        Log.i("AdsApi", "VIP bought: " + type);
    }
}
