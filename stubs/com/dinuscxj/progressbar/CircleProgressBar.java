// Replaces the CircleProgressBar library's view: a ProgressBar drawn as a ring that fills
// clockwise from the top with the progress.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setIndeterminate(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // The colours and the 3 dp stroke are fixed here, and the view's XML attributes are
        // ignored; the library reads its style, colours and widths from them.
        paint.setColor(0x33000000);
        canvas.drawOval(bounds, paint);
        paint.setColor(0xFF616161);
        canvas.drawArc(bounds, -90, 360f * getProgress() / getMax(), false, paint);
    }
}
