/*
 * Binds each ServiceCategory into a tab row through ItemHomeTabBinding, passing the row's layout
 * position along with the category so the layout can use it.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemHomeTabBinding;
import com.lannedex.yibang.domain.base.ServiceCategory;

import java.util.List;

/**
 * Tab页Adapters
 */

public class HomeTabAdapter extends JoyDataBindingAdapter {
	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindCategory((ViewHolder) helper, (ServiceCategory) item);
	}

	public HomeTabAdapter(int layoutResId, @Nullable List<ServiceCategory> data) {
		super(layoutResId, data);
	}

	public HomeTabAdapter(@Nullable List<ServiceCategory> data) {
		super(data);
	}

	public HomeTabAdapter(int layoutResId) {
		super(layoutResId);
	}

	protected void bindCategory(ViewHolder<ItemHomeTabBinding> helper, ServiceCategory item) {
		ItemHomeTabBinding binding = helper.getBinding();
		binding.setServiceCategory(item);
		// The position is read at bind time; if rows move without being bound again, the bound
		// value stays at the old position.
		binding.setPosition(helper.getLayoutPosition());
		binding.executePendingBindings();
	}
}
