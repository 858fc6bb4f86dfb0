/*
 * Base RecyclerView adapter that keeps its RecyclerView and a context, and routes binding through
 * bindListeners with the shared BaseViewHolder2.
 */
package app.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adapter bound to the RecyclerView it fills. Each row is bound through bindListeners, which
 * subclasses extend.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected RecyclerView recyclerView;
    private Context context;

    public BaseRecyclerAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Default context, which subclasses may replace through setContext.
        this.context = recyclerView.getContext();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates must be a BaseViewHolder2, or this cast throws.
        bindListeners((BaseViewHolder2) holder, position);
    }

    /**
     * Empty in the base, so subclasses may call super safely.
     */
    public void bindListeners(BaseViewHolder2 holder, int position) {
    }

    public static class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        public View findView(int id) {
            // Looks the view up again on every call; nothing is cached in the holder.
            return itemView.findViewById(id);
        }
    }
}
