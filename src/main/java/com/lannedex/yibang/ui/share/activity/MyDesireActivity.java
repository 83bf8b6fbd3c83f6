/*
 * Shows the user's wish summary (level, total income, day income, wish count), loaded once from
 * the presenter in initViews. It offers two actions: making a new wish in WishActivity and opening
 * wish history. Whether an open wish exists comes from newIntent's extra or saved state and blocks
 * a second wish, and a successful return from WishActivity closes this screen.
 */
package com.lannedex.yibang.ui.share.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityMyDesireBinding;
import com.lannedex.yibang.ui.share.activity.p.MyDesireContract;
import com.lannedex.yibang.ui.share.activity.p.MyDesirePresenter;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 我的愿望
 */

public class MyDesireActivity extends BaseActivity<MyDesirePresenter, ActivityMyDesireBinding> implements
        MyDesireContract.View {
    private static final String EXTRA_HAVE_UNMET_WISH = "isHaveUnmetWish";
    /**
     * Read in initParams and written in onSaveInstanceState, so it survives recreation.
     */
    private Boolean haveUnmetWish = false;
    /**
     * wishCount and firstWishDay are filled by showDesire and passed to WishHistoryActivity.
     */
    private Integer wishCount;
    private Long firstWishDay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_desire;
    }

    @Override
    public void initViews() {
        setToolbarTitle("我的愿望");
        String userIconUrl = JoyUtils.getDefaultUserIcon();
        String userNickname = JoyUtils.getUserNickName();
        binding.userNameText.setText(userNickname);
        binding.userIcon.setImageURI(userIconUrl);
        setRightText("愿望历史", this);
        setTitleTextSize(getResources().getDimension(R.dimen.px34sp));
        setTitleColor(R.color.colorTextYellow);
        binding.setClickListener(this);
        presenter.loadDesire();
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        //解决沉侵式对toolbar的影响
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Every click, the history text included, needs a login first.
        if (!isLogin()) {
            toLogin();
            return;
        }
        switch (v.getId()) {
            case R.id.bt_wish://马上许愿
                // Only one open wish is allowed at a time.
                if (haveUnmetWish) {
                    showToast("每次只能许一个愿望哦，等愿望达成再来许愿把");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, WishActivity.class);
                // Request code 0 is the one onActivityResult checks.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_title_right:
                // firstWishDay only arrives through showDesire, so history is unavailable until then.
                if (!NumberUtils.hasValue(firstWishDay)) {
                    showToast("您还没有许愿哦，请许愿后再来！");
                    return;
                }
                startActivity(WishHistoryActivity.newIntent(this, firstWishDay, wishCount));
                break;
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the launching intent; missing values default to false.
        if (savedInstanceState != null) {
            haveUnmetWish = savedInstanceState.getBoolean(EXTRA_HAVE_UNMET_WISH, false);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                haveUnmetWish = intent.getBooleanExtra(EXTRA_HAVE_UNMET_WISH, false);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_HAVE_UNMET_WISH, haveUnmetWish);
    }

    /**
     * isWish becomes haveUnmetWish in the new screen.
     */
    public static Intent newIntent(Context context, boolean isWish) {
        Intent intent = new Intent();
        intent.setClass(context, MyDesireActivity.class);
        intent.putExtra(EXTRA_HAVE_UNMET_WISH, isWish);
        return intent;
    }

    @Override
    public void showDesire(Integer level, BigDecimal totalIncome, BigDecimal dayIncome, Integer wishCount, Long firstWishDay) {
        // Null inputs fall back to level 1, zero incomes and zero wishes.
        Integer levelTmp = 1, wishCountTmp = 0;
        BigDecimal totalIncomeTmp = new BigDecimal("0"), dayIncomeTmp = new BigDecimal("0");
        if (level != null) {
            levelTmp = level;
        }
        binding.setLevel(levelTmp);
        if (totalIncome != null) {
            totalIncomeTmp = totalIncome;
        }
        // Total income is cut to AppConstants.twoStatus decimals and day income to
        // AppConstants.zeroStatus decimals with RoundingMode.DOWN, so digits are dropped, not
        // rounded: at two decimals 12.349 shows as 12.34.
        binding.setMoney(totalIncomeTmp.setScale(AppConstants.twoStatus, RoundingMode.DOWN).toString());
        if (dayIncome != null) {
            dayIncomeTmp = dayIncome;
        }
        binding.setTotal(dayIncomeTmp.setScale(AppConstants.zeroStatus, RoundingMode.DOWN).toString());
        if (wishCount != null) {
            wishCountTmp = wishCount;
        }
        this.wishCount = wishCountTmp;
        binding.setCount(wishCountTmp);
        // Kept as given, possibly null, in which case history stays blocked.
        this.firstWishDay = firstWishDay;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 0 marks a wish as open and closes this screen; when it
        // was opened from MakeMoneyActivity, that page's onStart then reloads the wish.
        if (NumberUtils.isEqual(resultCode, Activity.RESULT_OK) && NumberUtils.isEqual(requestCode, 0)) {
            haveUnmetWish = true;
            finish();
        }
    }
}
