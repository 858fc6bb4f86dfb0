/*
 * Binds a mixed list of lesson rows and native ad rows. View type 1 casts the item to
 * SelectLessonModel and fills the title, duration, calories, status text, progress bar and rounded
 * image. View type 2 places the ad view held by NativeAdManager into the row's container and wires
 * its close button. convert, called by the base adapter for each row, hands off to bindItem.
 */
package com.lorrano.fit_android.module.home.adapter;

import app.base.NativeAdManager;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.aube.commerce.ads.nativeconfig.AdInfoBean;
import com.aube.utils.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.module.vip.VipFeatureGate;
import com.lorrano.fit_android.utils.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class TrainItemAdapter extends BaseMultiItemQuickAdapter {
    public TrainItemAdapter(List data) {
        super(data);
        // Type 1 matches the value lesson entities report, and type 2 matches AdItemEntity's
        // getItemType, so each entity is inflated with its own layout.
        addItemType(1, R.layout.lesson_list_item);
        addItemType(2, R.layout.native_ad_container_view);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        if(helper.getItemViewType() == 1) {
            SelectLessonModel lesson = (SelectLessonModel) item;
            helper.setText(R.id.text_title, lesson.getLessonName());
            // Minutes are shown with one decimal place, for example 7.25 becomes "7.3".
            helper.setText(R.id.text_time_number, String.format("%.1f", lesson.getActionMintues()));
            helper.setText(R.id.text_kcal_num, String.valueOf(lesson.getActionKcal()));

            int id;
            // When the day count reached equals the total days, status 3 is used whatever
            // getStatus returns; otherwise the string resource is looked up by name from the
            // lesson's status.
            if(lesson.getLessonDays() == lesson.getLessonLastingDay())
                id = AppUtils.getStringId("train_status_" + 3);
            else
                id = AppUtils.getStringId("train_status_" + lesson.getStatus());
            // A zero id means no string resource of that name was found, so the status text is
            // left as it was.
            if (0 != id) {
                helper.setText(R.id.text_status, id);
            }
            ImageView lessonImg = helper.getView(R.id.img_icon);
            ProgressBar pb = helper.getView(R.id.train_progress);
            // The percentage is the days reached times 100 divided by the total days, for example
            // 3 of 10 days gives 30.
            pb.setProgress((int) (lesson.getLessonLastingDay() * 100 / lesson.getLessonDays()));
            helper.setText(R.id.text_day_left, String.valueOf(lesson.getLessonLastingDay()));
            helper.setText(R.id.text_day_right, String.valueOf("/" + lesson.getLessonDays()));
            Picasso.with(mContext).load(AppUtils.getDrawableId(lesson.getLessonImgUrl())).transform(new RoundedCornersTransformation(SizeUtils.dp2px(3.3f), 0)).into(lessonImg);
        }else if(helper.getItemViewType() == 2) {
            final FrameLayout.LayoutParams lp;

            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

            // A single shared loaded ad is fetched from NativeAdManager; if none is loaded, the ad
            // row keeps whatever content its container already has.
            AdInfoBean bean = (AdInfoBean) NativeAdManager.getInstance().getLoadedAd();
            if (bean == null) {
                return;
            }
            View adView = (View) bean.getAd();
            //不存在则显示为空
            if (adView == null) {
                LogUtils.d(TAG, "adView is null,position is :" + helper.getLayoutPosition());
                return;
            }
            final ViewGroup container = helper.getView(R.id.native_ad_container);
            // Held views are reused between rows, so any ad view left from an earlier bind is
            // cleared before the current one is added.
            container.removeAllViews();
            container.addView(adView, lp);

            //广告关闭按钮
            View closeView = container.findViewById(R.id.ad_close);
            if(null != closeView)
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LogUtils.d("myl", "MainAdapter close click");
                        container.removeAllViews();
                        // This drops the data entry at index 1, whatever this row's position is,
                        // and then redraws the whole list.
                        mData.remove(1);
                        notifyDataSetChanged();
                        VipFeatureGate.isVipEnabled(mContext);
                    }
                });
            return;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The base adapter hands items in as Object, so every item in the data list must implement
        // MultiItemEntity.
        bindItem(helper, (MultiItemEntity) item);
    }
}
