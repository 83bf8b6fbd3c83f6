/*
 * Small card that shows one demand and its publisher, both taken from serialized arguments, and
 * opens the demand's detail screen when tapped. newInstance packs both objects into the Bundle.
 * initView unpacks them into the data binding and loads the avatar, and the click handler forwards
 * the demand id.
 */
package com.lannedex.yibang.ui.trade.demand.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.databinding.FragmentDemandMapBinding;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity;
import com.lannedex.yibang.utils.JoyUtils;

/**
 * 地图弹出提示
 */
public class DemandMapFragment extends BaseFragment<BasePresenter, FragmentDemandMapBinding> {
    /**
     * Argument keys shared by newInstance and initView; they must match for the values to come
     * back.
     */
    private static final String DEMAND_KEY = "demand";
    private static final String USER_INFO_KEY = "userInfo";
    /**
     * 需求信息
     */
    private Demand demand;
    /**
     * 用户信息
     */
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demand_map;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        demand = (Demand) bundle.getSerializable(DEMAND_KEY);
        userInfo = (UserInfo) bundle.getSerializable(USER_INFO_KEY);
        binding.setDemand(demand);
        binding.setUserInfo(userInfo);
        binding.setHandler(this);
        // With no user info, the URL is built from a null icon with R.mipmap.nomal_user_icon as
        // the fallback, and JoyUtils.buildImageUrl decides which one is used.
        String url = JoyUtils.buildImageUrl(userInfo == null ? null : userInfo.getUserHeadIcon(), R.mipmap.nomal_user_icon);
        binding.userIcon.setImageURI(url);
    }

    /**
     * 获取一个实例
     *
     * @param demand   需求信息
     * @param userInfo 发布人信息
     */
    public static Fragment newInstance(Demand demand, UserInfo userInfo) {
        Bundle bundle = new Bundle();
        DemandMapFragment demandMapFragment = new DemandMapFragment();
        bundle.putSerializable(DEMAND_KEY, demand);
        bundle.putSerializable(USER_INFO_KEY, userInfo);
        demandMapFragment.setArguments(bundle);
        return demandMapFragment;
    }

    /**
     * 处理单击事件
     */
    @Override
    public void onNoDoubleClick(View view) {
        // Any click routed here opens DemandDetailActivity with the same demandId extra the list
        // uses; without a demand, nothing happens.
        if (demand != null) {
            Intent intent = new Intent(getContext(), DemandDetailActivity.class);
            intent.putExtra("demandId", demand.getDemandId());
            startActivity(intent);
        }
    }
}
