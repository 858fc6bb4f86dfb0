// Plain stand-in for the maker's ad SDK: an ad of one position, loaded through its AdStrategy.
package com.obviro.libad.ad;

import android.app.Activity;
import android.view.View;

public class BaseAd extends Ad {

    protected final AdStrategy strategy;

    public BaseAd(AdStrategy strategy) {
        this.strategy = strategy;
    }

    public void load(Activity activity, AdListener listener) {
        strategy.load(activity, listener);
    }

    /**
     * The loaded ad's view, or null while none has loaded.
     */
    public View getView() {
        return strategy.getView();
    }

    /**
     * An ad placed in the app's own layout has no page of its own to show.
     */
    @Override
    public void show() {
    }

    public void destroy() {
        strategy.destroy();
    }
}
