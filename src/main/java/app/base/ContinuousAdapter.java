/*
 * Badges for consecutive training days, reusing AccumulationAdapter's day labels with a different
 * icon.
 */
package app.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.AchievementModel;

import java.util.List;

/**
 * Badge grid of the days trained in a row; their values are days, as for the accumulated days.
 */
public class ContinuousAdapter extends AccumulationAdapter {
    public ContinuousAdapter(Context context, RecyclerView recyclerView, List<AchievementModel> achievements) {
        // Only the icon differs; getLabel is inherited, so 1 reads as one day and more as days.
        super(context, recyclerView, achievements, R.drawable.ic_continuous);
    }
}
