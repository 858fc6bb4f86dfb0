// Replaces the DrawableRatingBar library's view: a row of five stars, drawn as circles (filled up
// to the rating), that the user rates by touch.
package am.widget.drawableratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DrawableRatingBar extends View {

    private static final int MAX = 5;
    private static final int COLOR_ON = 0xFFFFB300;
    private static final int COLOR_OFF = 0xFFD6D6D6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int rating;
    private OnRatingChangeListener listener;

    /**
     * Listener of the rating: onRatingSelected when the user lifts the finger on a rating,
     * onRatingChanged on every change, setRating included.
     */
    public interface OnRatingChangeListener {
        void onRatingSelected(int rating);

        void onRatingChanged(int rating, int oldRating);
    }

    public DrawableRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Values outside 0..5 are clamped.
     */
    public void setRating(int rating) {
        int newRating = Math.max(0, Math.min(MAX, rating));
        if (newRating == this.rating) {
            return;
        }
        int oldRating = this.rating;
        this.rating = newRating;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(newRating, oldRating);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = Math.round(36 * density);
        setMeasuredDimension(resolveSize(star * MAX + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) MAX;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) * 0.4f;
        for (int i = 0; i < MAX; i++) {
            paint.setColor(i < rating ? COLOR_ON : COLOR_OFF);
            canvas.drawCircle(getPaddingLeft() + cell * (i + 0.5f), centerY, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) MAX;
        if (cell <= 0) {
            return false;
        }
        setRating((int) Math.ceil((event.getX() - getPaddingLeft()) / cell));
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            if (listener != null) {
                listener.onRatingSelected(rating);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
