/*
 * Shows a headline news feed split into category tabs, with paging, pull-to-refresh and a toolbar
 * that fades in as the app bar collapses. Categories come from a JSON cache in preferences merged
 * with pending updates in a YIApplication global, or from the presenter when there is no cache.
 * Selecting a tab clears the list and loads the first page. onLoadMoreRequested and onRefresh both
 * advance the same page counter: load-more results are appended and refresh results are put at the
 * top. Editing categories goes through startActivityForResult and comes back to loadCategories
 * with the tab position to select.
 */
package com.lannedex.yibang.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.FragmentInformationBinding;
import com.lannedex.yibang.domain.content.EastDayNews;
import com.lannedex.yibang.domain.content.EastdayCategory;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.home.activity.InformationCategoryActivity;
import com.lannedex.yibang.ui.home.fragment.adapter.InformationAdapter;
import com.lannedex.yibang.ui.home.fragment.contract.InformationContract;
import com.lannedex.yibang.ui.home.fragment.presenter.InformationPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NetWorkUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 头条新闻
 */

public class InformationFragment extends BaseFragment<InformationPresenter, FragmentInformationBinding> implements
        AppBarLayout.OnOffsetChangedListener,
        TabLayout.OnTabSelectedListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, InformationContract.View {
    /**
     * Request code matched in onActivityResult for the category editor.
     */
    private static final int REQUEST_CATEGORY_UPDATE = 10000;
    private InformationAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View toolbar;
    private AppBarLayout appBarLayout;

    /**
     * Single page counter shared by tab selection (reset to AppConstants.oneStatus), load-more and
     * refresh, which both increment it.
     */
    private int page;
    /**
     * Set in onRefresh and cleared in showNews or showLoadError; showNews reads it to choose
     * between putting results at the top and appending them.
     */
    private boolean refreshing = false;
    /**
     * Makes showLoading run only on the first tab selection, not on later tab switches.
     */
    private boolean firstSelect = true;
    /**
     * Tag of the selected tab, which setupTabs takes from EastdayCategory.getCategory(); load-more
     * and refresh request this category.
     */
    private String currentCategory;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void initView() {
        setToolbarTitle("资讯");

        this.toolbar = findView(R.id.toolbar);
        fitStatusBarViews(new int[] {R.id.toolbar});

        // Reads the platform status_bar_height dimen; if the resource is missing the id is 0 and
        // the margin stays 0.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;

        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.showText.getLayoutParams();
        // Pushes showText down by the status bar height so it is not drawn under the status bar.
        lp.topMargin = statusBarHeight;

        this.appBarLayout = (AppBarLayout) findView(R.id.rl_toolbar_parent);
        this.appBarLayout.addOnOffsetChangedListener(this);
        binding.setClickListener(this);

        binding.contentRecycler.setNestedScrollingEnabled(true);
        binding.refreshLayout.setOnRefreshListener(this);

        //普通加载更多
        layoutManager = new LinearLayoutManager(getContext());
        binding.contentRecycler.setLayoutManager(layoutManager);
        binding.contentRecycler.addItemDecoration(new NormaDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        this.adapter = new InformationAdapter(null);
        // Binds load-more to the recycler so that scrolling to the end calls onLoadMoreRequested.
        this.adapter.setOnLoadMoreListener(this, binding.contentRecycler);
        this.adapter.setOnItemClickListener(this);

        binding.contentRecycler.setAdapter(adapter);

        binding.categoryTabs.addOnTabSelectedListener(this);
        boolean available = NetWorkUtils.isNetworkAvailable(getContext());

        // The no-network banner is set before any loading, and its height then counts in
        // onOffsetChanged.
        toggleNoNetwork(available);
        // Index 0 selects the first tab on startup.
        loadCategories(0);
    }

    /**
     * Cached tabs are merged with any pending update. Example: cached [A, B, C] and update [C, D,
     * A]. retainAll leaves [A, C], keeping the cached order, and D is appended, giving [A, C, D].
     * retainAll and indexOf use EastdayCategory.equals. The global is removed before the merge so
     * an update is applied only once. With no cached JSON the presenter fetches categories, and
     * showCategories later caches them.
     */
    private void loadCategories(int currentSelect) {
        String prefCategoryJson = Utils.getPreference().getString("eastdayCategory", "");
        if(StringUtils.isNotBlank(prefCategoryJson)) {
            List<EastdayCategory> categories = ToolGson.getInstance().fromJsonList(prefCategoryJson, new TypeToken<List<EastdayCategory>>(){}.getType());
            List<EastdayCategory> updateCategories = (List<EastdayCategory>) YIApplication.getGlobal("eastdayCategory");

            YIApplication.removeGlobal("eastdayCategory");
            if(CollectionUtils.allNotEmpty(updateCategories)) {
                categories.retainAll(updateCategories);
                for(EastdayCategory iter : updateCategories) {
                    if(categories.indexOf(iter) == -1) {
                        categories.add(iter);
                    }
                }
            }
            setupTabs(categories, currentSelect);
        } else {
            presenter.loadEastdayCategories();
        }
    }

    /**
     * Bus subscriber that rebuilds the tabs from a pushed list and selects index 0. It clears the
     * pending global so a later loadCategories does not merge the same update again; an empty push
     * is ignored.
     */
    @Subscribe(tag = 65557)
    public void updateCategroy(List<EastdayCategory> categories) {
        if(CollectionUtils.allNotEmpty(categories)) {
            setupTabs(categories, 0);

            YIApplication.removeGlobal("eastdayCategory");
        }
    }

    /**
     * Rebuilds every tab from categories, and a null or empty list leaves no tabs. TabLayout
     * selects the first tab as it is added, so index 0 loads through onTabSelected at that point.
     * The delayed select() of index 0 is then a reselect, which does nothing here.
     */
    private void setupTabs(List<EastdayCategory> categories, final int select) {
        if(CollectionUtils.isEmpty(categories)) {
            categories = new ArrayList<>();
        }
        int categoryLength = categories.size();
        if(binding.categoryTabs.getTabCount() > 0) {
            binding.categoryTabs.removeAllTabs();
        }
        EastdayCategory eastdayCategory;
        for (int i = 0; i < categoryLength; i++) {
            eastdayCategory = categories.get(i);
            binding.categoryTabs.addTab(binding.categoryTabs.newTab().setTag(eastdayCategory.getCategory()).setText(eastdayCategory.getName()));
        }

        if(binding.categoryTabs.getTabCount() > select) {
            // The strip scrolls so that the tab before the selected one sits at the left edge.
            // Example with select = 3: start = 2, so the widths of tabs 0 and 1 are summed and the
            // strip scrolls to that x. Tab 2 is then at the left edge with the selected tab next
            // to it.
            if(select > 0 && select < categories.size()) {
                int start = select - 1;
                int width = 0;
                for (int i = 0; i < start; i++) {
                    TabLayout.Tab tab = binding.categoryTabs.getTabAt(i);
                    Field mViewField = null;
                    try {
                        // Each tab's width is read from TabLayout.Tab's private mView field by
                        // reflection; if the field cannot be read, that tab's width is left out of
                        // the sum.
                        mViewField = TabLayout.Tab.class.getDeclaredField("mView");
                        mViewField.setAccessible(true);

                        View mView = (View) mViewField.get(tab);
                        width += mView.getWidth();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                binding.categoryTabs.smoothScrollTo(width, 0);
            } else {
                binding.categoryTabs.smoothScrollTo(0, 0);
            }

            // Selection runs 300 ms later; selecting the tab fires onTabSelected, which loads that
            // category's first page.
            binding.categoryTabs.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.categoryTabs.getTabAt(select).select();
                }
            }, 300);
        }
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_not_network:
                // Opens the system settings screen so the user can turn on a network.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
            case R.id.ib_category_update:
                Intent intent = new Intent();
                intent.setClass(getContext(), InformationCategoryActivity.class);
                startActivityForResult(intent, REQUEST_CATEGORY_UPDATE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Categories are reloaded only when the editor returns RESULT_OK for this request code;
        // the "position" extra defaults to 0 when data or the extra is missing.
        if(NumberUtils.isEqual(resultCode, Activity.RESULT_OK)) {
            if(NumberUtils.isEqual(requestCode, REQUEST_CATEGORY_UPDATE)) {
                int position = 0;
                if(data != null) {
                    position = data.getIntExtra("position", 0);
                }
                loadCategories(position);
            }
        }
    }

    public static InformationFragment newInstance() {
        Bundle args = new Bundle();
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int stateViewHeight = 0;
        // A visibility of 0 is View.VISIBLE, so the no-network banner's height counts only while
        // it is shown.
        if(NumberUtils.isEqual(0, binding.clickableText.getVisibility())) {
            stateViewHeight = binding.clickableText.getHeight();
        }
        // Scroll distance over which the toolbar fades in: app bar height minus toolbar, category
        // strip and visible banner.
        int height = appBarLayout.getHeight() - toolbar.getHeight() - binding.categoryContent.getHeight() - stateViewHeight;

        int alphaScrollOffset = Math.abs(verticalOffset);
        ToolLog.logDebug(alphaScrollOffset + " >= " + height);
        // Example: with height 300 and verticalOffset -150 the alpha is 0.5, and from -300 on it
        // stays 1. If height is 0 or less, every offset takes this branch, so the division below
        // is never reached with a zero height.
        if (alphaScrollOffset >= height) {
            ToolLog.logDebug(">=");
            toolbar.setAlpha(1.0f);
        } else {
            ToolLog.logDebug("else");
            toolbar.setAlpha(alphaScrollOffset * 1.0f / height);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        String category = (String) tab.getTag();
        // Old items are cleared on every selection, so the first page of the new selection
        // replaces what is shown.
        adapter.setNewData(null);
        currentCategory = category;
        // Each selection starts the category again from the first page.
        page = AppConstants.oneStatus;
        if(presenter != null) {
            if(firstSelect) {
                firstSelect = false;
                showLoading();
            }
            presenter.loadEastdayNews(page, category);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showNews(List<EastDayNews> newsBeans, Integer page) {
        if(CollectionUtils.isEmpty(newsBeans)) {
            newsBeans = new ArrayList<>();
        }
        // First-page results are appended to the list that onTabSelected emptied. Later pages go
        // to the top during a pull refresh, with the list scrolled back to the start, and are
        // appended otherwise.
        if(NumberUtils.isEqual(AppConstants.oneStatus, page)) {
            this.adapter.addData(newsBeans);
        } else {
            if(refreshing) {
                this.adapter.addData(0, newsBeans);
                if(layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            } else {
                this.adapter.addData(newsBeans);
            }
        }
        // Both loading indicators are closed on every result, whichever of the two started the
        // request.
        refreshing = false;
        this.adapter.loadMoreComplete();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showCategories(List<EastdayCategory> categories) {
        setupTabs(categories, 0);
        // An empty result clears the tabs but leaves any existing cache in place.
        if(CollectionUtils.allNotEmpty(categories)) {
            Utils.getPreference().putValue("eastdayCategory", ToolGson.getInstance().toJson(categories));
        }
    }

    @Override
    public void showLoadError() {
        // Clears the refresh flag and stops both indicators so another load can start; the null
        // checks cover calls that arrive when the view is not set up.
        refreshing = false;
        if(this.adapter != null) {
            this.adapter.loadMoreComplete();
        }
        if(binding != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List newsBaseList = this.adapter.getData();
        if(CollectionUtils.allNotEmpty(newsBaseList) && newsBaseList.size() > position) {
            MultiItemEntity newsBase = (MultiItemEntity) newsBaseList.get(position);
            // An item of type 2 is treated as a refresh action: the list scrolls to the top and
            // onRefresh runs. onRefresh never reads its parameter, so passing null is accepted.
            // Every other item is cast to EastDayNews and opened in H5PageActivity.
            if(NumberUtils.isEqual(newsBase.getItemType(), 2)) {
                if(layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
                onRefresh(null);
            } else {
                EastDayNews news = (EastDayNews) newsBase;
                startActivity(H5PageActivity.createFullIntent(getContext(), "   ", news.getNewsUrl(), news.getNewsId(), null, null, true));
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Shares the counter with onRefresh. Example: after a tab selection at page p, a refresh
        // asks for p+1 and puts it at the top, and a following load-more asks for p+2.
        this.page ++;
        if(presenter != null) {
            presenter.loadEastdayNews(page, currentCategory);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.page ++;
        if(presenter != null) {
            refreshing = true;
            presenter.loadEastdayNews(page, currentCategory);
        }
    }

    @Override
    public void toggleNoNetwork(boolean networkAvailable) {
        if(binding == null)
            return;
        // The banner is shown exactly when the network is unavailable, and onOffsetChanged then
        // includes its height.
        if(networkAvailable) {
            binding.clickableText.setVisibility(View.GONE);
        } else {
            binding.clickableText.setVisibility(View.VISIBLE);
        }
    }
}
