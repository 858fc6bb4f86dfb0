/*
 * RecyclerView adapter base that inflates one layout for every row and hands each row to the
 * subclass's convert with its item and position. It reports row clicks by layout position through
 * OnItemClickListener. When a row is attached to the window it may play an entry animation, chosen
 * from customAnimation or the default provider. animationEnabled starts false, so by default
 * nothing animates.
 */
package com.lorrano.fit_android.base.adapter;

import app.base.core.ext.DefaultAnimatorProvider;
import app.base.ViewAnimatorProvider;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout adapter in which subclasses fill each row in convert. K must be BaseViewHolder2
 * itself, because createItemViewHolder casts a plain BaseViewHolder2 to K.
 */
public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder2> extends RecyclerView.Adapter<K> {
    /**
     * Set only when the constructor gets a nonzero id; otherwise it keeps its default of 0.
     */
    protected int layoutResId;
    protected List<T> data;
    protected Context context;
    /**
     * Filled from context in createItemViewHolder, so it is null until the first view holder is
     * created.
     */
    protected Resources resources;

    protected OnItemClickListener itemClickListener;
    private int animationDuration = 300;
    /**
     * Highest layout position animated so far. With animationFirstOnly, only rows beyond it
     * animate, so scrolling back does not replay animations.
     */
    private int lastAnimatedPosition = -1;
    private boolean animationFirstOnly = true;
    private boolean animationEnabled = false;
    private Interpolator interpolator = new LinearInterpolator();
    private ViewAnimatorProvider defaultAnimation = new DefaultAnimatorProvider();
    private ViewAnimatorProvider customAnimation;

    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount returns 0 and the adapter shows
        // no rows.
        this.data = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.layoutResId = layoutResId;
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        onItemAttached(holder);
    }

    protected abstract void convert(BaseViewHolder2 holder, T item, int pos);

    public K createItemViewHolder(ViewGroup parent, int viewType) {
        resources = context.getResources();
        final K holder = (K) new BaseViewHolder2(LayoutInflater.from(context).inflate(this.layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after rows exist still takes
                // effect. getLayoutPosition gives the row's position in the current layout.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    public void bindItem(K holder, int pos) {
        // pos indexes data directly, so data must hold at least pos + 1 items.
        convert(holder, data.get(pos), pos);
    }

    public void onItemAttached(K holder) {
        // Runs RecyclerView.Adapter's own attach handling before any animation.
        super.onViewAttachedToWindow(holder);
        runAnimation(holder);
    }

    private void runAnimation(RecyclerView.ViewHolder holder) {
        if (!animationEnabled) return;

        // Example: with animationFirstOnly true and lastAnimatedPosition 4, a row at position 5
        // animates and raises the mark to 5, while a row at 3 does not animate. With
        // animationFirstOnly false, every attach animates.
        if (!animationFirstOnly || holder.getLayoutPosition() > lastAnimatedPosition) {
            ViewAnimatorProvider animator = (customAnimation != null) ? customAnimation : defaultAnimation;
            for (Animator anim : animator.createAnimators(holder.itemView)) {
                anim.setDuration(animationDuration).start();
                anim.setInterpolator(interpolator);
            }
            lastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
