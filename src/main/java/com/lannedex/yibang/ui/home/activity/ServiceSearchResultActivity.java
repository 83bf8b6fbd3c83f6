/*
 * Shows a paged list of services matching a search keyword, with pull-to-refresh, load-more
 * paging, a follow toggle on each row and navigation to a service's details. The keyword arrives
 * in the "content" extra built by newIntent, or from saved state, and is sent with a page number
 * to the presenter. The presenter's results come back through onServiceListLoaded, onFollowChanged
 * and onLoadFinished. The pageIndex field is shared by these callbacks: a refresh resets it to 1,
 * load-more asks for the next page, and only a delivered page updates it.
 */
package com.lannedex.yibang.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ServiceSearchResultBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Service;
import com.lannedex.yibang.ui.home.activity.presenter.ServiceSearchContract;
import com.lannedex.yibang.ui.home.activity.presenter.ServiceSearchPresenter;
import com.lannedex.yibang.ui.home.fragment.adapter.HomePageAdapter;
import com.lannedex.yibang.widget.recyclerview.decoration.DividerItemDecoration;

import java.util.List;

public class ServiceSearchResultActivity extends BaseActivity<ServiceSearchPresenter, ServiceSearchResultBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        ServiceSearchContract.ServiceSearchView{
    /**
     * Search text sent with every request; parseArguments restores it from the "content" key, and
     * onSaveInstanceState writes it back under the same key.
     */
    private String keyword;
    private HomePageAdapter resultAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Last page the presenter delivered, 1 after a refresh; load-more requests pageIndex + 1.
     */
    private int pageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_search_result;
    }

    @Override
    public void initView() {
        binding.setActivity(this);
        binding.setContent(keyword);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page, so onServiceListLoaded
                // replaces the list instead of appending to it.
                pageIndex = 1;
                presenter.searchServices(pageIndex, keyword);
            }
        });

        layoutManager = new LinearLayoutManager(getActivityContext()){
            // Returning true keeps the list from scrolling to a focused child
            @Override
            public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
                return true;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; the first page comes from the autoRefresh call at the
        // end of this method.
        resultAdapter = new HomePageAdapter(R.layout.item_home, null, getActivityContext());

        //列表中关注按钮触发事件监听
        resultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Following needs a logged-in user, detected by a non-empty stored token;
                // otherwise a login-prompt toast is shown.
                String token = SharedPrefs.getInstance().get("token");

                if(token != null && !"".equals(token)){
                    Service service = (Service) resultAdapter.getItem(position);
                    // A service owned by the current user cannot be followed; the stored user_id
                    // falls back to "0" when absent, so the comparison still runs.
                    if(service.getService_userid().equals(SharedPrefs.getInstance().getOrDefault("user_id", "0"))){
                        showToast("不能对自己进行关注！");
                    }else{
                        // Action 1 asks to follow and 2 to unfollow: a row with isfollow 1 is
                        // already followed, so tapping it sends 2.
                        int action = 1;
                        if(service.getIsfollow() == 1){
                            action = 2;
                        }
                        presenter.changeFollow(position, service.getService_userid(), action);
                    }
                }else{
                    showToast("请登录后进行操作！");
                }
            }
        });
        resultAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        resultAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(resultAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivityContext(), 1));
        // Triggers the refresh listener above, which loads page 1 with the keyword read in
        // parseArguments.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right: //取消
            onBackPressed();
            break;
            case R.id.ll_search_content: // 搜索框
                // Tapping the search box closes this screen with RESULT_CANCELED, returning the
                // caller to its search input.
                setResult(RESULT_CANCELED);
                finish();
        }
    }

    @Override
    public int getPageType() {
        return 13;
    }

    @Override
    public void applyToolbarInsets(Rect rect) {
        applyInsets(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean parseArguments(@Nullable Bundle bundle) {
        // A saved-state bundle wins over the launching intent, so the keyword survives recreation;
        // the bundle read defaults to an empty string, while the intent read may yield null.
        if (bundle != null) {
            keyword = bundle.getString("content", "");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                keyword = intent.getStringExtra("content");
            }
        }
        return super.parseArguments(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("content", keyword);
    }

    @Override
    public void onServiceListLoaded(List<Service> resultList, int pageIndex) {
        // The page number comes from the presenter, so it reflects the page actually loaded, not
        // one merely requested.
        this.pageIndex = pageIndex;
        // Page 1 replaces the list and scrolls to the top; later pages are appended.
        if(pageIndex == 1){
            resultAdapter.setNewData(resultList);
            binding.recyclerView.smoothScrollToPosition(0);
        }else{
            resultAdapter.addData(resultList);
        }
        // A full page of 10 means more may exist, so load-more stays enabled; a page of, say, 7
        // marks the end. A last page of exactly 10 is only detected after one more request returns
        // fewer.
        if (resultList.size() == 10) {
            resultAdapter.loadMoreComplete();
        } else {
            resultAdapter.loadMoreEnd();
        }
        binding.refreshLayout.finishRefresh();
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowChanged(int position, ResponseData responseData) {
        Service service = (Service) resultAdapter.getItem(position);
        // Flips the follow flag locally without reloading the list, and shows the server's message
        // as a toast.
        if(service.getIsfollow() == 1){
            service.setIsfollow(0);
        }else{
            service.setIsfollow(1);
        }
        showToast(responseData.getRetmsg());
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
        // Stops both the refresh spinner and the load-more footer, so neither stays active when a
        // request ends without a result list.
        binding.refreshLayout.finishRefresh();
        resultAdapter.loadMoreComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the details screen for the tapped row, passing its service id and its owner's user
        // id.
        Service service = (Service) adapter.getItem(position);
        String service_id =service.getService_id();
        Intent intent = new Intent(getActivityContext(), ServiceDetailsActivity.class);
        intent.putExtra("service_id", service_id);
        intent.putExtra("user_id", service.getService_userid());
        getActivityContext().startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested, and the index advances only once that page has loaded.
        presenter.searchServices(pageIndex + 1, keyword);
    }

    /**
     * Builds the launch intent; the keyword goes under "content", the key that parseArguments
     * reads.
     */
    public static Intent newIntent(Context context, String keyword){
        Intent intent = new Intent();
        intent.putExtra("content", keyword);
        intent.setClass(context, ServiceSearchResultActivity.class);
        return intent;
    }
}
