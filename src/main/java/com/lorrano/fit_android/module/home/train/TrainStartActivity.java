/*
 * Lesson preview screen that reads the selected lesson and an add flag from the intent, then
 * fetches the lesson's packet from DataManager. It fills in the title, minutes, kcal, description,
 * cover image and action list. Tapping the start area first stores the lesson when the add flag is
 * set, then opens TrainMainActivity at the intent's position and closes this screen. The action
 * list shows each action id once, and tapping a row opens TrainDetailActivity for that action.
 */
package com.lorrano.fit_android.module.home.train;

import app.base.DatabaseHelper;
import app.base.RxAppCompatBaseActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.base.adapter.BaseRecyclerAdapter;
import com.lorrano.fit_android.model.ActionModel;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.model.LessonPacketModel;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.module.MainActivity;
import com.lorrano.fit_android.utils.AppUtils;
import com.lorrano.fit_android.utils.ColorUtils;
import com.lorrano.fit_android.utils.DataManager;
import com.lorrano.fit_android.widget.FitScrollView;
import com.squareup.picasso.Picasso;

import java.sql.SQLException;

public class TrainStartActivity extends RxAppCompatBaseActivity {

  @BindView(R.id.text_mins_num)
  TextView minText;
  @BindView(R.id.text_kcal_num)
  TextView kcalText;
  @BindView(R.id.text_exercises)
  TextView exercisesText;
  @BindView(R.id.text_title)
  TextView titleText;
  @BindView(R.id.text_desc)
  TextView descText;
  @BindView(R.id.actionlist_size)
  TextView actionListSize;
  @BindView(R.id.img_icon)
  ImageView iconImage;
  @BindView(R.id.img_back)
  ImageView backImage;
  @BindView(R.id.action_recyclerview)
  RecyclerView actionRecyclerView;
  @BindView(R.id.layer_start)
  ConstraintLayout startLayer;
  @BindView(R.id.text_btn)
  TextView btnText;
  @BindView(R.id.fitScrollView)
  FitScrollView mFitScrollView;

  @BindView(R.id.Mins)
  TextView Mins;
  @BindView(R.id.kCal)
  TextView kCal;
  @BindView(R.id.Exercises)
  TextView Exercises;
  @BindView(R.id.text_more)
  TextView textMore;
  @BindView(R.id.image_more)
  ImageView imageMore;
  @BindView(R.id.layer_more)
  LinearLayout layerMore;
  @BindView(R.id.constraintLayout1)
  ConstraintLayout constraintLayout1;
  @BindView(R.id.linearLayout2)
  LinearLayout linearLayout2;
  @BindView(R.id.constraintLayout)
  ConstraintLayout constraintLayout;
  @BindView(R.id.ll_desc_more)
  LinearLayout llDescMore;

  private LessonPacketModel lessonPacket;
  private SelectLessonModel selectLesson;
  /**
   * Index passed on to TrainMainActivity, which is -1 when the intent has no position extra.
   */
  private int position;
  /**
   * Measured height of the cover image, which stays 0 until the runnable posted in initViews runs.
   */
  private int iconHeight;
  private int selectedIndex = 0;

  /**
   * Set from the isAddLesson extra, it chooses the button label and decides whether the start tap
   * stores the lesson in the database.
   */
  private boolean isAddLesson = false;

  @Override
  public void initViews(Bundle savedInstanceState) {
    position = getIntent().getIntExtra("position", -1);
    backImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Back closes this screen and explicitly opens MainActivity through the application
        // context.
        finish();
        startActivity(new Intent(Global.application.getApplicationContext(),
                MainActivity.class));
      }
    });

    startLayer.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // createIfNotExists inserts only when no row with the same id exists, so starting an added
        // lesson twice does not duplicate it. A SQLException is only printed, and the lesson still
        // starts.
        if (isAddLesson){
          try {
            DatabaseHelper.getInstance(TrainStartActivity.this).getDao(SelectLessonModel.class).createIfNotExists(selectLesson);
          } catch (SQLException e) {
            e.printStackTrace();
          }
        }
        TrainMainActivity.startAtPosition(TrainStartActivity.this,selectLesson,position);
        TrainStartActivity.this.finish();
      }
    });

    selectLesson = (SelectLessonModel)getIntent().getSerializableExtra("lesson");
    //当前课程是否为可添加课程
    isAddLesson = getIntent().getBooleanExtra("isAddLesson",false);
    lessonPacket = DataManager.getInstance().getTargetLessonPacket(
            selectLesson.getId());

    // When there is no packet for this id, only the back and start listeners attached above are
    // active, and the rest of the screen is left unfilled.
    if (lessonPacket == null) return;

    if (isAddLesson) {
     btnText.setText(R.string.train_add);
    } else {
      btnText.setText(R.string.start);
    }

    titleText.setText(lessonPacket.name);
    minText.setText(String.valueOf(lessonPacket.time));
    kcalText.setText(String.valueOf(lessonPacket.kcal));

    // This counts every entry, repeats included, while the list header below counts distinct ids,
    // so actions with ids 3, 5, 3 show 3 here and 2 there.
    exercisesText.setText(String.valueOf(lessonPacket.actionDataList.size()));

    descText.setText(lessonPacket.desc);
    // descImg must contain "cover" with text after it. For example, "x_cover_y" splits into "x_"
    // and "_y", and "x_info_pic_y" is loaded. Without that, there is one part and descImgParts[1] throws.
    String[] descImgParts = lessonPacket.descImg.split("cover");


    Picasso.with(this).load(AppUtils.getDrawableId(descImgParts[0] + "info_pic" + descImgParts[1])).into(iconImage);

    layerMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Toggles between 4 and 100 lines: 4 expands to 100 and any other value collapses to 4.
        // The arrow turns 180 degrees on each tap, for example 0 to 180 and then 360.
        if (descText.getMaxLines() == 4) {
          descText.setMaxLines(100);
        } else {
          descText.setMaxLines(4);
        }
        imageMore.setRotation(imageMore.getRotation() + 180);
      }
    });

    // This is the same toggle as layerMore, so a tap on the label or on the arrow acts like a tap
    // on the row.
    textMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (descText.getMaxLines() == 4) {
          descText.setMaxLines(100);
        } else {
          descText.setMaxLines(4);
        }
        imageMore.setRotation(imageMore.getRotation() + 180);
      }
    });

    imageMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (descText.getMaxLines() == 4) {
          descText.setMaxLines(100);
        } else {
          descText.setMaxLines(4);
        }
        imageMore.setRotation(imageMore.getRotation() + 180);
      }
    });



    // Posted so the height is read after layout. Until then iconHeight is 0, and the scroll check
    // below cannot pass, since y must be above 0 and at most iconHeight.
    iconImage.post(new Runnable() {
      @Override
      public void run() {
        iconHeight = iconImage.getHeight();
      }
    });

    mFitScrollView.setScrollViewListener(new FitScrollView.OnScrollViewListener() {


      @Override
      public void onScrollChanged(FitScrollView fitScrollView, int x, int y, int oldx, int oldy) {
        // scale runs over (0, 1] across the cover height, so y = 150 on a 300 px cover gives 0.5.
        if (y > 0 && y <= iconHeight) {
          float scale = (float) y / iconHeight;
          ColorUtils.interpolateColor(scale, Color.WHITE, 0xFF5E6674);
        }
      }

    });
    actionRecyclerView.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    actionRecyclerView.setHasFixedSize(true);
    actionRecyclerView.setNestedScrollingEnabled(false);

    // Keeps the first action for each id in list order, so ids 3, 5, 3 become 3, 5.
    SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
    LessonPacketModel lessonPacketModel = new LessonPacketModel();
    if(lessonPacket.actionDataList!=null) {
      for (ActionModel actionModel : lessonPacket.actionDataList) {
        boolean seen = sparseBooleanArray.get(actionModel.getId(), false);
        if (!seen) {
          sparseBooleanArray.put(actionModel.getId(), true);
          lessonPacketModel.actionDataList.add(actionModel);
        }
      }
    }

    // Declared final so the click listener can read rows from it.
    final ActionDescAdapter adapter = new ActionDescAdapter(this,
        lessonPacketModel.actionDataList);
    // R.string.action_list_size is a format string that takes the count of distinct actions.
    actionListSize.setText(String.format(getResources().getText(R.string.action_list_size).toString(),
        lessonPacketModel.actionDataList.size()));
    actionRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        Intent intent = new Intent(TrainStartActivity.this, TrainDetailActivity.class);
        // The item comes from the filtered list.
        intent.putExtra("action_model", adapter.getItem(position));
        startActivity(intent);
      }
    });
  }




  @Override public int getLayoutId() {
    return R.layout.activity_train_start;
  }

  @Override public void initData() {

  }
}
