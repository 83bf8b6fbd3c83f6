/*
 * Shows the envelope balance and lets the user withdraw one of six fixed amounts. initView reads
 * the stored "platformBind" flags to decide whether WeChat is bound, fills a three-column amount
 * grid and asks the presenter for the balance. The presenter answers through showUserInfo, which
 * keeps the GiftUserInfo and puts its balance on the binding. Submitting checks login, loaded
 * info, WeChat binding, the daily count and the amount against the balance, then opens
 * UserPayActivity for request 800, whose result onActivityResult handles. WeChat binding goes
 * through LoginUtils with this activity as the auth listener, and ends in presenter.bindPlatform
 * and showPlatformBind.
 */
package com.lannedex.yibang.ui.gift.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.databinding.ActivityGiftBalanceBinding;
import com.lannedex.yibang.domain.gift.GiftUserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.gift.activity.adapter.EnvelopeWithdrawAdapter;
import com.lannedex.yibang.ui.gift.activity.p.GiftBalanceContract;
import com.lannedex.yibang.ui.gift.activity.p.GiftBalancePresenter;
import com.lannedex.yibang.ui.user.activity.UserPayActivity;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.LoginUtils;
import com.lannedex.yibang.utils.NetWorkUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftBalanceActivity extends BaseActivity<GiftBalancePresenter, ActivityGiftBalanceBinding> implements BaseQuickAdapter.OnItemChildClickListener, GiftBalanceContract.View, UMAuthListener {

    /**
     * Withdrawal choices, compared directly to the balance in onCheckParams; the adapter's
     * selected position indexes this list.
     */
    private List<Integer> amounts;
    private EnvelopeWithdrawAdapter amountAdapter;
    /**
     * Stays null until showUserInfo runs, and submit refuses to proceed while it is null.
     */
    private GiftUserInfo userInfo;
    private LoginUtils loginUtils;
    /**
     * Built lazily and shared by the submit path and onActivityResult, so both show the same
     * dialog.
     */
    private IOSDialogUtils limitDialog;


    /**
     * A result code distinct from RESULT_OK (-1) and RESULT_CANCELED (0), checked for request 800
     * to show the daily-limit dialog.
     */
    public static final Integer RESULT_WITHDRAW_LIMIT = -2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_balance;
    }


    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void initView() {
        setToolbarTitle("红包余额");
        setRightText("明细",this);
        setRightTitleColorRes(R.color.colorTextYellow);
        loginUtils = new LoginUtils(this);
        Integer platformValue = Utils.getPreference().getInteger("platformBind");
        // WeChat counts as bound when the stored value has the oneStatus bits set: the AND must
        // equal oneStatus itself. The result goes into the binding's emptyState, so true here
        // means bound.
        boolean bindWchat = NumberUtils.isEqual(Integer.valueOf(platformValue.intValue() & AppConstants.oneStatus.intValue()), AppConstants.oneStatus);
        binding.setEmptyState(bindWchat);
        binding.setClickListener(this);

        amounts = new ArrayList<>();
        amounts.add(1);
        amounts.add(10);
        amounts.add(100);
        amounts.add(200);
        amounts.add(500);
        amounts.add(1000);
        amountAdapter = new EnvelopeWithdrawAdapter(R.layout.item_money_tab, amounts);
        amountAdapter.setOnItemChildClickListener(this);
        binding.moneyTabList.setAdapter(amountAdapter);
        // Three columns lay the six amounts out in two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.moneyTabList.setLayoutManager(manager);
        // The 15dp spacing is converted to pixels for the decoration.
        binding.moneyTabList.addItemDecoration(new NormaSpaceItemDecoration(getContext(), ToolDensity.dip2px(this, 15.0F)));

        if (presenter != null) presenter.loadBalance();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right://明细
                // Only the detail entry checks connectivity first; the submit path does not.
                if (!NetWorkUtils.isNetworkConnected(getContext())) {
                    showToast("网络链接失败，请检查网络是否正常！");
                    return;
                }
                if (!isLogin()) {
                    toLogin(false);
                    return;
                }
                startActivity(new Intent(this, GiftBalanceRecordActivity.class));
                break;
            case R.id.bt_submit:
                if (!isLogin()) {
                    toLogin(false);
                    return;
                }
                if (userInfo == null) {
                    showToast("请加载完信息后重试！");
                    return;
                }
                // emptyState false means WeChat is not bound, so the user is offered binding
                // instead of withdrawal.
                if (!binding.isEmptyState()) {
                    showBindWechatDialog();
                    return;
                }
                // A missing limit and a missing count default to the same value. When both are
                // null, the count is not less than the limit, and the limit dialog shows.
                Integer dayWithdrawLimit = NumberUtils.nullToDefault(userInfo.getDayWithdrawLimit(), AppConstants.zeroStatus);//每天提现次数限制
                Integer totalWithdrawNum = NumberUtils.nullToDefault(userInfo.getDayWithdrawNum(), AppConstants.zeroStatus);//用户当天实际提交次数
                boolean doNumCheck = NumberUtils.compare(totalWithdrawNum, CompareOperator.LT, dayWithdrawLimit);
                if (doNumCheck) {
                    // The amount-versus-balance checks are in onCheckParams, and the pay screen
                    // opens only when checkParams returns true.
                    if (checkParams(AppConstants.oneStatus)) {
                        Integer withdrawAmount = amounts.get(amountAdapter.getSelectedPosition());//提现金额
                        Map<String, Object> params = new HashMap<>();
                        params.put("withdrawAmount", withdrawAmount);
                        // Gson turns the map into a JSON object, e.g. {"withdrawAmount":100} when
                        // the 100 tile is selected.
                        String withdrawParams = ToolGson.getInstance().toJson(params);
                        // Request code 800 must match the check in onActivityResult, or the
                        // outcome is ignored.
                        startActivityForResult(UserPayActivity.newTransferPayIntent(getContext(), withdrawParams), 800);
                    }
                } else {
                    if (limitDialog == null) {
                        limitDialog = new IOSDialogUtils.Builder(this)
                                .setTitle("提示")
                                .setMessage("每天只能提现一次哦，请明天继续吧")
                                .setNeutralText("确定")
                                .useDefaultNeutralTextColor()
                                .create();
                    }
                    limitDialog.show();
                }
                break;
            case R.id.tv_bind_wechat:
                if (!isLogin()) {
                    toLogin(false);
                    return;
                }
                if (loginUtils != null) {
                    // This activity receives the auth callbacks below (onStart, onComplete,
                    // onError, onCancel).
                    loginUtils.login(SHARE_MEDIA.WEIXIN, this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unlike limitDialog, this dialog is built anew on each call, and its button starts the same
     * WeChat login as tv_bind_wechat.
     */
    private void showBindWechatDialog() {
        new IOSDialogUtils.Builder(this)
                .setTitle("提示")
                .setMessage("还未绑定微信，请绑定微信后提现")
                .setNeutralText("去绑定")
                .setNeutralListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (loginUtils != null) {
                            loginUtils.login(SHARE_MEDIA.WEIXIN, GiftBalanceActivity.this);
                        }
                    }
                })
                .useDefaultNeutralTextColor()
                .create()
                .show();
    }

    @Override
    protected void onCheckParams(int requestCode, Object... params) throws Exception {
        // Reads the same selected tile as the submit path. Because submit requires userInfo,
        // showUserInfo has already set a balance here.
        Integer withdrawAmount = amounts.get(amountAdapter.getSelectedPosition());//提现金额
        // Two lower bounds on the balance, checked in order: at least the selected amount, then at
        // least one. For example, a balance of 50 with 100 selected fails the first check with
        // "余额不足".
        JoyParamsCheck.checkNotLess(binding.getBalance(), new BigDecimal(withdrawAmount.intValue()), "余额不足");
        JoyParamsCheck.checkNotLess(binding.getBalance(), BigDecimal.ONE, "提现金额必须大于1元");
    }


    /////////////////////////////////////////
    /////////////      微信授权start          //////////////
    /////////////////////////////////////////

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only records the selection; the amount is read from it when submit is pressed.
        amountAdapter.setSelectedPosition(position);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The loading indicator shown here is hidden in onComplete, onError and onCancel alike.
        showLoading();
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
        hideLoading();
        // Both union id and open id come from the auth result map. The platform name is sent
        // lower-cased.
        if (map != null && presenter != null) {
            presenter.bindPlatform(map.get("unionid"), map.get("openid"), share_media.toString().toLowerCase());
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
        hideLoading();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {
        hideLoading();
    }

    /////////////////////////////////////////
    /////////////      微信授权end          //////////////
    /////////////////////////////////////////


    /////////////////////////////////////////
    /////////////      UI绑定start          //////////////
    /////////////////////////////////////////

    @Override
    public void showPlatformBind(Integer platformBind) {
        showToast("绑定成功");
        // Saving the new flags makes the next initView read the account as bound.
        Utils.getPreference().put("platformBind", (Object) platformBind);
        binding.setEmptyState(true);
        // Forces the binding to rebind at once, so the bind prompt gives way to the withdrawal UI.
        binding.invalidateAll();
    }

    @Override
    public void showUserInfo(GiftUserInfo user) {
        this.userInfo = user;
        if (userInfo != null) {
            // A null balance is shown as zero rather than left unset.
            BigDecimal hxAmount = NumberUtils.nullToDefault(userInfo.getUserHxBalance(), BigDecimal.ZERO);
            binding.setBalance(hxAmount);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 800 is handled. Result codes other than RESULT_OK and
        // RESULT_WITHDRAW_LIMIT, such as a cancel, do nothing.
        if (NumberUtils.isEqual(requestCode, 800)) {
            if (NumberUtils.isEqual(resultCode, RESULT_OK)) {
                showToast("提现成功");
                // Reloading goes back through showUserInfo, which also refreshes the day count
                // used by the next submit.
                if (presenter != null) presenter.loadBalance();//提现成功，重新加载余额
            } else if (NumberUtils.isEqual(resultCode, RESULT_WITHDRAW_LIMIT)) {
                if (limitDialog == null) {
                    limitDialog = new IOSDialogUtils.Builder(this)
                            .setTitle("提示")
                            .setMessage("每天只能提现一次哦，请明天继续吧")
                            .setNeutralText("确定")
                            .useDefaultNeutralTextColor()
                            .create();
                }
                limitDialog.show();
            }
        }
    }
    /////////////////////////////////////////
    /////////////      UI绑定end          //////////////
    /////////////////////////////////////////
}
