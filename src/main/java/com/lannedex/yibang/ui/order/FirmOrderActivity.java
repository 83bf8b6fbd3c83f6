/*
 * Shows a service order for the user to confirm before it is created. The trade id comes from the
 * launch intent or the saved state, and initViews hands it to the presenter. The presenter calls
 * back showServiceDetail, which fills the views. An inner ViewController is bound into the layout
 * and holds the loaded service and user, so layout click handlers can dial that user or submit the
 * order through the presenter. The activity is registered on the RxBus from initViews until
 * onDestroy, and it finishes itself when a post with tag 65793 arrives.
 */
package com.lannedex.yibang.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityFirmOrderBinding;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolPhone;
import com.lannedex.yibang.ui.order.service.activity.p.MakeSureOrderContract;
import com.lannedex.yibang.ui.order.service.activity.p.MakeSureOrderPresenter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

/**
 * 确认订单界面
 */
public class FirmOrderActivity extends BaseActivity<MakeSureOrderPresenter, ActivityFirmOrderBinding> implements MakeSureOrderContract.View {

    /**
     * newIntent, initParams and onSaveInstanceState all use this one key, so it must stay the same
     * in all three.
     */
    private static final String TRADE_ID_KEY = "tradeId";
    private static final String QUICK_KEY = "isQuick";

    /**
     * Set in initParams. It is 0 when the extra is absent, because getIntExtra falls back to its
     * default.
     */
    private Integer tradeId;
    /**
     * Stays null until initViews runs, which is why onNoDoubleClick checks it before use.
     */
    private ViewController controller;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_firm_order;
    }

    @Override
    public void initViews() {
        controller = new ViewController();
        // The controller is bound before the load starts, so layout expressions already have an
        // object to read when the data arrives.
        binding.setViewController(controller);
        initTitle();
        // This relies on initParams having set tradeId already. The presenter returns the result
        // through the MakeSureOrderContract.View callbacks.
        presenter.loadServiceDetail(tradeId);
        // Registering lets payOrderSuccess receive bus posts. The matching unregister is in
        // onDestroy.
        RxBus.getDefault().register(this);
    }

    private void initTitle() {
        setCenterTitle("确认订单");
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops later bus posts from calling finish on an activity that
        // is being destroyed.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_info:
                // user is set only after showServiceDetail has received a non-null userInfo. Until
                // then, taps on the user row do nothing.
                if (controller != null && controller.user != null) {
                    startActivity(UserHomepageActivity.newIntent(FirmOrderActivity.this, controller.user.getUserId()));
                }
                break;
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so the restored id wins after recreation.
        if (savedInstanceState != null) {
            tradeId = savedInstanceState.getInt(TRADE_ID_KEY, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                tradeId = intent.getIntExtra(TRADE_ID_KEY, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TRADE_ID_KEY, tradeId);
    }

    @Override
    public void showCreatedOrder(OrderDo order) {

    }

    @Override
    public void showServiceDetail(ServiceDo service, UserInfo userInfo) {
        // The user part and the service part are applied separately. A null userInfo leaves the
        // auth view and controller.user as they were.
        if (userInfo != null) {
            binding.authView.setUserInfo(userInfo);
            binding.authView.setClick(this);
            controller.user = userInfo;
        }
        if (service != null) {
            List<String> photoList = service.getPhotoList();
            // Only the first photo becomes the icon. If CollectionUtils.allNotEmpty rejects the
            // list, the icon is left unchanged.
            if (CollectionUtils.allNotEmpty(photoList)) {
                String url = photoList.get(0);
                binding.serviceIcon.setImageURI(url);
            }

            // controller.service must be set before invalidateAll, so that binding expressions
            // reading the service are evaluated again with the new value.
            controller.service = service;
            binding.invalidateAll();

            // Both the total price view and the unit price view show the same price string from
            // the service.
            binding.priceSumText.setText(service.getPriceStr());
            binding.priceText.setText(service.getPriceStr());
            binding.titleText.setText(service.getTitle());
            // StringUtils.replaceImgWithPlaceholder swaps the image markup in the content for
            // placeholder text before it is shown.
            binding.contentText.setText(StringUtils.replaceImgWithPlaceholder(service.getContent()));
        }
    }

    @Override
    public void showEmergentDetail(EmergentDo emergent, UserInfo userInfo) {

    }

    public static Intent newIntent(Context context, Integer tradeId) {
        Intent intent = new Intent();
        intent.setClass(context, FirmOrderActivity.class);
        // A boxed Integer is stored here and read back by getIntExtra. Passing null gives tradeId
        // 0 on the receiving side.
        intent.putExtra(TRADE_ID_KEY, tradeId);
        return intent;
    }

    /**
     * The tag must equal the one used by the poster. Any String posted on tag 65793 closes this
     * screen.
     */
    @Subscribe(tag = 65793)
    public void payOrderSuccess(String str) {
        finish();
    }

    /**
     * The class is non-static so its handlers can reach the presenter, tradeId and the activity
     * context. The layout calls its methods through the binding.
     */
    public class ViewController {
        public String flag = "1";
        public String contactTitle;
        public ServiceDo service;
        public UserInfo user;

        public void callUser(View view) {
            // user is null until the detail has loaded, so taps before then do nothing.
            if (user == null) {
                return;
            }
            String mobile = user.getUserMobile();
            // A null or empty mobile number skips dialing, so nothing happens on the tap.
            if (StringUtils.isNotEmpty(mobile)) {
                ToolPhone.dial(FirmOrderActivity.this.getContext(), mobile);
            }
        }

        public void submitOrder(View view) {
            // Submits the trade id together with the fixed order type string "serviceOrder".
            presenter.createOrder(tradeId, "serviceOrder");
        }
    }
}
