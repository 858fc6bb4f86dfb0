// Plain stand-in for the maker's ad SDK: the ad of one position. There is no ad network here: a
// load answers at once, on the main thread, with a placeholder ad (a view with the word "Ad", or
// an InterstitialAd for interstitials), and show() opens the project's own ad page. A tap on the
// placeholder is a click; with no advertiser page to open, the ad then closes. Only tests call
// setLoadFailing, which makes every load fail.
package com.obviro.libad.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aube.commerce.ads.ad.InterstitialAd;
import com.aube.commerce.ads.nativeconfig.AdInfoBean;
import com.obviro.libad.core.OAdActivity;

public class AdStrategy {

    private static final int DISPLAY_SECONDS = 5;
    private static final long INTERSTITIAL_MILLIS = 2000;
    private static boolean sLoadFailing;

    private final Context context;
    private final int position;
    private final FullAdType type;
    private final Handler handler;
    private AdListener listener;
    private Object ad;
    private AdInfoBean adInfo;

    /**
     * An ad shown in the app's own layout.
     */
    public AdStrategy(Context context, int position) {
        this(context, position, null);
    }

    public AdStrategy(Context context, int position, FullAdType type) {
        this.context = context;
        this.position = position;
        this.type = type;
        handler = new Handler(context.getMainLooper());
    }

    public static void setLoadFailing(boolean failing) {
        sLoadFailing = failing;
    }

    public void load(Activity activity, AdListener adListener) {
        listener = adListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sLoadFailing) {
                    ad = null;
                    adInfo = null;
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                    return;
                }
                ad = type == FullAdType.Interstitial ? new InterstitialAd() : createPlaceholder();
                adInfo = new AdInfoBean("placeholder-" + position, ad);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    private View createPlaceholder() {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(24);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdListener current = listener;
                if (current != null) {
                    current.onAdClicked();
                    current.onAdClosed();
                }
            }
        });
        return view;
    }

    public void show() {
        if (ad == null) {
            if (listener != null) {
                listener.onAdError();
            }
            return;
        }
        OAdActivity.startAdActivity(context, this);
    }

    public Object getRawAd() {
        return ad;
    }

    /**
     * The stand-in's interstitial has no window of its own: it closes as its 2 s page does.
     */
    public void markShown(Object shownAd) {
        reportShown();
        if (shownAd instanceof InterstitialAd) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            }, INTERSTITIAL_MILLIS);
        }
    }

    public View getView() {
        return ad instanceof View ? (View) ad : null;
    }

    public void prepareView() {
        if (getView() != null) {
            reportShown();
        }
    }

    private void reportShown() {
        if (listener != null) {
            listener.onAdShown();
            listener.onAdImpression();
        }
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public boolean isFullScreen() {
        return type != null;
    }

    /**
     * The banner's width.
     */
    public int getBannerSize() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getDisplaySeconds() {
        return DISPLAY_SECONDS;
    }

    public int getPosition() {
        return position;
    }

    public AdInfoBean getAdInfo() {
        return adInfo;
    }

    public AdInfoBean getAdSource() {
        return adInfo;
    }

    /**
     * Drops the ad and its listener; a later load starts afresh.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        ad = null;
        adInfo = null;
    }

    public void destroy() {
        release();
    }
}
