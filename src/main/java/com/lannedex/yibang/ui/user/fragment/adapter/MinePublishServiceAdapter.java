/*
 * Renders one row of the user's published services. For each item it looks up the cached category
 * by the item's category id and pushes both the item and the category into the row's generated
 * binding. It then registers four row buttons, so taps on them reach the adapter's child-click
 * listener.
 */
package com.lannedex.yibang.ui.user.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.databinding.ItemMinePublishServiceBinding;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.trade.ServiceDo;

import java.util.List;

public class MinePublishServiceAdapter extends JoyDataBindingAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Both casts assume the list holds only ServiceDo and the holder is a ViewHolder; anything
        // else throws ClassCastException.
        bindServiceItem((ViewHolder) helper, (ServiceDo) item);
    }

    public MinePublishServiceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public MinePublishServiceAdapter(@Nullable List data) {
        this(0, data);
    }

    public MinePublishServiceAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected void bindServiceItem(ViewHolder<ItemMinePublishServiceBinding> helper, ServiceDo item) {
        ServiceCategoryDo serviceCategory = ServiceCategoryConfig.getCachedCategory(item.getCategoryId());
        ItemMinePublishServiceBinding binding = helper.getBinding();
        binding.setService(item);
        binding.setServiceCategory(serviceCategory);
        // Flushes the bindings now instead of on the next frame, so a recycled row shows this
        // item's values before it is drawn.
        binding.executePendingBindings();

        helper.addOnClickListener(R.id.btn_recovery);
        helper.addOnClickListener(R.id.btn_edit);
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.btn_suspend);
    }

}
