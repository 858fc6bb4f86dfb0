/*
 * Holds the close callback used by InterstitialAdContainer.
 */
package app.base;

/**
 * Callbacks of the app's ad containers.
 */
public class AdCallbacks {

    public interface OnCloseListener {
        void onClose();
    }
}
