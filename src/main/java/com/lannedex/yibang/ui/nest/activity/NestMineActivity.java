/*
 * Shows the user's own group in a list header and the groups they have joined as a paged list
 * below it. Loading runs as a chain: initView asks the presenter for "owner" groups, showMyGroups
 * puts the first owned group into the header, resets page and then asks for "member" groups, and
 * showJoinedGroups fills or extends the adapter. The page field is shared by the load-more
 * callback, which raises it before each request, and the failure callback, which lowers it again.
 * A scroll listener tints the toolbar, and coming back from the agreement screen with RESULT_OK
 * restarts the whole chain.
 */
package com.lannedex.yibang.ui.nest.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kennyc.view.MultiStateView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.ActivityNestMineBinding;
import com.lannedex.yibang.databinding.LayoutNestMineHeaderBinding;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.nest.activity.adapter.NestAdapter;
import com.lannedex.yibang.ui.nest.activity.contract.NestMineContract;
import com.lannedex.yibang.ui.nest.activity.presenter.NestMinePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own item-click, load-more and presenter view callback, so the adapter and
 * presenter report straight back into the methods below.
 */
public class NestMineActivity extends BaseActivity<NestMinePresenter, ActivityNestMineBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, NestMineContract.View {

    /**
     * Request code passed to startActivityForResult for the agreement screen and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_AGREEMENT = 1;
    private NestAdapter adapter;
    private LayoutNestMineHeaderBinding headerBinding;
    /**
     * Current page of joined groups; it is reset to AppConfig.defaultIndex on each owned-groups
     * result and stepped by load-more and its failure.
     */
    private int page;
    private ViewController controller;
    private View toolbarView;
    /**
     * Running sum of every vertical scroll delta, used as the list's distance from the top.
     */
    private int scrollOffset = 0;
    /**
     * Scroll distance in pixels over which the toolbar goes from clear to opaque.
     */
    private int scrollThreshold;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nest_mine;
    }

    @Override
    public void initView() {
        setToolbarTitle("\u6211\u7684\u5708\u5b50");

        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.px214dp);
        toolbarView = findView(R.id.rl_toolbar_parent);

        controller = new ViewController();
        JoyUtils.setReloadListener(binding.stateView, this);
        adapter = new NestAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Summing dy keeps the offset without asking the layout manager for its position;
                // it drifts if the list is reset without a scroll event.
                scrollOffset += dy;
                // Toolbar background fades in as the list scrolls up to the threshold
                if (scrollOffset <= 0) {
                    toolbarView.setBackgroundColor(Color.argb(0, 0x42, 0x42, 0x42));
                } else if (scrollOffset > 0 && scrollOffset <= scrollThreshold) {
                    // Alpha grows linearly with the offset; with a threshold of 200 px and an
                    // offset of 100 px, scale is 0.5 and alpha is 127.
                    float scale = (float) scrollOffset / scrollThreshold;
                    float alpha = (255 * scale);
                    toolbarView.setBackgroundColor(Color.argb((int) alpha, 0x42, 0x42, 0x42));
                } else {
                    // Past the threshold the colour is held fully opaque instead of letting alpha
                    // exceed 255.
                    toolbarView.setBackgroundColor(Color.argb(255, 0x42, 0x42, 0x42));
                }
            }
        });
        // The header must be added after the adapter is bound and before the first data arrives,
        // so that showMyGroups can write into headerBinding.
        initHeader();

        // Only the owned-groups request starts here; the joined groups are requested later from
        // showMyGroups.
        presenter.loadGroups("owner", 1);
    }


    private void initHeader() {
        // The null guard adds the header view once, even if initHeader runs again.
        if (headerBinding == null) {
            headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_nest_mine_header, null, false);
            headerBinding.setViewController(controller);
            adapter.addHeaderView(headerBinding.getRoot());
        }
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        // 加上paddingTop
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so only an accepted agreement triggers a reload; the null
        // checks cover a result that arrives before initView has run.
        if (NumberUtils.isEqual(resultCode, -1) && NumberUtils.isEqual(requestCode, REQUEST_AGREEMENT) && this.binding != null && this.presenter != null) {
            // 刷新数据
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            presenter.loadGroups("owner", 1);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // Reload after an error restarts from the owned groups, because the header and the
            // empty-state decision both depend on them.
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadGroups("owner", 1);
                break;
            case R.id.tv_title_right:
                // 跳转到协议界面
                Intent intent = new Intent();
                intent.setClass(NestMineActivity.this, NestGroupAgreementActivity.class);
                this.startActivityForResult(intent, REQUEST_AGREEMENT);
                break;
            default:
                break;
        }
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NestMineActivity.class);
        return intent;
    }

    /**
     * Same Intent as newIntent; both names lead to the same builder.
     */
    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    public void showMyGroups(List<NestGroupDo> list, Integer pageIndex, Integer pageSize) {
        // 设置头部信息
        if (CollectionUtils.size(list) > 0) {
            // Only the first owned group is shown; any further entries in the list are ignored.
            NestGroupDo nests = list.get(0);
            headerBinding.setGroup(nests);
            // An empty right text is shown while an owned group exists; with none, the create text
            // below is shown, and clicks on it go to onNoDoubleClick's agreement case.
            setRightText("", this);
        } else {
            setRightText("\u521b\u5efa\u5708\u5b50", this);
            headerBinding.setGroup(null);
        }

        // Resetting the page here means each owned-groups reload also restarts the joined list at
        // its first page.
        page = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadGroups("member", page);
        }
    }

    @Override
    public void onLoadOwnedGroupsFailed() {
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showJoinedGroups(List<NestGroupDo> respList, Integer pageIndex, Integer pageSize) {
        // The empty state is chosen only when there is no owned group and the first page of joined
        // groups is empty; a missing headerBinding falls through to the content branch.
        if (headerBinding != null && headerBinding.getGroup() == null // 头部为0
                && CollectionUtils.isEmpty(respList) && NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            hideLoading();
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // A null response is treated as an empty page, so later code can size and add it
            // without null checks.
            final List<NestGroupDo> list = CollectionUtils.isEmpty(respList) ? new ArrayList<>() : respList;
            List<MultiItemEntity> result = new ArrayList<>();
            result.addAll(list);
            // A pageIndex equal to AppConfig.defaultIndex marks the first page and replaces the
            // list. Any other value appends to it.
            if (NumberUtils.isEqual(pageIndex, AppConfig.defaultIndex)) {
                adapter.setNewData(result);
                // 保证在有数据的情况下，每次刷新列表数据后，都可以重置加载更多监听
                adapter.setOnLoadMoreListener(this, binding.recyclerView);
                if (CollectionUtils.isEmpty(list)) {
                    // 表明列表无内容
                    if (CollectionUtils.isEmpty(adapter.getData())) {
                        // The anonymous item with type 1 is a placeholder row; it is not a
                        // NestGroupDo, so onItemClick ignores it.
                        adapter.addData(0, new MultiItemEntity() {
                            @Override
                            public int getItemType() {
                                // 无内容
                                return 1;
                            }
                        });
                    }
                    // 取消加载更多监听
                    adapter.setOnLoadMoreListener(null, binding.recyclerView);
                }
            } else {
                // Later pages are appended after the rows already in the adapter.
                adapter.addData(result);
            }
            // The footer state is only changed when the adapter reports a load-more view.
            if (adapter.getLoadMoreViewCount() > 0) {
                // A page shorter than AppConfig.maxCount ends paging; if maxCount were 10, 7 rows
                // call loadMoreEnd and 10 rows call loadMoreComplete so another page can be asked
                // for.
                if (NumberUtils.compare(CollectionUtils.size(result), CompareOperator.LT, AppConfig.maxCount)) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onLoadJoinedGroupsFailed() {
        // A failed later page steps the counter back and shows the load-more failure, keeping the list.
        if (page > AppConfig.defaultIndex) {
            // Undoes the increment from onLoadMoreRequested, so a retry asks for the same page
            // again.
            --page;
            adapter.loadMoreFail();
            return;
        }
        // A failed first page clears the footer's loading state before the whole view is switched
        // to the error state.
        adapter.loadMoreComplete();

        binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MultiItemEntity> data = this.adapter.getData();
        // Both the size check and the type check guard against positions that do not hold a group.
        if (CollectionUtils.size(data) > position && data.get(position) instanceof NestGroupDo) {
            NestGroupDo item = (NestGroupDo) data.get(position);
            this.startActivity(NestGroupInfoActivity.newIntent(getActivityContext(), item.getGroupId()));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and onLoadJoinedGroupsFailed lowers it again if
        // that page fails.
        ++page;
        if (presenter != null) {
            presenter.loadGroups("member", page);
        }
    }

    /**
     * Bound to the header layout through setViewController, so these methods are the header's
     * click handlers.
     */
    public class ViewController {

        /**
         * 点击管理圈子的入口的逻辑
         */
        @CheckLogin
        @SingleClick
        public void toManagerNest(View view) {
            // headerBinding is created in initHeader; before that, the click does nothing.
            if (null == headerBinding) return;
            NestGroupDo nestGroupDo = headerBinding.getGroup();
            // Opens the info screen for whatever group showMyGroups last put into the header.
            Intent intent = NestGroupInfoActivity.newIntent(getActivityContext(), nestGroupDo.getGroupId());
            startActivity(intent);
        }

        /**
         * 点击圈子的入口的逻辑
         *
         * @param view
         * @param nestGroupDo
         */
        @SingleClick
        public void toNestHome(View view, NestGroupDo nestGroupDo) {
            // A click with no group attached is ignored rather than opening a screen with no id.
            if (null == nestGroupDo) return;
            Intent intent = NestGroupInfoActivity.newIntent(getActivityContext(), nestGroupDo.getGroupId());
            startActivity(intent);
        }
    }

}
