/*
 * Shows the user's applications in two tabs: those the user made and those made to the user. When
 * the screen is started from a push notification, it can open on a chosen tab. initParams reads
 * the push click only on a fresh start, and handlePushClick picks currentTab from the
 * notification's notifyType. initView selects currentTab, so the push handling must run before it
 * for the chosen tab to take effect.
 */
package com.lannedex.yibang.ui.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityTabViewpagerBinding;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;
import com.lannedex.yibang.ui.trade.fragment.ApplyToMeFragment;
import com.lannedex.yibang.ui.trade.fragment.MyApplyFragment;
import com.lannedex.yibang.utils.StringUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 我申请的和申请我的
 */
public class ApplyActivity extends BaseActivity<BasePresenter, ActivityTabViewpagerBinding> {


    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyActivity.class);
        return intent;
    }

    private int currentTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_viewpager;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // Titles match the fragments added below by position: index 0 is MyApplyFragment and index
        // 1 is ApplyToMeFragment.
        String[] titles = {"我申请的", "申请我的"};
        setToolbarTitle("申请列表");

        Fragment myApplyFragment = MyApplyFragment.newInstance();
        Fragment applyToMeFragment = ApplyToMeFragment.newInstance();
        fragments.add(myApplyFragment);
        fragments.add(applyToMeFragment);
        FragmentManager fm = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fm, fragments, titles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // currentTab stays 0, the first tab, unless a push click has set it.
        binding.viewPager.setCurrentItem(currentTab);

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
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // The push click is read only on a first creation; after a restore, savedInstanceState is
        // non-null and the base handling runs instead.
        if (null == savedInstanceState && null != getIntent()) {
            XGPushClickedResult click = XGPushManager.onActivityStarted(this);
            if (null != click) {
                return handlePushClick(click);
            }

        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected boolean handlePushClick(XGPushClickedResult click) {
        String customContent = click.getCustomContent();
        if (StringUtils.isNotBlank(customContent)) {
            try {
                JSONObject jsonObject = new JSONObject(customContent);

                if (!jsonObject.isNull("notifyType")) {
                    String notifyType = jsonObject.getString("notifyType");
                    // Matching is by substring, so a notifyType containing "helperApplyHelp" opens
                    // tab 1 and one containing "demanderRefuseHelp" opens tab 0; any other value
                    // keeps the current tab.
                    if (StringUtils.contains(notifyType, "helperApplyHelp")) {
                        //帮手申请帮忙
                        currentTab = 1;
                    } else if (StringUtils.contains(notifyType, "demanderRefuseHelp")) {
                        currentTab = 0;
                    }
                }

            } catch (JSONException e) {
                // Malformed JSON is only printed, the tab stays as it was, and the base handling
                // still runs.
                e.printStackTrace();
            }
        }
        return super.handlePushClick(click);
    }
}
