/*
 * Builds the news home screen with a "choiceTopNews" section, a hot-news list, a horizontal
 * category strip and a banner, all filled by InfoPresenter callbacks. initView binds the three
 * lists and asks for the choice page. showNewsPage then starts the hot-news, category and banner
 * loads, so those requests always follow it. The page field drives the hot list.
 * ViewController.toRefresh advances it, and showMoreNews wraps it back to AppConfig.defaultIndex
 * when a later page comes back empty. Taps on any list go through one onItemClick, which tells the
 * lists apart by adapter type.
 */
package com.lannedex.yibang.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.FragmentHomeInfoBinding;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.vendor.NewsCategoryDo;
import com.lannedex.yibang.domain.vendor.NewsDo;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.home.activity.InfoListActivity;
import com.lannedex.yibang.ui.home.activity.OriginalInfoListActivity;
import com.lannedex.yibang.ui.home.fragment.adapter.InfoAdapter;
import com.lannedex.yibang.ui.home.fragment.adapter.NewsCategoryAdapter;
import com.lannedex.yibang.ui.home.fragment.adapter.OriginalInfoAdapter;
import com.lannedex.yibang.ui.home.fragment.contract.InfoContract;
import com.lannedex.yibang.ui.home.fragment.presenter.InfoPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯首页
 */
public class InfoFragment extends BaseFragment<InfoPresenter, FragmentHomeInfoBinding> implements BaseQuickAdapter.OnItemClickListener, InfoContract.View {
    /**
     * Hot-news page index, shared by toRefresh, showNewsPage and showMoreNews; every reset sets it
     * to AppConfig.defaultIndex.
     */
    private int page;

    private OriginalInfoAdapter originalInfoAdapter;
    private InfoAdapter infoAdapter;
    private NewsCategoryAdapter categoryAdapter;

    /**
     * Handed to the data binding so the layout can reach its click handlers; it reads page and
     * presenter from the enclosing fragment.
     */
    private ViewController viewController;

    public static InfoFragment newInstance() {
        Bundle args = new Bundle();
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_info;
    }

    @Override
    public void initView() {
        setToolbarTitle("资讯");
        findView(R.id.title_left).setVisibility(View.GONE);
        fitStatusBarViews(new int[] {R.id.rl_toolbar_parent});

        // Registers the error view's reload control, which lands in onNoDoubleClick as
        // R.id.tv_reload.
        JoyUtils.setReloadListener(binding.stateView, this);
        this.viewController = new ViewController();
        binding.setViewController(this.viewController);

        binding.rvOriginalContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off on both vertical lists so they scroll with their parent instead
        // of on their own.
        binding.rvOriginalContent.setNestedScrollingEnabled(false);
        this.originalInfoAdapter = new OriginalInfoAdapter(R.layout.item_original_info);
        this.originalInfoAdapter.bindToRecyclerView(binding.rvOriginalContent);
        this.originalInfoAdapter.setOnItemClickListener(this);

        binding.rvHotContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvHotContent.setNestedScrollingEnabled(false);
        // Starts with no data; showMoreNews fills it with setNewData.
        this.infoAdapter = new InfoAdapter(null);
        this.infoAdapter.bindToRecyclerView(binding.rvHotContent);
        this.infoAdapter.setOnItemClickListener(this);

        binding.rvNewsCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.categoryAdapter = new NewsCategoryAdapter(R.layout.item_info_category);
        this.categoryAdapter.bindToRecyclerView(binding.rvNewsCategory);
        this.categoryAdapter.setOnItemClickListener(this);
        // The reload button repeats this exact request; the hot-news, category and banner loads
        // only start once showNewsPage runs.
        presenter.loadNewsPage("choiceTopNews", 1, 2);
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                // Puts the state view back into loading before retrying, because
                // showBlankTypeNewsError left it in the error state.
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadNewsPage("choiceTopNews", 1, 2);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each branch reads from its own adapter field and checks the position against that list's
        // size, so a stale position opens nothing.
        if(adapter instanceof OriginalInfoAdapter) {
            List<NewsDo> newsDoList = this.originalInfoAdapter.getData();
            if(CollectionUtils.sizeOf(newsDoList) > position) {
                NewsDo newsDo = newsDoList.get(position);
                String url = newsDo.getUrl();
                // Items with a blank URL are ignored rather than opening an empty web page.
                if(StringUtils.isNotBlank(url)) {
                    startActivity(H5PageActivity.createActionIntent(getContext(), newsDo.getTitle(), url));
                }
            }
        } else if(adapter instanceof InfoAdapter) {
            List<NewsDo> newsDoList = this.infoAdapter.getData();
            if(CollectionUtils.sizeOf(newsDoList) > position) {
                NewsDo newsDo = newsDoList.get(position);
                String url = newsDo.getUrl();
                if(StringUtils.isNotBlank(url)) {
                    startActivity(H5PageActivity.createActionIntent(getContext(), newsDo.getTitle(), url));
                }
            }
        } else if(adapter instanceof NewsCategoryAdapter) {
            List<NewsCategoryDo> categoryDoList = this.categoryAdapter.getData();
            if(CollectionUtils.sizeOf(categoryDoList) > position) {
                NewsCategoryDo categoryDo = categoryDoList.get(position);
                startActivity(InfoListActivity.newIntent(getContext(), categoryDo.getName(), categoryDo.getId()));
            }
        }
    }

    @Override
    public void showLoadError() {

    }

    @Override
    public void showNewsPage(List<NewsDo> newsPage, int pageNum) {
        // An empty or null result hides the whole original section instead of showing an empty
        // list.
        if(CollectionUtils.isEmpty(newsPage)) {
            binding.llOriginalContent.setVisibility(View.GONE);
        } else {
            binding.llOriginalContent.setVisibility(View.VISIBLE);
            this.originalInfoAdapter.setNewData(newsPage);
        }
        // Content is shown even when the section was hidden, because the hot list and categories
        // still load below.
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Resets the hot list to its first page each time this result arrives, including after a
        // reload.
        this.page = AppConfig.defaultIndex;
        presenter.loadNewsPage("zakerTopNews", page, AppConfig.maxCount);

        presenter.loadNewsCategories();
        presenter.loadBanners();
    }

    @Override
    public void showNewsPageError(int page) {

    }

    @Override
    public void showBlankTypeNewsError(int page) {
        // This is the only callback here that moves the screen to the error state; showLoadError
        // and showNewsPageError leave the view as it is.
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showMoreNews(List<NewsDo> newsPage, int page) {
        if(CollectionUtils.isEmpty(newsPage)) {
            // Wrap-around example: with defaultIndex written as d, refresh taps request d+1, d+2
            // and so on. The first empty page above d resets page to d and asks for d again, so
            // refreshing cycles through the available pages.
            if(!NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
                this.page = AppConfig.defaultIndex;
                presenter.loadNewsPage("zakerTopNews", this.page, AppConfig.maxCount);
                return;
            }
            // An empty result on the first page still replaces the list, with an empty one, so old
            // items are cleared.
            newsPage = new ArrayList<>();
        }
        this.infoAdapter.setNewData(newsPage);
    }

    @Override
    public void showNewsCategories(List<NewsCategoryDo> categories) {
        // The strip is shown only when allNotEmpty accepts the list; otherwise it is hidden and
        // the old categories stay in the adapter.
        if(CollectionUtils.allNotEmpty(categories)) {
            binding.rvNewsCategory.setVisibility(View.VISIBLE);
            this.categoryAdapter.setNewData(categories);
        } else {
            binding.rvNewsCategory.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBanners(List<Banner> banners) {
        // Returns early when binding is null, so a late banner result does nothing.
        if(binding == null)
            return;
        if(CollectionUtils.allNotEmpty(banners)) {
            binding.infoBanner.setVisibility(View.VISIBLE);
            // The trailing 0L is passed through to JoyUtils.setupBanner unchanged.
            JoyUtils.setupBanner(binding.infoBanner, banners, 0L);
        } else {
            binding.infoBanner.setVisibility(View.GONE);
        }
    }

    public class ViewController {
        @SingleClick
        public void toRefresh(View view) {
            // The null check keeps page from advancing when no request can be sent.
            if(presenter != null) {
                page ++;
                presenter.loadNewsPage("zakerTopNews", page, AppConfig.maxCount);
            }
        }

        @SingleClick
        public void toOriginalList(View view) {
            // Opens the full list of original news; nothing is returned to this fragment.
            Intent intent = OriginalInfoListActivity.createIntent(getContext());
            startActivity(intent);
        }
    }
}
