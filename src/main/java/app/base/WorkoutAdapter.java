/*
 * Feeds AccumulationAdapter the workout-time icon and turns each badge's param1 into its label.
 */
package app.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.AchievementModel;

import java.util.List;

/**
 * Badge grid of the workout time.
 */
public class WorkoutAdapter extends AccumulationAdapter {
    public WorkoutAdapter(Context context, RecyclerView recyclerView, List<AchievementModel> achievements) {
        super(context, recyclerView, achievements, R.drawable.ic_workout_time);
    }

    /**
     * Values above 100000 carry minutes, the others days.
     */
    @Override
    protected String getLabel(AchievementModel model) {
        int param1 = model.getParam1();
        if (param1 > 100000) {
            // param1 - 100000 is computed as an int before the string join, so 100030 shows 30
            // followed by the mins text.
            return param1 - 100000 + getContext().getString(R.string.mins);
        }
        // 1 takes badge_day; any other value, 0 and exactly 100000 included, takes badge_days.
        return param1 + getContext().getString(param1 == 1 ? R.string.badge_day : R.string.badge_days);
    }
}
