/*
 * Binds each Applet into an ItemHomeAppletBinding row: convert casts the holder and item it gets
 * from the data-binding base adapter and hands them to bindApplet.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemHomeAppletBinding;
import com.lannedex.yibang.domain.show.Applet;

import java.util.List;

/**
 * 小程序Adapter
 */
public class AppletAdapter extends JoyDataBindingAdapter {

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindApplet((ViewHolder) helper, (Applet) item);
	}

	public AppletAdapter(int layoutResId, @Nullable List<Applet> data) {
		super(layoutResId, data);
	}

	/**
	 * executePendingBindings applies the new applet at once instead of on the next frame, so a
	 * recycled row shows the new values before it is drawn.
	 */
	protected void bindApplet(ViewHolder<ItemHomeAppletBinding> helper, Applet item) {
		ItemHomeAppletBinding binding = helper.getBinding();
		binding.setApplet(item);
		binding.executePendingBindings();
	}
}
