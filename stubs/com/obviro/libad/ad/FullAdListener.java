// Plain stand-in for the maker's ad SDK: the callbacks of a FullAd.
package com.obviro.libad.ad;

public interface FullAdListener {

    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed();
}
