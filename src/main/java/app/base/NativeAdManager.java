/*
 * App-wide loader for one native ad. loadAd creates the loader on first use and, once an ad
 * arrives, wraps it with a close button and forwards its events to the listener. getLoadedAd hands
 * the wrapped view out for a list row.
 */
package app.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aube.commerce.ads.nativeconfig.AdInfoBean;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Global;
import com.obviro.libad.ad.AdListener;
import com.obviro.libad.ad.AdStrategy;

/**
 * Loads the native ad of the lesson list and hands out its view: the ad with an ad_close button.
 */
public class NativeAdManager {

    private static final int AD_POSITION = 2308;
    /**
     * Created lazily by the synchronized getInstance and shared by every caller.
     */
    private static NativeAdManager sInstance;

    private AdStrategy strategy;
    /**
     * Replaced on each successful load; null until the first one.
     */
    private View adView;

    public static synchronized NativeAdManager getInstance() {
        if (sInstance == null) {
            sInstance = new NativeAdManager();
        }
        return sInstance;
    }

    /**
     * The loaded ad as an AdInfoBean whose getAd() is its view, or null while none has loaded. The
     * view leaves the list row it was in, so it can be added to another.
     */
    public Object getLoadedAd() {
        if (adView == null) {
            return null;
        }
        // Moving the view out of its old row lets it be added to a new one, since a view can have
        // only one parent.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Called every time the ad is handed out, before the wrapper is built.
        strategy.prepareView();
        return new AdInfoBean(strategy.getAdInfo().getAdUnitId(), adView);
    }

    public void loadAd(final AdEventListener listener) {
        if (strategy == null) {
            // Uses the application object rather than a screen, so the loader outlives any one
            // activity.
            strategy = new AdStrategy(Global.application, AD_POSITION);
        }
        // A later call reuses the same loader; the new listener receives that load's events.
        strategy.load(null, new AdListener() {
            @Override
            public void onAdLoaded() {
                // The view is wrapped before the listener hears of the load, so getLoadedAd
                // already returns it inside the callback.
                adView = wrap(strategy.getView());
                listener.onAdLoaded();
            }

            @Override
            public void onAdShown() {
                listener.onAdShowed();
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

    private View wrap(View ad) {
        Context context = ad.getContext();
        FrameLayout view = new FrameLayout(context);
        view.addView(ad);
        ImageView close = new ImageView(context);
        // The fixed id ad_close lets list code find the button and attach its own click handling.
        close.setId(R.id.ad_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Top and end gravity puts the button in the corner over the ad.
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }
}
