/*
 * Callbacks NativeAdManager relays from its ad loader.
 */
package app.base;

/**
 * Events of a native ad loaded through NativeAdManager.
 */
public interface AdEventListener {

    void onAdLoaded();

    void onAdClicked();

    void onAdClosed();

    void onAdShowed();
}
