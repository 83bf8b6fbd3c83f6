/*
 * Layers data binding and common helpers on the baselib fragment base. onViewCreated binds the
 * view into binding before baselib's onViewCreated, whose initLayoutViews call runs initView then
 * initData; initViews is left empty. It also routes findViewById to baselib's findView, adds click
 * and status bar padding helpers, and keeps an optional connectivity receiver that
 * loadNetworkState registers on the activity and onDestroyView unregisters.
 */
package com.lannedex.yibang.base.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lannedex.baselib.R;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.utils.JoyUtils;
import com.yanzhenjie.album.api.widget.Widget;

/**
 * 当前页面的Fragment基类：在baselib.BaseFragment之上绑定布局(DataBinding)
 */
public abstract class BaseFragment<P extends BasePresenter, T extends ViewDataBinding> extends com.lannedex.baselib.base.BaseFragment<P> {

    /**
     * 内容布局的绑定，onViewCreated之后可用
     */
    public T binding;

    private BroadcastReceiver networkReceiver;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Bound before super so binding is already set when baselib's onViewCreated leads to
        // initView.
        binding = DataBindingUtil.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * onViewCreated中调用，依次执行initView、initData
     */
    @Override
    protected void initLayoutViews() {
        initView();
        initData();
    }

    @Override
    public void initViews() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void showToast(String msg) {
        ToolToast.showToast(msg);
    }

    public boolean isLogin() {
        return JoyUtils.isLoggedIn();
    }

    @Override
    public <V extends View> V findViewById(int id) {
        // Every findViewById call on this fragment goes through baselib's findView.
        return findView(id);
    }

    /**
     * 给这些View设置点击监听(本Fragment)
     */
    public void setClickViews(int... ids) {
        for (int id : ids) {
            View view = findView(id);
            // An id with no view is skipped; clicks arrive at this fragment as their
            // OnClickListener.
            if (view != null) view.setOnClickListener(this);
        }
    }

    /**
     * 给这些View加上状态栏高度的顶部内边距
     */
    public void fitStatusBarViews(int... ids) {
        // Reads the platform dimen status_bar_height, using 0 if it is missing. Each call adds to
        // the current top padding, so a second call on the same view adds the height again; e.g.
        // 24dp at density 3 adds 72 px each time.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        for (int id : ids) {
            View view = findView(id);
            if (view != null) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            }
        }
    }

    /**
     * 开始监听网络连接变化，变化时回调onNetworkChanged
     */
    public void loadNetworkState() {
        // A second call while a receiver is registered does nothing, and nothing is registered
        // while the fragment has no activity.
        if (networkReceiver != null || getActivity() == null) return;
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A missing manager or no active network is reported as disconnected.
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                onNetworkChanged(info != null && info.isConnected());
            }
        };
        // Registered on the activity, so it outlives this fragment's view unless onDestroyView
        // unregisters it; CONNECTIVITY_ACTION is a sticky broadcast, so onReceive soon fires with
        // the current state.
        getActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void onNetworkChanged(boolean isConnected) {
    }

    @Override
    public void onDestroyView() {
        if (networkReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(networkReceiver);
        }
        // Cleared in every case so a later loadNetworkState can register a fresh receiver.
        networkReceiver = null;
        super.onDestroyView();
    }

    /**
     * 相册页面的标题栏样式
     */
    public Widget getAlbumWidget() {
        int color = ContextCompat.getColor(getContext(), com.lannedex.yibang.R.color.colorPrimary);
        return Widget.newLightBuilder(getContext()).title("相册").statusBarColor(color).toolBarColor(color).build();
    }

    public void setToolbarTitle(String title) {
        // Looks up baselib's R.id.title; a layout without that view is left unchanged.
        TextView tvCenter = findView(R.id.title);
        if (tvCenter != null) {
            tvCenter.setText(title);
        }
    }
}
