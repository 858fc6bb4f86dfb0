/*
 * Shows an interstitial on demand. showAd puts a loading layout in the container and starts
 * loading; the load callbacks remove the layout and either show the ad or give up. The close
 * listener is told when the ad closes, and destroy releases the loader, drops the listener and
 * clears the layout.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obviro.libad.ad.AdListener;
import com.obviro.libad.ad.AdStrategy;
import com.obviro.libad.ad.FullAdType;

/**
 * Loads an interstitial ad, showing the loading layout in the container meanwhile, and opens it
 * once loaded. The close listener hears when the ad closes.
 */
public class InterstitialAdContainer {

    private final int layoutRes;
    private final ViewGroup container;
    private final AdStrategy strategy;
    /**
     * Optional; a null listener means a close is ignored.
     */
    private AdCallbacks.OnCloseListener closeListener;
    /**
     * Non-null only while a load is in progress, which lets hideLoading run more than once safely.
     */
    private View loadingView;

    public InterstitialAdContainer(Context context, int adPosition, int layoutRes, ViewGroup container) {
        this.layoutRes = layoutRes;
        this.container = container;
        strategy = new AdStrategy(context, adPosition, FullAdType.Interstitial);
    }

    public void setCloseListener(AdCallbacks.OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void showAd(Activity activity) {
        // Inflated against the container for its layout params, then added explicitly.
        loadingView = LayoutInflater.from(activity).inflate(layoutRes, container, false);
        container.addView(loadingView);
        strategy.load(activity, new AdListener() {
            @Override
            public void onAdLoaded() {
                hideLoading();
                // The loading layout goes first so it is not left behind once the ad covers the
                // screen.
                strategy.show();
            }

            @Override
            public void onAdFailed() {
                // On failure the loading layout goes and no close callback follows.
                hideLoading();
            }

            @Override
            public void onAdClosed() {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }

    private void hideLoading() {
        if (loadingView != null) {
            container.removeView(loadingView);
            loadingView = null;
        }
    }

    /**
     * The listener is cleared after the loader is destroyed, so a late close callback finds null.
     */
    public void destroy() {
        strategy.destroy();
        closeListener = null;
        hideLoading();
    }
}
