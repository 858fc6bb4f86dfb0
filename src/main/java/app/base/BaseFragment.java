/*
 * Base for the app's fragments: onCreateView inflates getLayoutId and binds views with
 * ButterKnife, then onViewCreated calls initViews and initData in that order. Pagers drive
 * setUserVisibleHint, which calls the onUserVisible hook only once a view exists.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout and binds the views, then calls initViews and
 * initData once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here because the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before onViewCreated, so bound fields are ready when initViews runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initData();
    }

    /**
     * A pager reports its current page here; onUserVisible runs only once the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, when getView is still null; onUserVisible is
        // skipped then.
        if (isVisibleToUser && getView() != null) {
            onUserVisible();
        }
    }

    protected void onUserVisible() {
    }

    public boolean isUserVisible() {
        // Needs both the fragment shown and the pager's hint, so an added but off-screen page
        // counts as not visible.
        return isVisible() && getUserVisibleHint();
    }

    public Context getAppContext() {
        // Only valid while the fragment is attached, since getContext is null otherwise.
        return getContext().getApplicationContext();
    }
}
