// Plain stand-in for the ad network's interstitial: what the stand-in AdStrategy loads for an
// interstitial. There is no ad network here, so it has no window of its own.
package com.aube.commerce.ads.ad;

public class InterstitialAd {
}
