/*
 * Base fragment with a presenter built by reflection from its generic type argument, a click
 * debounce delegate and a single loading dialog. onCreateView creates and attaches the presenter
 * and inflates getLayoutId. onViewCreated sets up the delegate and calls initLayoutViews,
 * onActivityCreated calls initViews, and onDestroyView detaches the presenter. View lookups search
 * the fragment's root view on every call, without a cache.
 */
package com.lannedex.baselib.base;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannedex.baselib.R;
import com.lannedex.baselib.Timer;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.baselib.widget.LoadingProgressDialog;
import com.lannedex.yibang.delegate.NoDoubleClickDelegate;
import com.lannedex.yibang.tools.ToolFinder;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.utils.ReflectionUtils;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements View.OnClickListener, IBaseLayout,
        BaseView, NoDoubleClickDelegate.NoDoubleClickListener {

    protected P presenter;

    protected NoDoubleClickDelegate noDoubleClickDelegate;

    private LoadingProgressDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is created before inflation on every onCreateView, so it exists in
        // initLayoutViews and initViews. The previous one is detached in onDestroyView.
        initPresenter();
        // Inflated with attachToRoot false because the fragment manager adds the view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected void initPresenter() {
        Timer.start();
        try {
            // Same reflection as the activity: P comes from the first type argument of the
            // superclass, and any failure is only printed.
            this.presenter = (P) ReflectionUtils.newInstanceOfType(ReflectionUtils.getSuperclassTypeArguments(this)[0]);
            // The host activity serves as the context; it is available here because onCreateView
            // runs while the fragment is attached.
            this.presenter.setContext(getActivity());
            this.presenter.attachView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timer.logElapsed("Presenter newInstance time ");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initLayoutViews runs here with the view and delegate ready, before initViews in
        // onActivityCreated.
        noDoubleClickDelegate = new NoDoubleClickDelegate(this);
        initLayoutViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so initLayoutViews has already run and the presenter exists.
        initViews();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving before onViewCreated has created the delegate are dropped.
        if (noDoubleClickDelegate != null) {
            noDoubleClickDelegate.dispatchClick(v);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {

    }

    protected abstract void initLayoutViews();

    @Override
    public void showPageState(int pageState) {
        showError(getString(pageState));
    }

    @Override
    public void showError(String message) {
        ToolToast.show(message);
    }

    @Override
    public void showLoading() {
        this.showMessage("");
    }

    @Override
    public void showMessage(String msg) {
        // Each call builds a new dialog; any earlier one is dismissed first, so only one is
        // shown at a time.
        hideLoading();
        loadingDialog = new LoadingProgressDialog(getActivity(), msg);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public <T extends View> T findView(@IdRes int id) {
        // Searches getView, which is null before onCreateView returns and after the view is
        // destroyed.
        return ToolFinder.findView(getContentView(), id);
    }

    @Override
    public View getContentView() {
        return getView();
    }

    public void setCenterTitle(String title) {
        TextView tvCenter = findView(R.id.title);
        // There is no null check here, so the layout must contain a view with id title.
        tvCenter.setText(title);
    }

    public void setCenterTitleRes(@StringRes int resId) {
        TextView tvCenter = findView(R.id.title);
        tvCenter.setText(resId);
    }

    public void setRightIcon(@DrawableRes int res, View.OnClickListener listener) {
        ImageView ivRight = (ImageView) findView(R.id.iv_title_right);
        if (ivRight != null) {
            if (listener != null) {
                ivRight.setOnClickListener(listener);
            }
            ivRight.setImageResource(res);
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    public void setRightText(int res, View.OnClickListener listener) {
        setRightText(getString(res), listener);
    }

    /**
     * 设置右键标题栏
     *
     * @param title 右标题栏显示String
     */
    public void setRightText(String title, View.OnClickListener listener) {
        TextView tvRight = (TextView) findView(R.id.tv_title_right);

        if (tvRight != null) {
            if (listener != null) {
                // A null listener leaves any existing one in place.
                tvRight.setOnClickListener(listener);
            }
            tvRight.setText(title);
            tvRight.setVisibility(View.VISIBLE);
        }
    }
}
