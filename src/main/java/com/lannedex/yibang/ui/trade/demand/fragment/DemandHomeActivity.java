package com.lannedex.yibang.ui.trade.demand.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.dao.manager.DemandCategoryManager;
import com.lannedex.yibang.databinding.FragmentHelpBinding;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.DemandClusterMapActivity;
import com.lannedex.yibang.ui.trade.demand.fragment.adapter.DemandAdapter;
import com.lannedex.yibang.ui.trade.demand.fragment.p.DemandContract;
import com.lannedex.yibang.ui.trade.demand.fragment.p.DemandPresenter;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 求助列表
 */
public class DemandHomeActivity extends BaseActivity<DemandPresenter, FragmentHelpBinding>
        implements
        TabLayout.OnTabSelectedListener,
        ViewPager.OnPageChangeListener, DemandContract.View {
    private static final int DEFAULT_PAGE_LIMIT = 1;
    private List<DemandCategory> categories;
    private DemandAdapter demandAdapter;
    private ArrayList<Banner> banners;
    private String areaCode;

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public void initView() {
        setToolbarTitle("求助");
        bindPresenter();
        // Categories must be loaded before setupViewPager, because the adapter is built from this
        // list. Called the other way round, the adapter would get null.
        loadCategories();
        setupViewPager();
    }


    @Override
    public int getPageCode() {
        return 29;
    }

    /**
     * 设置标题栏非覆盖区域填充
     */
    @Override
    public void onConsumeInsets(Rect insetsIgnoringVisibility) {
        applyTopInset(insetsIgnoringVisibility, R.id.rl_toolbar_parent);
    }

    /**
     * 解析参数
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // A saved state wins over the launching intent. If neither one carries "areaCode", it
        // stays null and is passed on to every page as null.
        if (savedInstanceState != null) {
            areaCode = savedInstanceState.getString("areaCode");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                areaCode = intent.getStringExtra("areaCode");
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("areaCode", areaCode);
    }

    private void setupViewPager() {
        demandAdapter = new DemandAdapter(getSupportFragmentManager(), categories, areaCode);
        binding.viewPager.setAdapter(demandAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching nearby tabs
        // does not rebuild their fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(this);
        // 设置跳转的标签
        binding.viewPager.setCurrentItem(0);
    }

    private void loadCategories() {
        categories = new DemandCategoryManager(getContext()).loadAll(DemandCategory.class);
        // An empty result is replaced by a fresh list, so the insert below always has a list to
        // work on.
        if (CollectionUtils.isEmpty(categories)) {
            categories = new ArrayList<>();
        }
        // The "全部" entry with id -1 always sits at index 0. Tab positions therefore map one-to-one
        // onto this list, and that list includes this entry.
        categories.add(0,new DemandCategory(-1, "全部", "", 0));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(this);
    }


    private void bindPresenter() {
        binding.setHandler(this);
    }


    /**
     * 处理单击事件
     */
    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.bt:
                // The selected tab position indexes categories directly. When "全部" is selected, id
                // -1 goes to the map screen.
                startActivity(DemandClusterMapActivity.getStartIntent(getContext(), categories.get(binding.tabLayout.getSelectedTabPosition()).getDemandCategoryId()));
                break;
        }
    }

    /**
     * Called when a tab enters the selected state.
     *
     * @param tab The tab that was selected
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passing false jumps straight to the page without a smooth scroll.
        binding.viewPager.setCurrentItem(tab.getPosition(), false);
    }

    /**
     * Called when a tab exits the selected state.
     *
     * @param tab The tab that was unselected
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Called when a tab that is already selected is chosen again by the user. Some applications may
     * use this action to return to the top level of a category.
     *
     * @param tab The tab that was reselected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 接收activity返回参数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:// 如果处理成功
                switch (requestCode) {
                    default:
                        break;
                }
        }
    }

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {
        ToolLog.logDebug("onPageSelected");
        // Calls onResume on the page fragment by hand, so that a refresh flagged by setAreaCode
        // runs when the page is selected, not only on a lifecycle resume.
        Fragment item = demandAdapter.getItem(position);
        if (item instanceof DemandItemFragment) {
            ((DemandItemFragment)  item).onResume();
        }
    }

    /**
     * Called when the scroll state changes. Useful for discovering when the user
     * begins dragging, when the pager is automatically settling to the current page,
     * or when it is fully stopped/idle.
     *
     * @param state The new scroll state.
     * @see ViewPager#SCROLL_STATE_IDLE
     * @see ViewPager#SCROLL_STATE_DRAGGING
     * @see ViewPager#SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
