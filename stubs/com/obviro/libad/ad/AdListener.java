// Plain stand-in for the maker's ad SDK: the callbacks of an ad load, each empty until overridden.
package com.obviro.libad.ad;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed() {
    }

    public void onAdShown() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdError() {
    }
}
