package com.lannedex.yibang.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.logger.Logger;

public abstract class BaseFragment<P extends BasePresenter, T extends ViewDataBinding> extends com.lannedex.baselib.base.BaseFragment<P> {

    protected T binding;

    @Override
    protected void initViews2() {
        // Binds to the view from getContentView. Binding stays null until initBinding has run.
        binding = DataBindingUtil.bind(getContentView());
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
