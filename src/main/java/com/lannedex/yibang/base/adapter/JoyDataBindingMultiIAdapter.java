/*
 * Multi-layout base adapter that inflates each item type's layout through data binding and keeps
 * the binding in the root view's tag for ViewHolder.getBinding. It also carries a user-info cache
 * keyed by user id, filled by addUserInfoList and read by getUserInfo. The cache follows the same
 * rules as in JoyAdapter: it is created lazily, later entries overwrite earlier ones, and ids of
 * zero or less give null.
 */
package com.lannedex.yibang.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: DataBinding，多布局 基类
 */
public abstract class JoyDataBindingMultiIAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, JoyDataBindingMultiIAdapter.ViewHolder> {

    /** 用户信息 **/
    private Map<Integer, UserInfo> userInfoMap;

    public JoyDataBindingMultiIAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {View view;
        // Inflated without attaching to the parent; the layout id is the one the parent chose for
        // this item's type.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            // A layout with no data binding uses the parent's plain inflation and gets no tag, so
            // getBinding then returns null.
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            view.setTag(binding);
        }
        return view;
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
        // Ids of zero or less, or an empty cache, give null without a lookup.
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
        // An empty but existing map is also replaced by a new one.
        if (CollectionUtils.isEmpty(userInfoMap)) {
            userInfoMap = new LinkedHashMap<>();
        }
        // A repeated user id overwrites the earlier entry and keeps its first insertion position.
        for (UserInfo userInfo : list) {
            userInfoMap.put(userInfo.getUserId(), userInfo);
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * The holder itself is not generic, so each caller chooses the binding type at the call
         * site; the cast is not checked until the value is used.
         */
        public <K extends ViewDataBinding> K getBinding() {
            return (K) itemView.getTag();
        }

    }

}
