/*
 * Shows a payment details screen whose left title button acts as back. The order id comes from the
 * intent on first start and from saved state after recreation.
 */
package com.lannedex.yibang.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.databinding.OrderDetailsBinding;
import com.lannedex.yibang.ui.home.activity.mvp.OrderDetailsView;

public class OrderDetailsActivity extends BaseActivity<BasePresenter, OrderDetailsBinding> implements OrderDetailsView {


    private LinearLayout back_text;
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ddxq;
    }

    @Override
    public void initViews() {
        initToolbar();
    }

    @Override
    public int getRequestMode() {
        return 13;
    }

    private void initToolbar() {
        setToolbarTitle("支付详情");

        // Makes the left title area visible and sends its clicks to this activity.
        back_text = (LinearLayout) findView(R.id.title_left);
        back_text.setVisibility(View.VISIBLE);
        back_text.setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                // Goes back through the normal back handling, so it behaves like the system back
                // key.
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean initArguments(@Nullable Bundle savedInstanceState) {
        // Saved state is read first. A missing order_id extra leaves orderId null.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("order_id");

        } else {
            Intent intent = getIntent();
            if (intent != null) {
                orderId = intent.getStringExtra("order_id");
            }
        }
        return super.initArguments(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that initArguments reads back.
        outState.putString("order_id", orderId);
    }

}
