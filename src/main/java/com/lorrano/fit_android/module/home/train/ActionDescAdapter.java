/*
 * Shows each ActionModel of a list as an item_action_desc row, with a thumbnail picked from the
 * app's drawables, the action name and its total time in seconds.
 */
package com.lorrano.fit_android.module.home.train;

import android.content.Context;
import android.widget.ImageView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.base.adapter.BaseRecyclerAdapter;
import com.lorrano.fit_android.base.adapter.BaseViewHolder2;
import com.lorrano.fit_android.model.ActionModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ActionDescAdapter extends BaseRecyclerAdapter<ActionModel,BaseViewHolder2> {

  public ActionDescAdapter(Context context, List<ActionModel> list) {
    super(context, R.layout.item_action_desc, list);
  }

  @Override protected void convert(BaseViewHolder2 holder, ActionModel item, int position) {
    String drawableName = "action_" + item.getUrl();
    // The drawable is looked up by name at run time, so a url of "12" needs a drawable named
    // action_12; getIdentifier returns 0 when no such resource exists.
    int drawableId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    Picasso.with(context).load(drawableId).resize(100, 100)
        .into(holder.<ImageView>getView(R.id.action_desc_img));
    holder.setText(R.id.tv_action_name, item.getName());
    holder.setText(R.id.tv_action_time, item.getTotalTime() + " sec");
  }
}
