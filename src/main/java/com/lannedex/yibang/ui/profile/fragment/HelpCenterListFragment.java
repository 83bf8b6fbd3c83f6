/*
 * Lists the help entries of one class in a RecyclerView. newInstance puts the class id into the
 * arguments. initData reads it back and asks the presenter for a page, and the presenter returns
 * the rows through showHelpList. Tapping a row opens HelpDetailsActivity with that entry's help id
 * and the class id.
 */
package com.lannedex.yibang.ui.profile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.FragmentHelpCenterListBinding;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.library.network.entities.base.HelpCenter;
import com.lannedex.yibang.ui.profile.activity.HelpDetailsActivity;
import com.lannedex.yibang.ui.profile.activity.adapter.HelpCenterListAdapter;
import com.lannedex.yibang.ui.profile.fragment.mvp.HelpCenterListContract;
import com.lannedex.yibang.ui.profile.fragment.mvp.HelpCenterListPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HelpCenterListFragment extends BaseFragment<HelpCenterListPresenter, FragmentHelpCenterListBinding> implements BaseQuickAdapter.OnItemClickListener, HelpCenterListContract.View2 {


    private int pageSize = 10;
    /**
     * Page 1 replaces the adapter's rows in showHelpList; any other page appends.
     */
    private int pageNum = 1;
    private HelpCenterListAdapter helpAdapter;
    private List<HelpCenter> helpList;
    private String classId;

    public static HelpCenterListFragment newInstance(String classId) {
        Bundle args = new Bundle();
        args.putString("classId", classId);
        HelpCenterListFragment fragment = new HelpCenterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_center_list;
    }

    @Override
    public void initView() {
        initData();
    }

    public void initData() {
        helpList = new ArrayList<>();
        // The fragment must be created through newInstance; otherwise getArguments() returns null
        // here.
        classId = getArguments().getString("classId");
        presenter.getHelpList(pageSize, pageNum, classId);
        binding.rvHelpList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvHelpList.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty; showHelpList fills it.
        helpAdapter = new HelpCenterListAdapter(R.layout.item_help_center_list, null);
        helpAdapter.setOnItemClickListener(this);
        binding.rvHelpList.setAdapter(helpAdapter);

    }

    @Override
    public void showHelpList(List<HelpCenter> helpBean) {
        // helpList keeps only the most recently received list, and onItemClick indexes into it.
        helpList = helpBean;
        // 更新刷新时间
        ClassicsHeader mClassicsHeader = (ClassicsHeader) binding.refreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date());

        if (pageNum == 1) {
            helpAdapter.setNewData(helpBean);

        } else {
            helpAdapter.addData(helpBean);
        }
        binding.refreshLayout.finishRefresh();
        // A page shorter than 10 marks the end: 7 rows call loadMoreEnd, while exactly 10 call
        // loadMoreComplete so that more can load.
        if (helpBean.size() < 10) {
            helpAdapter.loadMoreEnd();
        } else {
            helpAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), HelpDetailsActivity.class);
        // The adapter position is used directly as an index into helpList.
        intent.putExtra("help_id", helpList.get(position).getHelp_id());
        intent.putExtra("class_id", classId);
        startActivity(intent);
    }


}
