/*
 * Base class for ListView-style adapters built on Android's BaseAdapter. It holds the context, a
 * layout inflater and the item list, answers getCount and getItem from that list, and leaves
 * getItemId and getView to subclasses. It also carries a user-info cache keyed by user id, filled
 * through the add methods and read through getUserInfo.
 */
package com.lannedex.yibang.base.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: BaseAdapter，自定义基类
 */
public abstract class JoyListAdapter<T> extends BaseAdapter{

    /** 上下文 */
    public Context context;
    /** 数据集合 */
    protected List<T> dataList; //list集合里的内容
    /** 填充器 */
    protected LayoutInflater layoutInflater;

    /** 用户信息 **/
    private Map<Integer, UserInfo> userInfoMap;

    public JoyListAdapter(Context context, List<T> dataList) {
        this.context = context;
        // The inflater is taken once from the context and kept for subclasses.
        layoutInflater = LayoutInflater.from(context);
        // Goes through setData, so a null list becomes an empty one and getCount starts at zero.
        setData(dataList);
    }

    @Override
    public int getCount() {
        // After setData, dataList is never null, so this counts the items of the current list.
        return CollectionUtils.sizeOf(dataList);
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end give null instead of throwing; with 3 items, position 3
        // returns null and position 2 the last item.
        return getCount() > position ? dataList.get(position) : null ;
    }

    /**
     * 设置数据源
     *
     * @param dataList 新数据源
     */
    public void setData(@Nullable List<T> dataList) {
        // Keeps the given list itself, not a copy. It does not call notifyDataSetChanged, so the
        // caller must refresh the view.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public Map<Integer, UserInfo> getUserInfoMap() {
        return userInfoMap;
    }

    /**
     * 根据 用户Id 获取用户信息
     * @param userId 用户Id
     * @return 用户信息
     */
    public UserInfo getUserInfo(Integer userId) {
        // Ids of zero or less, or an empty cache, give null without touching the map.
        if (NumberUtils.compare(userId, CompareOperator.ELT, 0) || CollectionUtils.isEmpty(userInfoMap)) {
            return null;
        }
        return userInfoMap.get(userId);
    }

    /**
     * 添加多个用户信息
     * @param list 用户列表
     */
    public void addUserInfoList(List<UserInfo> list) {
        // Empty input becomes an empty list, so nothing is added and existing entries remain.
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // An empty but existing map is replaced by a fresh LinkedHashMap.
        if (CollectionUtils.isEmpty(userInfoMap)) {
            userInfoMap = new LinkedHashMap<>();
        }
        for (UserInfo userInfo : list) {
            userInfoMap.put(userInfo.getUserId(), userInfo);
        }
    }

    /**
     * 添加单个用户信息
     * @param userInfo 用户信息
     */
    public void addUserInfo(UserInfo userInfo) {
        // A null entry is ignored, whereas addUserInfoList guards only the list itself.
        if (userInfo == null) {
            return;
        }
        if (CollectionUtils.isEmpty(userInfoMap)) {
            userInfoMap = new LinkedHashMap<>();
        }
        userInfoMap.put(userInfo.getUserId(), userInfo);
    }

}
