// Plain stand-in for the maker's ad SDK: a full-screen ad, which a() shows on the ad page.
package com.obviro.libad.ad;

public abstract class e extends BaseAd {

    protected e(AdStrategy strategy) {
        super(strategy);
    }

    @Override
    public void a() {
        strategy.show();
    }
}
