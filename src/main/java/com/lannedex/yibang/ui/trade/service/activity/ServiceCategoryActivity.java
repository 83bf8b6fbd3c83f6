/*
 * Category picker screen that hosts two fragments declared in its layout: a title list on the left
 * and a content list on the right. The type chooses the toolbar title and is passed to the content
 * fragment as its pick mode, together with cityCode. selectContentCategory and selectTitleCategory
 * forward a position to the matching fragment. The screen registers with RxBus in initView and
 * unregisters in onDestroy, and either tagged publish event closes it.
 */
package com.lannedex.yibang.ui.trade.service.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityServiceCategoryBinding;
import com.lannedex.yibang.ui.trade.service.fragment.ServiceCategoryContentFragment;
import com.lannedex.yibang.ui.trade.service.fragment.ServiceCategoryTitleFragment;

public class ServiceCategoryActivity extends BaseActivity<BasePresenter, ActivityServiceCategoryBinding> {
    /**
     * Only TYPE_SERVICE is compared against; any other value, including TYPE_CATEGORY, gets the
     * category title.
     */
    public static final int TYPE_SERVICE = 0;
    public static final int TYPE_CATEGORY = 1;
    private ServiceCategoryTitleFragment titleFragment;
    private ServiceCategoryContentFragment contentFragment;
    /**
     * Boxed, but it is unboxed in initView and onSaveInstanceState, so initParams must have set
     * it; it fills in 0 when the key is missing.
     */
    private Integer type;
    private String cityCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_category;
    }

    @Override
    public void initView() {
        if (type == TYPE_SERVICE) {
            setToolbarTitle("全部服务");
        } else {
            setToolbarTitle("全部类型");
        }
        // Both fragments come from the layout by id, and contentFragment is used right away
        // without a null check, so the layout must declare them.
        titleFragment = (ServiceCategoryTitleFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_left);
        contentFragment = (ServiceCategoryContentFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_right);
        contentFragment.setPickMode(type);
        contentFragment.setCityCode(cityCode);
        RxBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Clearing the references turns the two select methods into no-ops after destruction.
        titleFragment = null;
        contentFragment = null;
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public boolean initParams(@Nullable Bundle arguments) {
        if (arguments != null) {
            type = arguments.getInt("type", 0);
            cityCode = arguments.getString("cityCode");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                type = intent.getIntExtra("type", 0);
                cityCode = intent.getStringExtra("cityCode");
            }
        }
        return super.initParams(arguments);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that initParams reads, so type and cityCode survive
        // recreation.
        outState.putInt("type", type);
        outState.putString("cityCode", cityCode);
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    public void selectContentCategory(int position) {
        if (contentFragment != null) {
            contentFragment.scrollToSection(position);
        }
    }

    public void selectTitleCategory(int position) {
        if (titleFragment != null) {
            titleFragment.selectCategory(position);
        }
    }

    /**
     * Both tagged events close this screen; the String payload is ignored.
     */
    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String data) {
        finish();
    }

    @Subscribe(tag = 65539)
    public void publishDemandSuccess(String data) {
        finish();
    }
}
