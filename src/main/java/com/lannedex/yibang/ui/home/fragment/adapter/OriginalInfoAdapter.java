/*
 * Binds each NewsDo into a single-layout row through ItemOriginalInfoBinding; convert casts the
 * base adapter's holder and item and passes them to bindNews.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemOriginalInfoBinding;
import com.lannedex.yibang.domain.vendor.NewsDo;

import java.util.List;

/**
 * 资讯Adapter
 */

public class OriginalInfoAdapter extends JoyDataBindingAdapter {

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindNews((ViewHolder) helper, (NewsDo) item);
	}

	public OriginalInfoAdapter(int layoutResId, @Nullable List<NewsDo> data) {
		super(layoutResId, data);
	}

	public OriginalInfoAdapter(@Nullable List<NewsDo> data) {
		super(data);
	}

	public OriginalInfoAdapter(int layoutResId) {
		super(layoutResId);
	}

	/**
	 * The whole NewsDo goes to the binding, so the layout decides which fields to show;
	 * executePendingBindings applies it at once for the recycled row.
	 */
	protected void bindNews(ViewHolder<ItemOriginalInfoBinding> helper, NewsDo item) {
		ItemOriginalInfoBinding binding = helper.getBinding();
		binding.setNews(item);
		binding.executePendingBindings();
	}
}
