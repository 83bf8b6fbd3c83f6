/*
 * Binds home-page Demand rows, pairing each demand with its poster's UserInfo from the base
 * adapter and with a category label. Category names come from a DemandCategoryManager, created
 * from mContext the first time one is needed. Found categories are kept in categoryCache so later
 * rows skip the lookup.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.dao.manager.DemandCategoryManager;
import com.lannedex.yibang.databinding.ItemHomeDemandBinding;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页需求Adapter
 */
public class DemandAdapter extends JoyDataBindingAdapter {

	private DemandCategoryManager categoryManager;
	/**
	 * Maps category id to category. Only found categories are stored, so an id with no category is
	 * looked up again on every bind.
	 */
	private Map<Integer, DemandCategory> categoryCache = new HashMap<>(16);

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindDemand((ViewHolder) helper, (Demand) item);
	}

	public DemandAdapter(int layoutResId, @Nullable List<Demand> data) {
		super(layoutResId, data);
	}

	public DemandAdapter(@Nullable List<Demand> data) {
		this(0, data);
	}

	public DemandAdapter(int layoutResId) {
		this(layoutResId, null);
	}

	public void setUserInfos(List<UserInfo> userInfos) {
		addUserInfoList(userInfos);
	}

	protected void bindDemand(ViewHolder<ItemHomeDemandBinding> helper, Demand item) {
		UserInfo userInfo = getUserInfo(item.getDemandUserId());
		ItemHomeDemandBinding binding = helper.getBinding();
		binding.setDemand(item);
		binding.setUserInfo(userInfo);

		Integer categoryId = item.getDemandCategory();
		DemandCategory category = categoryCache.get(categoryId);
		if (category == null) {
			if (categoryManager == null) {
				categoryManager = new DemandCategoryManager(mContext);
			}
			category = categoryManager.getDemandCategoryById(categoryId);
		}
		// A missing category shows an empty label instead of leaving the previous row's label on a
		// recycled view.
		String label = category != null ? category.getCategoryName() : "";
		if (category != null) categoryCache.put(categoryId, category);
		binding.setCategoryLabel(label);
		binding.executePendingBindings();
	}

	/**
	 * 首页需求卡片中"查看更多"一项
	 */
	public static class DemandMoreDo {
	}
}
