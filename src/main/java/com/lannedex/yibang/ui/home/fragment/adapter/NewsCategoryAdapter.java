/*
 * Binds each NewsCategoryDo into a category row, setting only its name as the label through
 * ItemInfoCategoryBinding.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemInfoCategoryBinding;
import com.lannedex.yibang.domain.vendor.NewsCategoryDo;

import java.util.List;

/**
 * 资讯分类Adapter
 */

public class NewsCategoryAdapter extends JoyDataBindingAdapter {
	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindCategory((ViewHolder) helper, (NewsCategoryDo) item);
	}

	public NewsCategoryAdapter(int layoutResId, @Nullable List<NewsCategoryDo> data) {
		super(layoutResId, data);
	}

	public NewsCategoryAdapter(@Nullable List<NewsCategoryDo> data) {
		super(data);
	}

	public NewsCategoryAdapter(int layoutResId) {
		super(layoutResId);
	}

	/**
	 * Only the name reaches the layout, and no other category field is bound.
	 * executePendingBindings applies the label before the recycled row is drawn.
	 */
	protected void bindCategory(ViewHolder<ItemInfoCategoryBinding> helper, NewsCategoryDo item) {
		ItemInfoCategoryBinding binding = helper.getBinding();
		binding.setLabel(item.getName());
		binding.executePendingBindings();
	}
}
