/*
 * Landing screen for publishing. It offers a close button, two help pages shown in a web page
 * activity, and two buttons that open the service or demand publishing screens. Both publish
 * buttons first check the stored login values. The screen closes itself when either
 * publish-success bus event arrives.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.content.Intent;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.baselib.utils.ToastUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityPublishBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.profile.activity.LoginActivity;

public class PublishActivity extends BaseActivity<BasePresenter, ActivityPublishBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initView() {
        bindClickListeners();
    }

    @Override
    public int getToolbarStyle() {
        return 8;
    }

    @Override
    public void onNoDoubleClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.rl_btn_l:
                // Each help button opens a fixed help page titled "帮助" in H5PageActivity.
                startActivity(H5PageActivity.createIntent(this, "帮助", "http://help.app.example/App/Help/demand_use_intro.html"));
                break;
            case R.id.rl_btn_r:
                startActivity(H5PageActivity.createIntent(this, "帮助", "http://help.app.example/App/Help/service_use_intro.html"));
                break;
            case R.id.iv_ffw:
                // Login counts as present only when neither "token" nor "user_id" is null in
                // shared preferences. Otherwise the login screen opens with a toast instead of the
                // publish screen.
                if (SharedPrefs.getInstance().getString("token") == null || SharedPrefs.getInstance().getString("user_id") == null) {
                    startActivity(new Intent(PublishActivity.this, LoginActivity.class));
                    ToastUtils.show("请先登录哦");
                } else {
                    startActivity(new Intent(getActivityContext(), PublishServiceActivity.class));
                }
                break;
            case R.id.iv_fxq:
                // The same login check guards the demand publishing screen.
                if (SharedPrefs.getInstance().getString("token") == null || SharedPrefs.getInstance().getString("user_id") == null) {
                    startActivity(new Intent(PublishActivity.this, LoginActivity.class));
                    ToastUtils.show("请先登录哦");
                } else {
                    startActivity(new Intent(getActivityContext(), PublishDemandActivity.class));
                }
                break;
        }
    }

    /**
     * 绑定控件的点击事件
     */
    private void bindClickListeners() {
        // Registers this activity for each id handled in onNoDoubleClick. An id not registered
        // here never reaches that switch.
        this.findView(R.id.iv_close).setOnClickListener(this);
        this.findView(R.id.rl_btn_l).setOnClickListener(this);
        this.findView(R.id.rl_btn_r).setOnClickListener(this);
        this.findView(R.id.iv_fxq).setOnClickListener(this);
        this.findView(R.id.iv_ffw).setOnClickListener(this);
    }

    // 发布成功，关闭该界面
    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String event) {
        // The event string is not read; only the subscribed tag selects this handler.
        finish();
    }

    // 发布成功，关闭该界面
    @Subscribe(tag = 65539)
    public void publishDemandSuccess(String event) {
        finish();
    }

}
