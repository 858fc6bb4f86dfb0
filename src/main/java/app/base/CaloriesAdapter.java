/*
 * Calorie badges: the same grid as AccumulationAdapter, with its own icon and a kilocalorie label.
 */
package app.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.AchievementModel;

import java.util.List;

/**
 * Badge grid of the calories burnt.
 */
public class CaloriesAdapter extends AccumulationAdapter {
    public CaloriesAdapter(Context context, RecyclerView recyclerView, List<AchievementModel> achievements) {
        super(context, recyclerView, achievements, R.drawable.ic_calories);
    }

    @Override
    protected String getLabel(AchievementModel model) {
        // No singular form here, e.g. 300 becomes "300" followed by the badge_kcal string.
        return model.getParam1() + getContext().getString(R.string.badge_kcal);
    }
}
