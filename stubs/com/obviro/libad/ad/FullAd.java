// Plain stand-in for the maker's ad SDK: a full-screen ad reporting to a FullAdListener.
package com.obviro.libad.ad;

import android.app.Activity;
import android.content.Context;

public class FullAd {

    private final AdStrategy strategy;

    public FullAd(Context context, int position, FullAdType type) {
        strategy = new AdStrategy(context, position, type);
    }

    public void load(Activity activity, final FullAdListener listener) {
        strategy.load(activity, new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailed() {
                listener.onAdFailed();
            }

            @Override
            public void onAdShown() {
                listener.onAdShown();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
    }

    public void show() {
        strategy.show();
    }

    public void destroy() {
        strategy.destroy();
    }
}
