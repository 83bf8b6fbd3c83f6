/*
 * Payment result screen that registers itself with ActivityCollector and keeps the "order_id"
 * extra. It offers two exits: one opens OrderDetailsActivity with that id, the other opens
 * MainActivity, and both then finish this screen. The title's left view is shown and acts as back.
 */
package com.lannedex.yibang.ui.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.PayDetailsBinding;
import com.lannedex.yibang.app.ActivityCollector;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.home.activity.OrderDetailsActivity;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.order.activity.mvp.PayDetailsContract;

/**
 * 支付详情
 */
public class PayDetailsActivity extends BaseActivity<BasePresenter, PayDetailsBinding> implements PayDetailsContract {

    /**
     * Read from the launching intent's "order_id" extra; it is null when absent and is passed on
     * unchanged.
     */
    private String orderId;
    private LinearLayout titleLeftView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zfxq;
    }

    @Override
    public void initData() {
        initViews();
    }


    @Override
    public int getTitleMode() {
        return 13;
    }

    public void initViews() {
        setTitle("支付详情");
        ActivityCollector.getInstance().addActivity(this);
        loadOrderId();

        // The left title view is made visible and routed to onNoDoubleClick, where it triggers
        // onBackPressed.
        titleLeftView = (LinearLayout) findView(R.id.title_left);
        titleLeftView.setVisibility(View.VISIBLE);
        titleLeftView.setOnClickListener(this);

        findView(R.id.tv_ckdd).setOnClickListener(this);
        findView(R.id.tv_fhsy).setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ckdd:
                startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("order_id", orderId));
                // Finishing here drops this screen from the back stack, so going back from order
                // details does not return to it.
                finish();
                break;
            case R.id.tv_fhsy:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.title_left:
                onBackPressed();
                break;
        }
    }

    private void loadOrderId() {
        orderId = getIntent().getStringExtra("order_id");
    }

}
