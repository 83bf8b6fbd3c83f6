/*
 * Shows a user's published items as two tabs, one with a service list fragment and one with a
 * demand list fragment. Both fragments are told whether to list delisted items. initParams reads
 * the type and the delisted flag from the arguments Bundle or the Intent. initViews then uses the
 * flag to choose the toolbar title and the type to choose the first tab. The normal page offers a
 * right-hand toolbar action that opens a second copy of this screen in delisted mode.
 */
package com.lannedex.yibang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityTabViewpagerBinding;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;
import com.lannedex.yibang.ui.user.fragment.MinePublishDemandFragment;
import com.lannedex.yibang.ui.user.fragment.MinePublishServiceFragment;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class UserPublishActivity extends BaseActivity<BasePresenter, ActivityTabViewpagerBinding> {
    public static final String TAG = UserPublishActivity.class.getSimpleName();

    private static final String TYPE_EXTRA_KEY = "type";
    private static final String INVALID_EXTRA_KEY = "isInvalid";

    /**
     * publishType 110 selects the first tab and 120 the second; tabIndex starts at 0, so any other
     * type also opens the first tab.
     */
    private Integer publishType;
    private int tabIndex;
    private boolean isInvalid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_viewpager;
    }

    @Override
    public void initViews() {
        /*初始化 ViewPager*/
        List<Fragment> fragments = new ArrayList<>();
        // Titles are matched to fragments by index, so this order must follow the order the
        // fragments are added below.
        String[] titles = {"我的服务", "我的求助"};
        // The delisted page has no right-hand action, so it cannot open yet another delisted page.
        if (isInvalid) {
            setToolbarTitle("已下架的发布");
            fragments.add(MinePublishServiceFragment.newInstance(isInvalid));
            fragments.add(MinePublishDemandFragment.newInstance(isInvalid));
        } else {
            setToolbarTitle("我发布的");
            // Passing this as the listener routes taps on tv_title_right to onNoDoubleClick.
            setRightText("已下架的发布", this);
            fragments.add(MinePublishServiceFragment.newInstance(isInvalid));
            fragments.add(MinePublishDemandFragment.newInstance(isInvalid));
        }
        FragmentManager fm = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fm, fragments, titles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        /*切换到指定的 Tab*/
        if (NumberUtils.isEqual(publishType, Integer.valueOf(110))) {
            tabIndex = 0;
        } else if (NumberUtils.isEqual(publishType, Integer.valueOf(120))) {
            tabIndex = 1;
        }
        binding.viewPager.setCurrentItem(tabIndex);
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        // The top system inset is applied to the toolbar's parent so the toolbar sits below the
        // status bar.
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle arguments) {
        // With no Bundle the Intent is read; createDefaultIntent adds no extras, so it yields type
        // 110 and not delisted.
        if (arguments == null) {
            Intent intent = getIntent();
            if (intent != null) {
                publishType = intent.getIntExtra(TYPE_EXTRA_KEY, 110);
                isInvalid = intent.getBooleanExtra(INVALID_EXTRA_KEY, false);
            }
        } else {
            publishType = arguments.getInt(TYPE_EXTRA_KEY, 110);
            isInvalid = arguments.getBoolean(INVALID_EXTRA_KEY, false);
        }
        return super.initParams(arguments);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Opens the delisted view on the service tab, with type 110 and isInvalid true.
                startActivity(createIntent(getContext(), 110, true));
                break;
        }
    }

    public static Intent createIntent(Context context, int type, boolean isInvalid) {
        Intent intent = new Intent();
        intent.setClass(context, UserPublishActivity.class);
        intent.putExtra(TYPE_EXTRA_KEY, type);
        intent.putExtra(INVALID_EXTRA_KEY, isInvalid);
        return intent;
    }

    public static Intent createDefaultIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserPublishActivity.class);
        return intent;
    }
}
