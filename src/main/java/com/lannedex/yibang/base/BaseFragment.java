/*
 * Base fragment that pairs a baselib presenter with a data binding. It binds the content view
 * baselib provides and lets subclasses fill initView. It maps findViewById, both title setters and
 * showToast onto baselib's helpers, and logs each pause with the subclass name.
 */
package com.lannedex.yibang.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.IdRes;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.logger.Logger;

public abstract class BaseFragment<P extends BasePresenter, T extends ViewDataBinding> extends com.lannedex.baselib.base.BaseFragment<P> {

    protected T binding;

    @Override
    protected void initLayoutViews() {
        binding = DataBindingUtil.bind(getContentView());
    }

    // baselib calls initViews once the activity is created; the fragments of this family fill initView
    @Override
    public void initViews() {
        initView();
    }

    public void initView() {
    }

    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        // The generic return type lets callers assign the view without a cast; the lookup itself
        // is baselib's findView.
        return findView(id);
    }

    public void setTitle(String title) {
        // setTitle and setToolbarTitle are identical.
        setCenterTitle(title);
    }

    public void setToolbarTitle(String title) {
        setCenterTitle(title);
    }

    public void showToast(String msg) {
        showMessage(msg);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("BaseFragment -- > onPause() -- > " + getClass().getSimpleName());
    }
}
