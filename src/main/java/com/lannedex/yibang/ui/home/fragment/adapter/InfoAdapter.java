/*
 * Shows NewsDo rows in two layouts registered by item type: type 0 uses the no-image layout and
 * type 1 the layout with an image. bindNews casts the holder's binding to the class that matches
 * the type and sets the news on it.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingMultiIAdapter;
import com.lannedex.yibang.databinding.ItemInfoBinding;
import com.lannedex.yibang.databinding.ItemInfoNoImageBinding;
import com.lannedex.yibang.domain.vendor.NewsDo;

import java.util.List;

/**
 * 资讯Adapter
 */

public class InfoAdapter extends JoyDataBindingMultiIAdapter {

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindNews((ViewHolder) helper, (NewsDo) item);
	}

	public InfoAdapter(List<NewsDo> data) {
		super(data);
		addItemType(0, R.layout.item_info_no_image);
		addItemType(1, R.layout.item_info);
	}

	protected void bindNews(ViewHolder helper, NewsDo nd) {
		switch (helper.getItemViewType()) {
			case 0: {
				ItemInfoNoImageBinding binding = (ItemInfoNoImageBinding) helper.getBinding();
				binding.setNews(nd);
				binding.executePendingBindings();
				break;
			}
			case 1: {
				ItemInfoBinding binding = (ItemInfoBinding) helper.getBinding();
				binding.setNews(nd);
				binding.executePendingBindings();
				break;
			}
			// Any other type binds nothing and leaves the row as it was inflated.
			default:
				break;
		}
	}
}
