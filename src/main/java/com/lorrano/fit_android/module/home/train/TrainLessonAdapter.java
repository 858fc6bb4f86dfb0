/*
 * Lists the lesson selections loaded once from the database when the adapter is built, showing
 * each one's name, finished day count and total day count. In delete mode each row shows a delete
 * icon that opens a confirmation popup. Confirming keeps the lesson but resets its progress to
 * idle and zero, writes it back through the DAO and redraws that row. The framework's create and
 * bind calls are routed to createLessonViewHolder and bindListeners, and bindListeners hands every
 * holder on to the base class after its own work.
 */
package com.lorrano.fit_android.module.home.train;

import app.base.BaseRecyclerAdapter;
import app.base.DatabaseHelper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.model.SelectLessonModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TrainLessonAdapter extends BaseRecyclerAdapter {
    /**
     * Starts empty and is replaced by the query result. If the query throws, it stays empty, so
     * the list shows no rows.
     */
    public List<SelectLessonModel> lessons= new ArrayList<SelectLessonModel>();
    private Dao<SelectLessonModel, Integer> lessonDao;
    /**
     * Read on every bind, so a change only shows on rows that are bound again.
     */
    public Boolean deleteMode = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindListeners((BaseViewHolder2) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLessonViewHolder(parent, viewType);
    }

    public TrainLessonAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        // A SQLException from getDao or queryForAll is printed and swallowed, which leaves the
        // adapter with whatever lessons held before the failing call.
        try {
            lessonDao = DatabaseHelper.getInstance(getContext()).getDao(SelectLessonModel.class);
            lessons = lessonDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public BaseViewHolder2 createLessonViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context so the getContext() used for inflating here, and by later
        // calls, refers to the list's own context.
        setContext(parent.getContext());
        return new LessonViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_train_setting_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing in size().
        if (lessons == null)
            return 0;
        else
            return lessons.size();
    }

    /**
     * Only stores and returns the flag. It does not notify the adapter, so rows already on screen
     * keep their icon state until they are rebound.
     */
    public Boolean  setDeleteMode(Boolean mode){
        deleteMode = mode;
        return deleteMode;
    }

    @Override
    public void bindListeners(BaseViewHolder2 holder, final int position) {
        if (holder instanceof LessonViewHolder) {
            LessonViewHolder vh = (LessonViewHolder) holder;
            SelectLessonModel data = lessons.get(position);
            vh.lessonName.setText(data.getLessonName());
            vh.finishedCount.setText(String.valueOf(data.getLessonLastingDay()));
            vh.totalCount.setText(String.valueOf(data.getLessonDays()));

            // Both branches set visibility because holders are recycled, and a holder bound in
            // delete mode would otherwise keep its icon.
            if(deleteMode){
                vh.deleteButton.setVisibility(View.VISIBLE);
            }
            else{
                vh.deleteButton.setVisibility(View.GONE);
            }
            // The listener captures the position from this bind, so the popup acts on the lesson
            // that was at that index when the row was bound.
            vh.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DeleteLessonPopup popup = new DeleteLessonPopup(Global.mainActivity);
                    popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    popup.showAtLocation((View) recyclerView.getParent(), 129, 0, 0);

                    popup.againLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                        }
                    });

                    popup.yesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Resets status, last action, last train date and lasting day, so
                                // the row then shows 0 finished days out of the unchanged total.
                                lessons.get(position).setStatus(SelectLessonModel.STATUS_IDEL);
                                lessons.get(position).setLastActionIndex(0);
                                lessons.get(position).setLastTrainDate(0L);
                                lessons.get(position).setLessonLastingDay(0);
                                lessonDao.update(lessons.get(position));
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            // Runs even when the update threw, so the row is redrawn from the
                            // in-memory lesson, which was already reset.
                            notifyItemChanged(position);
                            popup.dismiss();
                        }
                    });
                }
            });
        }

        super.bindListeners(holder, position);
    }

    /**
     * Looks up its four views once per holder, so binding only sets text and visibility.
     */
    public class LessonViewHolder extends BaseRecyclerAdapter.BaseViewHolder2 {
        public TextView lessonName;
        public TextView finishedCount;
        public TextView totalCount;
        public ImageView deleteButton;

        public LessonViewHolder(View itemView) {
            super(itemView);
            lessonName = (TextView) findView(R.id.tv_lesson_name);
            finishedCount = (TextView) findView(R.id.tv_train_finish);
            totalCount = (TextView) findView(R.id.tv_train_total);
            deleteButton = (ImageView) findView(R.id.iv_train_delete);
        }
    }
}
