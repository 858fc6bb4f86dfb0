/*
 * Calendar decorator that colours the text of the cell for today's date red.
 */
package app.base;

import android.app.Activity;
import android.text.style.ForegroundColorSpan;

import com.lorrano.fit_android.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Writes today's date in the app's red.
 */
public class ActivityDecorator implements DayViewDecorator {
    private final int color;

    public ActivityDecorator(Activity activity) {
        // Read once at construction, so the decorator holds no reference to the activity
        // afterwards.
        color = activity.getResources().getColor(R.color.red_bg);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Today is looked up on every call, so the highlight follows the date whenever the
        // calendar decorates again.
        return CalendarDay.today().equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }
}
