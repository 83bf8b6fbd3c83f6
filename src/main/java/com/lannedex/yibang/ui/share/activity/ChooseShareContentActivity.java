/*
 * Screen for choosing a share plan: a paged, pull-to-refresh list of plans sits under a two-tab
 * drop-down menu, with sort order on the left and price range on the right, plus a search box.
 * Every trigger (first load, filter pick, search, refresh, load more) rebuilds a
 * SharePlanListRequest from the shared filter fields and calls presenter.loadSharePlans with
 * pageIndex. Results come back through showSharePlans or showPlansError. Tapping a plan's share
 * button asks for a name in a dialog and creates a share task through the presenter. showShareTask
 * then opens ShareLinkActivity and closes this screen.
 */
package com.lannedex.yibang.ui.share.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.entities.request.share.SharePlanListRequest;
import com.lannedex.yibang.databinding.ActivityChooseShareContentBinding;
import com.lannedex.yibang.databinding.DialogGiveShareNameBinding;
import com.lannedex.yibang.databinding.LayoutRefreshListBaseBinding;
import com.lannedex.yibang.databinding.LayoutShareListNoDataBinding;
import com.lannedex.yibang.domain.share.SharePlanSimple;
import com.lannedex.yibang.domain.share.ShareTask;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.share.activity.p.ChooseShareContentContract;
import com.lannedex.yibang.ui.share.activity.p.ChooseShareContentPresenter;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity;
import com.lannedex.yibang.ui.user.activity.adapter.ChooseShareContentAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.DropDownMenu.ListDropDownAdapter;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ChooseShareContentActivity extends BaseActivity<ChooseShareContentPresenter, ActivityChooseShareContentBinding> implements
        TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ChooseShareContentContract.View {

    /**
     * Tab titles for the drop-down menu. headers[0] is also put back as the left tab's text when
     * the first sort option is picked.
     */
    private String[] headers;
    /**
     * Sort option labels. Indexes 0, 1 and 2 select number, price and creation-time ordering in
     * the left list listener.
     */
    private String[] leftFilterItems;
    /**
     * Price range labels. Index 0 clears the range, the last entry is parsed as a minimum only,
     * and the rest as "min~max元".
     */
    private String[] rightFilterItems;

    private ChooseShareContentAdapter mAdapter;
    private DialogGiveShareNameBinding shareNameBinding;
    private LayoutRefreshListBaseBinding refreshListBinding;
    private LayoutShareListNoDataBinding noDataBinding;
    private AlertDialog shareNameDialog;

    // 价格范围
    private BigDecimal sharePriceMin = null;
    /**
     * Upper price bound sent with every request. A null value, here or in sharePriceMin, leaves
     * that side of the range open.
     */
    private BigDecimal sharePriceMax = null;
    /**
     * Popup contents for the drop-down menu, added in tab order: the left sort list first, then
     * the right price list.
     */
    private List<View> dropDownViews = new ArrayList<>();

    /**
     * Search text. It changes only when the keyboard search action fires, so typing alone does not
     * alter later requests.
     */
    private String keyword = "";
    /**
     * Page last requested. Load more increments it, and showPlansError steps it back when that
     * page fails.
     */
    private Integer pageIndex;
    /**
     * Sort flags, where 1 marks the active ordering. The left list clears all three before setting
     * one; before any pick, all three are 0.
     */
    private Integer priceDescOrder = AppConstants.NUMBER_ZERO;
    private Integer numberDescOrder = AppConstants.NUMBER_ZERO;
    private Integer createTimeDescOrder = AppConstants.NUMBER_ZERO;
    /**
     * City code read once from preferences in initData and reused by every later request.
     */
    private String shareCityCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_share_content;
    }

    @Override
    public void initData() {

        setCenterTitle("选择分享内容");
        setRightText("分享记录", this);
        setRightTitleColorRes(R.color.colorTextYellow);

        headers = getResources().getStringArray(R.array.headers);
        leftFilterItems = getResources().getStringArray(R.array.filter_left);
        rightFilterItems = getResources().getStringArray(R.array.filter_right);

        binding.etSearch.setOnEditorActionListener(this);

        // The adapter and refresh list must exist before the first load, because showSharePlans
        // and showPlansError use mAdapter and refreshListBinding.
        initDropDownMenu();

        // load first page
        pageIndex = NumberConfig.START_PAGE;
        showMessage("加载中");
        shareCityCode = Utils.getPreference().getString("locationCityCode");
        SharePlanListRequest request = new SharePlanListRequest();
        request.setShareCity(shareCityCode);
        request.setKeyword(keyword);
        request.setSharePriceMax(sharePriceMax);
        // The sort flags are sent as literal 0 here rather than read from the fields, which also
        // start at 0.
        request.setSharePriceDesc(0);
        request.setShareNumberDesc(0);
        request.setCreateTimeDesc(0);
        request.setSharePriceMin(sharePriceMin);
        presenter.loadSharePlans(request, pageIndex);
    }

    /**
     * 返回键时若下拉菜单已展开则先关闭菜单
     */
    @Override
    public void onBackPressed() {
        if (binding != null && binding.dropDownMenu != null && binding.dropDownMenu.isShowing()) {
            binding.dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConsumeInsets(Rect contentInset) {
        applyTopInset(contentInset, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right: {        // 分享记录
                // Share records need a logged-in user; without one, toLogin is called instead of
                // opening the record screen.
                if (!JoyUtils.isLoggedIn()) {
                    toLogin();
                } else {
                    startActivity(new Intent(this, UserShareRecordActivity.class));
                }
                break;
            }
        }
    }

    /**
     * Builds the two filter lists and the refreshable plan list, then hands all three to the
     * drop-down menu, with the plan list as the content shown below the tabs. The item listeners
     * capture both adapters as finals so they can mark the checked row.
     */
    @SuppressWarnings("unchecked")
    private void initDropDownMenu() {

        //init left
        ListView leftListView = new ListView(this);
        final ListDropDownAdapter leftAdapter = new ListDropDownAdapter(this, Arrays.asList(leftFilterItems));
        leftListView.setDividerHeight(0);
        leftListView.setAdapter(leftAdapter);

        //init right
        ListView rightListView = new ListView(this);
        final ListDropDownAdapter rightAdapter = new ListDropDownAdapter(this, Arrays.asList(rightFilterItems));
        rightListView.setDividerHeight(0);
        rightListView.setAdapter(rightAdapter);

        dropDownViews.add(leftListView);
        dropDownViews.add(rightListView);

        //init RecyclerView list
        refreshListBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_refresh_list_base, null, false);
        mAdapter = new ChooseShareContentAdapter(R.layout.item_choose_share_content_list, null);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // Load more is bound to the RecyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, refreshListBinding.recyclerView);
        refreshListBinding.recyclerView.setAdapter(mAdapter);
        refreshListBinding.recyclerView.addItemDecoration(new NormaDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        refreshListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshListBinding.smartRefreshLayout.setOnRefreshListener(this);
        View shopView = refreshListBinding.getRoot();
        // Full-size layout params make the list fill the whole area under the menu tabs.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shopView.setLayoutParams(lp);

        binding.dropDownMenu.setDropDownMenuView(Arrays.asList(headers), dropDownViews, shopView);

        //init dropdown menu item click listener
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftAdapter.setCheckItem(position);
                // A new sort choice restarts paging at the first page, so the result replaces the
                // current list.
                pageIndex = AppConstants.NUMBER_ONE;
                // Position 0 shows the header title instead of its own label, so choosing the
                // default ordering restores the tab's original caption.
                binding.dropDownMenu.setTabText(position == 0 ? headers[0] : leftFilterItems[position]);
                numberDescOrder = AppConstants.NUMBER_ZERO;
                priceDescOrder = AppConstants.NUMBER_ZERO;
                createTimeDescOrder = AppConstants.NUMBER_ZERO;
                // Positions 0 to 2 each set exactly one flag to 1. For example, position 1 sets
                // price to 1 and leaves number and time at 0. Any position past 2 leaves all three
                // at 0.
                switch (position) {
                    case 0:
                        numberDescOrder = AppConstants.NUMBER_ONE;
                        break;
                    case 1:
                        priceDescOrder = AppConstants.NUMBER_ONE;
                        break;
                    case 2:
                        createTimeDescOrder = AppConstants.NUMBER_ONE;
                        break;
                    default:
                        break;
                }
                showMessage("加载中");
                SharePlanListRequest request = new SharePlanListRequest();
                request.setShareCity(shareCityCode);
                request.setKeyword(keyword);
                request.setSharePriceMax(sharePriceMax);
                request.setSharePriceDesc(priceDescOrder);
                request.setShareNumberDesc(numberDescOrder);
                request.setCreateTimeDesc(createTimeDescOrder);
                request.setSharePriceMin(sharePriceMin);
                presenter.loadSharePlans(request, pageIndex);
                // The price range and keyword carry over unchanged. The menu closes once the
                // request has been issued.
                binding.dropDownMenu.closeMenu();
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rightAdapter.setCheckItem(position);
                pageIndex = AppConstants.NUMBER_ONE;
                binding.dropDownMenu.setTabText(rightFilterItems[position]);
                // Both bounds are cleared first, so position 0 sends no price limit at all.
                sharePriceMin = null;
                sharePriceMax = null;
                if (!NumberUtils.isEqual(position, AppConstants.NUMBER_ZERO)) {
                    // The last entry has no upper bound. Its text is cut at the first "元" and the
                    // part before becomes the minimum; for example, "500元..." gives sharePriceMin
                    // 500 and leaves the maximum null.
                    if (NumberUtils.isEqual(position, parent.getCount() - 1)) {
                        // last item: minimum price only
                        String itemText = rightFilterItems[position];
                        String minParts[] = itemText.split("元");
                        sharePriceMin = new BigDecimal(minParts[0]);
                    } else {
                        // "min~max元" range
                        String itemText = rightFilterItems[position];
                        // Middle entries read "min~max元". For "50~100元", splitting on "~" gives
                        // "50" and "100元", and cutting the second at "元" leaves 100, so the range
                        // is 50 to 100.
                        String rangeParts[] = itemText.split("~");
                        String maxParts[] = rangeParts[1].split("元");
                        sharePriceMin = new BigDecimal(rangeParts[0]);
                        sharePriceMax = new BigDecimal(maxParts[0]);
                    }
                }
                showMessage("加载中");
                SharePlanListRequest request = new SharePlanListRequest();
                request.setShareCity(shareCityCode);
                request.setKeyword(keyword);
                request.setSharePriceMax(sharePriceMax);
                // The sort flags from the left list are kept, so the price and sort filters
                // combine.
                request.setSharePriceDesc(priceDescOrder);
                request.setShareNumberDesc(numberDescOrder);
                request.setCreateTimeDesc(createTimeDescOrder);
                request.setSharePriceMin(sharePriceMin);
                presenter.loadSharePlans(request, pageIndex);
                binding.dropDownMenu.closeMenu();
            }
        });
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            // Asks for the next page with the current filters. If that page fails, showPlansError
            // steps pageIndex back so the same page is retried.
            pageIndex++;
            SharePlanListRequest request = new SharePlanListRequest();
            request.setShareCity(shareCityCode);
            request.setKeyword(keyword);
            request.setSharePriceMax(sharePriceMax);
            request.setSharePriceDesc(priceDescOrder);
            request.setShareNumberDesc(numberDescOrder);
            request.setCreateTimeDesc(createTimeDescOrder);
            request.setSharePriceMin(sharePriceMin);
            presenter.loadSharePlans(request, pageIndex);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // Pull-to-refresh reloads the first page with the current filters and keyword.
            pageIndex = AppConstants.NUMBER_ONE;
            SharePlanListRequest request = new SharePlanListRequest();
            request.setShareCity(shareCityCode);
            request.setKeyword(keyword);
            request.setSharePriceMax(sharePriceMax);
            request.setSharePriceDesc(priceDescOrder);
            request.setShareNumberDesc(numberDescOrder);
            request.setCreateTimeDesc(createTimeDescOrder);
            request.setSharePriceMin(sharePriceMin);
            presenter.loadSharePlans(request, pageIndex);
        }
    }

    /**
     * Shows the naming dialog for one plan. The binding and dialog are created once and reused,
     * and the cancel listener is set only at creation. The confirm listener is replaced on each
     * call so that it captures the current planId, and the name field is cleared each time.
     */
    public void showShareNameDialog(final Integer planId) {
        if (shareNameBinding == null) {
            shareNameBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_give_share_name, null, false);
        }
        if (shareNameDialog == null) {
            shareNameDialog = new AlertDialog.Builder(this).setView(shareNameBinding.getRoot()).create();
            shareNameBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareNameDialog.dismiss();
                }
            });
        }
        shareNameBinding.etShareName.setText("");
        shareNameBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    String shareName = shareNameBinding.etShareName.getText().toString();
                    // An empty name gets a toast and no request is made.
                    if (StringUtils.isEmpty(shareName)) {
                        showToast("您还没有填写内容");
                    } else {
                        // Disabling confirm blocks a second addShareTask until showShareTask or
                        // showTaskError enables it again.
                        shareNameBinding.btnConfirm.setEnabled(false);
                        presenter.addShareTask(planId, shareName);
                    }
                }
            }
        });
        // show is skipped when the dialog is already visible.
        if (shareNameDialog != null && !shareNameDialog.isShowing()) {
            shareNameDialog.show();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Child buttons require login; the plan is looked up only for a logged-in user.
        if (!JoyUtils.isLoggedIn()) {
            toLogin();
        } else {

            SharePlanSimple plan = (SharePlanSimple) adapter.getData().get(position);

            ToolLog.logDebug("onItemChildClick");

            // Only the share button is handled here; other child views pass through the switch
            // with no effect.
            switch (view.getId()) {
                case R.id.bt_share: {        // 开始分享按钮
                    showShareNameDialog(plan.getSharePlanId());
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SharePlanSimple plan = (SharePlanSimple) adapter.getData().get(position);
        if (plan != null) {
            // 分享任务的类型
            if (NumberUtils.isEqual(plan.getPlanType(), AppConstants.PLAN_TYPE_LINK)) {       // 外连
                String url = plan.getPlanPageUrl();
                if (url.startsWith("http")) {
                    startActivity(H5PageActivity.createActionIntent(getContext(), plan.getPlanGoodsTitle(), url));
                } else {
                    showToast("数据异常");
                }
            } else {
                // Every non-link plan opens ServiceDetailActivity, passing the plan's goods id as
                // the serviceId extra.
                Intent intent = new Intent();
                intent.setClass(this, ServiceDetailActivity.class);
                intent.putExtra("serviceId", plan.getPlanGoodsId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void showSharePlans(List<SharePlanSimple> datas, Integer pageState, Integer pageSize) {
        // A null or empty result becomes an empty list, so the size checks below work in both
        // cases.
        if (CollectionUtils.isEmpty((Collection) datas)) {
            datas = new ArrayList<>();
        }
        // Ends any running pull-to-refresh and clears an earlier error state before the data is
        // shown.
        if (refreshListBinding != null) {
            refreshListBinding.smartRefreshLayout.finishRefresh();
            refreshListBinding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        // A refresh page replaces the list, and an empty one gets a lazily inflated no-data view.
        // Any other page is appended.
        if (NumberUtils.isEqual(pageState, AppConstants.NUMBER_ONE)) {     // 刷新状态
            mAdapter.setNewData(datas);
            if (NumberUtils.isEqual(datas.size(), AppConstants.NUMBER_ZERO)) {
                if (noDataBinding == null) {
                    noDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_share_list_no_data, null, false);
                }
                noDataBinding.tvText.setText("暂无分享内容");
                mAdapter.setEmptyView(noDataBinding.getRoot());
            }
        } else {     // 加载更多状态
            mAdapter.addData(datas);
        }
        // A page shorter than AppConfig.PAGE_SIZE means the end is reached and load more stops; a
        // full page keeps it enabled. An empty refresh page (size 0) also ends loading.
        if (NumberUtils.compare(datas.size(), CompareOperator.LT, AppConfig.PAGE_SIZE)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showPlansError(Integer pageState) {
        if (refreshListBinding != null) {
            refreshListBinding.smartRefreshLayout.finishRefresh();
            // Only a failed first page switches the list into the error state; later pages keep
            // the rows already shown.
            if (NumberUtils.isEqual(pageState, AppConfig.FIRST_PAGE)) {     // 刷新状态
                refreshListBinding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        if (mAdapter != null) {
            if (NumberUtils.isEqual(pageState, AppConfig.FIRST_PAGE)) {
                mAdapter.loadMoreComplete();
            } else {
                // pageIndex is stepped back only if it still equals the failed page. For example,
                // a failure on page 3 sets it to 2, so the next load more asks for 3 again. An
                // error from an older page leaves it alone.
                if (NumberUtils.isEqual(pageIndex, pageState)) {
                    pageIndex--;
                }
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showShareTask(ShareTask task) {
        // Confirm is enabled again here, as on the error path, before the screen is left.
        if (shareNameBinding != null && shareNameBinding.btnConfirm != null) {
            shareNameBinding.btnConfirm.setEnabled(true);
        }
        // The new task opens ShareLinkActivity with request code 700, marked as newly added. The
        // dialog is then dismissed and this screen finishes.
        Intent intent = new Intent(this, ShareLinkActivity.class);
        intent.putExtra("shareTaskId", task.getShareTaskId());
        intent.putExtra("isAdd", true);
        startActivityForResult(intent, 700);
        // close dialog
        if (shareNameDialog != null && shareNameDialog.isShowing()) {
            shareNameDialog.dismiss();
        }
        finish();
    }

    @Override
    public void showTaskError() {
        if (shareNameBinding != null && shareNameBinding.btnConfirm != null) {
            shareNameBinding.btnConfirm.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 700 is the one used to start ShareLinkActivity. autoRefresh drives the
        // refresh layout, which reloads the list through onRefresh.
        if (NumberUtils.isEqual(requestCode, 700)) {       // 分享
            refreshListBinding.smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action runs a search. It hides the keyboard, stores the typed
        // keyword, and reloads from the first page with the current sort and price filters.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            ToolKeyBoard.hideSoftInput(binding.etSearch, getContext());
            pageIndex = AppConstants.NUMBER_ONE;
            keyword = binding.etSearch.getText().toString();
            showMessage("加载中");
            SharePlanListRequest request = new SharePlanListRequest();
            request.setShareCity(shareCityCode);
            request.setKeyword(keyword);
            request.setSharePriceMax(sharePriceMax);
            request.setSharePriceDesc(priceDescOrder);
            request.setShareNumberDesc(numberDescOrder);
            request.setCreateTimeDesc(createTimeDescOrder);
            request.setSharePriceMin(sharePriceMin);
            presenter.loadSharePlans(request, pageIndex);
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
