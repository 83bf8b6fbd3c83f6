/*
 * Base list adapter that, beside the item list kept by its parent, holds three lookup caches keyed
 * by id: user info by user id, demand distance by demand id and service distance by service id.
 * The add methods fill the caches and the get methods read them back. Each cache is created lazily
 * on the first add and keeps insertion order. Lookups return null for ids of zero or below and
 * when the cache is empty or absent.
 */
package com.lannedex.yibang.base.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.yibang.domain.demand.DemandDistance;
import com.lannedex.yibang.domain.service.ServiceDistance;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 自定义BaseQuickAdapter
 */

public abstract class JoyAdapter<T, K extends BaseViewHolder> extends BaseAdapter<T, K> {

    /** 用户信息 **/
    private Map<Integer, UserInfo> userInfoMap;
    /** 需求距离 **/
    private Map<Integer, DemandDistance> demandDistanceMap;
    /** 服务距离 **/
    private Map<Integer, ServiceDistance> serviceDistanceMap;

    public JoyAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public JoyAdapter(@Nullable List<T> data) {
        super(data);
    }

    public JoyAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns the live map, or null before the first add; changes made through it affect later
     * lookups.
     */
    public Map<Integer, UserInfo> getUserInfoMap() {
        return userInfoMap;
    }

    public Map<Integer, DemandDistance> getDemandDistanceMap() {
        return demandDistanceMap;
    }

    public Map<Integer, ServiceDistance> getServiceDistanceMap() {
        return serviceDistanceMap;
    }

    /**
     * 根据 用户Id 获取用户信息
     * @param userId 用户Id
     * @return 用户信息
     */
    public UserInfo getUserInfo(Integer userId) {
        // Ids of zero or less return null without a lookup, for example 0 or -3, even if such a
        // key was stored.
        if (NumberUtils.compare(userId, CompareOperator.ELT, 0) || CollectionUtils.isEmpty(userInfoMap)) {
            return null;
        }
        // An id that is not in the map also yields null, so a missing entry looks the same as a
        // rejected id.
        return userInfoMap.get(userId);
    }

    /**
     * 根据 需求Id 获取需求距离
     * @param demandId 需求Id
     * @return 需求距离
     */
    public DemandDistance getDemandDistance(Integer demandId) {
        // Same guard as getUserInfo, applied to demand ids.
        if (NumberUtils.compare(demandId, CompareOperator.ELT, 0) || CollectionUtils.isEmpty(demandDistanceMap)) {
            return null;
        }
        return demandDistanceMap.get(demandId);
    }

    /**
     * 根据 服务Id 获取服务距离
     * @param serviceId 服务Id
     * @return 服务距离
     */
    public ServiceDistance getServiceDistance(Integer serviceId) {
        // Same guard as getUserInfo, applied to service ids.
        if (NumberUtils.compare(serviceId, CompareOperator.ELT, 0) || CollectionUtils.isEmpty(serviceDistanceMap)) {
            return null;
        }
        return serviceDistanceMap.get(serviceId);
    }

    /**
     * 添加多个用户信息
     * @param list 用户列表
     */
    public void addUserInfoList(List<UserInfo> list) {
        // An empty input is replaced by an empty list so the loop does nothing; existing entries
        // are kept.
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // A new map is made when the cache is absent or empty, so a map taken earlier from
        // getUserInfoMap and then emptied is not the one filled from here on.
        if (CollectionUtils.isEmpty(userInfoMap)) {
            userInfoMap = new LinkedHashMap<>();
        }
        for (UserInfo userInfo : list) {
            // Keyed by getUserId. A repeated id overwrites the earlier entry but keeps its
            // original position in the LinkedHashMap.
            userInfoMap.put(userInfo.getUserId(), userInfo);
        }
    }

    /**
     * 添加多个需求距离
     * @param list 需求距离列表
     */
    public void addDemandDistanceList(List<DemandDistance> list) {
        // Same merge rules as addUserInfoList, keyed by demand id.
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(demandDistanceMap)) {
            demandDistanceMap = new LinkedHashMap<>();
        }
        for (DemandDistance demandDistance : list) {
            demandDistanceMap.put(demandDistance.getDemandId(), demandDistance);
        }
    }

    /**
     * 添加多个服务距离
     * @param list 服务距离列表
     */
    public void addServiceDistanceList(List<ServiceDistance> list) {
        // Same merge rules as addUserInfoList, keyed by service id.
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(serviceDistanceMap)) {
            serviceDistanceMap = new LinkedHashMap<>();
        }
        for (ServiceDistance serviceDistance : list) {
            serviceDistanceMap.put(serviceDistance.getServiceId(), serviceDistance);
        }
    }

    /**
     * 添加单个用户信息
     * @param userInfo 用户信息
     */
    public void addUserInfo(UserInfo userInfo) {
        // A null entry is ignored, unlike the list methods, which guard only the list itself.
        if (userInfo == null) {
            return;
        }
        if (CollectionUtils.isEmpty(userInfoMap)) {
            userInfoMap = new LinkedHashMap<>();
        }
        userInfoMap.put(userInfo.getUserId(), userInfo);
    }

}
