/*
 * Pages one ServiceMapFragment per service in a pager. Each fragment is built from its service and
 * from the owner's UserInfo if addUserInfos has already supplied it. getItemPosition marks every
 * page as changed, so setServices makes the pager rebuild all pages from the new list. getService
 * and indexOfService search the current list.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.fragment.ServiceMapFragment;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class ServiceClusterAdapter extends FragmentStatePagerAdapter {
    private List<Service> services;   // fragment 依赖的 数据源

    private Map<Integer, Fragment> fragmentCache;

    /**
     * Owner info keyed by user id, and null until the first non-empty addUserInfos call. getItem
     * reads it with the service's serviceUserId.
     */
    private Map<Integer, UserInfo> userInfos;

    public ServiceClusterAdapter(FragmentManager fm, @Nullable List<Service> data) {
        super(fm);
        if (data != null) {
            this.services = data;
        } else {
            this.services = new ArrayList<>();
        }
        this.fragmentCache = new HashMap<>();
    }

    /**
     * A null argument becomes an empty list, so getItem and the lookups never see a null list.
     */
    public void setServices(@Nullable List<Service> data) {
        if (data == null) {
            this.services = new ArrayList<>();
        } else {
            this.services = data;
        }
        notifyDataSetChanged();
    }

    /**
     * The result depends on Service equality, and is -1 when the service is absent.
     */
    public int indexOfService(Service data) {
        return services.indexOf(data);
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        Service service = services.get(position);
        Integer serviceId = service.getServiceId();
        UserInfo userInfo = null;
        if (userInfos != null) {
            userInfo = userInfos.get(service.getServiceUserId());
        }
        // Fragments are cached by service id, not position, while their page exists, and are
        // dropped when the page is destroyed. The fragment keeps whatever userInfo existed when it
        // was first created. Later addUserInfos calls do not reach it.
        Fragment fragment = fragmentCache.get(serviceId);
        if (fragment == null) {
            fragment = ServiceMapFragment.newInstance(service, userInfo);
            fragmentCache.put(serviceId, fragment);
        }
        ToolLog.logDebug("id:" + serviceId + "--userInfoId:" + (userInfo == null ? 0 : userInfo.getUserId()));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The entry is removed by value, because the cache is keyed by service id and not by page
        // position.
        fragmentCache.values().remove(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and recreate every page after
        // notifyDataSetChanged, so a replaced list cannot leave fragments at shifted positions.
        return POSITION_NONE;
    }

    public Service getService(Integer serviceId) {

        // An id that satisfies the ELT comparison with 0 returns null at once. Other ids are found
        // by a linear scan that compares with equals.
        if (NumberUtils.compare(serviceId, CompareOperator.ELT, 0)) return null;

        for (Service item : services) {
            if (serviceId.equals(item.getServiceId())) return item;
        }
        return null;

    }

    @Override
    public int getCount() {
        return services == null ? 0 : services.size();
    }

    /**
     * Entries merge into the map, and a later entry with the same user id replaces the earlier
     * one. A null or empty list changes nothing.
     */
    public void addUserInfos(List<UserInfo> userInfos) {
        if (!CollectionUtils.isEmpty(userInfos)) {
            if (this.userInfos == null) {
                this.userInfos = new LinkedHashMap<>();
            }
            for (UserInfo item : userInfos) {
                this.userInfos.put(item.getUserId(), item);
            }
        }
    }
}
