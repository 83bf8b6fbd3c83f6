/*
 * Lists the current user's published emergent posts, or the off-shelf ones, as two tabs, services
 * then demands, in a ViewPager. initParams fills type and isInvalid from the launch intent or from
 * the state onSaveInstanceState wrote, and initViews reads both, so they must be set before it
 * runs. initViews picks the title and fragments from isInvalid and the starting tab from type. The
 * active list's right-hand title action reopens this activity in off-shelf mode.
 */
package com.lannedex.yibang.ui.trade.activity;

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
import com.lannedex.yibang.ui.trade.fragment.UserEmergentPublishDemandFragment;
import com.lannedex.yibang.ui.trade.fragment.UserEmergentPublishServiceFragment;
import com.lannedex.yibang.ui.user.activity.UserPublishActivity;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 我发布的火线（服务 / 求助），或已下架的火线
 * </pre>
 */
public class UserEmergentPublishActivity extends BaseActivity<BasePresenter, ActivityTabViewpagerBinding> {

    public static final String TAG = UserPublishActivity.class.getSimpleName();
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_IS_INVALID = "isInvalid";

    /**
     * Boxed so it stays null when initParams finds no intent; 110 starts on the service tab and
     * 120 on the demand tab.
     */
    private Integer type;
    private boolean isInvalid;
    private int currentTabIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_viewpager;
    }

    @Override
    public void initViews() {
        // Fragment order must match titles and the tab indices chosen below: index 0 is the
        // service list and index 1 the demand list.
        List<Fragment> fragments = new ArrayList<>();
        final String[] titles = {"我的服务", "我的求助"};
        if (isInvalid) {
            setToolbarTitle("已下架的火线");
            fragments.add(UserEmergentPublishServiceFragment.newInstance(isInvalid));
            fragments.add(UserEmergentPublishDemandFragment.newInstance(isInvalid));
        } else {
            setToolbarTitle("我发布的火线");
            // Only the active list offers the link to the off-shelf list; the off-shelf page sets
            // no right-hand text.
            setRightText("已下架的火线", this);
            fragments.add(UserEmergentPublishServiceFragment.newInstance(isInvalid));
            fragments.add(UserEmergentPublishDemandFragment.newInstance(isInvalid));
        }
        FragmentManager fm = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fm, fragments, titles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // 设置默认中的角标Tab值，默认为0
        if (NumberUtils.isEqual(type, 110)) {
            currentTabIndex = 0;
        } else if (NumberUtils.isEqual(type, 120)) {
            currentTabIndex = 1;
        }
        // Any type other than 110 or 120 leaves currentTabIndex at its initial 0. Example: type
        // 120 from the intent gives setCurrentItem(1), the demand tab.
        binding.viewPager.setCurrentItem(currentTabIndex);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            // Opens a new instance in off-shelf mode on the service tab (type 110, isInvalid
            // true), leaving this page on the back stack.
            case R.id.tv_title_right:
                startActivity(createIntent(getContext(), 110, true));
                break;
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // A fresh launch reads the intent extras, defaulting to type 110 and active posts. After
        // the process was killed, the values come from the saved bundle instead, so the page
        // reopens in the same mode and on the same starting tab.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                type = intent.getIntExtra(EXTRA_TYPE, 110);
                isInvalid = intent.getBooleanExtra(EXTRA_IS_INVALID, false); // 默认为有效
            }
        } else {
            //恢复异常杀死时的页面
            type = savedInstanceState.getInt(EXTRA_TYPE, 110);
            isInvalid = savedInstanceState.getBoolean(EXTRA_IS_INVALID, false);
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // type is null only when initParams saw no intent; the key is then skipped, and a later
        // restore falls back to 110.
        if (type != null) {
            outState.putInt(EXTRA_TYPE, type);
        }
        outState.putBoolean(EXTRA_IS_INVALID, isInvalid);
    }

    public static Intent createIntent(Context context, int type, boolean isInvalid) {
        Intent intent = new Intent();
        intent.setClass(context, UserEmergentPublishActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_IS_INVALID, isInvalid);
        return intent;
    }

    /**
     * Sets no extras, so initParams' defaults apply: the active list, starting on the service tab.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserEmergentPublishActivity.class);
        return intent;
    }

}
