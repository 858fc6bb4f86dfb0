/*
 * Returns MATCH_PARENT both ways, so the ad fills the container and show's close icon sits over
 * it.
 */
package app.base.ad.presenter;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Shows the ad over the whole ad page.
 */
public class FullScreenAdPresenter extends AdPresenter {

    public FullScreenAdPresenter(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getAdLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
    }
}
