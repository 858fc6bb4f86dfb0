/*
 * Shows every badge grouped into four sections, each a titled 3-column grid of the achievements of
 * one type (1 to 4) taken from DataManager. initViews calls initBadgeList, which sets up the outer
 * vertical list and wraps a BadgeCategoryAdapter in a MergedAdapter. It then lets addBadgeHeaders
 * add one header view per section in display order, and only then attaches the merged adapter. The
 * back arrow closes the screen. The activity also listens for dialog dismissal: when
 * dialogAchievement is set, closing a dialog clears its show-dialog flag and writes it back
 * through dao.
 */
package com.lorrano.fit_android.module.home.achieve;

import app.base.AccumulationAdapter;
import app.base.CaloriesAdapter;
import app.base.ContinuousAdapter;
import app.base.MergedAdapter;
import app.base.RxAppCompatBaseActivity;
import app.base.WorkoutAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.j256.ormlite.dao.Dao;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.AchievementModel;
import com.lorrano.fit_android.utils.DataManager;

import java.sql.SQLException;

public class AchieveBadageDetailActivity extends RxAppCompatBaseActivity implements DialogInterface.OnDismissListener{
    @BindView(R.id.badge_recyeleview)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_badge_detail_back)
    ImageView mBack;

    @BindView(R.id.tv_my_badge_title)
    TextView mTitle;

    /**
     * Set true in onResume and false in onPause, so it is true only while the activity is in the
     * foreground.
     */
    private boolean resumed;
    private BadgeCategoryAdapter categoryAdapter;
    private MergedAdapter mergedAdapter;
    /**
     * DAO that onDismiss uses to store the updated achievement row.
     */
    private Dao<AchievementModel, ?> dao;
    /**
     * The achievement that onDismiss updates; while it is null, dismissing a dialog writes nothing
     * to the database.
     */
    private AchievementModel dialogAchievement;
    /**
     * Initialised with the activity itself when the object is built; every inflater and layout
     * manager in this class takes it.
     */
    private Context context = this;
    /**
     * One adapter per section, kept after addBadgeHeaders returns; each is built with its own
     * nested grid and the achievement list for its type.
     */
    private AccumulationAdapter accumulationAdapter;
    private ContinuousAdapter continuousAdapter;
    private WorkoutAdapter workoutAdapter;
    private CaloriesAdapter caloriesAdapter;

    /**
     * mergedAdapter must exist before addBadgeHeaders() runs, because that method adds the section
     * headers to it. The headers are added before setAdapter, so the list is filled on first
     * layout.
     */
    private void initBadgeList() {
        // Fixed size tells the list that its own size does not depend on adapter contents, so
        // content changes need no relayout of the list itself.
        mRecyclerView.setHasFixedSize(true);
        // The outer list keeps nested scrolling on, while each section grid turns it off, so the
        // grids do not take part in the outer list's scrolling.
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        categoryAdapter = new BadgeCategoryAdapter(mRecyclerView);
        mergedAdapter = new MergedAdapter(categoryAdapter);
        addBadgeHeaders();
        mRecyclerView.setAdapter(mergedAdapter);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the activity, returning to the screen that started it.
                finish();
            }
        });

    }

    /**
     * Builds the four sections the same way; only the title string, adapter class and achievement
     * type differ (1 Accumulation, 2 Continuous, 3 Workout, 4 Calories). The order of the
     * addHeaderView calls is the order on screen. Each grid has 3 columns, so a type with 7
     * achievements fills rows of 3, 3 and 1.
     */
    private void addBadgeHeaders() {
        // Inflating against mRecyclerView with attachToRoot false gives the header the list's
        // layout params without adding it to the list; the merged adapter places it.
        View accumulationHeaderView = LayoutInflater.from(context).inflate(R.layout.item_achieve_workout_badge, mRecyclerView, false);
        RecyclerView accumulationRecyclerView = (RecyclerView) accumulationHeaderView.findViewById(R.id.item_grid);
        TextView accumulationTitle = (TextView) accumulationHeaderView.findViewById(R.id.tv_badge_title);
        accumulationTitle.setText(R.string.Accumulation);
        accumulationRecyclerView.setHasFixedSize(true);
        accumulationRecyclerView.setNestedScrollingEnabled(false);
        accumulationRecyclerView.setLayoutManager(new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
        // The list for type 1 goes straight from DataManager to the adapter, with no null check in
        // this method.
        accumulationAdapter = new AccumulationAdapter(context,accumulationRecyclerView, DataManager.getInstance().getAchievementTypeList(1));
        accumulationRecyclerView.setAdapter(accumulationAdapter);
        mergedAdapter.addHeaderView(accumulationHeaderView);

        View continuousHeaderView = LayoutInflater.from(context).inflate(R.layout.item_achieve_workout_badge, mRecyclerView, false);
        RecyclerView continuousRecyclerView = (RecyclerView) continuousHeaderView.findViewById(R.id.item_grid);
        TextView continuousTitle = (TextView) continuousHeaderView.findViewById(R.id.tv_badge_title);
        continuousTitle.setText(R.string.Continuous);
        continuousRecyclerView.setHasFixedSize(true);
        continuousRecyclerView.setNestedScrollingEnabled(false);
        continuousRecyclerView.setLayoutManager(new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
        continuousAdapter = new ContinuousAdapter(context,continuousRecyclerView,DataManager.getInstance().getAchievementTypeList(2));
        continuousRecyclerView.setAdapter(continuousAdapter);
        mergedAdapter.addHeaderView(continuousHeaderView);


        View workoutHeaderView = LayoutInflater.from(context).inflate(R.layout.item_achieve_workout_badge, mRecyclerView, false);
        RecyclerView workoutRecyclerView = (RecyclerView) workoutHeaderView.findViewById(R.id.item_grid);
        TextView workoutTitle = (TextView) workoutHeaderView.findViewById(R.id.tv_badge_title);
        workoutTitle.setText(R.string.Workout);
        workoutRecyclerView.setHasFixedSize(true);
        workoutRecyclerView.setNestedScrollingEnabled(false);
        workoutRecyclerView.setLayoutManager(new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
        workoutAdapter = new WorkoutAdapter(context,workoutRecyclerView,DataManager.getInstance().getAchievementTypeList(3));
        workoutRecyclerView.setAdapter(workoutAdapter);
        mergedAdapter.addHeaderView(workoutHeaderView);


        View caloriesHeaderView = LayoutInflater.from(context).inflate(R.layout.item_achieve_workout_badge, mRecyclerView, false);
        RecyclerView caloriesRecyclerView = (RecyclerView) caloriesHeaderView.findViewById(R.id.item_grid);
        TextView caloriesTitle = (TextView) caloriesHeaderView.findViewById(R.id.tv_badge_title);
        caloriesTitle.setText(R.string.Calories);
        caloriesRecyclerView.setHasFixedSize(true);
        caloriesRecyclerView.setNestedScrollingEnabled(false);
        caloriesRecyclerView.setLayoutManager(new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
        caloriesAdapter = new CaloriesAdapter(context,caloriesRecyclerView,DataManager.getInstance().getAchievementTypeList(4));
        caloriesRecyclerView.setAdapter(caloriesAdapter);
        mergedAdapter.addHeaderView(caloriesHeaderView);

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragmet_achieve_workout_badge;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // All views are built here. initData has nothing to load.
        initBadgeList();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissal of any dialog reaches here; without a current achievement there is nothing to
        // save.
        if (dialogAchievement != null) {
            try {
                dialogAchievement.setShowDialog(0);
                // The flag is set to 0 first and the whole row is then updated, so the stored
                // value matches the one in memory.
                dao.update(dialogAchievement);
            } catch (SQLException e) {
                // A database failure is only printed; the dialog has already closed and the flag
                // stays 0 in memory.
                e.printStackTrace();
            }
        }


    }
}
