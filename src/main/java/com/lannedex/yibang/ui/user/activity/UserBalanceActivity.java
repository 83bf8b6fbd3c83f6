/*
 * Wallet screen that shows the user's balance and links to recharge, withdrawal, two sharing pages
 * and the balance details list. The presenter loads the balance in initViews and hands it to
 * showBalance for display. The balance is reloaded when recharge (501) or withdrawal (502) returns
 * RESULT_OK. It is also reloaded on RxBus events tagged 66305 or 66304. Those events arrive only
 * between registration in initViews and unregistration in onDestroy.
 */
package com.lannedex.yibang.ui.user.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityMyBalanceBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.profile.activity.BalanceDetailActivity;
import com.lannedex.yibang.ui.profile.activity.RechargeActivity;
import com.lannedex.yibang.ui.profile.activity.WithdrawCashActivity;
import com.lannedex.yibang.ui.share.activity.MakeMoneyActivity;
import com.lannedex.yibang.ui.share.activity.UserSharePlanListActivity;
import com.lannedex.yibang.ui.user.activity.p.UserBalanceContract;
import com.lannedex.yibang.ui.user.activity.p.UserBalancePresenter;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 我的钱包
 */
public class UserBalanceActivity extends BaseActivity<UserBalancePresenter,ActivityMyBalanceBinding> implements UserBalanceContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void initViews() {
        setToolbarTitle("我的钱包");
        setRightText("收支明细",this);
        setTransparentToolbar();
        binding.setClickListener(this);
        presenter.loadBalance();
        // Registers this activity for its @Subscribe methods; onDestroy unregisters it before
        // calling super.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets,new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            // Recharge, withdrawal and both sharing entries each check isLogin and otherwise call
            // toLogin; the details link in the title bar has no such check.
            case R.id.ll_recharge:
                //充值
                if (isLogin()){
                    // Request codes 501 for recharge and 502 for withdrawal are the ones
                    // onActivityResult matches.
                    startActivityForResult(new Intent(this, RechargeActivity.class), 501);

                } else {
                    toLogin();
                }
                break;

            case R.id.ll_withdrawals:
                //提现
                if (isLogin()){
                    startActivityForResult(new Intent(this, WithdrawCashActivity.class), 502);

                } else {
                    toLogin();
                }

                break;
            case R.id.ll_share:
                //分享赚钱
                if (isLogin()){
                    Intent intent = new Intent();
                    intent.setClass(this, MakeMoneyActivity.class);
                    startActivity(intent);
                }else {
                    toLogin();
                }
                break;

            case R.id.ll_paid_share:
                //付费领钱列表
                if (isLogin()){
                    Intent sharePlanIntent = new Intent();
                    sharePlanIntent.setClass(this, UserSharePlanListActivity.class);
                    startActivity(sharePlanIntent);
                }else {
                    toLogin();
                }
                break;

            case R.id.tv_title_right:
                Intent balanceDetailIntent = new Intent();
                balanceDetailIntent.setClass(this, BalanceDetailActivity.class);
                startActivity(balanceDetailIntent);
                break;

            default:

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; any other result, including a cancel, skips the refresh, and
        // both request codes reload in the same way.
        if(resultCode==-1){ //有数据更新
            switch(requestCode){
                case 501:
                    //刷新钱包数据
                    presenter.loadBalance();
                    break;

                case 502:
                    //刷新钱包数据
                    presenter.loadBalance();

                    break;
            }
        }
    }

    @Override
    public void showBalance(UserInfo userInfo) {
        // A null userInfo leaves the displayed balance unchanged.
        if (userInfo != null){
            BigDecimal balance = userInfo.getUserBalance();
            // When NumberUtils.isValid rejects the balance, "0.00" is shown instead.
            if (NumberUtils.isValid(balance)){
                // RoundingMode.DOWN truncates rather than rounds: at a scale of 2, 12.349 displays
                // as "12.34".
                binding.mineBalanceText.setText(balance.setScale(AppConstants.twoStatus, RoundingMode.DOWN).toString());
            }else {
                binding.mineBalanceText.setText("0.00");
            }
        }
    }

    /**
     * Matched by tag alone; the event payload is ignored and only triggers a balance reload.
     */
    @Subscribe(tag = 66305)
    public void rechargeSuccess(Object event){
        presenter.loadBalance();
    }

    @Subscribe(tag = 66304)
    public void withdrawcashSuccess(Object event){
        //刷新数据
        presenter.loadBalance();
    }


}
