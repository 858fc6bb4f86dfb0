/*
 * Screen that lists the user's lessons and switches between a normal view and a delete mode.
 * Tapping the set icon turns delete mode on and swaps the icon for the OK text. Tapping the OK
 * text turns it off and swaps them back, so the two controls trade places on each tap.
 */
package com.lorrano.fit_android.module.home.train;

import app.base.RxAppCompatBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrano.fit_android.R;

public class TrainSettingActivity extends RxAppCompatBaseActivity {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;

  @BindView(R.id.iv_train_setting_back)
  ImageView mBack;

  @BindView(R.id.train_set)
  ImageView mTrainSet;

  @BindView(R.id.train_ok)
  TextView mTrainOk;

  @BindView(R.id.tv_my_course_title)
  TextView mTitle;


  /**
   * Created in setUpLessonList and shared by both toggle listeners.
   */
  private TrainLessonAdapter adapter;


  /**
   * 设置界面
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, TrainSettingActivity.class);
    context.startActivity(starter);
  }


  @Override
  public void initViews(Bundle savedInstanceState) {
    mBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mTrainSet.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // adapter is created in setUpLessonList at the end of initViews, so it exists before
        // any click can arrive.
        adapter.setDeleteMode(true);
        adapter.notifyDataSetChanged();
        mTrainSet.setVisibility(View.GONE);
        mTrainOk.setVisibility(View.VISIBLE);
      }
    });
    // Mirrors the set listener: it leaves delete mode and redraws every row with delete mode off.
    mTrainOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        adapter.setDeleteMode(false);
        adapter.notifyDataSetChanged();
        mTrainOk.setVisibility(View.GONE);
        mTrainSet.setVisibility(View.VISIBLE);
      }
    });
    setUpLessonList();
  }

  /**
   * Nothing is loaded here, because the list is filled during initViews.
   */
  @Override
  public void initData() {

  }

  /**
   * Builds the list with a vertical LinearLayoutManager, and TrainLessonAdapter receives the
   * RecyclerView itself rather than a data list.
   */
  private void setUpLessonList() {
    final LinearLayoutManager llm = new LinearLayoutManager(this);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setNestedScrollingEnabled(true);
    mRecyclerView.setLayoutManager(llm);
    adapter = new TrainLessonAdapter(mRecyclerView);
    mRecyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_train_setting;
  }
}
