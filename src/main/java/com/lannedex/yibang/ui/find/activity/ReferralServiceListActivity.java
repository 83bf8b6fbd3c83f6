/*
 * Screen that lists recommended services in a vertical RecyclerView with spacing between rows. It
 * sets a toolbar title, builds the adapter with no data and pads the top for the toolbar in
 * onConsumeInsets.
 */
package com.lannedex.yibang.ui.find.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityReferralServiceListBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.find.activity.adapter.ReferralServiceListAdapter;
import com.lannedex.yibang.widget.HomepageCustomView.util.DensityUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.SpaceItemDecoration;

/**
 * 推荐服务列表
 */

public class ReferralServiceListActivity extends BaseActivity<BasePresenter,ActivityReferralServiceListBinding> {

    private ReferralServiceListAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_referral_service_list;
    }

    @Override
    public void initView() {
        setToolbarTitle("推荐服务");
        // The adapter starts with null data, and nothing in this class supplies items afterwards.
        adapter = new ReferralServiceListAdapter(R.layout.item_referral_service_list,null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is separated by 10dp, converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(this, DensityUtils.dp2px(this, 10.0F)));
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public int getPageCode() {
        return 9;
    }

    @Override
    public void onConsumeInsets(Rect vis) {
        applyTopInset(vis, R.id.rl_toolbar_parent);
    }
}
