/*
 * ViewPager adapter with one DemandMapFragment per Demand. Fragments are cached by demand id, so a
 * demand keeps its fragment across data changes. getItemPosition's POSITION_NONE makes the pager
 * request every page again after notifyDataSetChanged. User info is supplied separately through
 * putUserInfos and looked up by the demand's user id when its fragment is first created.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.demand.fragment.DemandMapFragment;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterAdapter extends FragmentStatePagerAdapter {
    private List<Demand> demands;
    /**
     * Maps a demand id to its fragment. Entries stay cached across setDemands calls.
     */
    private Map<Integer, Fragment> fragments;
    /**
     * Created lazily by putUserInfos; null means no user info has been supplied yet.
     */
    private Map<Integer, UserInfo> userInfos;


    public ClusterAdapter(FragmentManager fm, @Nullable List<Demand> data) {
        super(fm);
        if (data != null) demands = data;
        else demands = new ArrayList<>();

        fragments = new HashMap<>();

    }

    /**
     * A non-null list replaces the held reference without copying and then refreshes the pager.
     * Null replaces it with a new empty list and refreshes the pager.
     */
    public void setDemands(@Nullable List<Demand> demands) {
        if (demands == null) {
            this.demands = new ArrayList<>();
            notifyDataSetChanged();
        } else {
            this.demands = demands;
            notifyDataSetChanged();
        }
    }

    public int indexOfDemand(Demand demand) {
        return demands.indexOf(demand);
    }

    @Override
    public Fragment getItem(int position) {
        Demand demand = demands.get(position);
        Integer id = demand.getDemandId();

        Fragment fragment = fragments.get(id);
        // Once a fragment is cached for an id it is reused as is, so user info supplied later does
        // not reach it.
        if (fragment == null) {
            // userInfos is created only by putUserInfos with a non-empty list; until then the
            // page is built without user info.
            UserInfo userInfo = getUserInfo(demand.getDemandUserId());
            fragment = DemandMapFragment.newInstance(demands.get(position), userInfo);
            fragments.put(id, fragment);
        }

        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed forces the pager to rebuild all pages on
        // notifyDataSetChanged, which picks up a reordered or replaced demand list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return demands == null ? 0 : demands.size();
    }

    /**
     * Entries are keyed by user id, so a repeated id keeps the last UserInfo given. A list that
     * CollectionUtils.isEmpty reports as empty changes nothing.
     */
    public void putUserInfos(List<UserInfo> userInfoList) {
        if (!CollectionUtils.isEmpty(userInfoList)) {
            if (userInfos == null) {
                userInfos = new LinkedHashMap<>();
            }
            for (UserInfo userInfo : userInfoList) {
                userInfos.put(userInfo.getUserId(), userInfo);
            }
        }
    }

    public UserInfo getUserInfo(Integer userId) {
        return userInfos == null ? null : userInfos.get(userId);
    }

    public Demand getDemand(int position) {
        // A negative position, such as the -1 that indexOfDemand returns for an unknown demand,
        // gives null instead of an exception.
        return position < 0 ? null : demands.get(position);
    }
}
