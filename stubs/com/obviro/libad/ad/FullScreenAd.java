// Plain stand-in for the maker's ad SDK: a full-screen ad of one position.
package com.obviro.libad.ad;

import android.content.Context;

public class FullScreenAd extends BaseFullScreenAd {

    public FullScreenAd(Context context, int position, FullAdType type) {
        super(new AdStrategy(context, position, type));
    }
}
