/*
 * show adds the ad with the subclass's layout params and then a close icon in the top-end corner;
 * a click on the icon calls the finish listener, if one is set.
 */
package app.base.ad.presenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Lays an ad view out on the ad page, with a close button that finishes the page.
 */
public abstract class AdPresenter {

    public interface OnFinishListener {
        void onFinish();
    }

    private final Context context;
    private OnFinishListener onFinishListener;

    public AdPresenter(Context context) {
        this.context = context;
    }

    public void show(FrameLayout container, View adView) {
        // Added before the close icon, so the icon, as the later FrameLayout child, is drawn over
        // the ad.
        container.addView(adView, getAdLayoutParams());
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the listener may be set after show; with none set the
                // click does nothing.
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        });
        container.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    protected abstract FrameLayout.LayoutParams getAdLayoutParams();

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
