/*
 * Fills a RecyclerView grid with one badge cell per achievement row: each cell shows a label built
 * from the row's first parameter and either the adapter's icon or a lock. The constructor sets the
 * list, the icon and the context, and binding reads them for each position. Subclasses pass their
 * own icon through the protected constructor and override getLabel to change the unit.
 */
package app.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.AchievementModel;

import java.util.List;

/**
 * Badge grid of the accumulated days: one cell per achievement, with its value and unit as
 * AchieveGoalActivity shows them, and a lock until it is achieved. The other badge grids extend it
 * with their own icon and label.
 */
public class AccumulationAdapter extends BaseRecyclerAdapter {
    /**
     * May be null, which getItemCount treats as an empty grid.
     */
    private final List<AchievementModel> achievements;
    /**
     * Drawable shown for achieved rows; rows not achieved always get the shared locked drawable.
     */
    private final int iconRes;

    public AccumulationAdapter(Context context, RecyclerView recyclerView, List<AchievementModel> achievements) {
        this(context, recyclerView, achievements, R.drawable.ic_accumulation);
    }

    /**
     * The given context replaces the one BaseRecyclerAdapter took from the RecyclerView, so
     * getLabel reads strings through it.
     */
    protected AccumulationAdapter(Context context, RecyclerView recyclerView, List<AchievementModel> achievements, int iconRes) {
        super(recyclerView);
        setContext(context);
        this.achievements = achievements;
        this.iconRes = iconRes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the cell the grid's layout params;
        // the RecyclerView attaches it itself.
        return new BaseViewHolder2(LayoutInflater.from(getContext()).inflate(R.layout.item_grid_item, parent, false));
    }

    /**
     * A null list, from a failed query, shows no cells.
     */
    @Override
    public int getItemCount() {
        return achievements == null ? 0 : achievements.size();
    }

    @Override
    public void bindListeners(BaseViewHolder2 holder, int position) {
        AchievementModel model = achievements.get(position);
        TextView nameView = (TextView) holder.findView(R.id.tv_badge_name_item);
        ImageView iconView = (ImageView) holder.findView(R.id.iv_badge_item);
        nameView.setText(getLabel(model));
        // Only the value 1 counts as achieved; any other value shows the lock.
        iconView.setImageResource(model.getIsAchieve() == 1 ? iconRes : R.drawable.ic_badge_locked);
        super.bindListeners(holder, position);
    }

    protected String getLabel(AchievementModel model) {
        int days = model.getParam1();
        // Picks the singular string only for exactly one day, e.g. 1 gives "1" plus badge_day and
        // 7 gives "7" plus days.
        return days + getContext().getString(days == 1 ? R.string.badge_day : R.string.days);
    }
}
