/*
 * Sizes the ad by the width and height fixed at construction.
 */
package app.base.ad.presenter;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Shows a banner of the given width and height in the middle of the ad page.
 */
public class BannerAdPresenter extends AdPresenter {

    private final int width;
    private final int height;

    public BannerAdPresenter(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
    }

    @Override
    protected FrameLayout.LayoutParams getAdLayoutParams() {
        // The values go straight into LayoutParams, so they are pixels or
        // MATCH_PARENT/WRAP_CONTENT; 320 and 50 give a 320x50 px box in the centre.
        return new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
    }
}
