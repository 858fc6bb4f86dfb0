/*
 * Shows, one at a time, each achievement row whose show_dialog and achieve columns both equal 1,
 * over a looping falling-and-spinning background, with a pop-in animation for each reward card.
 * initViews loads the rows through the shared database helper and closes the screen at once when
 * none match; otherwise it builds both animations and shows the first entry. Each press of OK
 * writes show_dialog = 0 for the current row, so the next query skips it, then moves currentIndex
 * forward until the list runs out and the screen closes. The back button closes the screen without
 * marking the remaining rows.
 */
package com.lorrano.fit_android.module.home.train;

import app.base.DatabaseHelper;
import app.base.RxAppCompatBaseActivity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aube.utils.DisplayUtils;
import com.j256.ormlite.dao.Dao;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.AchievementModel;

import java.sql.SQLException;
import java.util.List;

public class AchieveGoalActivity extends RxAppCompatBaseActivity {

    /**
     * Launches the screen with no extras; what it shows comes only from the database.
     */
    public static void start (Context context) {
        Intent intent = new Intent(context, AchieveGoalActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_falling)
    ImageView ivFalling;

    @BindView(R.id.iv_light)
    ImageView ivLight;

    @BindView(R.id.iv_reware)
    ImageView ivReware;

    @BindView(R.id.tv_reware_name)
    TextView tvRewareName;

    @BindView(R.id.layout_reware_info)
    ViewGroup layoutRewareInfo;

    /**
     * Kept after the query so onOK can write the changed row back through the same DAO.
     */
    private Dao<AchievementModel, ?> dao;
    private List<AchievementModel> achievements;
    /**
     * Index into achievements of the reward on screen; starts at 0 and only grows in onOK.
     */
    private int currentIndex;

    /**
     * Held in fields so onDestroy can cancel them.
     */
    private AnimatorSet animatorSet;
    private ObjectAnimator rewardAnimator;

    @Override
    public void initViews(Bundle savedInstanceState) {
        showAchievements();
    }

    private void showAchievements() {
        try {
            dao = DatabaseHelper.getInstance(this).getDao(AchievementModel.class);
            achievements = dao.queryBuilder()
                    .where().eq("show_dialog", 1).and()
                    .eq("achieve", 1)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // A failed query leaves achievements null, so a failure and an empty result both end here,
        // before any animator is created.
        if (achievements == null || achievements.size() == 0) {
            finish();
            return;
        }

        animatorSet = new AnimatorSet();

        // Drops the falling image 250dp while fading it from opaque to invisible over each
        // 2-second cycle, then restarts from the top.
        PropertyValuesHolder translateYHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, DisplayUtils.dp2px(250));
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0);
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(ivFalling, translateYHolder, alphaHolder);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000);

        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(ivLight, View.ROTATION, 0f, 359f);
        rotateAnim.setRepeatMode(ValueAnimator.RESTART);
        rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
        // Linear interpolation keeps the spin at a constant speed through each 4-second turn, so
        // the restart shows no slowdown at the ends.
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setDuration(4000);

        // Both background loops repeat forever and run side by side; only onDestroy stops them.
        animatorSet.playTogether(animator, rotateAnim);
        animatorSet.start();

        // Grows the reward card from zero to full size; the overshoot interpolator lets it pass
        // full size briefly before settling.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1);
        rewardAnimator = ObjectAnimator.ofPropertyValuesHolder(layoutRewareInfo, scaleX, scaleY);
        rewardAnimator.setInterpolator(new OvershootInterpolator());
        rewardAnimator.setDuration(1700);

        showReward();
    }

    @OnClick(R.id.iv_back)
    void onClose() {
        finish();
    }

    @OnClick(R.id.btn_ok)
    void onOK() {
        // Marks the reward just seen so the show_dialog filter skips it next time; if the update
        // throws, the error is only printed and the index still advances.
        AchievementModel model = achievements.get(currentIndex);
        model.setShowDialog(0);
        try {
            dao.update(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // With 3 rows, the third press takes currentIndex to 3 and closes the screen instead of
        // reading past the end.
        currentIndex ++;
        if (currentIndex >= achievements.size()) {
            finish();
            return;
        }

        showReward();
    }

    /**
     * Picks the icon and caption from the current row's type, with param1 as the number shown,
     * then replays the pop-in animation.
     */
    private void showReward() {
        AchievementModel model = achievements.get(currentIndex);
        // Only type 3 sets padding; resetting to 0 on each call and applying it below clears
        // padding left by an earlier type 3 reward.
        int paddingTop = 0;
        // A type outside 1 to 4 matches no case and leaves the previous icon and caption in place.
        switch (model.getType()) {
            case 1:
                ivReware.setImageResource(R.drawable.accumulation_day_big);
                // The singular unit string is used for exactly 1, the plural one for every other
                // count.
                if (model.getParam1() == 1) {
                    tvRewareName.setText(model.getParam1() + getString(R.string.badge_day));
                } else {
                    tvRewareName.setText(model.getParam1() + getString(R.string.days));
                }
                break;
            case 2:
                ivReware.setImageResource(R.drawable.continuous_day_big);
                if (model.getParam1() == 1) {
                    tvRewareName.setText(model.getParam1() + getString(R.string.badge_day));
                } else {
                    tvRewareName.setText(model.getParam1() + getString(R.string.days));
                }
                break;
            case 3:
                int param1 = model.getParam1();
                paddingTop = DisplayUtils.dp2px(10);
                ivReware.setImageResource(R.drawable.workout_time_big);
                // values above 100000 carry a minute count
                if (param1 > 100000) {
                    // For example, param1 100030 shows 30 followed by the minutes string, while 30
                    // shows 30 with the days string.
                    tvRewareName.setText(param1 - 100000 + getString(R.string.mins));
                } else {
                    if (param1 == 1) {
                        tvRewareName.setText(param1 + getString(R.string.badge_day));
                    } else {
                        tvRewareName.setText(param1 + getString(R.string.badge_days));
                    }
                }
                break;
            case 4:
                // No other case sets translationY, so once applied this 5dp upward shift stays for
                // later rewards on this screen.
                tvRewareName.setTranslationY(DisplayUtils.dp2px(-5));
                ivReware.setImageResource(R.drawable.calories_big);
                tvRewareName.setText(model.getParam1() + getString(R.string.badge_kcal));
                break;
        }
        tvRewareName.setPadding(0, paddingTop, 0, 0);

        // Cancelling first makes the card pop in again from scale 0 when OK is pressed before the
        // 1.7-second animation ends.
        if (rewardAnimator.isRunning()) {
            rewardAnimator.cancel();
        }
        rewardAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the path where showAchievements finished early without building
        // animators.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }
        if (rewardAnimator != null && rewardAnimator.isRunning()) {
            rewardAnimator.cancel();
            rewardAnimator = null;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_achieve_goal;
    }
}
