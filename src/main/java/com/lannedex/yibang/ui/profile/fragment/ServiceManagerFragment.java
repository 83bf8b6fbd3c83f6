/*
 * Shows a paged list of the user's own services, either listed (type 1) or delisted and under
 * review (type -1), and lets each row be deleted, delisted or relisted. initView reads the
 * category table from the local database, asks the presenter for page 1 and wires up the list. The
 * presenter answers through showServiceManagers and onOperationResult. One page counter is shared
 * by refresh, load-more and the bus handlers. After a delist or relist, the result posts tag 20004
 * or 20005 on RxBus, and the instance of the other type reloads its first page.
 */
package com.lannedex.yibang.ui.profile.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ServiceManagerBinding;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.library.network.db.manager.DaoManager;
import com.lannedex.yibang.library.network.entities.base.Classify;
import com.lannedex.yibang.library.network.entities.base.ServiceManager;
import com.lannedex.yibang.library.network.entities.base.gen.ClassifyDao;
import com.lannedex.yibang.ui.profile.fragment.presenter.ServiceManagerContract;
import com.lannedex.yibang.ui.profile.fragment.presenter.ServiceManagerPresenter;
import com.lannedex.yibang.ui.profile.fragment.adapter.ServiceManagerAdapter;
import com.lannedex.yibang.widget.recyclerview.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <P>@description 服务管理</P>
 *
 */
public class ServiceManagerFragment extends BaseFragment<ServiceManagerPresenter, ServiceManagerBinding> implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, ServiceManagerContract.View{

    /**
     * Next page to request. It starts at 1, load-more raises it, and a refresh or a bus reload
     * puts it back to 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Read from the arguments in initView. It chooses the operation code sent for tv_down and
     * which bus tag triggers a reload.
     */
    private int type;
    private ServiceManagerAdapter adapter;
    private List<Classify> parentClassifies = null;
    /**
     * Flat category list in which each top-level category is followed by its children. The adapter
     * holds this list by reference and uses it to look up names.
     */
    private List<Classify> classifies = null;

    /**
     * Creates a new instance showing the services of the given type.
     */
    public static ServiceManagerFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type); //上架为1，下架与审核中为-1
        ServiceManagerFragment f = new ServiceManagerFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_manager;
    }

    @Override
    public void initView() {
        // Must run before the adapter is built below, since the adapter keeps this list object and
        // a later reassignment of the field would not reach it.
        loadClassifies();
        type = getArguments().getInt("type");
        presenter.loadServices(pageSize, page, type);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 20));
        adapter = new ServiceManagerAdapter(R.layout.item_service_manager, null, type, classifies);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        RxBus.getDefault().register(this);
    }

    /**
     * Fills classifies from the local DAO with the top-level rows (ItemType 1), sorted by Sordid.
     * Each is followed by the rows whose ParentId equals its serviceId, sorted by serviceId. With
     * parents A and B the result is A, A's children, B, B's children. With no parents the list
     * stays empty.
     */
    public void loadClassifies() {
        parentClassifies = new ArrayList<>();
        classifies = new ArrayList<>();
        ClassifyDao dao = DaoManager.getInstance().getDaoSession().getClassifyDao();
        dao.queryBuilder();
        parentClassifies = dao.queryBuilder().where(ClassifyDao.Properties.ItemType.eq(1))
                .orderAsc(ClassifyDao.Properties.Sordid)
                .list();
        //根据父分类查询子分类
        if (!parentClassifies.isEmpty()) {
            for (Classify parent : parentClassifies) {
                classifies.add(parent);
                List<Classify> children = dao.queryBuilder()
                        .where(ClassifyDao.Properties.ParentId.eq(parent.getServiceId()))
                        .orderAsc(ClassifyDao.Properties.ServiceId)
                        .list();
                classifies.addAll(children);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void showServiceManagers(List<ServiceManager> serviceManagers, int page) {
        ((ClassicsHeader)binding.refreshLayout.getRefreshHeader()).setLastUpdateTime(new Date());
        // Page 1 replaces the rows, so a refresh drops stale items; any other page is appended.
        if (page == 1) {
            adapter.setNewData(serviceManagers);
        } else {
            adapter.addData(serviceManagers);
        }
        binding.refreshLayout.finishRefresh();
        // A batch of fewer than 10 rows is treated as the last page. For example, 7 rows calls
        // loadMoreEnd, while 20 rows calls loadMoreComplete so the next scroll to the end asks for
        // another page.
        if(serviceManagers.size()<10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void onOperationResult(int operationType, int position, int result) {
        if (operationType == 1 && position >= 0) {
            adapter.remove(position);
            if (result == 4) { //下架需要重新刷出下架列表的页面
                RxBus.getDefault().post(20004, new Object());
            } else {
                RxBus.getDefault().post(20005, new Object());
            }
        }
    }

    /**
     * 加载更多监听
     */
    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            // The counter is raised before the request, so after page 1 has loaded this asks for
            // page 2.
            page++;
            presenter.loadServices(pageSize, page, type);
        }
    }

    /**
     * 刷新监听
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (presenter != null) {
            page = 1;
            presenter.loadServices(pageSize, page, type);
        }
    }

    /**
     * 点击item child监听
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // The tag holds the service id set by the adapter, and code 3 asks for deletion.
                // The row is removed locally at once, without waiting for the presenter.
                presenter.operateService(3, (String) view.getTag(), position);
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_down: //操作上下架
                if (type == 1) { //下架操作
                    // The row is not removed here; any removal happens in onOperationResult.
                    presenter.operateService(4, (String) view.getTag(), position);
                } else { //重新上架
                    presenter.operateService(5, (String) view.getTag(), position);
                }
                break;
        }
    }

    /**
     * Only the type -1 instance reloads page 1, so a service delisted from the listed tab appears
     * here.
     */
    @Subscribe(tag = 20004)
    public void onServiceDelisted(Object o) {
        if (type == -1) {
            page = 1;
            presenter.loadServices(pageSize, page, type);
        }
    }

    /**
     * Only the type 1 instance reloads page 1, so a relisted service appears in the listed tab.
     */
    @Subscribe(tag = 20005)
    public void onServiceRelisted(Object o) {
        if (type == 1) {
            page = 1;
            presenter.loadServices(pageSize, page, type);
        }
    }
}
