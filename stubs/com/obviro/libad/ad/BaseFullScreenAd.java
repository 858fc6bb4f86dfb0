// Plain stand-in for the maker's ad SDK: a full-screen ad, which show() shows on the ad page.
package com.obviro.libad.ad;

public abstract class BaseFullScreenAd extends BaseAd {

    protected BaseFullScreenAd(AdStrategy strategy) {
        super(strategy);
    }

    @Override
    public void show() {
        strategy.show();
    }
}
