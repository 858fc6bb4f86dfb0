/*
 * A vertical wheel picker that draws three rows of text from a string list: the selected row in
 * the centre and one neighbour above and one below. Each row is sized and faded by its distance
 * from the centre. Dragging changes scrollOffset, and whenever the offset passes half a row
 * spacing the list itself is rotated by one element and the offset is pulled back, so
 * selectedIndex stays fixed while the items move under it. On release, a Timer ticks every 10 ms
 * and posts to scrollHandler, which walks the offset back to zero in 2-pixel steps and then
 * reports the centred text to the OnSelectListener. Drawing waits for onMeasure, which derives
 * every size from the view height.
 */
package com.lorrano.fit_android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerSelectView extends View {
    /**
     * These are only defaults; onMeasure overwrites maxTextSize and itemHeight from the view
     * height before anything is drawn.
     */
    private float maxTextSize = 80;
    private float itemHeight = 40;
    /**
     * Alpha runs from 255 at the centre down to 120 at or beyond the fade distance, following the
     * scale.
     */
    private float minAlpha = 120;
    private float maxAlpha = 255;
    private int textColor = 0x4a4a4a;

    private Paint paint;

    private int viewHeight;
    private int viewWidth;
    /**
     * Position in items of the centred row. Rotating the list, not changing this index, is what
     * changes which text is selected.
     */
    private int selectedIndex;

    private float lastTouchY;
    /**
     * Vertical drag of the centre row in pixels, positive downward. onTouchMove keeps it within
     * about half a row spacing.
     */
    private float scrollOffset;

    private List<String> items;

    private Timer timer;
    private ScrollTask scrollTask;

    private OnSelectListener listener;

    private boolean measured;

    public PickerSelectView(Context context) {
        super(context);
        this.scrollOffset = 0f;
        this.measured = false;

        init();
    }

    public PickerSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollOffset = 0f;
        this.measured = false;

        init();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private void notifySelected() {
        if (listener != null) {
            // Reads items at selectedIndex, which after any rotations holds the text now in the
            // centre.
            listener.onSelect(items.get(selectedIndex));
        }
    }

    /**
     * Stores the caller's list itself, so the rotations in shiftUp and shiftDown reorder the
     * caller's list too. Selection starts in the middle, so 7 items give index 3. The list must
     * not be empty, because drawing reads items.get(selectedIndex).
     */
    public void setData(List<String> data) {
        items = data;
        setSelected(data.size() / 2);
        invalidate();
    }

    public void setSelected(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds the view, and handleMessage runs there rather than on the Timer thread. Example:
     * an offset of 50 reaches 2 after 24 ticks and becomes 0 on the 25th; the 26th cancels the
     * task and notifies, about 260 ms at the 10 ms period.
     */
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < 2) {
                scrollOffset = 0;
                // Ticks already queued after the cancel find scrollTask null, so the listener is
                // told only once per settle.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // offset / |offset| is the sign, so this subtracts 2 from a positive offset and
                // adds 2 to a negative one.
                scrollOffset = scrollOffset - (scrollOffset / Math.abs(scrollOffset)) * 2;
            }
            invalidate();
        }
    };

    /**
     * Moving the first item to the end lowers every index by one, so the row that was below the
     * centre becomes the selected one.
     */
    private void shiftUp() {
        String top = items.get(0);
        items.remove(0);
        items.add(top);
    }

    /**
     * Moving the last item to the front raises every index by one, so the row that was above the
     * centre becomes the selected one.
     */
    private void shiftDown() {
        String bottom = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // Example: a 420 px tall view gives maxTextSize 100 and itemHeight about 60.6, which also
        // serves as the smallest text size. The row spacing itemHeight*2.8 is then about 169.7 px.
        maxTextSize = viewHeight/4.2f;
        itemHeight = maxTextSize/1.65f;
        measured = true;
        this.invalidate();
    }

    private void init() {
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (measured)
            drawCenterItem(canvas);
    }

    private void drawCenterItem(Canvas canvas) {
        // The centre row would fade fully only at a quarter of the view height, 105 px for a 420
        // px view. onTouchMove keeps it within about 84.9 px, where its scale is still about 0.35.
        float distance = viewHeight / 4f;
        float scale = computeScale(distance, scrollOffset);
        // Example: an offset of 52.5 in a 420 px view gives scale 0.75, so the size is 100*0.75 +
        // 60.6*0.25 ≈ 90.2 and the alpha is 120 + 135*0.75 = 221.
        float textSize = maxTextSize * scale
                + itemHeight * (1 - scale);
        paint.setTextSize(textSize);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        double x = viewWidth / 2.0;
        double y = viewHeight / 2.0 + scrollOffset;

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

        // Font metrics have top negative and bottom positive, so subtracting their mean centres
        // the glyphs vertically on y.
        double baseline = y
                - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0);
        canvas.drawText(items.get(selectedIndex), (float) x, (float) baseline,
                paint);
        Log.v("haha","lastSelected    "+selectedIndex);
        // Both neighbours use rowNumber 1, so exactly one row is drawn on each side.
        drawItem(canvas, 1, -1);
        drawItem(canvas, 1, 1);

    }

    private void drawItem(Canvas canvas, int rowNumber, int direction) {
        // For direction -1 this puts the row at centre - spacing + scrollOffset, so both neighbours
        // follow the drag. With the sizes from onMeasure, a resting neighbour lies beyond
        // viewHeight / 4 and draws at minimum size and alpha.
        float distance = itemHeight * 2.8f * rowNumber;
        distance += scrollOffset * direction;
        float scale = computeScale(viewHeight / 4f, distance);
        float size = maxTextSize * scale + itemHeight * (1 - scale);
        paint.setTextSize(size);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        // Since distance already carries scrollOffset*direction, this gives centre ± spacing +
        // scrollOffset: -1 places the row above the centre, 1 below.
        double y = (viewHeight / 2.0 + distance*direction);

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float baseline = (float) (y
                - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));

        // wrap around the ends of the list
        int index = selectedIndex + rowNumber * direction;
        // rowNumber 1 can step at most one past either end: -1 maps to the last index and size
        // maps to 0.
        if (index < 0)
            index = items.size() -1;
        else if (items.size() == index)
            index=0;
        Log.v("haha","c    "+index);
        canvas.drawText(items.get(index), viewWidth / 2.0f,
                baseline, paint);
    }

    // 1 at the center, falling off quadratically to 0 at maxDistance
    private float computeScale(float maxDistance, float distance) {
        // Example: 52.5 against 105 gives 1 - 0.25 = 0.75. Because the ratio is squared, negative
        // distances fade the same way.
        distance = (float) (1 - Math.pow(distance / maxDistance, 2));
        return distance < 0 ? 0 : distance;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag settles like a released one.
                onTouchUp(event);
                break;
        }
        // Returning true claims the gesture, so its MOVE and UP events keep coming to this view.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        // A new touch stops a settle in progress but keeps the current offset, so the drag resumes
        // from where the row is.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onTouchMove(MotionEvent event) {
        scrollOffset += event.getY() - lastTouchY;
        // Example with spacing 169.7: an offset of 90 rotates the list down and becomes 90 - 169.7
        // = -79.7. The new centre row then sits just above the centre and settles downward. Only
        // one rotation happens per event.
        if (scrollOffset > (itemHeight*2.8f) / 2) {
            shiftDown();
            scrollOffset -= itemHeight*2.8f;
        } else if (scrollOffset < -(itemHeight*2.8f) / 2) {
            shiftUp();
            scrollOffset += itemHeight*2.8f;
        }

        lastTouchY = event.getY();
        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        // A release with essentially no offset starts no settle, so no selection callback follows
        // it.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        // Cancelling any earlier task first means only one task posts ticks at a time.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(scrollHandler);
        // The first tick comes at once, then one every 10 ms, until scrollHandler cancels the
        // task.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * Runs on the Timer thread and only posts an empty message; every state change happens in
     * scrollHandler.
     */
    class ScrollTask extends TimerTask {

        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }
}
