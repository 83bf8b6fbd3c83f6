/*
 * Binds each ServiceCategoryDo into a single data-bound layout; the three constructors pass their
 * arguments to the base adapter unchanged.
 */
package com.lannedex.yibang.ui.trade.service.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemServiceCategoryBinding;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;

import java.util.List;

public class ServiceCategoryAdapter extends JoyDataBindingAdapter {

    public ServiceCategoryAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public ServiceCategoryAdapter(@Nullable List data) {
        super(data);
    }

    public ServiceCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be ServiceCategoryDo objects, or this cast throws ClassCastException.
        convertCategory((ViewHolder)helper, (ServiceCategoryDo) item);
    }


    protected void convertCategory(final ViewHolder<ItemServiceCategoryBinding> holder,
                                   final ServiceCategoryDo category) {
        final ItemServiceCategoryBinding binding = holder.getBinding();
        binding.setCategory(category);
        // Binding runs at once, so a recycled row does not show its old category.
        binding.executePendingBindings();
    }
}
