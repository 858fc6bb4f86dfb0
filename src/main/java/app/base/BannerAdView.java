/*
 * Wraps a loaded banner in an inflated layout so it can be placed like any view. getView builds
 * the layout once and swaps in the newest ad, and destroy drops both, so a later getView starts
 * fresh.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obviro.libad.ad.AdStrategy;
import com.obviro.libad.ad.BaseAd;

/**
 * A banner ad shown in the app's own layout: its view is the given layout, holding the loaded ad
 * beneath the layout's other views.
 */
public class BannerAdView extends BaseAd {

    private final Context context;
    private final int layoutRes;
    private ViewGroup view;
    /**
     * The ad now inside view; comparing against it avoids re-adding the same ad on every getView.
     */
    private View shownAd;

    public BannerAdView(Context context, int adPosition, int layoutRes) {
        super(new AdStrategy(context, adPosition));
        this.context = context;
        this.layoutRes = layoutRes;
    }

    /**
     * The layout holding the last loaded ad, or null while none has loaded.
     */
    @Override
    public View getView() {
        View ad = super.getView();
        if (ad == null) {
            return null;
        }
        if (view == null) {
            view = (ViewGroup) LayoutInflater.from(context).inflate(layoutRes, null);
        }
        if (ad != shownAd) {
            if (shownAd != null) {
                view.removeView(shownAd);
            }
            // A view can have only one parent, so the ad leaves any earlier container before it is
            // added here.
            if (ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            // Index 0 puts the ad first among the children, so the layout's own views draw over
            // it.
            view.addView(ad, 0);
            shownAd = ad;
        }
        return view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
        shownAd = null;
    }
}
