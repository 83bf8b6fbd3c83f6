/*
 * Hosts a service-category screen built from two fragments declared in the layout and relays
 * selections between them. A left-side choice scrolls the right list to the matching group, and
 * the right side can move the left selection back. The screen closes on the same publish-success
 * bus tags as the publish landing screen.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.graphics.Rect;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityPublishClassificationBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.publish.fragment.Fragment_Left;
import com.lannedex.yibang.ui.publish.fragment.Fragment_Right;

public class PublishClassificationActivity extends BaseActivity<BasePresenter, ActivityPublishClassificationBinding> {

    private Fragment_Left leftFragment;

    private Fragment_Right rightFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_classification;
    }

    @Override
    public void initView() {
        setToolbarTitle("服务分类");
        // Both fragments come from the layout by id. selectRightItem and selectLeftItem depend on
        // these fields, so they must not be called before initView.
        leftFragment = (Fragment_Left) getSupportFragmentManager().findFragmentById(R.id.fragment_left);
        rightFragment = (Fragment_Right) getSupportFragmentManager().findFragmentById(R.id.fragment_right);
    }

    @Override
    public int getPageCode() {
        return 9;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        super.applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(final View v) {
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
        }
    }

    public void selectRightItem(int index) {
        // Passes the index unchanged to the right fragment's group scroll.
        rightFragment.scrollToGroup(index);
    }

    public void selectLeftItem(int index) {
        // Passes the index unchanged to the left fragment's selection.
        leftFragment.selectPosition(index);
    }

    // 发布成功，关闭该界面
    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String event) {
        // Shares the publish-success tags with PublishActivity, so one event closes both screens.
        finish();
    }

    // 发布成功，关闭该界面
    @Subscribe(tag = 65539)
    public void publishDemandSuccess(String event) {
        finish();
    }
}
