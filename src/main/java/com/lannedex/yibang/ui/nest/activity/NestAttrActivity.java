/*
 * Shows a paged, pull-to-refresh list of nest groups that belong to one attribute, and opens a
 * group's detail screen when a row is tapped. The attribute id and name come from saved state when
 * it exists and from the launching Intent otherwise, and they are saved again with the instance
 * state. onRefresh resets the shared page counter and onLoadMoreRequested advances it, and both
 * ask the presenter for that page. The presenter answers through showAttrs or showLoadError, and
 * its nextIndex tells whether the result replaces the list or is appended to it.
 */
package com.lannedex.yibang.ui.nest.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.nest.activity.adapter.NestAttrGroupAdapter;
import com.lannedex.yibang.ui.nest.activity.contract.NestAttrContract;
import com.lannedex.yibang.ui.nest.activity.presenter.NestAttrPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class NestAttrActivity extends BaseActivity<NestAttrPresenter, LayoutTitleRefreshListBaseBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, NestAttrContract.View {

    /**
     * Page index of the latest request: reset by onRefresh, advanced by onLoadMoreRequested and
     * stepped back by showLoadError when a later page fails.
     */
    private int page;
    private NestAttrGroupAdapter adapter;

    private int attrId;
    private String attrName;

    /**
     * Keys shared by createIntent, initParams and onSaveInstanceState, so all three read and write
     * the same entries.
     */
    private static final String attrIdKey = "attrId";
    private static final String attrNameKey = "attrName";

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initViews() {
        setToolbarTitle(attrName);

        JoyUtils.setReloadListener(binding.multiStateView, this);

        // The adapter starts with no data; each page is filled in later by showAttrs.
        adapter = new NestAttrGroupAdapter(R.layout.item_nest_group, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);

        binding.refreshLayout.setOnRefreshListener(this);

        // Starts the first load directly; onRefresh ignores its RefreshLayout argument, so passing
        // null is fine.
        onRefresh(null);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect windowInset) {
        applyTopInset(windowInset, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_reload:
                // 3: loading state
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                onRefresh(null);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle b) {
        // Saved state is preferred over the Intent, so a recreated activity keeps its attribute; a
        // missing id falls back to 0.
        if (b != null) {
            attrId = b.getInt(attrIdKey, 0);
            attrName = b.getString(attrNameKey);
        } else {
            Intent i = getIntent();
            if (i != null) {
                attrId = i.getIntExtra(attrIdKey, 0);
                attrName = i.getStringExtra(attrNameKey);
            }
        }
        return super.initParams(b);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(attrIdKey, attrId);
        outState.putString(attrNameKey, attrName);
    }

    public static Intent createIntent(Context context, int attrId, String attrName) {
        Intent i = new Intent();
        i.setClass(context, NestAttrActivity.class);
        i.putExtra(attrIdKey, attrId);
        i.putExtra(attrNameKey, attrName);
        return i;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<NestGroupDo> data = this.adapter.getData();
        // Bounds check on the current data: with 3 items, a click at position 3 is ignored.
        if (CollectionUtils.sizeOf(data) > position) {
            NestGroupDo ngd = data.get(position);
            startActivity(NestGroupInfoActivity.newIntent(getActivityContext(), ngd.getGroupId()));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. If that page fails, showLoadError steps it
        // back, so the next load-more asks for the same page again.
        page++;

        presenter.loadAttrGroups(attrId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = AppConfig.defaultIndex;

        presenter.loadAttrGroups(attrId, page);
    }

    @Override
    public void showAttrs(List<NestGroupDo> items, int nextIndex, Integer pageSize) {
        // A null or empty result becomes an empty list, so the adapter calls and the size check
        // below always get a list.
        if (CollectionUtils.isEmpty(items)) {
            items = new ArrayList<>();
        }

        if (binding != null) {
            // 0: content state
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            binding.refreshLayout.finishRefresh();
        }

        // A nextIndex equal to defaultIndex marks the first page, which replaces the whole list
        // and may switch to the empty view; any other page is appended.
        if (NumberUtils.isEqual(nextIndex, AppConfig.defaultIndex)) {
            adapter.setNewData(items);
            if (CollectionUtils.isEmpty(items)) {
                // 2: empty state
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            adapter.addData(items);
        }

        // A short page ends paging. With pageSize 20, 7 items call loadMoreEnd and no more pages
        // are requested; 20 items call loadMoreComplete, so scrolling can ask for the next page.
        if (NumberUtils.compare(CollectionUtils.sizeOf(items), CompareOperator.LT, pageSize)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadError(int nextIndex) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
        }

        // Clears the load-more footer's loading state so the user can scroll to request again.
        adapter.loadMoreComplete();

        // A failed first page shows the error view, whose reload button calls onRefresh; a failed
        // later page only rolls the counter back, never below defaultIndex.
        if (NumberUtils.isEqual(nextIndex, AppConfig.defaultIndex)) {
            // 1: error state
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else if (page > AppConfig.defaultIndex) {
            page--;
        }
    }
}
