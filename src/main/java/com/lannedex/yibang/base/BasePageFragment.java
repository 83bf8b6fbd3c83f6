/*
 * Base fragment whose data is loaded lazily. The root view is inflated and bound once and reused
 * when the view is recreated. loadData runs the first time both the view exists and the
 * user-visible hint is true, whichever of those two events comes second.
 */
package com.lannedex.yibang.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.baselib.mvp.BasePresenter;

public abstract class BasePageFragment<P extends BasePresenter, T extends ViewDataBinding> extends com.lannedex.baselib.base.BaseFragment<P> {

    protected T binding;
    private View rootView;

    /**
     * Cleared after the first load; setting it back to true lets the next visible or view-created
     * event load again.
     */
    protected boolean needsLoad = true;

    private boolean viewCreated;
    private boolean userVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // the root view is inflated once and reused
        if (rootView == null){
            rootView = inflater.inflate(getLayoutId(), container, false);
            // The presenter and binding are made only together with the first inflation, so they
            // live as long as the cached root.
            initPresenter();
            initBinding();
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }

    protected void initBinding() {
        binding = DataBindingUtil.bind(rootView);
    }

    // the binding is made in onCreateView; baselib calls initViews once the activity is created
    @Override
    protected void initLayoutViews() {
    }

    @Override
    public void initViews() {
        setListeners();
    }

    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        return findView(id);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from super rather than trusting the argument.
        if (getUserVisibleHint()) {
            this.userVisible = true;
            onVisible();
        } else {
            this.userVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    // loads data once the view exists and the page is visible
    protected void lazyLoad() {
        // All three must hold. For example, if the hint turns true before onViewCreated, nothing
        // loads until onViewCreated calls in with viewCreated set to true.
        if (userVisible && viewCreated && needsLoad) {
            loadData();
            needsLoad = false;
        }
    }

    protected abstract void loadData();

    protected void onInvisible() {

    }

    public void setListeners() {

    }
}
