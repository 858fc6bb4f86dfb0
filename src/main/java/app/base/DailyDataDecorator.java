/*
 * Calendar decorator that draws one drawable behind every day in a fixed set.
 */
package app.base;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Puts the drawable behind each of the given days.
 */
public class DailyDataDecorator implements DayViewDecorator {
    private final Drawable drawable;
    private final Set<CalendarDay> days;

    public DailyDataDecorator(Drawable drawable, List<CalendarDay> days) {
        this.drawable = drawable;
        // Copied into a set for quick lookups per cell; later changes to the caller's list have no
        // effect.
        this.days = new HashSet<>(days);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // All matching days share this one drawable instance.
        view.setBackgroundDrawable(drawable);
    }
}
