// Replaces the maker's buy-channel SDK: whether the install came from a paid channel. Nothing here
// learns the channel, so it is false unless the boolean "is_buy_user" is stored in the
// SharedPreferences file "buy_channel" (a test may store it).
package com.obviro.buychannel;

import android.content.Context;
import android.content.SharedPreferences;

public final class BuyChannelManager {

    private final SharedPreferences preferences;

    private BuyChannelManager(Context context) {
        preferences = context.getSharedPreferences("buy_channel", Context.MODE_PRIVATE);
    }

    public static BuyChannelManager getInstance(Context context) {
        return new BuyChannelManager(context.getApplicationContext());
    }

    public boolean isBuyUser() {
        return preferences.getBoolean("is_buy_user", false);
    }
}
