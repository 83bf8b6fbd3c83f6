/*
 * Shows the share-to-earn page: the user's running share income, an optional active wish with a
 * progress bar toward its target amount, and links to share content, wish setup, share records and
 * a tutorial page. In onStart, when logged in, the presenter loads the unmet wish and the share
 * money. Its callbacks showUserWish and showShareMoney write the wish and total into the binding,
 * and each then calls refreshWishProgress, which reads both back, so the bar is right whichever
 * callback lands last. Tapping the wish goal opens one of two lazily built dialogs. The success
 * dialog's button calls presenter.completeWish, whose outcome returns through showWishCompleted or
 * showWishCompleteError, while scrolling fades the toolbar from transparent to opaque.
 */
package com.lannedex.yibang.ui.share.activity;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.ActivityMakeMoneyBinding;
import com.lannedex.yibang.databinding.DialogDrawShareMoneyBinding;
import com.lannedex.yibang.domain.share.ShareUserWish;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.share.activity.p.MakeMoneyContract;
import com.lannedex.yibang.ui.share.activity.p.MakeMoneyPresenter;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;

public class MakeMoneyActivity extends BaseActivity<MakeMoneyPresenter, ActivityMakeMoneyBinding> implements NestedScrollView
        .OnScrollChangeListener, MakeMoneyContract.View {
    /**
     * Looked up in initViews; onScrollChange changes its background alpha and elevation, so it
     * must be set before scroll events arrive.
     */
    private View toolbarParent;
    /**
     * Loaded on the first scroll past 125 and reused after that.
     */
    private StateListAnimator elevationAnimator;
    /**
     * Latest wish from showUserWish, stored whatever its status and null until then; its reward is
     * added to the total in the goal check and the progress bar.
     */
    private ShareUserWish wish;
    /**
     * Built lazily by showSuccessDialog and reused; onNoDoubleClick checks which dialog is showing
     * to decide what the shared button does.
     */
    private AlertDialog successDialog;
    /**
     * Holds the success dialog's button, which is disabled while completeWish is pending and
     * re-enabled by either result callback.
     */
    private DialogDrawShareMoneyBinding successBinding;
    private DialogDrawShareMoneyBinding errorBinding;
    private AlertDialog errorDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_money;
    }

    @Override
    public void initViews() {
        setToolbarTitle("分享赚钱");
        toolbarParent = findView(R.id.rl_toolbar_parent);
        setTransparentToolbar();
        binding.setClickListener(this);
        // Scroll events feed onScrollChange, which relies on toolbarParent being assigned above.
        binding.nsvContent.setOnScrollChangeListener(this);
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Cases that set intent reach the single startActivity at the end; cases that navigate
        // another way return early.
        Intent intent = null;
        switch (v.getId()) {
            //分享内容
            case R.id.ll_share_content:
                intent = new Intent();
                intent.setClass(this, ChooseShareContentActivity.class);
                break;
            case R.id.ll_my_wish://我的愿望

                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(this);
                    return;
                }
                // Passes whether a wish is active so MyDesireActivity can refuse a second wish;
                // onStart reloads the data when this page shows again.
                startActivityForResult(MyDesireActivity.newIntent(this, this.binding.getHasWish()), 0);
                return;
            case R.id.ll_my_desire:
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(this);
                    return;
                }
                intent = new Intent();
                intent.setClass(this, UserShareRecordActivity.class);
                break;
            case R.id.bt_how_make_money:
                //跳转到h5页面
                intent = H5PageActivity.createActionIntent(this, null, Config.viewServerUrl + "/static/tutorialearnmoney");
                break;
            case R.id.iv_desire_goal:
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(this);
                    return;
                }
                // Goal check: success when total plus wish reward reaches the wish target, which
                // showUserWish stored as earnedAmount. Example: total 30, reward 5, target 35
                // gives 35 ≥ 35, so the success dialog opens; a target of 40 opens the error
                // dialog. With no wish the reward counts as zero.
                BigDecimal totalAmount = NumberUtils.orDefault(binding.getTotalAmount(), BigDecimal.ZERO);//总金额
                BigDecimal earnedAmount = NumberUtils.orDefault(binding.getEarnedAmount(), BigDecimal.ZERO);//目标金额
                if (NumberUtils.compare(totalAmount.add(wish != null ? NumberUtils.orDefault(wish.getWishReward(), BigDecimal
                        .ZERO) : BigDecimal.ZERO), CompareOperator.EGT, earnedAmount)) {
                    //满足条件
                    showSuccessDialog();
                } else {
                    //不满足条件
                    showErrorDialog();
                }
                break;
            // Close button inside either dialog, which shares this click listener; it dismisses
            // whichever one is showing.
            case R.id.ib_close:    //点击提示框中的关闭，取消掉提示框
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(this);
                    return;
                }
                if (successDialog != null && successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                if (errorDialog != null && errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
                break;
            // Both dialogs use the same layout, so this one button acts according to which dialog
            // is visible.
            case R.id.btn_complete_with_cash:
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(this);
                    return;
                }
                //当弹出的这是成功的弹框
                if (successDialog != null && successDialog.isShowing()) {
                    if (successBinding != null) {
                        if (wish == null) {
                            successBinding.button.setEnabled(true);
                            return;
                        }
                        //请求接口
                        if (presenter != null) {
                            // Disabled before the request so repeat taps do not send a second
                            // completeWish; showWishCompleted or showWishCompleteError enables it
                            // again.
                            successBinding.button.setEnabled(false);
                            presenter.completeWish(wish.getUserWishId());
                        } else {
                            successBinding.button.setEnabled(true);
                        }
                    }
                    //当弹出的时提示失败的弹框
                } else if (errorDialog != null && errorDialog.isShowing()) {
                    errorDialog.dismiss();
                    // In the error dialog the button is relabelled share-to-earn and leads to
                    // choosing share content.
                    intent = new Intent();
                    intent.setClass(this, ChooseShareContentActivity.class);
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    //点击显示错误弹框
    private void showErrorDialog() {
        // Built once; later calls only show it again. The error variant swaps the icon, message
        // and button text of the shared dialog layout.
        if (errorDialog == null) {
            errorBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_draw_share_money, null, false);
            View root = errorBinding.getRoot();
            errorBinding.ivIcon.setImageResource(R.mipmap.icon_draw_share_money_error);
            errorBinding.tvShow.setText(R.string.draw_share_money_error);
            errorBinding.button.setText("分享赚钱");
            errorBinding.setClickListener(this);

            errorDialog = new AlertDialog.Builder(getActivityContext(), R.style.AlertDialogStyle).setView(root).create();
            errorDialog.setCanceledOnTouchOutside(true);
            errorDialog.setCancelable(true);
        }

        if (errorDialog != null && !errorDialog.isShowing()) {
            errorDialog.show();
        }

        // Sets the window width to px504dp after showing, on every call.
        WindowManager.LayoutParams p = errorDialog.getWindow().getAttributes();
        p.width = getResources().getDimensionPixelOffset(R.dimen.px504dp);
        errorDialog.getWindow().setAttributes(p);
    }

    //点击弹出成功弹框
    private void showSuccessDialog() {
        // Built once and reused; unlike the error variant it keeps the layout's own icon and text.
        if (successDialog == null) {
            successBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_draw_share_money, null, false);
            View root = successBinding.getRoot();
            successBinding.setClickListener(this);

            successDialog = new AlertDialog.Builder(getActivityContext(), R.style.AlertDialogStyle).setView(root).create();
            successDialog.setCanceledOnTouchOutside(true);
            successDialog.setCancelable(true);
        }

        if (successDialog != null && !successDialog.isShowing()) {
            successDialog.show();
        }
        WindowManager.LayoutParams p = successDialog.getWindow().getAttributes();
        p.width = getResources().getDimensionPixelOffset(R.dimen.px504dp);
        successDialog.getWindow().setAttributes(p);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Three bands by scroll offset: at the top the toolbar is transparent with a white title,
        // from 1 to 125 it fades in, and above 125 it is opaque with dark text and raised
        // elevation.
        if (scrollY <= 0) {
            setTransparentToolbar();
            setTitleColor(R.color.white);
        } else if (scrollY > 0 && scrollY <= 125) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Clears the elevation and animator set in the top band so the bar is flat while
                // fading; these calls exist only from Lollipop, hence the version check.
                toolbarParent.setElevation(0);
                toolbarParent.setStateListAnimator(null);
            }

            toolbarParent.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.colorPrimary));
            Drawable background = toolbarParent.getBackground();
            // mutate() gives this view its own drawable state, so setAlpha does not alter other
            // users of the same drawable. Alpha is scrollY × 2: scrollY 60 gives 120, and 125
            // gives 250, just under opaque.
            Drawable drawable = background.mutate();
            drawable.setAlpha(scrollY * 2);
        } else if (scrollY > 125) {
            // Back icon and title colours switch to dark for the opaque bar.
            setLeftIcon(R.mipmap.back);
            setLeftTitleColorRes(R.color.colorText333333);
            setTitleColor(R.color.colorText333333);
            toolbarParent.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.colorPrimary));
            Drawable background = toolbarParent.getBackground();
            Drawable drawable = background.mutate();
            drawable.setAlpha(255);

            setTitleColor(R.color.colorText333333);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                toolbarParent.setElevation(getResources().getDimension(R.dimen.design_appbar_elevation));
                // Loaded once and cached in elevationAnimator.
                if (elevationAnimator == null) {
                    elevationAnimator = AnimatorInflater.loadStateListAnimator(getActivityContext(), R.animator
                            .appbar_elevation);
                }
                toolbarParent.setStateListAnimator(elevationAnimator);
            }
        }
    }

    //显示用户的愿望 设置我的愿望的默认值
    @Override
    public void showUserWish(ShareUserWish wish) {
        // Stored even when the status check below fails, so the goal check and later progress
        // refreshes still see its reward.
        this.wish = wish;
        //判断愿望状态
        if (wish != null && NumberUtils.isEqual(wish.getWishStatus(), AppConstants.oneStatus)) {
            binding.setHasWish(true);
            //设置愿望的目标金额
            BigDecimal wishAmount = wish.getWishAmount();
            binding.setEarnedAmount(wishAmount);
            refreshWishProgress();
            String userIconUrl = JoyUtils.getDefaultUserIcon();
            binding.ivUserIcon.setImageURI(userIconUrl);
        } else {
            binding.setHasWish(false);
        }
    }

    //显示用户总金额
    @Override
    public void showShareMoney(BigDecimal money) {
        // A null total is shown as zero.
        BigDecimal amount = NumberUtils.orDefault(money, BigDecimal.ZERO);
        binding.setTotalAmount(amount);//刷新到我的金额上面去
        //目标=总金额+分享赚钱（wish reward）
        if(wish != null){
        BigDecimal wishReward = NumberUtils.orDefault(wish.getWishReward(), BigDecimal.ZERO);
        binding.setGoalAmount(amount.add(wishReward));
        }
        refreshWishProgress();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including return from MyDesireActivity or other pages, so data
        // reloads after each visit; nothing loads while logged out.
        if (presenter != null && JoyUtils.isLoggedIn()) {
            presenter.loadUnmetWish();
            presenter.loadShareMoney();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //显示我的愿望达成
    @Override
    public void showWishCompleted() {
        // Closes the success dialog and re-enables its button so it works for the next wish.
        if (successDialog != null && successDialog.isShowing()) {
            successDialog.dismiss();
        }
        if (successBinding != null && successBinding.button != null) {
            successBinding.button.setEnabled(true);
        }
        showToast("钱已到达您的钱包");
        // Reloads wish and money after 200 ms so the page shows the completed wish and the new
        // total.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //请求当前愿望是否达成和总金额
                if (presenter != null) {
                    presenter.loadUnmetWish();
                    presenter.loadShareMoney();
                }
            }
        }, 200);
    }

    @Override
    public void showWishCompleteError() {//达成失败了也要触发可点击事件
        // Only re-enables the button; the dialog stays open so the user can try again.
        if (successBinding != null && successBinding.button != null) {
            successBinding.button.setEnabled(true);
        }
    }

    /**
     * 刷新愿望进度
     */
    private void refreshWishProgress() {
        // Without a wish nothing runs, and the bar keeps its previous values.
        if (wish != null) {
            final BigDecimal earnedAmount = NumberUtils.orDefault(binding.getEarnedAmount(), BigDecimal.ZERO);
            // Max and progress are amounts × 100 cut by intValue, giving cent resolution: target
            // 50.00 gives max 5000, and total 30 plus reward 5 gives progress 3500.
            binding.pbMoney.setMax(earnedAmount.multiply(new BigDecimal("100")).intValue());

            final BigDecimal wishReward = NumberUtils.orDefault(wish.getWishReward(), BigDecimal.ZERO);
            final BigDecimal current = NumberUtils.orDefault(binding.getTotalAmount(), BigDecimal.ZERO);

            binding.setGoalAmount(current.add(wishReward));
            binding.pbMoney.setProgress(current.add(wishReward).multiply(new BigDecimal("100")).intValue());

            // Amount still missing, clamped at zero: 50 − 30 − 5 leaves 15, and an overshoot shows
            // 0.
            BigDecimal surplus = earnedAmount.subtract(current).subtract(wishReward);
            if (NumberUtils.isEqual(surplus.signum(), -1)) {
                surplus = BigDecimal.ZERO;
            }
            binding.tvSurplusAmount.setText("离愿望目标还有￥" + surplus.toString());

            // The icon position uses view widths read when this runs, 200 ms later; the binding
            // null check guards its use at that time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding != null) {
                        // Left margin of the icon = fraction reached (total plus reward over
                        // target, at scale AppConstants.twoStatus with half-even rounding, or zero
                        // for a zero target) × bar width − half of px70dp. Example: fraction 0.7,
                        // bar 600 px and px70dp of 70 px give 420 − 35 = 385.
                        BigDecimal iconWidth = new BigDecimal(binding.llUserIcon.getWidth());
                        BigDecimal containerWidth = new BigDecimal(binding.rlUserIcon.getWidth());
                        BigDecimal maxWidth = new BigDecimal(binding.pbMoney.getWidth());
                        //计算出百分比
                        BigDecimal result = NumberUtils.allNotNull(current.add(wishReward), earnedAmount)
                                && earnedAmount.signum() != 0 ? current
                                .add(wishReward)
                                .divide
                                (earnedAmount, AppConstants.twoStatus, BigDecimal.ROUND_HALF_EVEN) : BigDecimal.ZERO;

                        //计算出应该移动到的位置
                        BigDecimal offset = result.multiply(maxWidth).subtract(new BigDecimal(getResources()
                                .getDimension(R.dimen.px70dp)).divide(new BigDecimal(2)));
                        if (binding.llUserIcon != null) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llUserIcon
                                    .getLayoutParams
                                            ();
                            // Clamps so the icon stays inside rlUserIcon: past the right edge it
                            // sits at container width minus icon width, and at or below zero it
                            // sits at 0.
                            if (NumberUtils.compare(offset.add(iconWidth), CompareOperator.GT, containerWidth)) {
                                offset = containerWidth.subtract(iconWidth);
                            } else if (NumberUtils.compare(offset, CompareOperator.ELT, BigDecimal.ZERO)) {
                                offset = BigDecimal.ZERO;
                            }

                            // intValue drops any fraction of a pixel.
                            layoutParams.setMargins(offset.intValue(), 0, 0, 0);
                            binding.llUserIcon.setLayoutParams(layoutParams);
                        }
                    }
                }
            }, 200);
        }
    }
}
